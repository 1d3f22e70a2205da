/*
 * Runs each prank end to end under Robolectric. A setup screen is filled through Pranks, its Start
 * Intent is checked for the scare class and extras, and the scare activity is built from that same
 * Intent and checked by Pranks.assertScare. Spinner rows are zero-based, while the extras are
 * one-based: sound row 2 and image row 1 arrive as sound 3 and state 2. Media info is registered
 * before each test, since the screens create MediaPlayers.
 */
package com.renritia.scareprankslite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.media.MediaPlayer;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.util.ReflectionHelpers;

/** Classic, Test, Motion and Fake App, each from its setup screen's Start to the scare. */
@RunWith(RobolectricTestRunner.class)
public class PranksTest {

	@Before
	public void registerMedia() {
		Pranks.registerMedia();
	}

	@Test
	public void classicGoesHomeAndScaresAfterTheChosenDelay() {
		Activity setup = Pranks.setUp(CustomClassic.class, "classic", 2, 1);
		// Time row 3 is the choice that the idles below show to mean one minute.
		Pranks.choose(setup, R.id.classic_time_spinner, 3);
		Intent home = Pranks.press(setup, R.id.classic_custom_start);
		// Start sends the user home and finishes the setup screen; the scare arrives later from a
		// delayed post.
		assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
		assertTrue(setup.isFinishing());
		// Together with the next idle, this bounds the delay: nothing has started at 59 s, and the
		// scare has started by 60 s.
		Pranks.idle(59000);
		assertNull(shadowOf(setup).getNextStartedActivity());
		Pranks.idle(1000);
		// The delayed start is still recorded on the setup screen's shadow, although that screen
		// is finishing.
		Intent scare = shadowOf(setup).getNextStartedActivity();
		Pranks.assertOpens(ScareClassic.class, 3, 2, scare);
		// Building ScareClassic from the recorded Intent passes the extras exactly as on a device.
		Pranks.assertScare(Robolectric.buildActivity(ScareClassic.class, scare).setup().get(), 2, 3);
	}

	@Test
	public void testShowsTheColourTestAndCheckScares() {
		Intent intent = Pranks.start(CustomEye.class, "eye", 0, 2);
		Pranks.assertOpens(ScareEye.class, 1, 3, intent);
		ScareEye scare = Robolectric.buildActivity(ScareEye.class, intent).setup().get();
		// The colour test dialog is already up once setup() has returned.
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertEquals("Color perception test", shadowOf(dialog).getTitle().toString());
		// Pressing the result button hides the test views and starts the scare.
		scare.findViewById(R.id.eye_result).performClick();
		for (int view : new int[] { R.id.eye_header, R.id.eye_plate, R.id.eye_edittext, R.id.eye_result }) {
			assertEquals(View.INVISIBLE, scare.findViewById(view).getVisibility());
		}
		Pranks.assertScare(scare, 3, 1);
	}

	@Test
	public void motionScaresWhenTheDeviceMovesAndNotWhileItLiesFlat() {
		Intent intent = Pranks.start(CustomMotion.class, "motion", 1, 3);
		Pranks.assertOpens(ScareMotion.class, 2, 4, intent);
		SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
		// The accelerometer is added before ScareMotion is built, so it finds a sensor to listen
		// to.
		Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
		shadowOf(sensors).addSensor(accelerometer);
		ScareMotion scare = Robolectric.buildActivity(ScareMotion.class, intent).setup().get();
		// The "Ready." toast and the playing kitten player mark the armed state before any
		// movement.
		assertEquals("Ready.", ShadowToast.getTextOfLatestToast());
		assertTrue(Pranks.playing(scare, "kitten"));

		// The first reading alone must not trigger: the kitten keeps playing, and the motion view
		// stays visible.
		shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(accelerometer)
				.setValues(new float[] { 1f, 1f, 9.8f }).setTimestamp(1L).build());
		assertTrue(Pranks.playing(scare, "kitten"));
		assertEquals(View.VISIBLE, scare.findViewById(R.id.motion).getVisibility());

		// The second reading differs from the first by 1 on both x and y, which is enough to set
		// off the scare.
		shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(accelerometer)
				.setValues(new float[] { 0f, 2f, 9.8f }).setTimestamp(2L).build());
		assertFalse(Pranks.playing(scare, "kitten"));
		assertEquals(View.INVISIBLE, scare.findViewById(R.id.motion).getVisibility());
		// The listener is gone after the scare, so further movement cannot start it again.
		assertFalse(shadowOf(sensors).hasListener(scare));
		Pranks.assertScare(scare, 4, 2);
	}

	@Test
	public void fakeAppsShareAboutAndStartEachScare() {
		Intent intent = Pranks.start(CustomFake.class, "fake", 2, 0);
		Pranks.assertOpens(ScareFake.class, 3, 1, intent);
		// Each button gets a fresh ScareFake built from the same Intent, since every scare
		// finishes its activity. Any of the three must hide all the fake controls and run the same
		// scare.
		for (int button : new int[] { R.id.share_fake, R.id.main_about_fake, R.id.main_pranksbtn_fake }) {
			ScareFake scare = Robolectric.buildActivity(ScareFake.class, intent).setup().get();
			scare.findViewById(button).performClick();
			for (int control : new int[] { R.id.image_fake1, R.id.share_fake, R.id.main_about_fake,
					R.id.main_pranksbtn_fake, R.id.main_spinner_fake }) {
				assertEquals(View.INVISIBLE, scare.findViewById(control).getVisibility());
			}
			Pranks.assertScare(scare, 1, 3);
		}
	}

	@Test
	public void aSoundOrImageOutsideItsRangePlaysOrShowsNothing() {
		// Sound 0 and state 6 lie just outside 1..3 and 1..5. Passing 0 and 0 to assertScare
		// expects no player and no image, while full volume, vibration and the timed close still
		// apply.
		Intent intent = new Intent().putExtra("sound", 0).putExtra("state", 6);
		Pranks.assertScare(Robolectric.buildActivity(ScareClassic.class, intent).setup().get(), 0, 0);
	}

	@Test
	public void closingAnyScreenReleasesItsPlayersAndTheMotionSensor() {
		SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
		// Added once, so both motion screens in the list can find an accelerometer.
		shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
		Intent intent = new Intent().putExtra("sound", 1).putExtra("state", 1);
		for (Class<? extends Activity> screen : java.util.List.of(CustomClassic.class, CustomGame.class, CustomEye.class,
				CustomMotion.class, CustomFake.class, CustomLock.class, ScareClassic.class, ScareGame.class,
				ScareEye.class, ScareMotion.class, ScareFake.class, ScareLock.class)) {
			// setup() then destroy() takes each screen through its whole lifecycle, ending in
			// onDestroy.
			ActivityController<? extends Activity> controller = Robolectric.buildActivity(screen, intent).setup();
			Activity activity = controller.get();
			controller.destroy();
			// Setup screens hold testPlayer1..3, and scare screens hold mediaPlayer1..3.
			String prefix = screen.getSimpleName().startsWith("Custom") ? "testPlayer" : "mediaPlayer";
			for (String player : new String[] { prefix + 1, prefix + 2, prefix + 3 }) {
				MediaPlayer mediaPlayer = ReflectionHelpers.getField(activity, player);
				// ShadowMediaPlayer reaches END only after release(); the message names screen and
				// player, so a failure points at the one left unreleased.
				assertEquals(screen + " " + player, ShadowMediaPlayer.State.END, shadowOf(mediaPlayer).getState());
			}
			if (activity instanceof ScareMotion) {
				// ScareMotion also owns the kitten player and a sensor listener, and both must be
				// let go.
				assertEquals(ShadowMediaPlayer.State.END, shadowOf((MediaPlayer) ReflectionHelpers.getField(activity, "kitten")).getState());
				assertFalse(shadowOf(sensors).hasListener((ScareMotion) activity));
			}
		}
	}
}
