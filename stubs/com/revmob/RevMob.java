// Stand-in for the RevMob ad SDK, which cannot be had here. It keeps only the members that Main
// calls; each call writes one log line, and no ad or notification is fetched or shown.
package com.revmob;

import android.app.Activity;
import android.util.Log;

import com.revmob.ads.fullscreen.RevMobFullscreen;

public class RevMob {

	static final String TAG = "RevMob";

	public static RevMob start(Activity activity, String appId) {
		Log.i(TAG, "start " + appId);
		return new RevMob();
	}

	public void openNotification(Activity activity) {
		Log.i(TAG, "openNotification");
	}

	/**
	 * Ignores the listener, to which the real SDK reports ad events.
	 */
	public RevMobFullscreen createFullscreen(Activity activity, Object listener) {
		Log.i(TAG, "createFullscreen");
		return new RevMobFullscreen();
	}

	public void scheduleNotification(Activity activity, int icon) {
		Log.i(TAG, "scheduleNotification " + icon);
	}
}
