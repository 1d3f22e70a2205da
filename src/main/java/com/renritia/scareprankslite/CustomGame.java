/*
 * Sets up the snake-game prank. Three spinners pick a sound, a target score and a scary image, a
 * test button plays the chosen sound, and the start button opens SnakeActivity with those choices
 * as int extras. The two listener classes turn spinner positions into sound_int and score_int,
 * which the click handlers read later, so both fields stay at their default of 0 until a selection
 * arrives. The three MediaPlayer instances are created in onCreate, shared by the test handler and
 * released in onDestroy.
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

public class CustomGame extends Activity {
	private Spinner GameSound;
	private Spinner GameScore;
	private Spinner GameImage;
	private ImageButton btnStart;
	/**
	 * Target score sent to SnakeActivity: 0 until the score listener runs, then one of 10, 20, 30,
	 * 40 or 50.
	 */
	private int score_int;
	/**
	 * Sound choice coded 1 to 3. While it is still 0, the test button plays nothing and 0 is what
	 * the start handler sends.
	 */
	private int sound_int;
	private ImageButton about;
	private Button testSound;
	/**
	 * The order here matters. getCustomView picks each drawable by name, and the start handler
	 * sends index plus one as the image state, so Classic is 1 and Zombie is 5. Reordering the
	 * array changes what each state number means.
	 */
	String[] Images = { "Classic", "Clown", "Demon", "Vampire", "Zombie" };
	Object custom_sound, custom_score;
	/**
	 * Kept so the dialog builder gets the activity, since inside the anonymous listeners "this"
	 * refers to the listener.
	 */
	final Context context = this;
	private MediaPlayer testPlayer1, testPlayer2, testPlayer3;
	private int visible;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must run before setContentView, because Android rejects window feature requests once
		// content has been added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_custom_game);

		btnStart = (ImageButton) findViewById(R.id.game_custom_start);
		btnStart.setOnClickListener(starthandler);

		GameSound = (Spinner) findViewById(R.id.game_sound_spinner);
		ArrayAdapter<?> SoundAdapter = ArrayAdapter.createFromResource(this,
				R.array.custom_sound, android.R.layout.simple_spinner_item);
		SoundAdapter
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		GameSound.setAdapter(SoundAdapter);
		GameSound.setOnItemSelectedListener(new SoundOnItemSelectedListener());

		GameScore = (Spinner) findViewById(R.id.game_score_spinner);
		ArrayAdapter<?> ScoreAdapter = ArrayAdapter.createFromResource(this,
				R.array.custom_score, android.R.layout.simple_spinner_item);
		ScoreAdapter
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		GameScore.setAdapter(ScoreAdapter);
		GameScore.setOnItemSelectedListener(new ScoreOnItemSelectedListener());

		GameImage = (Spinner) findViewById(R.id.game_image_spinner);
		// No selection listener is set here; the start handler reads the selected position
		// directly.
		GameImage.setAdapter(new MyCustomAdapter(this, R.layout.row, Images));

		about = (ImageButton) findViewById(R.id.game_about);
		testSound = (Button) findViewById(R.id.game_test_sound);
		about.setOnClickListener(abouthandler);
		testSound.setOnClickListener(testhandler);
		// Each clip gets its own player, prepared by create, so the test button can start one at
		// once. All three stay alive until onDestroy releases them.
		testPlayer1 = MediaPlayer.create(this, R.raw.sound1);
		testPlayer2 = MediaPlayer.create(this, R.raw.sound2);
		testPlayer3 = MediaPlayer.create(this, R.raw.sound3);
	}

	class SoundOnItemSelectedListener implements AdapterView.OnItemSelectedListener {
		public void onItemSelected(AdapterView<?> parent, View arg1,
				int position, long arg3) {

			custom_sound = parent.getItemAtPosition(position);
			// Positions 0, 1 and 2 map to sound codes 1, 2 and 3. Any other position leaves the
			// previous code in place.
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

	class ScoreOnItemSelectedListener implements AdapterView.OnItemSelectedListener {
		public void onItemSelected(AdapterView<?> parent, View arg1,
				int position, long arg3) {

			custom_score = parent.getItemAtPosition(position);
			// Position p gives a score of (p + 1) * 10; for example, position 3 gives 40.
			// Positions past 4 keep the last score.
			switch (position) {
			case 0:
				score_int = 10;
				break;
			case 1:
				score_int = 20;
				break;
			case 2:
				score_int = 30;
				break;
			case 3:
				score_int = 40;
				break;
			case 4:
				score_int = 50;
				break;
			}
		}

		public void onNothingSelected(AdapterView<?> arg0) {

		}
	}

	/**
	 * Shows each image choice as a row with its name and thumbnail, in both the closed spinner and
	 * its drop-down list.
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

			// A fresh row is inflated on each call and convertView is not reused. attachToRoot is
			// false because the spinner adds the row itself.
			View row = getLayoutInflater().inflate(R.layout.row, parent, false);
			TextView label = (TextView) row.findViewById(R.id.custom_textview);
			label.setText(Images[position]);

			ImageView icon = (ImageView) row.findViewById(R.id.custom_img);

			// Each of the five names matches one drawable and sets visible to its array index plus
			// one; for example, Demon at index 2 gives 3.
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
			// The receiving activity finds these values only under the exact keys "sound", "state"
			// and "score".
			// The adapter writes visible for every row it builds, so the chosen image is taken
			// from the spinner.
			visible = GameImage.getSelectedItemPosition() + 1;
			Intent scare = new Intent(CustomGame.this, SnakeActivity.class);
			scare.putExtra("sound", sound_int);
			scare.putExtra("state", visible);
			scare.putExtra("score", score_int);

			startActivity(scare);
		}
	};

	View.OnClickListener abouthandler = new View.OnClickListener() {
		public void onClick(View v) {

			// With setCancelable(false), back presses and outside taps do not close the dialog, so
			// only the Got it button, which cancels it, dismisses it.
			AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
					context);

			// set title
			alertDialogBuilder.setTitle("Game");

			// set dialog message
			alertDialogBuilder
					.setMessage(
							"Select your scary image, sound and score. The Game prank simulates a snake game. When the selected score is achieved, your victim will regret playing it! "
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

			// Only the player matching the current sound code is started; while sound_int is 0,
			// none of the three branches runs.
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
		// Each player is stopped before it is released. Any exception is swallowed, so a failure
		// here cannot keep super.onDestroy from running.
		try {
			// MediaPlayer.create returns null when it cannot build a player, so each one is
			// checked before it is used.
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
