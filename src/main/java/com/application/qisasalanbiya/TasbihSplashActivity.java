/*
 * Splash screen that shows its layout for SPLASH_TIME_OUT milliseconds, then opens
 * MainMenuActivity and finishes itself, while the volume keys adjust the music stream.
 */
package com.application.qisasalanbiya;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.Window;

public class TasbihSplashActivity extends Activity {
	private static int SPLASH_TIME_OUT = 2000;
	MediaPlayer player;
	private AudioManager audio;

	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);		
        setContentView(R.layout.tasbih_activity_splash);
        

    	audio = (AudioManager) getSystemService(Context.AUDIO_SERVICE);

        
        // The Handler is bound to the main thread's looper, so run executes on the UI thread after
        // 2000 ms; finishing afterwards keeps the splash off the back stack.
        new Handler().postDelayed(new Runnable() {  
		    @Override  
		    public void run() {  
		    	Intent i = new Intent(TasbihSplashActivity.this, MainMenuActivity.class);
				TasbihSplashActivity.this.startActivity(i);			 

			    // close this activity  			
						
		    	TasbihSplashActivity.this.finish();

		    }  
		}, SPLASH_TIME_OUT); 
        
	}


	@Override
	public boolean onKeyDown(int KeyCode, KeyEvent event){
		// Only the volume keys are consumed; other keys return false without reaching Activity's
		// default handling.
		switch (KeyCode) {

		 case KeyEvent.KEYCODE_VOLUME_UP:

		  audio.adjustStreamVolume(AudioManager.STREAM_MUSIC,

		    AudioManager.ADJUST_RAISE,

		    AudioManager.FLAG_SHOW_UI);

		  return true;

		 case KeyEvent.KEYCODE_VOLUME_DOWN:

		  audio.adjustStreamVolume(AudioManager.STREAM_MUSIC,

		    AudioManager.ADJUST_LOWER,

		    AudioManager.FLAG_SHOW_UI);

		  return true;

		 }

		 return false;
	}
}
