/*
 * Drives Main under Robolectric. Each test builds a set-up Main, clicks one control and checks the
 * Intent that the activity's shadow records as started next. The ads test relies on the RevMob
 * stub writing one log line per call under the tag RevMob, which revMobLog collects in logging
 * order.
 */
package com.renritia.scareprankslite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MainTest {

	private Main main;

	@Before
	public void startMain() {
		// setup() runs the whole start-up lifecycle, so the ad calls made at start are already
		// logged before any test body runs.
		main = Robolectric.buildActivity(Main.class).setup().get();
	}

	/** Chooses a row of the prank spinner, runs the layout pass, checks the row, presses Start. */
	private String startAfterChoosing(int position, String label, int icon) {
		Spinner spinner = main.findViewById(R.id.main_spinner);
		assertEquals(5, spinner.getCount());
		Pranks.choose(main, R.id.main_spinner, position);
		// Reads label and icon from the row view built for the selection, which choose has let the
		// looper lay out.
		assertEquals(label, ((TextView) spinner.getSelectedView().findViewById(R.id.custom_textview)).getText());
		ImageView image = spinner.getSelectedView().findViewById(R.id.custom_img);
		// getCreatedFromResId ties the shown drawable back to the resource it was loaded from.
		assertEquals(icon, shadowOf(image.getDrawable()).getCreatedFromResId());
		main.findViewById(R.id.main_pranksbtn).performClick();
		// getNextStartedActivity removes the Intent it returns, so successive calls in one test
		// each see only their own press.
		return shadowOf(main).getNextStartedActivity().getComponent().getClassName();
	}

	@Test
	public void startOpensTheSetupScreenOfTheChosenPrank() {
		assertEquals(CustomClassic.class.getName(), startAfterChoosing(0, "Classic", R.drawable.classic_btn));
		assertEquals(CustomEye.class.getName(), startAfterChoosing(2, "Test", R.drawable.eye_btn));
		assertEquals(CustomMotion.class.getName(), startAfterChoosing(3, "Motion", R.drawable.motion_btn));
	}

	@Test
	public void shareOpensAChooserOverTheStoreLink() {
		main.findViewById(R.id.share).performClick();
		Intent chooser = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals("Share Scare Pranks via", chooser.getCharSequenceExtra(Intent.EXTRA_TITLE).toString());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("text/plain", send.getType());
		assertEquals("Scare Pranks App", send.getStringExtra(Intent.EXTRA_SUBJECT));
		assertEquals("https://play.google.com/store/apps/details?id=com.renritia.scareprankslite",
				send.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void aboutOpensMainAbout() {
		main.findViewById(R.id.main_about).performClick();
		Intent about = shadowOf(main).getNextStartedActivity();
		assertEquals(MainAbout.class.getName(), about.getComponent().getClassName());
		Robolectric.buildActivity(MainAbout.class, about).setup();
	}

	@Test
	public void adsStartWithMainAndBackShowsTheFullscreenAdThenLeaves() {
		// Expects exactly these four calls in this order; the last carries the star drawable as
		// the notification icon.
		assertEquals(List.of("start YOUR_REVMOB_APP_ID", "openNotification", "createFullscreen",
				"scheduleNotification " + R.drawable.star), revMobLog());
		// Back needs both events: Activity starts tracking Back on key down and calls
		// onBackPressed on the matching key up.
		main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		// Index 4 is the fifth line, the first one after the four start-up calls.
		assertEquals("fullscreen show", revMobLog().get(4));
		assertTrue(main.isFinishing());
	}

	private List<String> revMobLog() {
		List<String> messages = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("RevMob")) {
			messages.add(item.msg);
		}
		return messages;
	}
}
