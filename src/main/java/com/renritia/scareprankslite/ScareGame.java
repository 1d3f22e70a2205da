/*
 * Runs a scare as soon as it opens. onCreate shows the picture chosen by the "state" extra, raises
 * music volume to maximum and plays the sound chosen by "sound". onResume then vibrates for three
 * seconds and schedules finish() four seconds later. The extras must parse as ints, or onCreate
 * throws. Players are stopped and released in onDestroy.
 */
package com.renritia.scareprankslite;

import android.app.Activity;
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
import android.view.WindowManager;

public class ScareGame extends Activity {
	private Vibrator vibrate;
	private MediaPlayer mediaPlayer1, mediaPlayer2, mediaPlayer3;
	private Handler h = new Handler();
	private AudioManager audioManager;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// The layout must be set before getState, which looks up the picture views inside it.
		setContentView(R.layout.activity_scare_game);
		vibrate = (Vibrator) getSystemService(VIBRATOR_SERVICE);
		mediaPlayer1 = MediaPlayer.create(this, R.raw.sound1);
		mediaPlayer2 = MediaPlayer.create(this, R.raw.sound2);
		mediaPlayer3 = MediaPlayer.create(this, R.raw.sound3);
		getState();
		// Runs before getSound, so the sound starts at full volume.
		getAudioManager();
		getSound();
		 
	}
	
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

	private void getAudioManager() {
		audioManager = (AudioManager)getSystemService(Context.AUDIO_SERVICE);
		audioManager.setStreamVolume(AudioManager.STREAM_MUSIC,
		audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC),
		0);
	}
	/**
	 * The 4000 ms delay outlasts the 3000 ms vibration by one second.
	 */
	private void end() {
		h.postDelayed(new Runnable() {
			public void run() {
				finish();
			}
		}, 4000);
	}
	
	/**
	 * Runs after onCreate and on every return to the foreground, so each resume vibrates again and
	 * posts another delayed finish().
	 */
	@Override
	protected void onResume() {
		vibrate.vibrate(3000);
		end();
		super.onResume();
	}
	
	@Override
	protected void onDestroy() {
		// Every player is stopped and released. Exceptions are dropped so super.onDestroy()
		// always runs.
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

}
