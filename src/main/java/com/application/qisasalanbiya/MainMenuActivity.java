/*
 * Runs the app's main menu. onCreate asks for the ad consent status, loads a banner and an
 * interstitial that both request again after a failed load, and wires the back, sound and three
 * menu image buttons to onClick. The sound icon mirrors NumS in the shared GlobalvTasbihAzkar
 * object and is redrawn in onRestart. Leaving through the Back key or a back button shows a loaded
 * interstitial first and opens the exit dialog when it closes; otherwise the dialog opens at once.
 * Audio focus is taken in onCreate and released in onDestroy.
 */
package com.application.qisasalanbiya;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.AudioManager;
import android.media.AudioManager.OnAudioFocusChangeListener;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.ImageView;

import com.google.ads.consent.ConsentForm;
import com.google.ads.consent.ConsentFormListener;
import com.google.ads.consent.ConsentInfoUpdateListener;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.net.MalformedURLException;
import java.net.URL;

public class MainMenuActivity extends Activity implements OnClickListener,
		 OnAudioFocusChangeListener {
	private static final String TAG = "MainArabicActivity";
	private AdView mAdView;
	private InterstitialAd mInterstitial;
	private   int  interstitialShowCount; 
	private AudioManager audio;
	GlobalvTasbihAzkar globalvTasbihAzkar;
	ConsentForm form;
	 
	ImageView BUTTON_Adkar = null;
	ImageView BUTTON_Doaa = null;
	ImageView BUTTON_Tasbih = null;

	ImageView SoundBUTTON = null;
	ImageView BackBUTTON = null;
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		// get consent
		ConsentInformation consentInformation = ConsentInformation.getInstance(this);
		String[] publisherIds = {"pub-0000000000000000"};
		// The result comes back later through this listener, so the layout and ad loading below go
		// ahead without waiting for it.
		consentInformation.requestConsentInfoUpdate(publisherIds, new ConsentInfoUpdateListener() {
			@Override
			public void onConsentInfoUpdated(ConsentStatus consentStatus) {
				Log.d(TAG, "onConsentInfoUpdated");
				// Only UNKNOWN can lead to a consent form; a known status is stored again as it
				// is.
				switch (consentStatus){

					case UNKNOWN:
						Log.d(TAG, "UNKNOWN");
						ConsentInformation consentInformation = ConsentInformation.getInstance(MainMenuActivity.this);
						// Outside that region no form is shown and PERSONALIZED is stored directly
						// in the else branch.
						if (consentInformation.isRequestLocationInEeaOrUnknown()){
							//it is means that user from EEA location so we need to request consent

							//the privacy url
							URL privacyUrl = null;
							// If the URL cannot be built, privacyUrl stays null and is still
							// passed to the builder.
							try{
								privacyUrl = new URL("http://privacy.example/privacy/privacy-policy.html");

							}catch (MalformedURLException e){
								e.printStackTrace();
							}
							// Kept in a field so showform can reach the same form from the loaded
							// callback.
							form= new ConsentForm.Builder(MainMenuActivity.this,privacyUrl)
									.withListener(new ConsentFormListener() {
										@Override
										public void onConsentFormLoaded() {
											Log.d(TAG, "onConsentFormLoaded");
											// The form is shown only after form.load() below
											// reports it ready.
											showform();
										}

										@Override
										public void onConsentFormOpened() {
											Log.d(TAG, "onConsentFormOpened");
										}

										@Override
										public void onConsentFormClosed(ConsentStatus consentStatus, Boolean userPrefersAdFree) {
											Log.d(TAG, "onConsentFormClosed");
										}

										@Override
										public void onConsentFormError(String s) {
											Log.d(TAG, "onConsentFormError");
											Log.d(TAG, s);
										}
									})
									.withPersonalizedAdsOption()
									.build();
							form.load();


						}else {
							Log.d(TAG, "PERSONALIZED else");
							ConsentInformation.getInstance(MainMenuActivity.this).setConsentStatus(ConsentStatus.PERSONALIZED);

						}
						break;
					case PERSONALIZED:
						Log.d(TAG, "PERSONALIZED");
						ConsentInformation.getInstance(MainMenuActivity.this).setConsentStatus(ConsentStatus.PERSONALIZED);
						break;
					case NON_PERSONALIZED:
						Log.d(TAG, "NON_PERSONALIZED");
						ConsentInformation.getInstance(MainMenuActivity.this).setConsentStatus(ConsentStatus.NON_PERSONALIZED);
						break;
				}
			}

			@Override
			public void onFailedToUpdateConsentInfo(String s) {
				Log.d(TAG, "onFailedToUpdateConsentInfo");
				Log.d(TAG, s);
			}
		});
		// requestWindowFeature has to come before setContentView, or Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.tasbih_azkar_main_menu);
		// The cast holds only while the manifest names GlobalvTasbihAzkar as the application
		// class; otherwise it throws ClassCastException.
		globalvTasbihAzkar = ((GlobalvTasbihAzkar) getApplicationContext());

		audio = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
		audio.requestAudioFocus(this,
				AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
		// get admob
		MobileAds.initialize(this, new OnInitializationCompleteListener() {
			@Override
			public void onInitializationComplete(InitializationStatus initializationStatus) {
			}
		});

		mAdView = findViewById(R.id.adView);

		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);
		// Each failed banner load requests again with the same AdRequest, so retries go on until
		// one loads.
		mAdView.setAdListener(new AdListener(){
			@Override
			public void onAdFailedToLoad(LoadAdError i)
			{
				mAdView.loadAd(adRequest);
			}
		});
		mInterstitial = new InterstitialAd(MainMenuActivity.this);
		mInterstitial.setAdUnitId(getResources().getString(R.string.admob_publisher_interstitial_id));
		mInterstitial.loadAd(new AdRequest.Builder().build());
		// This listener only reloads after a failure; the back paths later replace it with one
		// that handles onAdClosed.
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

		BUTTON_Adkar = findViewById(R.id.button_adkar);
		BUTTON_Adkar.setOnClickListener(this);

		BUTTON_Doaa = findViewById(R.id.button_doaa);
		BUTTON_Doaa.setOnClickListener(this);

		BUTTON_Tasbih = findViewById(R.id.button_tasbih);
		BUTTON_Tasbih.setOnClickListener(this);

		// Called last because it reads SoundBUTTON, which is assigned only above.
		EtaSound();
	}
	private void showform() {
		// form is built only in the UNKNOWN, in-region path, so it can still be null.
		if(form != null){
			Log.d(TAG,"show ok");
			form.show();
		}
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
	 * Flips both the icon and the shared NumS, so other activities pick up the new state through
	 * their own EtaSound.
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
	public void onRestart() {
		// Another activity may have toggled NumS while this one was stopped, so the icon is
		// redrawn on return.
		super.onRestart();
		
		EtaSound();
		

		
	}

	public void exitByBackKey() {
		

		// The positive button finishes the activity; the negative one opens this package's store
		// page instead.
		new AlertDialog.Builder(this,
				AlertDialog.THEME_DEVICE_DEFAULT_LIGHT)

		.setTitle(this.getString(R.string.app_name))
				.setIcon(R.drawable.ic_launcher)

				.setMessage("يرجى إضافة تعليقك للتطبيق")

				// set positive text
				.setPositiveButton("خروج", new DialogInterface.OnClickListener() {

					// set positive button event
					public void onClick(DialogInterface dialog, int whichButton) {

						finish();

					}
				})
				// set negative text
				.setNegativeButton("أضف تعليقك", new DialogInterface.OnClickListener() {

					public void onClick(DialogInterface dialog, int whichButton) {
						
						String appPackageName = getPackageName();

						try {

							// Tries the market: scheme first; the catch falls back to the web
							// store address when no app handles it.
							startActivity(new Intent(Intent.ACTION_VIEW, Uri

							.parse("market://details?id=" + appPackageName)));

						} catch (ActivityNotFoundException anfe) {

							startActivity(new Intent(Intent.ACTION_VIEW, Uri
									.parse("http://play.google.com/store/apps/details?id="
											+ appPackageName)));

						}
						

					}
				}).show();
	}
	public void CheckToClose(){
		// With a loaded ad the dialog waits for onAdClosed; without one it opens immediately.
		if (mInterstitial.isLoaded()) {
			mInterstitial.show();
			mInterstitial.setAdListener(new AdListener() {
				@Override
				public void onAdClosed() {
					super.onAdClosed();
					exitByBackKey();


				}


			});
		} else {
			exitByBackKey();
		}
		
	}
	@Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed here, so the system does not also handle it.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
	    	// Same flow as CheckToClose, written inline for the hardware Back key.
	    	if (mInterstitial.isLoaded()) {

				mInterstitial.show();

				mInterstitial.setAdListener(new AdListener() {
					@Override
					public void onAdClosed() {

						super.onAdClosed();
						exitByBackKey();

					}




				});

			} else {

				exitByBackKey();
			}

            // Returning true consumes Back, so the system's own handling, including onBackPressed,
            // does not also run for it.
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
	public void onClick(View v) {

		switch (v.getId()) {

		case R.id.TasbihBackButton:
			// The close listener is set in both branches, so whenever this interstitial next
			// closes, the exit dialog opens.
			if (mInterstitial.isLoaded()) {

				mInterstitial.show();

			} else {

				exitByBackKey();
			}
			mInterstitial.setAdListener(new AdListener() {
				@Override
				public void onAdClosed() {

					super.onAdClosed();
					exitByBackKey();


				}




			});

			break;
		case R.id.BackButton:
			// Leaves through the interstitial-then-dialog path.
			CheckToClose();
			break;

		case R.id.SoundButton:
		
			ChangeSoundEta();
			break;

		// Each menu button starts one screen; this activity stays underneath it on the back stack.
		case R.id.button_adkar:

			Intent Adkar_Intent = new Intent(this, TasbihMenuAzkarActivity.class);
			startActivity(Adkar_Intent);

			break;

		case R.id.button_doaa:

			Intent Doaa_Intent = new Intent(this, TasbihMenuDoaaActivity.class);
			startActivity(Doaa_Intent);

			break;
		case R.id.button_tasbih:

			Intent Tasbih_Intent = new Intent(this,
					MainTasbihActivity.class);
			startActivity(Tasbih_Intent);

			break;
		}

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

	@Override
	public void onBackPressed() {

		exitByBackKey();
	}
}
