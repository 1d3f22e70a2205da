/*
 * Sets up a delayed scare: three spinners choose a sound (1 to 3), a delay (5 s to 5 min) and an
 * image (1 to 5), kept in sound_int, time_int and visible. The sound and time listeners write
 * their fields as soon as a row is selected, but the image number is read from the image spinner
 * only when Start is pressed. Start begins a CountDownTimer, sends the user to the home screen and
 * finishes this activity. When the timer ends, it opens ScareClassic with the sound and image
 * numbers as extras. The test button plays one of three preloaded players, and onDestroy releases
 * them.
 */
package com.renritia.scareprankslite;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

public class CustomClassic extends Activity {

	private ImageButton btnStart;
	private ImageButton about;
	private Button testSound;
	private MediaPlayer testPlayer1;
	private MediaPlayer testPlayer2;
	private MediaPlayer testPlayer3;
	private CountDownTimer countdownTimer;
	private Spinner ClassicSound;
	private Spinner ClassicTime;
	private Spinner ClassicImage;
	/**
	 * Sound number 1 to 3, used both to pick a test player and as the "sound" extra. It holds 0
	 * until the sound spinner's listener has run.
	 */
	int sound_int;
	/**
	 * Delay in milliseconds, from 5000 to 300000. It holds 0 until the time spinner's listener has
	 * run, which would make the countdown zero length.
	 */
	int time_int;
	/**
	 * Takes the values 1 to 5 for the five image names. MyCustomAdapter.getCustomView writes it
	 * for every row it builds, so Start takes it from the image spinner's selection.
	 */
	int visible;
	/**
	 * Row labels of the image spinner. Their order must match the numbers 1 to 5 that
	 * getCustomView assigns by name and that Start derives as position + 1.
	 */
	String[] Images = { "Classic","Clown","Demon", "Vampire", "Zombie" };
	Object custom_time, custom_sound;
	/**
	 * Inside the anonymous listeners, this is the listener object, so the dialog builder is handed
	 * this field instead.
	 */
	final Context context = this;
	
	
	//************************************************************
	// On create
	//************************************************************
	@Override
		protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			// requestWindowFeature must be called before setContentView, or the framework throws;
			// together with the fullscreen flags it removes the title bar and status bar.
			requestWindowFeature(Window.FEATURE_NO_TITLE);
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
			setContentView(R.layout.activity_custom_classic);
		
			//****************************
			// Start
			//****************************
			btnStart = (ImageButton) findViewById(R.id.classic_custom_start);
			btnStart.setOnClickListener(starthandler);
			
			//****************************
			// Sound spinner
			//****************************
			ClassicSound  = (Spinner) findViewById(R.id.classic_sound_spinner); 
			ArrayAdapter<?> SoundAdapter = ArrayAdapter.createFromResource(this,R.array.custom_sound, android.R.layout.simple_spinner_item);
			SoundAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			ClassicSound.setAdapter(SoundAdapter);
			ClassicSound.setOnItemSelectedListener(new OnItemSelectedListener() {
				@Override
				public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {        
					custom_sound = parent.getItemAtPosition(position);
					// Positions 0 to 2 map to sounds 1 to 3, and any other position leaves
					// sound_int unchanged. Example: position 1 gives sound_int 2, so the test
					// button plays testPlayer2.
					switch(position) { 
						case 0 :
							sound_int = 1;                      
							break;
						case 1 :  
							sound_int = 2;                      
							break;
						case 2 :  
							sound_int = 3;                      
							break;
						} 
				}           
				@Override
				    public void onNothingSelected(AdapterView<?> arg0) { }
				});              
			
			//****************************
			// Time spinner
			//****************************
			ClassicTime  = (Spinner) findViewById(R.id.classic_time_spinner); 
		    ArrayAdapter<?> TimeAdapter = ArrayAdapter.createFromResource(this,R.array.custom_time, android.R.layout.simple_spinner_item);
		    TimeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		    ClassicTime.setAdapter(TimeAdapter);
		    ClassicTime.setOnItemSelectedListener(new OnItemSelectedListener() {
				@Override
				public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
					custom_time = parent.getItemAtPosition(position);
					// Each position picks a delay in milliseconds; for example, position 3 gives
					// 60000, one minute. Positions past 7 leave time_int as it was.
					switch(position) { 
						case 0 :
							time_int = 5000;                      
							break;
						case 1 :  
							time_int = 10000;                      
							break;
						case 2 :  
							time_int = 30000;                      
							break;
						case 3 :  
							time_int = 60000;                      
							break;
						case 4 :  
							time_int = 120000;                      
							break;
						case 5 :  
							time_int = 180000;                      
							break;																			
						case 6 :  
							time_int = 240000;                      
							break;
						case 7 :  
							time_int = 300000;                      
							break;	
							
						} 
				}           
				@Override
				    public void onNothingSelected(AdapterView<?> arg0) {
				}              
			});
			
			//****************************
			// Image spinner
			//****************************
			ClassicImage  = (Spinner) findViewById(R.id.classic_image_spinner);
			// The image spinner has no selection listener; Start reads its selected position.
			ClassicImage.setAdapter(new MyCustomAdapter(CustomClassic.this, R.layout.row, Images));	

			//****************************
			// About
			//****************************		
			about  = (ImageButton) findViewById(R.id.classic_about);
			
			//****************************
			// Test sound
			//****************************	
			testSound = (Button) findViewById(R.id.classic_test_sound);
				
			about.setOnClickListener(abouthandler);	
			testSound.setOnClickListener(testhandler);
			
			// The players are created once here and reused by every press of the test button; they
			// are released in onDestroy.
			testPlayer1 = MediaPlayer.create(this, R.raw.sound1);
			testPlayer2 = MediaPlayer.create(this, R.raw.sound2);
			testPlayer3 = MediaPlayer.create(this, R.raw.sound3);
		}	
	
	 View.OnClickListener starthandler = new View.OnClickListener() {

		@Override
		public void onClick(View v) {	

			// Position 0 to 4 becomes image 1 to 5. Example: Vampire at position 3 gives 4, the
			// same number getCustomView sets for that name. This replaces whatever row building
			// last left in visible.
			visible = ClassicImage.getSelectedItemPosition() + 1;
			// Start ScareClassic activity when the timer ends; it lasts as many ms as time_int
			startCountDown();
		}
	 };
	 
	 /*
	  * About
	  */
	 View.OnClickListener abouthandler = new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				
				// Uses context rather than this, because this here is the OnClickListener.
				AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);

				alertDialogBuilder.setTitle("Classic");
				// setCancelable(false) stops back presses and outside taps from closing the
				// dialog, so only the Got it! button dismisses it.
				alertDialogBuilder
						.setMessage("Select your scary image, sound and set up time. The Classic prank will hide Scare Pranks app . When time is up, your victim will take a fright!! This application shall not be used to scare people with heart diseases and alike.")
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
	 
	 /**
	  * Test
	  */
	 View.OnClickListener testhandler = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			// Only the player matching sound_int starts, and with sound_int 0 nothing plays.
			// Repeated presses call start on the same player instead of creating a new one.
			if(sound_int==1)testPlayer1.start();
			if(sound_int==2)testPlayer2.start();
			if(sound_int==3)testPlayer3.start();
		}
    };

	@Override
	protected void onDestroy() {
		// Start finishes this screen, so its players are stopped and released here.
		try {
			// The null checks skip players that were never created, and the empty catch keeps an
			// exception from stop or release from skipping super.onDestroy().
			if (testPlayer1 != null) {
				testPlayer1.stop();
				testPlayer1.release();
			}
			if (testPlayer2 != null) {
				testPlayer2.stop();
				testPlayer2.release();
			}
			if (testPlayer3 != null) {
				testPlayer3.stop();
				testPlayer3.release();
			}
		} catch (Exception e) {
		}
		super.onDestroy();
	}
	 
	 
	 /*
	  * Start count down timer
	  */
	 private void startCountDown(){

		// Counts down time_int ms with a 1 ms tick interval; onTick is empty, so only onFinish has
		// an effect. Nothing in this class cancels the timer, so it keeps running after the
		// finish() call below.
		countdownTimer = new CountDownTimer(time_int, 1) {
		           
		    @Override
		    public void onTick(long millisUntilFinished) { }
		           
		    @Override
		    public void onFinish() {
		    	// Builds a launcher-style intent aimed at ScareClassic by explicit component.
		    	// FLAG_ACTIVITY_NEW_TASK lets it start in a new task, because this screen has
		    	// already finished when the timer ends.
		    	Intent scare = new Intent();
				scare.setAction(Intent.ACTION_MAIN);
				scare.addCategory(Intent.CATEGORY_LAUNCHER);
				scare.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				// Both values were fixed before finish() ran. Example: sound 2 and image 3 arrive
				// as "sound" 2 and "state" 3.
				scare.putExtra("sound",sound_int);
				scare.putExtra("state", visible);
				ComponentName cn = new ComponentName(CustomClassic.this,ScareClassic.class);
				scare.setComponent(cn);
				startActivity(scare);
		    }
		                      
		}.start();
		
	     /**
	      * Put app in background
	      */ 
	     Intent home = new Intent(Intent.ACTION_MAIN);
	     // ACTION_MAIN with CATEGORY_HOME brings up the home screen at once, and finish() then
	     // closes this setup screen while the timer is still counting.
	     home.addCategory(Intent.CATEGORY_HOME);
	     home.addCategory(Intent.CATEGORY_DEFAULT);
	     startActivity(home);
	     finish();         
	}
	
	/**
	 * Spinner adapter that draws every row, both the collapsed view and the dropdown, as a label
	 * with an icon.
	 */
	public class MyCustomAdapter extends ArrayAdapter<String>{
 		 
        public MyCustomAdapter(Context context, int textViewResourceId,   String[] objects) {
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
         * Inflates a new row on every call and ignores convertView. Passing parent with false
         * gives the row its layout params without attaching it, since the spinner adds the row
         * itself.
         */
        public View getCustomView(int position, View convertView, ViewGroup parent) {
 
            LayoutInflater inflater= getLayoutInflater();
            View row=inflater.inflate(R.layout.row, parent, false);
            TextView label=(TextView)row.findViewById(R.id.custom_textview);
            label.setText(Images[position]);
           
            ImageView icon=(ImageView)row.findViewById(R.id.custom_img);       
          
           // Each name picks its drawable and writes visible. Example: position 1, Clown, shows
           // scare_clown and sets visible to 2. Because visible ends up matching whichever row was
           // built last, Start recomputes it.
           if(Images[position].equals("Classic")){
        	   icon.setImageResource(R.drawable.scare_classic);
        	   visible=1;
           }
           
           if(Images[position].equals("Clown")){
        	   icon.setImageResource(R.drawable.scare_clown);
        	   visible=2;
           }
           
           if(Images[position].equals("Demon")){
        	   icon.setImageResource(R.drawable.scare_demon);
        	   visible=3;
           }
           
           if(Images[position].equals("Vampire")){
        	   icon.setImageResource(R.drawable.scare_vampire);
        	   visible=4;
           }
           
           if(Images[position].equals("Zombie")){
        	   icon.setImageResource(R.drawable.scare_zombie);
        	   visible=5;
           }

            
            return row;
        }
}
   

}
