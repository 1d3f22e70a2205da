// Stand-in for the RevMob ad SDK's fullscreen ad, which cannot be had here: show() writes one log
// line and shows nothing.
package com.revmob.ads.fullscreen;

import android.util.Log;

public class RevMobFullscreen {

	public void show() {
		Log.i("RevMob", "fullscreen show");
	}
}
