/*
 * Sets up the motion prank in fullscreen. A sound spinner and an image spinner feed the start
 * button, which opens ScareMotion with the chosen sound code and image state as int extras, and a
 * test button that plays the chosen clip. The sound listener is the only writer of sound_int, so
 * the test and start handlers see 0 until a selection is reported. The three test players live
 * from onCreate until onDestroy releases them.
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
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

public class CustomMotion extends Activity {
	private Spinner MotionSound;
	private Spinner MotionImage;
	private ImageButton btnStart;
	private ImageButton about;
	private Button testSound;
	/**
	 * Each name's index plus one becomes the state sent to ScareMotion, for example Zombie at
	 * index 4 gives 5, so the order must stay fixed.
	 */
	String[] Images = { "Classic", "Clown", "Demon", "Vampire", "Zombie" };
	Object custom_sound;
	/**
	 * visible is rewritten by the adapter as rows are drawn and reset from the spinner on start.
	 * sound_int ranges over 1 to 3 once set.
	 */
	int visible, sound_int;
	/**
	 * Used by the about dialog, because "this" inside its listener is not the activity.
	 */
	final Context context = this;
	private MediaPlayer testPlayer1, testPlayer2, testPlayer3;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The no-title request must precede setContentView, or Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Hides the status bar on this screen.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_custom_motion);

		btnStart = (ImageButton) findViewById(R.id.motion_custom_start);
		btnStart.setOnClickListener(starthandler);

		MotionSound = (Spinner) findViewById(R.id.motion_sound_spinner);
		ArrayAdapter<?> SoundAdapter = ArrayAdapter.createFromResource(this,
				R.array.custom_sound, android.R.layout.simple_spinner_item);
		SoundAdapter
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		MotionSound.setAdapter(SoundAdapter);
		MotionSound.setOnItemSelectedListener(new SoundOnItemSelectedListener());

		MotionImage = (Spinner) findViewById(R.id.motion_image_spinner);
		MotionImage.setAdapter(new MyCustomAdapter(this, R.layout.row, Images));

		about = (ImageButton) findViewById(R.id.motion_about);
		testSound = (Button) findViewById(R.id.motion_test_sound);
		about.setOnClickListener(abouthandler);
		testSound.setOnClickListener(testhandler);
		// Each clip is prepared up front by create, so a test press starts playback with no
		// loading step.
		testPlayer1 = MediaPlayer.create(this, R.raw.sound1);
		testPlayer2 = MediaPlayer.create(this, R.raw.sound2);
		testPlayer3 = MediaPlayer.create(this, R.raw.sound3);
	}

	class SoundOnItemSelectedListener implements AdapterView.OnItemSelectedListener {

		public void onItemSelected(AdapterView<?> parent, View arg1,
				int position, long arg3) {

			custom_sound = parent.getItemAtPosition(position);
			// Position 0 gives code 1, 1 gives 2, and 2 gives 3. An unmatched position keeps the
			// earlier code.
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
	 * Supplies picture-and-label rows for the image spinner, the same in its closed and drop-down
	 * forms.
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

			// Inflates a new row per call; convertView is ignored and attachToRoot is false.
			View row = getLayoutInflater().inflate(R.layout.row, parent, false);
			TextView label = (TextView) row.findViewById(R.id.custom_textview);
			label.setText(Images[position]);

			ImageView icon = (ImageView) row.findViewById(R.id.custom_img);

			// The five checks each pair a name with its drawable and set visible to index plus
			// one; for example, Classic at index 0 gives 1.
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
			Intent scare = new Intent(CustomMotion.this, ScareMotion.class);
			// Sent unchanged, so 0 reaches ScareMotion if no sound selection was ever reported.
			scare.putExtra("sound", sound_int);
			// The adapter writes visible for every row it builds, so the chosen image is taken
			// from the spinner.
			visible = MotionImage.getSelectedItemPosition() + 1;
			scare.putExtra("state", visible);
			startActivity(scare);
		}
	};

	View.OnClickListener abouthandler = new View.OnClickListener() {
		public void onClick(View v) {

			// setCancelable(false) below means only the Got it button closes this dialog.
			AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
					context);

			// set title
			alertDialogBuilder.setTitle("Motion");

			// set dialog message
			alertDialogBuilder
					.setMessage(
							"Select your scary image and sound. The Motion prank will keep the device screen on and displaying a cute kitten. Leave the device somewhere your victim can see, and be careful: only start the prank after laying the device on a flat surface, and don't move it after that! Anyone who "
									+ "moves the device will take a fright! "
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

			// Starts at most one player; with sound_int still 0, none starts.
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
		
		// Stop precedes release for each player, and swallowed exceptions still let
		// super.onDestroy run.
		try {
			// Null checks guard players that MediaPlayer.create could not create.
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
