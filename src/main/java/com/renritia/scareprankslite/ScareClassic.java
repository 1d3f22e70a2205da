/*
 * Plays one fullscreen scare. The launching intent's state extra picks which of five hidden images
 * to show, and its sound extra picks one of three clips, played after the music stream is set to
 * full volume. Each time the screen resumes it vibrates for three seconds and schedules finish
 * four seconds later. onDestroy stops and releases the players.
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

public class ScareClassic  extends Activity{

	private Handler h = new Handler();
	private MediaPlayer mediaPlayer1, mediaPlayer2, mediaPlayer3;
	private AudioManager audioManager;
	private Vibrator vibrate;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
								  WindowManager.LayoutParams.FLAG_FULLSCREEN);

		setContentView(R.layout.activity_scare_classic);

		vibrate = (Vibrator) getSystemService(VIBRATOR_SERVICE);

		// All three clips are prepared up front, though at most one plays; getSound starts only
		// the one the extra names.
		mediaPlayer1 = MediaPlayer.create(this, R.raw.sound1);
		mediaPlayer2 = MediaPlayer.create(this, R.raw.sound2);
		mediaPlayer3 = MediaPlayer.create(this, R.raw.sound3);

		getState();
		// Volume is raised before getSound so the clip starts at full loudness.
		getAudioManager();
		getSound();

	}


	@Override
	protected void onResume() {

		vibrate.vibrate(3000);          //Vibrate for 3 seconds

		// The Runnable is posted on h, which was created on the main thread. Every resume adds
		// another delayed finish.
		end();

		super.onResume();           	//Important !!
	}


	//Stop the prank
	private void end(){

		h.postDelayed(new Runnable() {
			public void run() {
				finish();

			} }, 4000);
	}


	private void getState(){

		Intent intent = getIntent();
		// The extra may be any type whose string form is an integer. A missing extra or a
		// non-numeric value throws here and stops onCreate, and values outside 1..5 leave every
		// image hidden.
		int prank = Integer.parseInt( intent.getExtras().get("state").toString() );

		if(prank==1) { findViewById(R.id.scareClassic).setVisibility(View.VISIBLE);  }
		if(prank==2) { findViewById(R.id.scareClown).setVisibility(View.VISIBLE);  }
		if(prank==3) { findViewById(R.id.scareDemon).setVisibility(View.VISIBLE);  }
		if(prank==4) { findViewById(R.id.scareVampire).setVisibility(View.VISIBLE);  }
		if(prank==5) { findViewById(R.id.scareZombie).setVisibility(View.VISIBLE);  }

	}


	//Mediaplayer get sound 
	private void getSound(){

		Intent intent = getIntent();
		int sound = Integer.parseInt( intent.getExtras().get("sound").toString() );

		if(sound == 1 ) { mediaPlayer1.start();	}
		if(sound == 2 ) { mediaPlayer2.start();	}
		if(sound == 3 ) { mediaPlayer3.start();	}

	}



	//AudioManager get max volume
	private void getAudioManager(){
		audioManager = (AudioManager) getSystemService( Context.AUDIO_SERVICE );
		// Flag 0 sets the level without showing the volume UI.
		audioManager.setStreamVolume( AudioManager.STREAM_MUSIC, audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC), 0 );
	}


	@Override
	protected void onDestroy() {
		// Each player is stopped and released. Any exception is swallowed so
		// that super.onDestroy always runs.
		try {
			if (mediaPlayer1 != null) {
				mediaPlayer1.stop();
				mediaPlayer1.release();
				Log.d("TAG ~~~~~~~~~~~~> ","onDestroy");
			}
			if (mediaPlayer2 != null) {
				mediaPlayer2.stop();
				mediaPlayer2.release();
				Log.d("TAG ~~~~~~~~~~~~> ","onDestroy");
			}
			if (mediaPlayer3 != null) {
				mediaPlayer3.stop();
				mediaPlayer3.release();
				Log.d("TAG ~~~~~~~~~~~~> ","onDestroy");
			}
		} catch (Exception e) {
		}
		super.onDestroy();
	}

}
