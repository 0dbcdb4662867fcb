/*
 * Menu screen with twelve image buttons, each opening TasbihDoaaActivity with a matching
 * ResourcePool.DOAA value as its "type" extra, plus a back button and a sound toggle. A close
 * counter and a sound flag live in the GlobalvTasbihAzkar application object, so they outlive this
 * activity: onCreate reads the counter back, and EtaSound paints the sound icon from the flag.
 * Closing by the back key or the back button goes through CheckToClose, which may show a preloaded
 * interstitial before finishing. onCreate also loads a banner and takes music audio focus, which
 * onDestroy gives up.
 */
package com.application.qisasalanbiya;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Handles its own clicks in onClick and acts as its own audio focus listener, so requestAudioFocus
 * and abandonAudioFocus both pass this.
 */
public class TasbihMenuDoaaActivity extends Activity implements View.OnClickListener,
											AudioManager.OnAudioFocusChangeListener
	{
		
		/**
		 * Application object holding the close counter (getNum/setNum) and the sound flag
		 * (getNumS/setNumS) shared across screens.
		 */
		GlobalvTasbihAzkar globalvTasbihAzkar;
		
		ImageView Doaa1Btn = null;
		ImageView Doaa2Btn = null;
		ImageView Doaa3Btn = null;
		ImageView Doaa4Btn = null;
		ImageView Doaa5Btn = null;
		ImageView Doaa6Btn = null;
		ImageView Doaa7Btn = null;
		ImageView Doaa8Btn = null;
		ImageView Doaa9Btn = null;
		ImageView Doaa10Btn = null;
		ImageView Doaa11Btn = null;
		ImageView Doaa12Btn = null;

		
		ImageView SoundBUTTON = null;
		ImageView BackBUTTON = null;
		
		private InterstitialAd mInterstitial;
	  	private AdView mAdView;
	  	/**
	  	 * Local copy of the application's close counter; every change to it is written back with
	  	 * setNum.
	  	 */
	  	private int interstitialShowCount;
	  	
		
		private AudioManager audio;
		

		@Override
		protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			
			// The cast only succeeds if the running application object is a GlobalvTasbihAzkar;
			// otherwise a ClassCastException is thrown here.
			globalvTasbihAzkar = (GlobalvTasbihAzkar)getApplicationContext();
			interstitialShowCount = globalvTasbihAzkar.getNum();
			// requestWindowFeature must run before setContentView, or Android throws.
			requestWindowFeature(Window.FEATURE_NO_TITLE);
			setContentView(R.layout.tasbih_doaa_menu);	
			 
			
			audio = (AudioManager) getSystemService(Context.AUDIO_SERVICE);

			// Focus is taken for the music stream, the same stream the volume keys adjust in
			// onKeyDown, and is held until onDestroy.
			audio.requestAudioFocus(this,

			AudioManager.STREAM_MUSIC,

			AudioManager.AUDIOFOCUS_GAIN);

			
			 final AdRequest adRequest = new AdRequest.Builder().build();
			
			 MobileAds.initialize(this, new OnInitializationCompleteListener() {
				 @Override
				 public void onInitializationComplete(InitializationStatus initializationStatus) {
				 }
			 });


			 mAdView = findViewById(R.id.adView);

			 mAdView.loadAd(adRequest);
			 // On every failure the banner reloads with the same request, with no delay or retry
			 // limit.
			 mAdView.setAdListener(new AdListener() {
				 @Override
				 public void onAdFailedToLoad(LoadAdError loadAdError) {
					 // Code to be executed when an ad request fails.
					 mAdView.loadAd(adRequest);
				 }
			 });
			
			 mInterstitial = new InterstitialAd(this);
			 mInterstitial.setAdUnitId(getResources().getString(R.string.admob_publisher_interstitial_id));
			 mInterstitial.loadAd(new AdRequest.Builder().build());
			 // A failed interstitial load is retried at once with a fresh request; CheckToClose
			 // replaces this listener once it shows the ad.
			 mInterstitial.setAdListener(new AdListener() {
				 @Override
				 public void onAdFailedToLoad(LoadAdError loadAdError) {
					 // Code to be executed when an ad request fails.
					 mInterstitial.loadAd(new AdRequest.Builder().build());
				 }
			 });
			
			//BackButton Onclick
			BackBUTTON = findViewById(R.id.BackButton);
			BackBUTTON.setOnClickListener(this);
			
			SoundBUTTON = findViewById(R.id.SoundButton);
			SoundBUTTON.setOnClickListener(this);
			
		    Doaa1Btn = findViewById(R.id.button_doaa1);
			Doaa2Btn = findViewById(R.id.button_doaa2);
			Doaa3Btn = findViewById(R.id.button_doaa3);
			Doaa4Btn = findViewById(R.id.button_doaa4);
			Doaa5Btn = findViewById(R.id.button_doaa5);
			Doaa6Btn = findViewById(R.id.button_doaa6);
			Doaa7Btn = findViewById(R.id.button_doaa7);
			Doaa8Btn = findViewById(R.id.button_doaa8);
			Doaa9Btn = findViewById(R.id.button_doaa9);
			Doaa10Btn = findViewById(R.id.button_doaa10);
			Doaa11Btn = findViewById(R.id.button_doaa11);
			Doaa12Btn = findViewById(R.id.button_doaa12);
			
			Doaa1Btn.setOnClickListener(this);
			Doaa2Btn.setOnClickListener(this);
			Doaa3Btn.setOnClickListener(this);
			Doaa4Btn.setOnClickListener(this);
			Doaa5Btn.setOnClickListener(this);
			Doaa6Btn.setOnClickListener(this);
			Doaa7Btn.setOnClickListener(this);	
			Doaa8Btn.setOnClickListener(this);	
			Doaa9Btn.setOnClickListener(this);	
			Doaa10Btn.setOnClickListener(this);	
			Doaa11Btn.setOnClickListener(this);	
			Doaa12Btn.setOnClickListener(this);	
						
			EtaSound();
			
		}
		

		// Shows the interstitial on every second close, otherwise just closes
		public void CheckToClose()
		{
			// Trace from a counter of 0: the first close raises it to 1 and finishes. The second
			// raises it to 2; if the ad is loaded it is shown and the counter reset to 0. If the
			// ad is not loaded, the counter stays at 2 and the increment is skipped, so each later
			// close offers the ad again until one is shown.
			if(interstitialShowCount < 2)
			{
				interstitialShowCount++;	
				// The count is kept in the application object, which onCreate reads back, so a new
				// instance of this screen goes on counting.
				globalvTasbihAzkar.setNum(interstitialShowCount);
			}
			
			
			if(mInterstitial.isLoaded() && interstitialShowCount == 2)
			{
				mInterstitial.show();
				interstitialShowCount = 0;
				globalvTasbihAzkar.setNum(interstitialShowCount);
				// In this branch finish is deferred to onAdClosed rather than called at once, so
				// the screen closes only after the user dismisses the ad; the reset is repeated
				// there.
				mInterstitial.setAdListener(new AdListener()
				{

				@Override
				public void onAdClosed() {

				super.onAdClosed();
				exitByBackKey();
				interstitialShowCount = 0;
				globalvTasbihAzkar.setNum(interstitialShowCount);
				}
				});
			}
			else
			{
				exitByBackKey();	
			}
		}
		
		public void exitByBackKey() 
		{
		      // close current activity
		      finish();
		}
		
		@Override
		public boolean onKeyDown(int KeyCode, KeyEvent event){

			 // The back key is consumed here, so the system does not also call onBackPressed, which
			 // would finish the activity even while an interstitial is showing.
			 if (KeyCode == KeyEvent.KEYCODE_BACK) {

			  CheckToClose();
			  return true;
			 }
			 // Volume keys step the music stream and show the system volume bar; returning true
			 // stops default handling. Any other key returns false without calling super, so
			 // Activity's own key handling does not run for it.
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
		
		
		
		@Override
		public boolean onCreateOptionsMenu(Menu menu) {
			// Inflate the menu; this adds items to the action bar if it is present.
			getMenuInflater().inflate(R.menu.tawmain, menu);
			return true;
		}
		 
		@Override
		public void onClick(View v) {
			// Each of the twelve doaa buttons starts TasbihDoaaActivity with its matching
			// ResourcePool value under the "type" extra; this menu is not finished, so it stays
			// underneath.
			Intent intento;
			switch (v.getId()) {
			case R.id.BackButton:
				CheckToClose();
				break;
			case R.id.SoundButton:
				ChangeSoundEta();
				break;
			case R.id.button_doaa1:
				intento = new Intent(this, TasbihDoaaActivity.class);
				intento.putExtra("type", ResourcePool.DOAA1);
				startActivity(intento);
				break;
			case R.id.button_doaa2:
				intento = new Intent(this, TasbihDoaaActivity.class);
				intento.putExtra("type", ResourcePool.DOAA2);
				startActivity(intento);
				break;
			case R.id.button_doaa3:
				intento = new Intent(this, TasbihDoaaActivity.class);
				intento.putExtra("type", ResourcePool.DOAA3);
				startActivity(intento);
				break;
			case R.id.button_doaa4:
				intento = new Intent(this, TasbihDoaaActivity.class);
				intento.putExtra("type", ResourcePool.DOAA4);
				startActivity(intento);				
				break;	
			case R.id.button_doaa5:
				intento = new Intent(this, TasbihDoaaActivity.class);
				intento.putExtra("type", ResourcePool.DOAA5);
				startActivity(intento);				
				break;				
			case R.id.button_doaa6:
				intento = new Intent(this, TasbihDoaaActivity.class);
				intento.putExtra("type", ResourcePool.DOAA6);
				startActivity(intento);				   		
				break;
			case R.id.button_doaa7:
				intento = new Intent(this, TasbihDoaaActivity.class);
				intento.putExtra("type", ResourcePool.DOAA7);
				startActivity(intento);				   		
				break;
			case R.id.button_doaa8:
				intento = new Intent(this, TasbihDoaaActivity.class);
				intento.putExtra("type", ResourcePool.DOAA8);
				startActivity(intento);				   		
				break;
			case R.id.button_doaa9:
				intento = new Intent(this, TasbihDoaaActivity.class);
				intento.putExtra("type", ResourcePool.DOAA9);
				startActivity(intento);				   		
				break;
			case R.id.button_doaa10:
				intento = new Intent(this, TasbihDoaaActivity.class);
				intento.putExtra("type", ResourcePool.DOAA10);
				startActivity(intento);				   		
				break;	
			case R.id.button_doaa11:
				intento = new Intent(this, TasbihDoaaActivity.class);
				intento.putExtra("type", ResourcePool.DOAA11);
				startActivity(intento);				   		
				break;
			case R.id.button_doaa12:
				intento = new Intent(this, TasbihDoaaActivity.class);
				intento.putExtra("type", ResourcePool.DOAA12);
				startActivity(intento);	
				break;					
			}
		}
		
		/****Modify sound */
		
		public void EtaSound()
		{	
			// A flag value of 0 shows the sound-on icon and 1 the sound-off icon; any other value
			// leaves the current image.
			if(globalvTasbihAzkar.getNumS() == 0)
			{
				SoundBUTTON.setImageResource(R.drawable.rightbuttonsoundon);
			}
		    if(globalvTasbihAzkar.getNumS() == 1)
		    {
		    	SoundBUTTON.setImageResource(R.drawable.rightbuttonsoundoff);
		    }
		}
		
		public void ChangeSoundEta()
		{
			// Toggles the shared flag between 0 and 1 and swaps the icon to match; a value other
			// than 0 or 1 changes nothing.
			if(globalvTasbihAzkar.getNumS() == 0)
			{
				SoundBUTTON.setImageResource(R.drawable.rightbuttonsoundoff);
				globalvTasbihAzkar.setNumS(1);
			}
		    else
		    if(globalvTasbihAzkar.getNumS() == 1)
		    {
				SoundBUTTON.setImageResource(R.drawable.rightbuttonsoundon);
				globalvTasbihAzkar.setNumS(0);
		    }	

		}
		
		@Override
		public void onBackPressed() {
			super.onBackPressed();
			exitByBackKey();
		}


		@Override
		public void onRestart() {
			super.onRestart();
			// Repaints the icon on return to this screen, picking up any change made to the shared
			// flag while it was hidden.
			EtaSound();
			}


		@Override
		public void onDestroy() {
			super.onDestroy();
			// Releases the focus taken in onCreate, passing the same listener that requested it.
			audio.abandonAudioFocus(this);
		}

		@Override
		public void onAudioFocusChange(int focusChange) {
			// Audio focus changes are ignored.
		}
		
}
