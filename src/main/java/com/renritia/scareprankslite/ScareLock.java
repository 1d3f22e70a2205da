/*
 * Tries to lock the screen as soon as it opens. If the app is not yet an active device
 * administrator, it opens the system request to become one instead. A flag set in onPause makes
 * every later onResume vibrate for three seconds, so returning to the app after it was paused
 * buzzes the phone. Sound players are created in onCreate and stopped and released in onDestroy.
 */
package com.renritia.scareprankslite;

import android.app.Activity;
import android.app.admin.DeviceAdminReceiver;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.util.Log;
import android.view.View;
import android.view.Window;

public class ScareLock extends Activity {

	private DevicePolicyManager mDPM;
	private ComponentName mDeviceAdminSample;
	private Vibrator vibrate;
	private MediaPlayer mediaPlayer1, mediaPlayer2, mediaPlayer3;
	private AudioManager audioManager;
	/**
	 * 0 until the first onPause, then 1 for the rest of this instance. The first resume after
	 * onCreate therefore never vibrates.
	 */
	private int Locked = 0;
	private Handler h = new Handler();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_scare_lock);
		mDPM = (DevicePolicyManager) getSystemService(DEVICE_POLICY_SERVICE);
		mDeviceAdminSample = new ComponentName(this,
		adminActivity.class);
		vibrate = (Vibrator) getSystemService(VIBRATOR_SERVICE);
		mediaPlayer1 = MediaPlayer.create(this, R.raw.sound1);
		mediaPlayer2 = MediaPlayer.create(this, R.raw.sound2);
		mediaPlayer3 = MediaPlayer.create(this, R.raw.sound3);
		// Built before the check but used only when admin rights are not yet active.
		Intent intent = new Intent(DevicePolicyManager.ACTION_ADD_DEVICE_ADMIN);
		intent.putExtra(DevicePolicyManager.EXTRA_DEVICE_ADMIN,mDeviceAdminSample);
		// lockNow() works only while this app is an active device administrator, so until the
		// user has made it one, the request for that is handed on instead.
		if (mDPM.isAdminActive(mDeviceAdminSample)) {
			mDPM.lockNow();
		} else {
			startActivity(intent);
		}
	}

	/**
	 * The app's device-admin receiver, declared in the manifest; Android creates it, so it is
	 * public and static.
	 */
	public static class adminActivity extends DeviceAdminReceiver {
		void OnEnabled() {
		}

		void onDisable() {
		}
	}

	@Override
	public void onDestroy() {
		try {
			if (mediaPlayer1 != null) {
				mediaPlayer1.stop();
				mediaPlayer1.release();
				Log.d("TAG ~~~~~~~~~~~~> ", "onDestroy");
			}
			if (mediaPlayer2 != null) {
				mediaPlayer2.stop();
				mediaPlayer2.release();
				Log.d("TAG ~~~~~~~~~~~~> ", "onDestroy");
			}
			if (mediaPlayer3 != null) {
				mediaPlayer3.stop();
				mediaPlayer3.release();
				Log.d("TAG ~~~~~~~~~~~~> ", "onDestroy");
			}
		} catch (Exception e) {

		}
		super.onDestroy();
	}
	
	/**
	 * Requires a "state" extra whose string form parses as an int, or it throws. Values outside 1
	 * to 5 show nothing.
	 */
	private void getState() {
		Intent in = getIntent();
		int state = Integer.parseInt(in.getExtras().get("state").toString());

		if (state == 1)
		findViewById(R.id.scareClassic).setVisibility(View.VISIBLE);
		
		if (state == 2)
		findViewById(R.id.scareClown).setVisibility(View.VISIBLE);
		
		if (state == 3)
		findViewById(R.id.scareDemon).setVisibility(View.VISIBLE);
		
		if (state == 4)
		findViewById(R.id.scareVampire).setVisibility(View.VISIBLE);
		
		if (state == 5)
		findViewById(R.id.scareZombie).setVisibility(View.VISIBLE);
	
	}
	
	/**
	 * Requires a "sound" extra that parses as an int. Only 1, 2 and 3 start a player.
	 */
	private void getSound() {
		Intent in = getIntent();
		int sound = Integer.parseInt(in.getExtras().get("sound").toString());

		if (sound == 1)
			mediaPlayer1.start();
		if (sound == 2)
			mediaPlayer2.start();
		if (sound == 3)
			mediaPlayer3.start();
	}

	/**
	 * Flag 0 raises the music stream to its maximum without showing the volume panel.
	 */
	private void getAudioManager() {
		audioManager = (AudioManager)getSystemService(Context.AUDIO_SERVICE);
		audioManager.setStreamVolume(AudioManager.STREAM_MUSIC,
		audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC),
		0);
	}

	private void invisible() {
            View motion = findViewById(R.id.motion);
            motion.setVisibility(View.INVISIBLE);
    }
	
	private void end() {
		h.postDelayed(new Runnable() {
			public void run() {
				finish();
			}
		}, 4000);
	}
	
	@Override
	protected void onPause() {
		// Set before super.onPause() so the next onResume sees it.
		Locked=1;
	super.onPause();
	}

	@Override
	protected void onResume() {
	// Runs on every resume, including the first one right after onCreate, when Locked is still 0.
	scare();
	super.onResume();
	}

	private void scare() {
	if (Locked==1)
	{
	vibrate.vibrate(3000);
	}
	}
}
