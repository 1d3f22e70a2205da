/*
 * Runs a disguised scare: on each resume it shows a non-cancelable color-test dialog over the eye
 * plate, and the scare runs only when the user presses the result button. That click hides the
 * test views, shows the image chosen by the state extra and sets music volume to the maximum. It
 * then plays the clip chosen by the sound extra, vibrates for three seconds, and finishes four
 * seconds later. The players are created in onCreate and released in onDestroy.
 */
package com.renritia.scareprankslite;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

public class ScareEye  extends Activity{

	private Handler h = new Handler();
	private Button check;
	private MediaPlayer mediaPlayer1, mediaPlayer2, mediaPlayer3;
	private AudioManager audioManager;
	private Vibrator vibrate;
	/**
	 * Holds the activity itself for the dialog builder in onResume.
	 */
	final Context context = this;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
								  WindowManager.LayoutParams.FLAG_FULLSCREEN);

		setContentView(R.layout.activity_scare_eye);

		check = (Button)findViewById(R.id.eye_result);
		check.setOnClickListener(checkhandler);

		vibrate = (Vibrator) getSystemService(VIBRATOR_SERVICE);

		mediaPlayer1 = MediaPlayer.create(this, R.raw.sound1);
		mediaPlayer2 = MediaPlayer.create(this, R.raw.sound2);
		mediaPlayer3 = MediaPlayer.create(this, R.raw.sound3);			

	}


	/**
	 * Order matters: the test views are hidden before the scare image is made visible, and the
	 * volume is raised before the clip starts. Unlike ScareClassic, vibration and the timed finish
	 * happen on this click, not on resume.
	 */
	OnClickListener checkhandler = new OnClickListener() {
		@Override
		public void onClick(View v) {	

			invisible();
			getState();
			getAudioManager();
			getSound();
			vibrate.vibrate(3000);          //Vibrate for 3 seconds
			end();

		}
	};



	//Stop the prank
	private void end(){

		h.postDelayed(new Runnable() {
			public void run() {
				finish();

			} }, 4000);
	}


	//Get the stored data in the Intent
	private void getState(){

		Intent intent = getIntent();
		// Reads the same extras as ScareClassic. A missing or non-numeric state throws here,
		// inside the click, and values outside 1..5 show no image.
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
		audioManager.setStreamVolume( AudioManager.STREAM_MUSIC, audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC), 0 );
	}

	/**
	 * INVISIBLE keeps each view's layout space, so the rest of the layout does not shift. Hiding
	 * the button also stops it from taking further clicks.
	 */
	private void invisible(){
		View header = findViewById(R.id.eye_header);
		View plate  = findViewById(R.id.eye_plate);
		View edittext  = findViewById(R.id.eye_edittext);
		View button  = findViewById(R.id.eye_result);

		header.setVisibility(View.INVISIBLE);
		plate.setVisibility(View.INVISIBLE);
		edittext.setVisibility(View.INVISIBLE);
		button.setVisibility(View.INVISIBLE);

	}


	/**
	 * The dialog is built and shown on every resume, so returning to this screen brings it back.
	 * setCancelable(false) means back presses and outside taps do not close it; only OK does.
	 */
	@Override
	protected void onResume() {

		// AlertMessage
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
		// Setting Dialog Title
		alertDialogBuilder.setTitle("Color perception test");
		// Setting Dialog Message
		alertDialogBuilder	.setMessage("The number should be clearly visible to viewers with normal color vision. Can you recognize it? ")
		.setCancelable(false)
		.setNegativeButton("OK",new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog,int id) {
				dialog.cancel();
			}  
		});
		AlertDialog alertDialog = alertDialogBuilder.create();

		// show alert
		alertDialog.show();


		super.onResume(); //Important !!
	}

	@Override
	protected void onDestroy() {
		try {
			// Every player is stopped and released. Errors are ignored so that
			// super.onDestroy is reached.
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
