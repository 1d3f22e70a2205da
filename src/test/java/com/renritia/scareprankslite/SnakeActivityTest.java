/*
 * Tests the snake game in two ways: by setting its package-private fields and calling move
 * directly, or by idling the main looper so the real tick runs. The default game targets 30 points
 * with sound 1 and state 1; one test instead builds the game from CustomGame's Start Intent.
 * Putting food one cell right of the head works because a new game always starts heading right.
 */
package com.renritia.scareprankslite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SnakeActivityTest {

	private SnakeActivity game;

	@Before
	public void startGame() {
		Pranks.registerMedia();
		game = Robolectric.buildActivity(SnakeActivity.class,
				new Intent().putExtra("sound", 1).putExtra("state", 1).putExtra("score", 30)).setup().get();
	}

	private SnakeBlock head() {
		return game.snake.get(0);
	}

	@Test
	public void reachingTheChosenScoreOpensScareGameWithTheChosenImageAndSound() {
		Activity setup = Pranks.setUp(CustomGame.class, "game", 1, 3);
		Pranks.choose(setup, R.id.game_score_spinner, 0);
		Intent start = Pranks.press(setup, R.id.game_custom_start);
		Pranks.assertOpens(SnakeActivity.class, 2, 4, start);
		// Score row 0 gives a target of 10, so a single food is enough.
		assertEquals(10, start.getIntExtra("score", 0));

		game = Robolectric.buildActivity(SnakeActivity.class, start).setup().get();
		// The head starts at (10,10) heading right, so food at (11,10) is eaten on the first tick,
		// and the score of 10 meets the target.
		game.food_x = head().x_loc + 1;
		game.food_y = head().y_loc;
		Pranks.idle(SnakeActivity.TICK);
		Intent scare = shadowOf(game).getNextStartedActivity();
		Pranks.assertOpens(ScareGame.class, 2, 4, scare);
		assertTrue(game.isFinishing());
		Pranks.assertScare(Robolectric.buildActivity(ScareGame.class, scare).setup().get(), 4, 2);
	}

	@Test
	public void eatingFoodGrowsTheSnakeAndAddsTen() {
		game.food_x = head().x_loc + 1;
		game.food_y = head().y_loc;
		game.move();
		// The three starting blocks plus the one grown from eating.
		assertEquals(4, game.snake.size());
		assertEquals(10, game.score_int);
		assertEquals("10", ((TextView) game.findViewById(R.id.score)).getText().toString());
		assertFalse(game.food_x == head().x_loc && game.food_y == head().y_loc);
		assertFalse(game.isFinishing());
	}

	@Test
	public void aWallOrTheSnakesOwnBodyRestartsTheGame() {
		game.score_int = 20;
		// Moves the head to column 19 while heading right: the next x is 20, outside the grid, so
		// the score drops to 0 and the head returns to column 10.
		head().x_loc = SnakeActivity.COLUMNS - 1;
		game.move();
		assertEquals(0, game.score_int);
		assertEquals(SnakeActivity.COLUMNS / 2, head().x_loc);

		// A hook: the head at 5,5 heading right runs into the fourth block at 6,5.
		game.snake.clear();
		// The heading is still 1 from the restart above. The head moves to (6,5), which is block
		// 3, and move checks blocks 0..3 of the five, so the game restarts with three blocks.
		int[][] hook = { { 5, 5 }, { 5, 6 }, { 6, 6 }, { 6, 5 }, { 6, 4 } };
		for (int[] cell : hook) {
			game.snake.add(new SnakeBlock(cell[0], cell[1]));
		}
		game.score_int = 20;
		game.move();
		assertEquals(3, game.snake.size());
		assertEquals(0, game.score_int);
	}

	@Test
	public void b1TurnsLeftAndB2TurnsRight() {
		int x = head().x_loc, y = head().y_loc;
		// b1 is a left turn, from heading 1 to 0 (up), so the head moves from (10,10) to (10,9).
		game.findViewById(R.id.b1).performClick();
		game.move();
		assertEquals(y - 1, head().y_loc);
		// b2 turns back to the right, so the head moves on to (11,9).
		game.findViewById(R.id.b2).performClick();
		game.move();
		assertEquals(x + 1, head().x_loc);
		assertEquals(y - 1, head().y_loc);
	}

	@Test
	public void pauseStopsTheMovesAndResumeGoesOn() {
		int x = head().x_loc;
		game.findViewById(R.id.btnThread).performClick();
		// Ten ticks' worth of idling while paused must leave the head where it was.
		Pranks.idle(10 * SnakeActivity.TICK);
		assertEquals(x, head().x_loc);
		game.findViewById(R.id.btnThread).performClick();
		// Resuming posts the tick exactly TICK ms ahead, so this idle makes exactly one move.
		Pranks.idle(SnakeActivity.TICK);
		assertEquals(x + 1, head().x_loc);
	}
}
