/*
 * Shows the app's start screen in fullscreen: a spinner lists five pranks, each row with its own
 * icon. Three image buttons share the app, open the chosen prank's setup screen, or open the about
 * screen. onCreate wires the spinner adapter and the button listeners, then starts the RevMob
 * session and keeps a fullscreen ad that the back key shows. The prank field is written by both
 * the adapter and the start listener, and only the start listener's value decides which screen
 * opens.
 */
package com.renritia.scareprankslite;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.revmob.RevMob;
import com.revmob.ads.fullscreen.RevMobFullscreen;

public class Main extends Activity {

	private RevMob revmob;
	/**
	 * Created once in onCreate and shown by onKeyDown on each back press, so onCreate must have
	 * run before any back key arrives.
	 */
	private RevMobFullscreen fullscreen;

	private static final String REVMOB_APP_ID = "YOUR_REVMOB_APP_ID";
	ImageButton shareBtn;
	ImageButton startBtn;
	ImageButton aboutBtn;
	private Spinner MainSpinner;
	int prank;
	/**
	 * Row order matters: spinner position p maps to prank p + 1 in starthandler. getCustomView
	 * matches these exact strings to pick icons, so renaming an entry loses its icon.
	 */
	String[] Pranks = { "Classic", "Game", "Test", "Motion", "Fake App" };

	/**
	 * Builds a plain-text ACTION_SEND with a subject and the store link as body, and wraps it in a
	 * chooser so the user picks the target app each time.
	 */
	OnClickListener sharehandler = new OnClickListener() {
		@Override
		public void onClick(View v) {
			Intent sharingIntent = new Intent(Intent.ACTION_SEND);
			sharingIntent.setType("text/plain");
			String shareBody = "https://play.google.com/store/apps/details?id=com.renritia.scareprankslite";
			sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT,"Scare Pranks App");
			sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
			startActivity(Intent.createChooser(sharingIntent, "Share Scare Pranks via"));		
		}
	};

	OnClickListener starthandler = new OnClickListener() {
		@Override
		public void onClick(View v) {
			// getCustomView also writes prank for every row it builds, including rows built to
			// measure the spinner, so the chosen row is taken from the spinner here. Values 1..5
			// follow the order of Pranks, and any other value starts nothing.
			prank = MainSpinner.getSelectedItemPosition() + 1;
			// For example, choosing the third row gives position 2, so prank is 3 and CustomEye
			// opens.
			if( prank == 1 ){ //Classic
				Intent intent = new Intent(Main.this, CustomClassic.class);			
				startActivity(intent);
			}
			if( prank == 2 ){ //Game
				Intent intent = new Intent(Main.this, CustomGame.class);			
				startActivity(intent);
			}
			if( prank == 3 ){ //Test
				Intent intent = new Intent(Main.this, CustomEye.class);			
				startActivity(intent);
			}
			if( prank == 4 ){ //Motion
				Intent intent = new Intent(Main.this, CustomMotion.class);			
				startActivity(intent);
			}
			if( prank == 5 ){ //Fake App
				Intent intent = new Intent(Main.this, CustomFake.class);			
				startActivity(intent);
			}
			
		}
	};

	OnClickListener abouthandler = new OnClickListener() {
		@Override
		public void onClick(View v) {
			Intent intent = new Intent(Main.this, MainAbout.class);			
			startActivity(intent);
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Both window changes come before setContentView, since the platform rejects
		// requestWindowFeature once content has been set.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		setContentView(R.layout.activity_main);

		//Spinner configure
		MainSpinner = (Spinner) findViewById(R.id.main_spinner);
		MainSpinner.setAdapter(new MyCustomAdapter(Main.this,R.layout.main_row, Pranks));

		shareBtn = (ImageButton) findViewById(R.id.share);
		startBtn = (ImageButton) findViewById(R.id.main_pranksbtn);
		aboutBtn = (ImageButton) findViewById(R.id.main_about);

		shareBtn.setOnClickListener(sharehandler);
		startBtn.setOnClickListener(starthandler);
		aboutBtn.setOnClickListener(abouthandler);


		// Revmob
		revmob = RevMob.start(this, REVMOB_APP_ID);
		revmob.openNotification(this);
		// The ad is created now and held in a field so onKeyDown can show it later.
		fullscreen = revmob.createFullscreen(this,null);
		revmob.scheduleNotification(this, R.drawable.star);
		
	}


	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// On back, the ad is shown and the key is still passed on to the default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			fullscreen.show();
		}
		return super.onKeyDown(keyCode, event);
	}


	//Custom Spinner
	public class MyCustomAdapter extends ArrayAdapter<String>{

		public MyCustomAdapter(Context context, int textViewResourceId,String[] objects) {
			super(context, textViewResourceId, objects);		
		}

		@Override
		public View getDropDownView(int position, View convertView,ViewGroup parent) {
			return getCustomView(position, convertView, parent);
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			return getCustomView(position, convertView, parent);
		}

		/**
		 * Both the closed spinner and its drop-down list come here, and a fresh row is inflated on
		 * every call instead of reusing convertView. The icon and prank are picked by comparing
		 * the label text with the five names. A name that matches none of them keeps the layout's
		 * own image and leaves prank unchanged.
		 */
		public View getCustomView(int position, View convertView, ViewGroup parent) {
			LayoutInflater inflater=getLayoutInflater();
			View row=inflater.inflate(R.layout.main_row, parent, false);
			TextView label=(TextView)row.findViewById(R.id.custom_textview);
			label.setText(Pranks[position]);

			ImageView icon=(ImageView)row.findViewById(R.id.custom_img);

			if ( Pranks[position].equals("Classic") ) 		{icon.setImageResource(R.drawable.classic_btn);	prank = 1;	}
			if ( Pranks[position].equals("Game") ) 	  		{icon.setImageResource(R.drawable.game_btn);	prank = 2;  }
			if ( Pranks[position].equals("Test") ) 	  		{icon.setImageResource(R.drawable.eye_btn);		prank = 3;  }
			if ( Pranks[position].equals("Motion") ) 	  	{icon.setImageResource(R.drawable.motion_btn);	prank = 4;  }
			if ( Pranks[position].equals("Fake App") ) 	  	{icon.setImageResource(R.drawable.fake_btn);	prank = 5;  }
			
			return row;
		}
	}



}
