/*
 * Waits for the phone to be tilted, looping a calm sound while the accelerometer is watched. When
 * the x or y reading goes above 1, it pauses that sound, plays the sound chosen by the "sound"
 * extra, stops listening, hides the waiting view and shows the picture chosen by "state". It then
 * raises music volume to maximum, vibrates for three seconds and finishes four seconds later. The
 * screen is kept on while it waits. onDestroy unregisters the listener and releases all four
 * players.
 */
package com.renritia.scareprankslite;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import java.util.HashMap;

@SuppressLint({ "HandlerLeak", "UseValueOf" })
public class ScareMotion extends Activity implements SensorEventListener {
	
	private SensorManager manager;
	private Vibrator vibrate;
	private MediaPlayer mediaPlayer1, mediaPlayer2, mediaPlayer3;
	private MediaPlayer kitten;
	private AudioManager audioManager;
	private AudioManager mAudioManager ;
	private Context mContext;
	private SoundPool mSoundPool;
	private HashMap<Integer, Integer> mSoundPoolMap;
	private Handler h = new Handler();
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// Placed after setFlags but still before setContentView, which is the order
		// requestWindowFeature needs.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_scare_motion);
		Toast.makeText(this.getApplicationContext(), "Ready.",
		Toast.LENGTH_SHORT).show();
		manager = (SensorManager) this.getSystemService(Context.SENSOR_SERVICE);
		Sensor accelerometer = manager
		.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		// The activity itself receives the readings, at the rate meant for UI updates.
		manager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_UI);
		vibrate = (Vibrator) getSystemService(VIBRATOR_SERVICE);
		mediaPlayer1 = MediaPlayer.create(this, R.raw.sound1);
		mediaPlayer2 = MediaPlayer.create(this, R.raw.sound2);
		mediaPlayer3 = MediaPlayer.create(this, R.raw.sound3);
		kitten = MediaPlayer.create(this, R.raw.kitten);
		// Loops until the trigger pauses it or onDestroy releases it.
		kitten.setLooping(true);
		kitten.start();
	}
	
	@Override
	public void onAccuracyChanged(Sensor sensor, int i) {
	}

	@Override
	public void onSensorChanged(SensorEvent se) {
		// Accelerometer values are in m/s² and include gravity. Lying flat, x and y are near 0, so
		// x or y passes 1 once the phone tilts about 6 degrees (9.81 × sin 6° ≈ 1.03). Tilting the
		// other way gives negative values and does not count.
		float x = se.values[0];
		float y = se.values[1];
		float z = se.values[2];
		
		if (x > 1)
		{
			kitten.pause();
			// Here the sound starts before getAudioManager raises the volume, unlike the order
			// used in ScareFake.
			getSound();
			// Unregistering stops further events, so the sequence does not keep restarting on
			// later readings.
			manager.unregisterListener(this);
			invisible();
			getState();
			getAudioManager();
			vibrate.vibrate(3000);
			end();
		}
		
		// Not an else branch: if x and y both pass 1 in the same event, the sequence runs twice
		// and posts two delayed finish() calls.
		if (y > 1)
		{
			kitten.pause();
			getSound();
			manager.unregisterListener(this);
			invisible();
			getState();
			getAudioManager();
			vibrate.vibrate(3000);
			end();
		}
			
	}
	
	@Override
	public void onDestroy() {
		// Also covers the case where no tilt ever happened and the listener is still registered.
		manager.unregisterListener(this);
		// kitten was paused on trigger; it is released whether paused or still looping.
		try {
			if (kitten != null) {
				kitten.stop();
				kitten.release();
				Log.d("TAG ~~~~~~~~~~~~> ", "onDestroy"); //$NON-NLS-1$
			}
			if (mediaPlayer1 != null) {
				mediaPlayer1.stop();
				mediaPlayer1.release();
				Log.d("TAG ~~~~~~~~~~~~> ", "onDestroy"); //$NON-NLS-1$
			}
			if (mediaPlayer2 != null) {
				mediaPlayer2.stop();
				mediaPlayer2.release();
				Log.d("TAG ~~~~~~~~~~~~> ", "onDestroy"); //$NON-NLS-1$
			}
			if (mediaPlayer3 != null) {
				mediaPlayer3.stop();
				mediaPlayer3.release();
				Log.d("TAG ~~~~~~~~~~~~> ", "onDestroy"); //$NON-NLS-1$
			}
		} catch (Exception e) {

		}
		super.onDestroy();
	}
	
	// The "state" extra must parse as an int. Values outside 1 to 5 leave every picture hidden.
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
	
	// The "sound" extra must parse as an int. Only 1 to 3 start a player.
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
	
	private void invisible() {
           View motion = findViewById(R.id.motion);
          
           motion.setVisibility(View.INVISIBLE);
	}
	
	// Posts finish() 4000 ms later, one second after the 3000 ms vibration ends.
	private void end() {
		h.postDelayed(new Runnable() {
			public void run() {
				finish();
			}
		}, 4000);
	}

}
