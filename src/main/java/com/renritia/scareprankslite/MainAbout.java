/*
 * Runs no logic beyond onCreate, which sets a full-screen window without a title bar and inflates
 * activity_main_about.
 */
package com.renritia.scareprankslite;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

/**
 * About screen that Main's About button opens: the app's name and a short text about it.
 */
public class MainAbout extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Passing FLAG_FULLSCREEN as both the value and the mask changes only that one window
		// flag.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_main_about);
	}
}
