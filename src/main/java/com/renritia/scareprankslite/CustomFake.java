/*
 * Sets up the ScareFake prank. A sound spinner stores sound 1 to 3 when a row is selected, and an
 * icon-row image spinner supplies image 1 to 5 at Start. Start opens ScareFake immediately with
 * "sound" and "state" extras, leaving this screen running underneath. The test button plays one of
 * three players made in onCreate, and onDestroy releases all three.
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

public class CustomFake extends Activity {

	private ImageButton btnStart;
	private ImageButton about;
	private Button testSound;
	private MediaPlayer testPlayer1;
	private MediaPlayer testPlayer2;
	private MediaPlayer testPlayer3;
	private Spinner FakeSound;
	private Spinner FakeImage;
	/**
	 * Holds sound 1 to 3 for the test players and the "sound" extra, or 0 before the sound
	 * listener has run.
	 */
	int sound_int;
	/**
	 * Takes the values 1 to 5 for the image names. MyCustomAdapter.getCustomView writes it for
	 * every row it builds, so Start takes it from the image spinner's selection.
	 */
	int visible;
	/**
	 * Image spinner labels. Their order must match the 1 to 5 numbering used by getCustomView and
	 * by Start's position + 1.
	 */
	String[] Images = { "Classic","Clown","Demon", "Vampire", "Zombie" };
	Object custom_sound;
	/**
	 * The dialog builder needs the activity, but inside a listener this is the listener, so this
	 * field supplies it.
	 */
	final Context context = this;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
	        super.onCreate(savedInstanceState);
	        // This call has to precede setContentView, or the framework throws.
	        requestWindowFeature(Window.FEATURE_NO_TITLE);
	        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
	        setContentView(R.layout.activity_custom_fake);
	        
		//****************************
		// Start
		//****************************
		btnStart = (ImageButton) findViewById(R.id.fake_custom_start);
		btnStart.setOnClickListener(starthandler);
		
		//****************************
		// Sound spinner
		//****************************
		FakeSound  = (Spinner) findViewById(R.id.fake_sound_spinner); 
		ArrayAdapter<?> SoundAdapter = ArrayAdapter.createFromResource(this,R.array.custom_sound, android.R.layout.simple_spinner_item);
		SoundAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		FakeSound.setAdapter(SoundAdapter);
		FakeSound.setOnItemSelectedListener(new OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {        
				custom_sound = parent.getItemAtPosition(position);
				// Maps positions 0, 1 and 2 to sounds 1, 2 and 3, and other positions leave the
				// field untouched. Example: position 0 sets sound_int to 1, so testPlayer1 plays.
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
		// Image spinner
		//****************************
		FakeImage  = (Spinner) findViewById(R.id.fake_image_spinner);
		// The image spinner has no selection listener; Start reads its selected position.
		FakeImage.setAdapter(new MyCustomAdapter(CustomFake.this, R.layout.row, Images));	

		//****************************
		// About
		//****************************		
		about  = (ImageButton) findViewById(R.id.fake_about);
		
		//****************************
		// Test sound
		//****************************	
		testSound = (Button) findViewById(R.id.fake_test_sound);
			
		about.setOnClickListener(abouthandler);	
		testSound.setOnClickListener(testhandler);
		
		// One player per sound, kept for the life of the screen and released in onDestroy.
		testPlayer1 = MediaPlayer.create(this, R.raw.sound1);
		testPlayer2 = MediaPlayer.create(this, R.raw.sound2);
		testPlayer3 = MediaPlayer.create(this, R.raw.sound3);
	}	
		        
 View.OnClickListener starthandler = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			
		// Explicit intent to ScareFake. No finish() follows, so this screen stays underneath.
		Intent scare = new Intent(CustomFake.this, ScareFake.class);
		// Sends 1 to 3, or 0 if no sound selection has been reported yet.
		scare.putExtra("sound",sound_int);
		// The chosen row of the image spinner gives the image, 1 to 5.
		visible = FakeImage.getSelectedItemPosition() + 1;
		// Example: Demon at position 2 goes out as "state" 3.
		scare.putExtra("state", visible);
		startActivity(scare);
		}
    };
 
 /*
  * About
  */
 View.OnClickListener abouthandler = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			
			AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);

			alertDialogBuilder.setTitle("Fake App");
			// setCancelable(false) leaves the Got it! button as the only way to close the dialog.
			alertDialogBuilder
					.setMessage("Select your scary image and sound. The Fake App prank simulates a Scare Pranks app and, when the SELECT button is tapped, your victim will take a fright! This application shall not be used to scare people with heart diseases and alike.")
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
		// Starts just the player numbered by sound_int, so nothing plays for 0. Repeated presses
		// reuse the same player.
		if(sound_int==1)testPlayer1.start();
		if(sound_int==2)testPlayer2.start();
		if(sound_int==3)testPlayer3.start();
	}
};
        
   @Override
   protected void onDestroy() {
	   // Every player is stopped and released. Any exception from
	   // stop or release is swallowed, so super.onDestroy() still runs.
	   try {
           // The null checks skip any player that was never created, and each release writes one
           // debug log line.
           if (testPlayer1 != null)
           {
           	testPlayer1.stop();
           	testPlayer1.release();
           	Log.d("TAG ~~~~~~~~~~~~> " ,"onDestroy");
           }
           
           if (testPlayer2 != null)
           {
           	testPlayer2.stop();
           	testPlayer2.release();
           	Log.d("TAG ~~~~~~~~~~~~> " ,"onDestroy");
           }
           
           if (testPlayer3 != null)
           {
           	testPlayer3.stop();
           	testPlayer3.release();
           	Log.d("TAG ~~~~~~~~~~~~> " ,"onDestroy");
           }
       
      }catch(Exception e) { }
      super.onDestroy();
}
	 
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
         * Builds a new row for each call instead of reusing convertView, and sets the label from
         * Images[position]. Inflating with parent and false gives layout params without attaching
         * the row.
         */
        public View getCustomView(int position, View convertView, ViewGroup parent) {
 
            LayoutInflater inflater= getLayoutInflater();
            View row=inflater.inflate(R.layout.row, parent, false);
            TextView label=(TextView)row.findViewById(R.id.custom_textview);
            label.setText(Images[position]);
           
            ImageView icon=(ImageView)row.findViewById(R.id.custom_img);       
          
           // The name selects the drawable and sets visible. Example: position 4, Zombie, shows
           // scare_zombie and sets 5. Start then overwrites visible from the selected position, so
           // this value is not the one sent.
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
