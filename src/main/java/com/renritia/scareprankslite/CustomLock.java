/*
 * Sets up the lock prank. One spinner picks a sound and another a scary image; a test button plays
 * the chosen sound, and the start button opens ScareLock with the sound code and image state as
 * int extras. The sound listener writes sound_int, which the test and start handlers both read, so
 * it stays 0 until a selection arrives. No score is chosen or sent on this screen. The three test
 * players are created in onCreate and released in onDestroy.
 */
package com.renritia.scareprankslite;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

public class CustomLock extends Activity {
	private Spinner LockSound;
	private Spinner LockImage;
	private ImageButton btnStart;
	private ImageButton about;
	private Button testSound;
	/**
	 * Array order fixes the state numbers: index plus one is sent, so Clown is 2 and Vampire is 4.
	 */
	String[] Images = { "Classic", "Clown", "Demon", "Vampire", "Zombie" };
	Object custom_sound;
	/**
	 * The adapter overwrites visible while it builds rows, and the start handler sets it again.
	 * sound_int holds 1 to 3, or 0 before any selection.
	 */
	int visible, sound_int;
	/**
	 * Lets the anonymous dialog listener reach the activity as a Context.
	 */
	final Context context = this;
	private MediaPlayer testPlayer1, testPlayer2, testPlayer3;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Has to come before setContentView, since window features cannot be requested after
		// content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_custom_lock);

		btnStart = (ImageButton) findViewById(R.id.lock_custom_start);
		btnStart.setOnClickListener(starthandler);

		LockSound = (Spinner) findViewById(R.id.lock_sound_spinner);
		ArrayAdapter<?> SoundAdapter = ArrayAdapter.createFromResource(this,
				R.array.custom_sound, android.R.layout.simple_spinner_item);
		SoundAdapter
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		LockSound.setAdapter(SoundAdapter);
		LockSound.setOnItemSelectedListener(new SoundOnItemSelectedListener());

		LockImage = (Spinner) findViewById(R.id.lock_image_spinner);
		LockImage.setAdapter(new MyCustomAdapter(this, R.layout.row, Images));

		about = (ImageButton) findViewById(R.id.lock_about);
		testSound = (Button) findViewById(R.id.lock_test_sound);
		about.setOnClickListener(abouthandler);
		testSound.setOnClickListener(testhandler);
		// One prepared player per clip, kept until onDestroy so repeated test presses reuse it.
		testPlayer1 = MediaPlayer.create(this, R.raw.sound1);
		testPlayer2 = MediaPlayer.create(this, R.raw.sound2);
		testPlayer3 = MediaPlayer.create(this, R.raw.sound3);

	}

	class SoundOnItemSelectedListener implements AdapterView.OnItemSelectedListener {

		public void onItemSelected(AdapterView<?> parent, View arg1,
				int position, long arg3) {

			custom_sound = parent.getItemAtPosition(position);
			// Spinner positions 0 to 2 become sound codes 1 to 3. Other positions leave sound_int
			// as it was.
			switch (position) {
			case 0:
				sound_int = 1;
				break;
			case 1:
				sound_int = 2;
				break;
			case 2:
				sound_int = 3;
				break;
			}
		}

		public void onNothingSelected(AdapterView<?> arg0) {

		}
	}

	/**
	 * Builds the image rows, name plus thumbnail, used for both the spinner's closed view and its
	 * drop-down.
	 */
	public class MyCustomAdapter extends ArrayAdapter<String> {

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

		public View getCustomView(int position, View convertView,
				ViewGroup parent) {

			// Every call inflates a new row from R.layout.row without reusing convertView. The
			// parent is passed only for layout parameters.
			View row = getLayoutInflater().inflate(R.layout.row, parent, false);
			TextView label = (TextView) row.findViewById(R.id.custom_textview);
			label.setText(Images[position]);

			ImageView icon = (ImageView) row.findViewById(R.id.custom_img);

			// Names map to drawables one by one, and each also sets visible to index plus one; for
			// example, Vampire at index 3 gives 4.
			if (Images[position].equals("Classic")) {
				icon.setImageResource(R.drawable.scare_classic);
				visible = 1;
			}
			if (Images[position].equals("Clown")) {
				icon.setImageResource(R.drawable.scare_clown);
				visible = 2;
			}
			if (Images[position].equals("Demon")) {
				icon.setImageResource(R.drawable.scare_demon);
				visible = 3;

			}
			if (Images[position].equals("Vampire")) {
				icon.setImageResource(R.drawable.scare_vampire);
				visible = 4;
			}
			if (Images[position].equals("Zombie")) {
				icon.setImageResource(R.drawable.scare_zombie);
				visible = 5;
			}

			return row;
		}

	}

	View.OnClickListener starthandler = new View.OnClickListener() {
		public void onClick(View v) {
			Intent scare = new Intent(CustomLock.this, ScareLock.class);
			// The code is sent as it stands, including 0 if the sound spinner never reported a
			// selection.
			scare.putExtra("sound", sound_int);
			// The adapter writes visible for every row it builds, so the chosen image is taken
			// from the spinner.
			visible = LockImage.getSelectedItemPosition() + 1;
			scare.putExtra("state", visible);
			startActivity(scare);
		}
	};

	View.OnClickListener abouthandler = new View.OnClickListener() {
		public void onClick(View v) {

			// The dialog is not cancelable, so it closes only through the Got it button.
			AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
					context);

			// set title
			alertDialogBuilder.setTitle("Lock");

			// set dialog message
			alertDialogBuilder
					.setMessage(
							"Select your scary image and sound. The Lock prank will lock your phone. Leave the device somewhere your victim can see, and be careful: after starting the prank, don't unlock the device! Anyone who unlocks "
									+ "the device will take a fright! "
									+ "This application shall not be used to scare people with heart diseases and alike.")
					.setCancelable(false)
					.setNegativeButton("Got it!",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int id) {
									dialog.cancel();
								}
							});

			// create alert dialog
			AlertDialog alertDialog = alertDialogBuilder.create();

			// show it
			alertDialog.show();

		}
	};

	View.OnClickListener testhandler = new View.OnClickListener() {
		public void onClick(View v) {

			// The test button starts whichever player matches sound_int; a code of 0 matches none.
			if (sound_int == 1) {
				testPlayer1.start();
			}

			if (sound_int == 2) {
				testPlayer2.start();
			}
			if (sound_int == 3) {
				testPlayer3.start();
			}

		}
	};
	
	protected void onDestroy() {
		
		// Players are stopped and then released. The catch keeps any exception from skipping
		// super.onDestroy.
		try {
			// Null checks cover players that MediaPlayer.create failed to build.
			if (testPlayer1 != null) {
				testPlayer1.stop();
					testPlayer1.release();
					Log.d("TAG ~~~~~~~~~~~~> ", "onDestroy");
			}
			if (testPlayer2 != null) {
				testPlayer2.stop();
				testPlayer2.release();
				Log.d("TAG ~~~~~~~~~~~~> ", "onDestroy");
			}
			if (testPlayer3 != null) {
				testPlayer3.stop();
				testPlayer3.release();
				Log.d("TAG ~~~~~~~~~~~~> ", "onDestroy");
			}

		} catch (Exception e) {
		}

		super.onDestroy();
	}
	
	
}
