/*
 * Runs a snake game on a 20 by 20 grid drawn into a SurfaceView. A self-reposting Runnable on a
 * main-looper Handler calls move every TICK ms. move handles walls, the snake's own body and food,
 * and may call scare; draw then paints the grid only if the activity is not finishing. The turn
 * and pause buttons run on the same main thread between ticks, so the game state is never touched
 * concurrently. The state fields are package-private, and SnakeActivityTest sets food and blocks
 * through them directly.
 */
package com.renritia.scareprankslite;

import java.util.ArrayList;
import java.util.Random;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.TextView;

/**
 * The snake game of the Game prank. When the score reaches the "score" extra, ScareGame opens
 * with the "sound" and "state" extras that CustomGame handed over.
 */
public class SnakeActivity extends Activity {

	static final int COLUMNS = 20;
	static final int ROWS = 20;
	/**
	 * Milliseconds between two moves.
	 */
	static final int TICK = 200;
	// Headings in clockwise order: up, right, down, left. A right turn adds 1, a left turn 3.
	static final int[] DX = { 0, 1, 0, -1 };
	/**
	 * Screen y grows downward, so up is -1 and down is +1.
	 */
	static final int[] DY = { -1, 0, 1, 0 };

	/**
	 * The snake on a grid of COLUMNS x ROWS cells, the head first.
	 */
	ArrayList<SnakeBlock> snake = new ArrayList<SnakeBlock>();
	/**
	 * Index into DX and DY, kept in 0..3 by the modulo in the turn handlers; restart sets it to 1,
	 * right.
	 */
	int heading;
	/**
	 * Cell of the food; placeFood never puts it under a block.
	 */
	int food_x, food_y;
	/**
	 * Grows by 10 per food and goes back to 0 on every restart.
	 */
	int score_int;
	/**
	 * Read from the "score" extra, defaulting to 0; with 0, the first food already meets it,
	 * because 10 >= 0.
	 */
	int target;
	boolean paused;
	private int sound_int, state;
	private SurfaceView surface;
	private TextView score;
	private ImageButton btnThread;
	/**
	 * Bound to the main looper, so ticks run on the same thread as the click listeners and the UI.
	 */
	private Handler h = new Handler(Looper.getMainLooper());
	private Random random = new Random();
	private Paint paint = new Paint();

	/**
	 * Each run queues the next one, so only one tick chain exists at a time; pausing cuts it, and
	 * resuming starts a new one.
	 */
	Runnable tick = new Runnable() {
		public void run() {
			move();
			// Once the target is reached the activity is finishing, and no further move is queued.
			if (!isFinishing()) {
				draw();
				h.postDelayed(this, TICK);
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.main);

		Intent in = getIntent();
		sound_int = in.getIntExtra("sound", 0);
		state = in.getIntExtra("state", 0);
		target = in.getIntExtra("score", 0);

		surface = (SurfaceView) findViewById(R.id.snake_surface);
		score = (TextView) findViewById(R.id.score);
		btnThread = (ImageButton) findViewById(R.id.btnThread);
		findViewById(R.id.b1).setOnClickListener(lefthandler);
		findViewById(R.id.b2).setOnClickListener(righthandler);
		btnThread.setOnClickListener(pausehandler);

		// restart must run before the first tick, because move reads snake.get(0) and would fail
		// on an empty list.
		restart();
		h.postDelayed(tick, TICK);
	}

	View.OnClickListener lefthandler = new View.OnClickListener() {
		public void onClick(View v) {
			// Adding 3 mod 4 is a left turn: heading 1 (right) becomes 0 (up), and 0 becomes 3
			// (left). Turns pressed between two ticks add up, so two presses reverse the snake
			// into its own second block, and the next move restarts the game.
			heading = (heading + 3) % 4;
		}
	};

	View.OnClickListener righthandler = new View.OnClickListener() {
		public void onClick(View v) {
			heading = (heading + 1) % 4;
		}
	};

	View.OnClickListener pausehandler = new View.OnClickListener() {
		public void onClick(View v) {
			paused = !paused;
			if (paused) {
				// Drops the pending tick, so no move happens while paused; resuming waits a full
				// TICK before the next move.
				h.removeCallbacks(tick);
				btnThread.setImageResource(R.drawable.play);
			} else {
				h.postDelayed(tick, TICK);
				btnThread.setImageResource(R.drawable.pause);
			}
		}
	};

	/**
	 * Starts the game again: a snake of three blocks in the middle heading right, score 0.
	 */
	void restart() {
		snake.clear();
		for (int i = 0; i < 3; i++) {
			// Builds the cells (10,10), (9,10) and (8,10), head first, so heading right points
			// away from the body.
			snake.add(new SnakeBlock(COLUMNS / 2 - i, ROWS / 2));
		}
		heading = 1;
		score_int = 0;
		score.setText("0");
		// Runs after the snake is rebuilt, so the new food avoids the new body, not the old one.
		placeFood();
	}

	private void placeFood() {
		// Draws random cells until one is covered by no block of the whole snake.
		do {
			food_x = random.nextInt(COLUMNS);
			food_y = random.nextInt(ROWS);
		} while (onSnake(food_x, food_y, snake.size()));
	}

	/**
	 * Whether one of the first blocks of the snake stands on the cell x, y.
	 */
	private boolean onSnake(int x, int y, int blocks) {
		// Checks only indices 0..blocks-1, so callers can leave out the tail.
		for (int i = 0; i < blocks; i++) {
			if (snake.get(i).x_loc == x && snake.get(i).y_loc == y) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Moves the snake one cell in its heading. A wall or the snake's own body starts the game
	 * again; the food grows the snake by one block and adds 10 to the score.
	 */
	void move() {
		SnakeBlock head = snake.get(0);
		// Example: head at (19,10) heading right gives x = 20, which is >= COLUMNS, so the game
		// restarts.
		int x = head.x_loc + DX[heading];
		int y = head.y_loc + DY[heading];
		// The tail leaves its cell in this move, so only the blocks ahead of it are in the way.
		if (x < 0 || y < 0 || x >= COLUMNS || y >= ROWS || onSnake(x, y, snake.size() - 1)) {
			restart();
			return;
		}
		// Each block saves its old cell in prev_x/prev_y before moving, and block i takes block
		// i-1's saved cell. The loop goes from the head, so that cell is always set first.
		// Example: (10,10),(9,10),(8,10) heading right becomes (11,10),(10,10),(9,10).
		for (int i = 0; i < snake.size(); i++) {
			SnakeBlock block = snake.get(i);
			block.prev_x = block.x_loc;
			block.prev_y = block.y_loc;
			if (i == 0) {
				block.x_loc = x;
				block.y_loc = y;
			} else {
				block.x_loc = snake.get(i - 1).prev_x;
				block.y_loc = snake.get(i - 1).prev_y;
			}
		}
		if (x == food_x && y == food_y) {
			// The new block goes on the cell the tail just left. In the example above, it goes on
			// (8,10), so the snake grows at its end.
			SnakeBlock tail = snake.get(snake.size() - 1);
			snake.add(new SnakeBlock(tail.prev_x, tail.prev_y));
			score_int += 10;
			score.setText(String.valueOf(score_int));
			// Uses >= so a target that is not a multiple of 10 still triggers; 25 is met at 30.
			if (score_int >= target) {
				// No new food is placed; scare finishes the activity, and the tick then neither
				// draws nor reposts.
				scare();
			} else {
				placeFood();
			}
		}
	}

	private void scare() {
		Intent scare = new Intent(SnakeActivity.this, ScareGame.class);
		scare.putExtra("sound", sound_int);
		scare.putExtra("state", state);
		startActivity(scare);
		finish();
	}

	private void draw() {
		SurfaceHolder holder = surface.getHolder();
		Canvas canvas = holder.lockCanvas();
		// lockCanvas gives null until the surface exists; this tick then draws nothing.
		if (canvas == null) {
			return;
		}
		// Cells are square, sized by the tighter axis. A 1080x1500 canvas gives min(54, 75) = 54,
		// a 1080x1080 board, and dark gray below it.
		int cell = Math.min(canvas.getWidth() / COLUMNS, canvas.getHeight() / ROWS);
		canvas.drawColor(Color.DKGRAY);
		paint.setColor(Color.BLACK);
		canvas.drawRect(0, 0, COLUMNS * cell, ROWS * cell, paint);
		paint.setColor(Color.RED);
		drawCell(canvas, cell, food_x, food_y);
		for (int i = 0; i < snake.size(); i++) {
			paint.setColor(i == 0 ? Color.YELLOW : Color.GREEN);
			drawCell(canvas, cell, snake.get(i).x_loc, snake.get(i).y_loc);
		}
		holder.unlockCanvasAndPost(canvas);
	}

	private void drawCell(Canvas canvas, int cell, int x, int y) {
		// The -1 leaves a one-pixel gap on the right and bottom of each cell, so adjacent blocks
		// stay apart.
		canvas.drawRect(x * cell, y * cell, (x + 1) * cell - 1, (y + 1) * cell - 1, paint);
	}

	@Override
	protected void onDestroy() {
		// Without this, a tick still queued on the main looper would call move and draw on a
		// destroyed activity.
		h.removeCallbacks(tick);
		super.onDestroy();
	}
}
