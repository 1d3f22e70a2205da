/*
 * Shows a full-screen menu with a spinner of prank names and three image buttons, and any of them
 * can run one scare sequence. The share and about buttons always run it; the start button runs it
 * only once prank holds 1 to 5. The sequence hides the menu, shows the picture picked by the
 * intent's "state" extra, sets music volume to maximum, plays the sound picked by "sound",
 * vibrates, and closes the activity later. The spinner adapter writes the shared prank field as it
 * builds rows. The three players are created in onCreate and released in onDestroy.
 */
package com.renritia.scareprankslite;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

@SuppressLint({ "HandlerLeak" })
public class ScareFake extends Activity{
	
	// Starts at 0. getCustomView sets it to 1 to 5 for the last row it built, which need not be
	// the selected one.
	int prank;
	private MediaPlayer mediaPlayer1, mediaPlayer2, mediaPlayer3;
	private Button check; 
	ImageButton aboutBtnFake, shareBtnFake, startBtnFake, moreBtnFake;
	// getCustomView matches these exact strings to pick icons and prank numbers, so renaming an
	// entry here breaks that mapping.
	String[] Prank = {"Classic", "Game", "Test", "Motion", "Fake App"};
	private Spinner FakeSpinner;
	private Vibrator vibrate;
	private AudioManager audioManager;
	private Handler h = new Handler();
	final Context context = this;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView, since window features can't be requested after content
		// is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_scare_fake);
		vibrate = (Vibrator) getSystemService(VIBRATOR_SERVICE);
		mediaPlayer1 = MediaPlayer.create(this, R.raw.sound1);
		mediaPlayer2 = MediaPlayer.create(this, R.raw.sound2);
		mediaPlayer3 = MediaPlayer.create(this, R.raw.sound3);
		FakeSpinner = (Spinner) findViewById(R.id.main_spinner_fake);
		FakeSpinner.setAdapter(new MyCustomAdapter(ScareFake.this, R.layout.main_row_fake, Prank));
		shareBtnFake = (ImageButton) findViewById(R.id.share_fake);
		startBtnFake = (ImageButton) findViewById(R.id.main_pranksbtn_fake);
		aboutBtnFake = (ImageButton) findViewById(R.id.main_about_fake);

		shareBtnFake.setOnClickListener(sharehandlerfake);
		startBtnFake.setOnClickListener(starthandlerfake);
		aboutBtnFake.setOnClickListener(abouthandlerfake);
		
	}
	
	OnClickListener sharehandlerfake = new OnClickListener() {
		@Override
		public void onClick(View arg0) {
			scare();
		}
	};

	OnClickListener starthandlerfake = new OnClickListener() {
		@Override
		public void onClick(View arg0) {
			
			// Every branch calls scare(), so the values 1 to 5 behave the same; 0, before any row
			// is built, does nothing.
			if (prank == 1)
			{
				scare();
			}
			if (prank == 2) 
			{
				scare();
			}
			if (prank == 3)
			{
				scare();
			}
			if (prank == 4) 
			{
				scare();
			}
			if (prank == 5)
			{
				scare();
			}
		}
	};

	OnClickListener abouthandlerfake = new OnClickListener() {
		@Override
		public void onClick(View arg0) {
			scare();
		}
	};
	
	// The launching intent must carry "state" and "sound" extras whose string forms parse as ints,
	// or getState and getSound throw. The menu is hidden first, and the volume is raised before
	// the sound starts.
	private void scare()
	{
		invisible();
		getState();
		getAudioManager();
		getSound();
		// The vibration lasts 3000 ms and end() closes the screen at 4000 ms, so the picture stays
		// one second after the vibration stops.
		vibrate.vibrate(3000);
		end();
	}
	
	// Each call posts its own delayed finish(), so pressing a button again queues another one.
	private void end() {
		h.postDelayed(new Runnable() {
			public void run() {
				finish();
			}
		}, 4000);
		
	}

	private void getState() {
		Intent in = getIntent();
		// toString() lets either an Integer or a String extra work, e.g. "4" parses to 4 and shows
		// scareVampire. Values outside 1 to 5 reveal no picture.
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
		// Values outside 1 to 3 start no player. With 2, only mediaPlayer2 plays.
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
		// Flag 0 sets the music stream to its maximum without showing the system volume panel.
		audioManager.setStreamVolume(AudioManager.STREAM_MUSIC,
		audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC),
		0);
	}
	
	// INVISIBLE rather than GONE keeps each view's layout space, so the other views don't move
	// when these are hidden.
	private void invisible() {
            View logo_fake = findViewById(R.id.image_fake1);
            View share_fake = findViewById(R.id.share_fake);
            View about_fake = findViewById(R.id.main_about_fake);
            View pranks_fake = findViewById(R.id.main_pranksbtn_fake);
            View spinner_fake = findViewById(R.id.main_spinner_fake);
            
            logo_fake.setVisibility(View.INVISIBLE);
    		share_fake.setVisibility(View.INVISIBLE);
    		about_fake.setVisibility(View.INVISIBLE);
    		pranks_fake.setVisibility(View.INVISIBLE);
    		spinner_fake.setVisibility(View.INVISIBLE);
	}
	@Override
	protected void onDestroy() {
		// Every player is stopped and released. Any exception is dropped so
		// super.onDestroy() always runs.
		try {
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
	
	// Non-static, so it can read Prank and write the outer prank field.
	public class MyCustomAdapter extends ArrayAdapter<String>{

		public MyCustomAdapter(Context context, int textViewResourceId,
				String[] objects) {
			super(context, textViewResourceId, objects);
		}
		
		@Override
		public View getDropDownView(int position, View convertView,
				ViewGroup parent) {
			return getCustomView(position, convertView, parent);
		}
		
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			return getCustomView(position, convertView, parent);
		}
		
		public View getCustomView(int position, View convertView, ViewGroup parent){
			LayoutInflater inflater = getLayoutInflater();
			// convertView is ignored, so every call inflates a fresh row.
			View main_row = inflater.inflate(R.layout.main_row, parent, false);
			
			
			TextView label = (TextView)main_row.findViewById(R.id.custom_textview);
			label.setText(Prank[position]);
			
			ImageView icon = (ImageView)main_row.findViewById(R.id.custom_img);
			// Example: position 2 is "Test", which gives the eye_btn icon and sets prank to 3.
			if (Prank[position].equals("Classic")){
				icon.setImageResource(R.drawable.classic_btn);
				prank = 1;
			} 
			if (Prank[position].equals("Game")){
				icon.setImageResource(R.drawable.game_btn);
				prank = 2;
			} 
			if (Prank[position].equals("Test")){
				icon.setImageResource(R.drawable.eye_btn);
				prank = 3;
			} 
			if (Prank[position].equals("Motion")){
				icon.setImageResource(R.drawable.motion_btn);
				prank = 4;
			} 
			if (Prank[position].equals("Fake App")){
				icon.setImageResource(R.drawable.fake_btn);
				prank = 5;
			} 
			return main_row;
		}
	}
	
}
