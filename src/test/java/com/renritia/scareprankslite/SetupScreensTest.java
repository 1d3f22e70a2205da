/*
 * Runs the same checks over all six setup screens. SCREENS, PREFIXES and TITLES are indexed
 * together, so they must keep the same order and length. id builds view names from the prefix, so
 * every screen's layout needs names such as "lock_sound_spinner", "lock_test_sound" and
 * "lock_about". Media info is registered first, since the screens create their test players.
 */
package com.renritia.scareprankslite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** The six setup screens: their spinners, "test sound" and the about dialog. */
@RunWith(RobolectricTestRunner.class)
public class SetupScreensTest {

	private static final Class<?>[] SCREENS = { CustomClassic.class, CustomGame.class, CustomEye.class,
			CustomMotion.class, CustomFake.class, CustomLock.class };
	private static final String[] PREFIXES = { "classic", "game", "eye", "motion", "fake", "lock" };
	private static final String[] TITLES = { "Classic", "Game", "Test", "Motion", "Fake App", "Lock" };

	@Before
	public void registerMedia() {
		Pranks.registerMedia();
	}

	/**
	 * The cast is unchecked because SCREENS holds Class<?>; every entry is an Activity subclass.
	 */
	@SuppressWarnings("unchecked")
	private static Activity open(int screen) {
		return Robolectric.buildActivity((Class<Activity>) SCREENS[screen]).setup().get();
	}

	private static int id(int screen, String name) {
		return Pranks.id(PREFIXES[screen] + name);
	}

	@Test
	public void spinnersOfferSoundImageAndDelayOrScore() {
		for (int screen = 0; screen < SCREENS.length; screen++) {
			Activity setup = open(screen);
			Spinner sound = setup.findViewById(id(screen, "_sound_spinner"));
			// Adapter items are zero-based, while the labels count from 1: item 2 reads "Sound 3".
			assertEquals("Sound 3", sound.getAdapter().getItem(2).toString());
			Spinner image = setup.findViewById(id(screen, "_image_spinner"));
			assertEquals(5, image.getAdapter().getCount());
			// Position 4 is the last of the five images, the same one as the last entry of
			// Pranks.IMAGES.
			Pranks.choose(setup, image.getId(), 4);
			assertEquals("Zombie", ((TextView) image.getSelectedView().findViewById(R.id.custom_textview)).getText());
		}
		Activity classic = open(0);
		// Item 7 of the classic delay spinner is five minutes, and item 4 of the game score
		// spinner is 50.
		assertEquals("5 minutes", ((Spinner) classic.findViewById(R.id.classic_time_spinner)).getAdapter().getItem(7).toString());
		Activity game = open(1);
		assertEquals("50", ((Spinner) game.findViewById(R.id.game_score_spinner)).getAdapter().getItem(4).toString());
	}

	@Test
	public void testSoundPlaysTheChosenSound() {
		for (int screen = 0; screen < SCREENS.length; screen++) {
			Activity setup = open(screen);
			// Row 1 selects the second sound, so testPlayer2 alone must be playing after the
			// click.
			Pranks.choose(setup, id(screen, "_sound_spinner"), 1);
			setup.findViewById(id(screen, "_test_sound")).performClick();
			assertFalse(Pranks.playing(setup, "testPlayer1"));
			assertTrue(Pranks.playing(setup, "testPlayer2"));
			assertFalse(Pranks.playing(setup, "testPlayer3"));
		}
	}

	@Test
	public void aboutShowsThePranksDialogClosedByGotIt() {
		for (int screen = 0; screen < SCREENS.length; screen++) {
			Activity setup = open(screen);
			setup.findViewById(id(screen, "_about")).performClick();
			AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
			assertTrue(dialog.isShowing());
			assertEquals(TITLES[screen], shadowOf(dialog).getTitle().toString());
			// "Got it!" sits on the negative button.
			assertEquals("Got it!", dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
			dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
			// The dismiss from the button click is posted to the looper, so it takes this idle
			// before isShowing turns false.
			Pranks.idle(0);
			assertFalse(dialog.isShowing());
		}
	}
}
