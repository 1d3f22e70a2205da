/*
 * Collects the helpers the prank tests share, all built on Robolectric's paused main looper. idle
 * advances its clock, and press reads the Intent recorded on the activity's shadow. setUp and
 * start find views by name through id, joining a screen prefix such as "classic" with
 * "_sound_spinner", so every setup layout must keep that naming. assertScare works by index: state
 * 1 to 5 maps to IMAGES entries 0 to 4, and sound 1 to 3 maps to the fields mediaPlayer1 to
 * mediaPlayer3.
 */
package com.renritia.scareprankslite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Looper;
import android.os.Vibrator;
import android.view.View;
import android.widget.Spinner;

import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowVibrator;
import org.robolectric.util.ReflectionHelpers;

/** What the prank tests share: host set-up, choosing as a person does, and the scare itself. */
final class Pranks {

	static final int[] IMAGES = { R.id.scareClassic, R.id.scareClown, R.id.scareDemon,
			R.id.scareVampire, R.id.scareZombie };

	/** Robolectric's MediaPlayer.create gives null until media info is registered. */
	static void registerMedia() {
		// Every data source then reports a 1000 ms duration and no preparation delay.
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(1000, 0));
	}

	static void idle(long millis) {
		// Moves the clock forward and runs every message due by then, including postDelayed work.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	static int id(String name) {
		Context app = RuntimeEnvironment.getApplication();
		// getIdentifier gives 0 when the package defines no id of that name.
		return app.getResources().getIdentifier(name, "id", app.getPackageName());
	}

	/** Opens a setup screen and chooses its sound and image as a person does. */
	static Activity setUp(Class<? extends Activity> screen, String prefix, int sound, int image) {
		// The screen is fully set up before choosing, so its spinners already have adapters and
		// listeners.
		Activity setup = Robolectric.buildActivity(screen).setup().get();
		choose(setup, id(prefix + "_sound_spinner"), sound);
		choose(setup, id(prefix + "_image_spinner"), image);
		return setup;
	}

	/** Chooses sound and image on a setup screen and presses its Start. */
	static Intent start(Class<? extends Activity> screen, String prefix, int sound, int image) {
		return press(setUp(screen, prefix, sound, image), id(prefix + "_custom_start"));
	}

	/** Chooses a row of a spinner and runs the layout pass. */
	static void choose(Activity activity, int spinner, int position) {
		((Spinner) activity.findViewById(spinner)).setSelection(position);
		// The idle runs what the selection posts to the looper before callers read the selection
		// or press Start.
		idle(100);
	}

	/** Presses a button and gives the Intent of the screen that it started. */
	static Intent press(Activity activity, int button) {
		activity.findViewById(button).performClick();
		// Gives null when the click started nothing, which PranksTest uses to check a pending
		// delay.
		return shadowOf(activity).getNextStartedActivity();
	}

	/** The Intent opens `screen` with the extras "sound" and "state". */
	static void assertOpens(Class<?> screen, int sound, int state, Intent intent) {
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		// Both extras default to 0, so a missing extra can only match an expected 0.
		assertEquals(sound, intent.getIntExtra("sound", 0));
		assertEquals(state, intent.getIntExtra("state", 0));
	}

	static boolean playing(Activity activity, String player) {
		// Reads a private field by name through reflection, so renaming a player field breaks the
		// tests at run time, not at compile time.
		return ((MediaPlayer) ReflectionHelpers.getField(activity, player)).isPlaying();
	}

	/** Only image `state` shows, only player `sound` plays at full volume, 3 s vibration, closed after 4 s. */
	static void assertScare(Activity scare, int state, int sound) {
		for (int i = 1; i <= 5; i++) {
			// A state outside 1..5, such as 0 or 6, expects every image hidden.
			assertEquals(i == state, scare.findViewById(IMAGES[i - 1]).getVisibility() == View.VISIBLE);
		}
		for (int i = 1; i <= 3; i++) {
			// A sound of 0 expects all three players to be silent.
			assertEquals(i == sound, playing(scare, "mediaPlayer" + i));
		}
		AudioManager audio = (AudioManager) scare.getSystemService(Context.AUDIO_SERVICE);
		// Expects the scare to have set the music stream to its maximum.
		assertEquals(audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC), audio.getStreamVolume(AudioManager.STREAM_MUSIC));
		ShadowVibrator vibrator = shadowOf((Vibrator) scare.getSystemService(Context.VIBRATOR_SERVICE));
		assertTrue(vibrator.isVibrating());
		assertEquals(3000, vibrator.getMilliseconds());
		// The two idles bound the close: the activity is not finishing after 3000 ms, but it is by
		// 4000 ms.
		idle(3000);
		assertFalse(scare.isFinishing());
		idle(1000);
		assertTrue(scare.isFinishing());
	}
}
