/*
 * Runs the azkar submenu, whose seven buttons each start TasbihAzkarActivity with a different
 * ResourcePool constant, next to a sound toggle and a back button. onCreate sets up the same
 * banner and interstitial as the main menu, both requesting again after a failed load. Leaving by
 * Back key or back button goes through CheckToClose, which keeps a count in the shared Num so the
 * interstitial appears only on every second exit, then finishes. The sound icon mirrors the shared
 * NumS, and audio focus is held from onCreate to onDestroy.
 */
package com.application.qisasalanbiya;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.AudioManager.OnAudioFocusChangeListener;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.view.View.OnClickListener;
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

public class TasbihMenuAzkarActivity extends Activity implements
		OnClickListener,  OnAudioFocusChangeListener {
	private AdView mAdView;
	private InterstitialAd mInterstitial;
	/**
	 * A local copy of the shared Num; every change is written back, so the count carries over
	 * between instances of this screen.
	 */
	private   int  interstitialShowCount;
	private AudioManager audio;
	GlobalvTasbihAzkar globalvTasbihAzkar;
	
	ImageView Adkar1Btn = null;
	ImageView Adkar2Btn = null;
	ImageView Adkar3Btn = null;
	ImageView Adkar4Btn = null;
	ImageView Adkar5Btn = null;
	ImageView Adkar6Btn = null;
	ImageView Adkar7Btn = null;

	
	ImageView SoundBUTTON = null;
	ImageView BackBUTTON = null;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		
		globalvTasbihAzkar = ((GlobalvTasbihAzkar) getApplicationContext());
		// Read first, so CheckToClose continues from the last saved count; a new process starts it
		// at 0.
		interstitialShowCount = globalvTasbihAzkar.getNum();
		// requestWindowFeature has to come before setContentView, or Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.tasbih_azkar_menu);
		audio = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
		audio.requestAudioFocus(this,
				AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
		MobileAds.initialize(this, new OnInitializationCompleteListener() {
			@Override
			public void onInitializationComplete(InitializationStatus initializationStatus) {
			}
		});
		mAdView = findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);
		// Each failed banner load requests again with the same AdRequest.
		mAdView.setAdListener(new AdListener(){
			@Override
			public void onAdFailedToLoad(LoadAdError i)
			{
				mAdView.loadAd(adRequest);
			}
		});


		mInterstitial = new InterstitialAd(TasbihMenuAzkarActivity.this);
		mInterstitial.setAdUnitId(getResources().getString(R.string.admob_publisher_interstitial_id));
		mInterstitial.loadAd(new AdRequest.Builder().build());
		// This reload-on-failure listener is replaced by the close listener in CheckToClose once
		// an ad is shown.
		mInterstitial.setAdListener(new AdListener() {
			@Override
			public void onAdFailedToLoad(LoadAdError i)
			{
				mInterstitial.loadAd(new AdRequest.Builder().build());
			}


		});
		
		
		// Buttons

		BackBUTTON = findViewById(R.id.BackButton);
		BackBUTTON.setOnClickListener(this);

		SoundBUTTON = findViewById(R.id.SoundButton);
		SoundBUTTON.setOnClickListener(this);
		


		// Menu Buttons

		Adkar1Btn = findViewById(R.id.button_Adkar1);
		Adkar2Btn = findViewById(R.id.button_Adkar2);
		Adkar3Btn = findViewById(R.id.button_Adkar3);
		Adkar4Btn = findViewById(R.id.button_Adkar4);
		Adkar5Btn = findViewById(R.id.button_Adkar5);
		Adkar6Btn = findViewById(R.id.button_Adkar6);
		Adkar7Btn = findViewById(R.id.button_Adkar7);
		
		Adkar1Btn.setOnClickListener(this);
		Adkar2Btn.setOnClickListener(this);
		Adkar3Btn.setOnClickListener(this);
		Adkar4Btn.setOnClickListener(this);
		Adkar5Btn.setOnClickListener(this);
		Adkar6Btn.setOnClickListener(this);
		Adkar7Btn.setOnClickListener(this);

		// Called last because it reads SoundBUTTON, assigned just above.
		EtaSound();
	}


	public void CheckToClose(){
		
		// interstitialShowCount counts back requests up to 2; the ad is shown only on the second,
		// and the count is kept in the shared Num, which onCreate reads back.
		if (interstitialShowCount < 2) {
			interstitialShowCount++;
			globalvTasbihAzkar.setNum(interstitialShowCount);

		}
		// When the ad is not loaded or the count is still 1, the activity just finishes. Example:
		// first back gives interstitialShowCount=1 and finishes; the next instance starts at 1, so
		// its back shows a loaded ad.
		if (mInterstitial.isLoaded() && interstitialShowCount == 2) {

			mInterstitial.show();
			// The reset is saved the moment the ad shows, so the next two exits start a new cycle
			// even before the ad closes.
			interstitialShowCount = 0;

			globalvTasbihAzkar.setNum(interstitialShowCount);
			mInterstitial.setAdListener(new AdListener() {
				@Override
				public void onAdClosed() {

					super.onAdClosed();
					exitByBackKey();
					// Resets the count again after closing; Num is already 0 by then.
					interstitialShowCount = 0;

					globalvTasbihAzkar
							.setNum(interstitialShowCount);

				}


			});
		}else {


			
			  exitByBackKey();
			  
		
			}
		
		
	}
	/**
	 * Here leaving only finishes the activity; no exit dialog is shown on this screen.
	 */
	public void exitByBackKey() {

		

		
		this.finish();
		

		

	}


	@Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed here, so the system does not also handle it.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
           
        	// Returning true consumes Back, so onBackPressed does not also run for it.
        	CheckToClose();
        	return true;
        }
    	// Volume keys change the music stream with the system volume UI and are consumed; any
    	// other key returns false as unhandled.
    	switch (keyCode) {

        // volume up
        case KeyEvent.KEYCODE_VOLUME_UP:
			    audio.adjustStreamVolume(AudioManager.STREAM_MUSIC,
			    		AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI);

			    return true;
        // volume down
        case KeyEvent.KEYCODE_VOLUME_DOWN:
        	audio.adjustStreamVolume(AudioManager.STREAM_MUSIC,
			    		AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI);
			    return true;
			    
        default:
            return false;
    }
    }
	 @Override
	 public boolean onCreateOptionsMenu(Menu menu) {
	     // Inflate the menu; this adds items to the action bar if it is present.
	
	     getMenuInflater().inflate(R.menu.tawmain, menu);
	     
	     // Returning true lets the inflated tawmain menu be displayed.
	     return true;
	     
	 
	 }

	/**
	 * Maps NumS 0 to the on icon and 1 to the off icon; any other value leaves the icon unchanged.
	 */
	public void EtaSound() {

		if (globalvTasbihAzkar.getNumS() == 0)
			SoundBUTTON.setImageResource(R.drawable.rightbuttonsoundon);
		if (globalvTasbihAzkar.getNumS() == 1)
			SoundBUTTON.setImageResource(R.drawable.rightbuttonsoundoff);

	}

	/**
	 * Flips both the icon and the shared NumS, so the main menu and other screens see the change.
	 */
	public void ChangeSoundEta() {
		if (globalvTasbihAzkar.getNumS() == 0) {
			SoundBUTTON.setImageResource(R.drawable.rightbuttonsoundoff);

			globalvTasbihAzkar.setNumS(1);

		} else if (globalvTasbihAzkar.getNumS() == 1) {
			SoundBUTTON.setImageResource(R.drawable.rightbuttonsoundon);

			globalvTasbihAzkar.setNumS(0);

		}

	}
	@Override
	public void onClick(View v) {

		switch (v.getId()) {

		case R.id.BackButton:
			
			// Counts the exit and shows the interstitial on every second one.
			CheckToClose();
			
			break;
		case R.id.SoundButton:
		
			ChangeSoundEta();
			break;

		// The seven cases differ only in the ResourcePool constant put under the extra key "type".
		case R.id.button_Adkar1:

			Intent Adkar1_Intent = new Intent(this,
					TasbihAzkarActivity.class);
			Adkar1_Intent.putExtra("type", ResourcePool.ADKAR1);
			startActivity(Adkar1_Intent);
			
			
			break;
		case R.id.button_Adkar2:

			Intent Adkar2_Intent = new Intent(this,
					TasbihAzkarActivity.class);
			 Adkar2_Intent.putExtra("type", ResourcePool.ADKAR2);
			startActivity(Adkar2_Intent);
			
			
			break;
		case R.id.button_Adkar3:

			Intent Adkar3_Intent = new Intent(this,
					TasbihAzkarActivity.class);
			 Adkar3_Intent.putExtra("type", ResourcePool.ADKAR3);
			startActivity(Adkar3_Intent);
			
			
			break;
		case R.id.button_Adkar4:

			Intent Adkar4_Intent = new Intent(this,
					TasbihAzkarActivity.class);
			 Adkar4_Intent.putExtra("type", ResourcePool.ADKAR4);
			startActivity(Adkar4_Intent);
			
			
			break;
		case R.id.button_Adkar5:

			Intent Adkar5_Intent = new Intent(this,
					TasbihAzkarActivity.class);
			 Adkar5_Intent.putExtra("type", ResourcePool.ADKAR5);
			startActivity(Adkar5_Intent);
			
			
			break;
		case R.id.button_Adkar6:

			Intent Adkar6_Intent = new Intent(this,
					TasbihAzkarActivity.class);
			 Adkar6_Intent.putExtra("type", ResourcePool.ADKAR6);
			startActivity(Adkar6_Intent);
			
			
			break;
		case R.id.button_Adkar7:

			Intent Adkar7_Intent = new Intent(this,
					TasbihAzkarActivity.class);
			 Adkar7_Intent.putExtra("type", ResourcePool.ADKAR7);
			startActivity(Adkar7_Intent);
			
			
			break;
		}

	}


	@Override
	public void onBackPressed() {
		
		// The default handling finishes the activity; this path skips CheckToClose, so it neither
		// counts nor shows an ad.
		super.onBackPressed();
		
		
		exitByBackKey();
	}


	@Override
	public void onRestart() {
		// NumS may have been toggled on another screen while this one was stopped, so the icon is
		// redrawn.
		super.onRestart();
		
		EtaSound();
		
		
	}


	@Override
	public void onDestroy() {
		super.onDestroy();
		// Releases the focus taken in onCreate.
		audio.abandonAudioFocus(this);
	}

	@Override
    public void onAudioFocusChange(int focusChange) {
 
    }
}
