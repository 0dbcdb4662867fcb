/*
 * Shows one set of items, chosen by the "type" extra, as a sequence with text, a number image, a
 * repetition counter and a sound clip, and steps through it with Next and Previous. Each item is
 * read from parallel ResourcePool arrays indexed by currentPosition, and the twelve type branches
 * in each method differ only in which arrays they read (and, in onCreate, which title image they
 * set). The remaining repetition count lives in the application object as NumREP, next to the
 * sound switch NumS, the autoplay switch NumPla and the back-press counter Num; NumS and Num carry
 * over between openings, while NumPla is reset to 0 on each create. Navigation sets the position
 * and counts first, then goPlayer rebuilds the MediaPlayer for the new item, then the update
 * methods refresh the buttons and number images from that new state. Audio focus loss, the screen
 * turning off and leaving the app stop playback, and both back paths go through an interstitial
 * counter before finishing.
 */
package com.application.qisasalanbiya;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.media.AudioManager.OnAudioFocusChangeListener;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;
import android.os.Bundle;
import android.os.PowerManager;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Acts as its own click, touch and audio-focus listener, so one onClick switch on view id serves
 * every control registered with it, and onTouch gives each of those controls its pressed dimming.
 */
public class TasbihDoaaActivity extends Activity implements OnClickListener,
		OnTouchListener,OnAudioFocusChangeListener {
	/**
	 * Created and loaded once in onCreate; the back handlers show it only when the counter has
	 * reached 2 and the ad has finished loading.
	 */
	private InterstitialAd interstitial;
	private AdView adView;
	/**
	 * Application object cast in onCreate; it holds NumREP (remaining repetitions of the current
	 * item), NumS (0 sound on, 1 sound off), NumPla (1 while autoplay is on) and Num (back-press
	 * counter), which are read and written throughout.
	 */
	GlobalvTasbihAzkar globalvTasbihAzkar;
	/**
	 * Local copy of Num; every write in the back handlers updates both, so the two stay equal.
	 */
	private int interstitialShowCount;
	
	
	

	/**
	 * Set from the "type" extra and compared with ResourcePool.DOAA1 to DOAA12 to pick the arrays
	 * for every lookup.
	 */
	private String type = "";

	ImageView backBtn;

	ImageView nextBtn = null;
	ImageView prevBtn = null;
	ImageView PlayStop = null;
	ImageView itemNumberImage = null;
	ImageView NumberTotal = null;
	ImageView RepeNumTotal = null;
	ImageView DoaaName = null;
	TextView AdkarTxt = null;

	/**
	 * Zero-based index of the shown item into every array of the chosen type. It stays within 0 to
	 * totalItem-1 because gotoNext moves only below the last index and gotoPrevious returns at 0.
	 */
	private int currentPosition = 0;
	/**
	 * Number of items, taken from the length of the type's repe array, so the text, Sound and
	 * numbertotal arrays of that type must be at least as long.
	 */
	private int totalItem = 0;
	/**
	 * Full repetition count of the current item under the rule that 100 counts once. NumREP equal
	 * to totalREP means no count of the item has been used yet, which gotoPrevious and
	 * updatePreviousButton test.
	 */
	private int totalREP = 0;
	
	/**
	 * 1 while repetition is cancelled, 0 otherwise; it starts at 0 on each new instance and is not
	 * kept in the application object.
	 */
	private int ButtRepeta = 0;
	

	/**
	 * Holds one clip at a time; goPlayer releases it and creates a new one on each item change or
	 * replay, and exitByBackKey and onDestroy release it.
	 */
	private MediaPlayer mediaPlayer = null;

	ImageView SoundBtn = null;
	ImageView PlayBtn = null;
	ImageView RepBak = null;
	ImageView RepBt = null;

	/**
	 * Supplies the per-type parallel arrays (text, repe counts, Sound resources, numbertotal
	 * indexes) plus numberImages and numberRepImages, which are indexed by a value rather than by
	 * item.
	 */
	ResourcePool resourcePool = new ResourcePool();

	/**
	 * 1 while the play/pause control shows pause, 0 when it shows play; the Play_Stop click
	 * branches on it.
	 */
	private int PLAYSTOP = 0;
	/**
	 * Set to 1 when a focus loss stops a playing clip, so the next focus gain knows to restart it.
	 */
	private int PLAYERON = 0;
	private int GlobalPlayAuto = 0;
	
	/**
	 * System audio service, used for focus requests and for the volume keys in onKeyDown.
	 */
	private AudioManager audio;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView, so this call has to stay first.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.tasbih_azkar_activity);
		// Only installs the back button's listener; the listener reads interstitial and
		// interstitialShowCount when clicked, so assigning them further down is still in time.
		btnClick();
		audio = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
		// Focus is requested with this activity as listener, so losses and gains go to
		// onAudioFocusChange; onDestroy abandons it.
		audio.requestAudioFocus(this, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
		globalvTasbihAzkar = ((GlobalvTasbihAzkar) getApplicationContext());
		// Admob
		adView = findViewById(R.id.adView);
		adView.loadAd(new AdRequest.Builder().build());

		// Loading starts right away so that by the time of a back press isLoaded can be true.
		interstitial = new InterstitialAd(this);
		interstitial.setAdUnitId(getResources().getString(
				R.string.admob_publisher_interstitial_id));
		// Begin loading your interstitial.
		interstitial.loadAd(new AdRequest.Builder().build());
		

		// The intent must carry extras with a "type" string; later steps call equals on it and use
		// the arrays and player chosen from it.
		Bundle extras = getIntent().getExtras();
		type = extras.getString("type");

		nextBtn = findViewById(R.id.Next);
		prevBtn = findViewById(R.id.Prev);

		nextBtn.setOnTouchListener(this);
		prevBtn.setOnTouchListener(this);

		SoundBtn = findViewById(R.id.TasbihSoundButton);
		SoundBtn.setOnTouchListener(this);
		SoundBtn.setOnClickListener(this);

		PlayBtn = findViewById(R.id.Play);
		PlayBtn.setOnTouchListener(this);
		PlayBtn.setOnClickListener(this);

		PlayStop = findViewById(R.id.Play_Stop);
		PlayStop.setOnTouchListener(this);
		PlayStop.setOnClickListener(this);

		RepBak = findViewById(R.id.RepBak);
		RepBt = findViewById(R.id.RepMain);
		RepBt.setOnTouchListener(this);
		RepBt.setOnClickListener(this);
		
		

		itemNumberImage = findViewById(R.id.SalatNum);
		NumberTotal = findViewById(R.id.SalatNumTotal);
		RepeNumTotal = findViewById(R.id.RepeNumTotal);
		DoaaName = findViewById(R.id.BarTitBg);
		AdkarTxt = findViewById(R.id.ADKARTXT);

		nextBtn.setOnClickListener(this);
		prevBtn.setOnClickListener(this);

		// interstitialShowCount is the back-press counter kept in the application object, so it
		// survives across openings of this screen. It drives when the interstitial is shown.
		interstitialShowCount =  globalvTasbihAzkar.getNum(); 
		// Autoplay always starts off on a new screen, even though NumPla is kept in the
		// application object.
		globalvTasbihAzkar.setNumPla(0);
		
		// Exactly one of these twelve branches should match, since EtaSound calls start on
		// mediaPlayer without a null check. Each loads item 0: text, number image, title image,
		// the total image through the numbertotal table, NumREP set to the raw repe value (a 100
		// stays 100 here, unlike in navigation), the repetition image, and a new player that is
		// not started yet. numberRepImages is indexed by the count itself, so it needs an entry
		// for every repe value a table holds.
		if (type.equals(ResourcePool.DOAA1)) {

			totalItem = resourcePool.doaa1repe.length;
			AdkarTxt.setText(resourcePool.doaa1[currentPosition]);
			itemNumberImage
					.setImageResource(resourcePool.numberImages[currentPosition]);
			DoaaName.setImageResource(R.drawable.t_doua1);
			NumberTotal
					.setImageResource(resourcePool.numberImages[resourcePool.doaa1numbertotal[currentPosition]]);
			globalvTasbihAzkar.setNumREP(resourcePool.doaa1repe[currentPosition]);
			RepeNumTotal
					.setImageResource(resourcePool.numberRepImages[resourcePool.doaa1repe[currentPosition]]);
			mediaPlayer = MediaPlayer
					.create(this,
							resourcePool.doaa1Sound[currentPosition]);
		}
		if (type.equals(ResourcePool.DOAA2)) {

			totalItem = resourcePool.doaa2repe.length;
			AdkarTxt.setText(resourcePool.doaa2[currentPosition]);
			itemNumberImage
					.setImageResource(resourcePool.numberImages[currentPosition]);
			DoaaName.setImageResource(R.drawable.t_doua2);
			NumberTotal
					.setImageResource(resourcePool.numberImages[resourcePool.doaa2numbertotal[currentPosition]]);
			globalvTasbihAzkar.setNumREP(resourcePool.doaa2repe[currentPosition]);
			RepeNumTotal
					.setImageResource(resourcePool.numberRepImages[resourcePool.doaa2repe[currentPosition]]);
			mediaPlayer = MediaPlayer
					.create(this,
							resourcePool.doaa2Sound[currentPosition]);
		}
		if (type.equals(ResourcePool.DOAA3)) {

			totalItem = resourcePool.doaa3repe.length;
			AdkarTxt.setText(resourcePool.doaa3[currentPosition]);
			itemNumberImage
					.setImageResource(resourcePool.numberImages[currentPosition]);
			DoaaName.setImageResource(R.drawable.t_doua3);
			NumberTotal
					.setImageResource(resourcePool.numberImages[resourcePool.doaa3numbertotal[currentPosition]]);
			globalvTasbihAzkar.setNumREP(resourcePool.doaa3repe[currentPosition]);
			RepeNumTotal
					.setImageResource(resourcePool.numberRepImages[resourcePool.doaa3repe[currentPosition]]);
			mediaPlayer = MediaPlayer
					.create(this,
							resourcePool.doaa3Sound[currentPosition]);
		}
		if (type.equals(ResourcePool.DOAA4)) {

			totalItem = resourcePool.doaa4repe.length;
			AdkarTxt.setText(resourcePool.doaa4[currentPosition]);
			itemNumberImage
					.setImageResource(resourcePool.numberImages[currentPosition]);
			DoaaName.setImageResource(R.drawable.t_doua4);
			NumberTotal
					.setImageResource(resourcePool.numberImages[resourcePool.doaa4numbertotal[currentPosition]]);
			globalvTasbihAzkar.setNumREP(resourcePool.doaa4repe[currentPosition]);
			RepeNumTotal
					.setImageResource(resourcePool.numberRepImages[resourcePool.doaa4repe[currentPosition]]);
			mediaPlayer = MediaPlayer
					.create(this,
							resourcePool.doaa4Sound[currentPosition]);
		}
		if (type.equals(ResourcePool.DOAA5)) {

			totalItem = resourcePool.doaa5repe.length;
			AdkarTxt.setText(resourcePool.doaa5[currentPosition]);
			itemNumberImage
					.setImageResource(resourcePool.numberImages[currentPosition]);
			DoaaName.setImageResource(R.drawable.t_doua5);
			NumberTotal
					.setImageResource(resourcePool.numberImages[resourcePool.doaa5numbertotal[currentPosition]]);
			globalvTasbihAzkar.setNumREP(resourcePool.doaa5repe[currentPosition]);
			RepeNumTotal
					.setImageResource(resourcePool.numberRepImages[resourcePool.doaa5repe[currentPosition]]);
			mediaPlayer = MediaPlayer
					.create(this,
							resourcePool.doaa5Sound[currentPosition]);
		}
		if (type.equals(ResourcePool.DOAA6)) {

			totalItem = resourcePool.doaa6repe.length;
			AdkarTxt.setText(resourcePool.doaa6[currentPosition]);
			itemNumberImage
					.setImageResource(resourcePool.numberImages[currentPosition]);
			DoaaName.setImageResource(R.drawable.t_doua6);
			NumberTotal
					.setImageResource(resourcePool.numberImages[resourcePool.doaa6numbertotal[currentPosition]]);
			globalvTasbihAzkar.setNumREP(resourcePool.doaa6repe[currentPosition]);
			RepeNumTotal
					.setImageResource(resourcePool.numberRepImages[resourcePool.doaa6repe[currentPosition]]);
			mediaPlayer = MediaPlayer
					.create(this,
							resourcePool.doaa6Sound[currentPosition]);
		}
		if (type.equals(ResourcePool.DOAA7)) {

			totalItem = resourcePool.doaa7repe.length;
			AdkarTxt.setText(resourcePool.doaa7[currentPosition]);
			itemNumberImage
					.setImageResource(resourcePool.numberImages[currentPosition]);
			DoaaName.setImageResource(R.drawable.t_doua7);
			NumberTotal
					.setImageResource(resourcePool.numberImages[resourcePool.doaa7numbertotal[currentPosition]]);
			globalvTasbihAzkar.setNumREP(resourcePool.doaa7repe[currentPosition]);
			RepeNumTotal
					.setImageResource(resourcePool.numberRepImages[resourcePool.doaa7repe[currentPosition]]);
			mediaPlayer = MediaPlayer
					.create(this,
							resourcePool.doaa7Sound[currentPosition]);
		}
		if (type.equals(ResourcePool.DOAA8)) {

			totalItem = resourcePool.doaa8repe.length;
			AdkarTxt.setText(resourcePool.doaa8[currentPosition]);
			itemNumberImage
					.setImageResource(resourcePool.numberImages[currentPosition]);
			DoaaName.setImageResource(R.drawable.t_doua8);
			NumberTotal
					.setImageResource(resourcePool.numberImages[resourcePool.doaa8numbertotal[currentPosition]]);
			globalvTasbihAzkar.setNumREP(resourcePool.doaa8repe[currentPosition]);
			RepeNumTotal
					.setImageResource(resourcePool.numberRepImages[resourcePool.doaa8repe[currentPosition]]);
			mediaPlayer = MediaPlayer
					.create(this,
							resourcePool.doaa8Sound[currentPosition]);
		}
		if (type.equals(ResourcePool.DOAA9)) {

			totalItem = resourcePool.doaa9repe.length;
			AdkarTxt.setText(resourcePool.doaa9[currentPosition]);
			itemNumberImage
					.setImageResource(resourcePool.numberImages[currentPosition]);
			DoaaName.setImageResource(R.drawable.t_doua9);
			NumberTotal
					.setImageResource(resourcePool.numberImages[resourcePool.doaa9numbertotal[currentPosition]]);
			globalvTasbihAzkar.setNumREP(resourcePool.doaa9repe[currentPosition]);
			RepeNumTotal
					.setImageResource(resourcePool.numberRepImages[resourcePool.doaa9repe[currentPosition]]);
			mediaPlayer = MediaPlayer
					.create(this,
							resourcePool.doaa9Sound[currentPosition]);
		}
		if (type.equals(ResourcePool.DOAA10)) {

			totalItem = resourcePool.doaa10repe.length;
			AdkarTxt.setText(resourcePool.doaa10[currentPosition]);
			itemNumberImage
					.setImageResource(resourcePool.numberImages[currentPosition]);
			DoaaName.setImageResource(R.drawable.t_doua10);
			NumberTotal
					.setImageResource(resourcePool.numberImages[resourcePool.doaa10numbertotal[currentPosition]]);
			globalvTasbihAzkar.setNumREP(resourcePool.doaa10repe[currentPosition]);
			RepeNumTotal
					.setImageResource(resourcePool.numberRepImages[resourcePool.doaa10repe[currentPosition]]);
			mediaPlayer = MediaPlayer
					.create(this,
							resourcePool.doaa10Sound[currentPosition]);
		}
		if (type.equals(ResourcePool.DOAA11)) {

			totalItem = resourcePool.doaa11repe.length;
			AdkarTxt.setText(resourcePool.doaa11[currentPosition]);
			itemNumberImage
					.setImageResource(resourcePool.numberImages[currentPosition]);
			DoaaName.setImageResource(R.drawable.t_doua11);
			NumberTotal
					.setImageResource(resourcePool.numberImages[resourcePool.doaa11numbertotal[currentPosition]]);
			globalvTasbihAzkar.setNumREP(resourcePool.doaa11repe[currentPosition]);
			RepeNumTotal
					.setImageResource(resourcePool.numberRepImages[resourcePool.doaa11repe[currentPosition]]);
			mediaPlayer = MediaPlayer
					.create(this,
							resourcePool.doaa11Sound[currentPosition]);
		}
		if (type.equals(ResourcePool.DOAA12)) {

			totalItem = resourcePool.doaa12repe.length;
			AdkarTxt.setText(resourcePool.doaa12[currentPosition]);
			itemNumberImage
					.setImageResource(resourcePool.numberImages[currentPosition]);
			DoaaName.setImageResource(R.drawable.t_doua12);
			NumberTotal
					.setImageResource(resourcePool.numberImages[resourcePool.doaa12numbertotal[currentPosition]]);
			globalvTasbihAzkar.setNumREP(resourcePool.doaa12repe[currentPosition]);
			RepeNumTotal
					.setImageResource(resourcePool.numberRepImages[resourcePool.doaa12repe[currentPosition]]);
			mediaPlayer = MediaPlayer
					.create(this,
							resourcePool.doaa12Sound[currentPosition]);
		}

		// totalREP is copied from NumREP, so the two start equal, which leaves Previous disabled
		// on item 0.
		totalREP = globalvTasbihAzkar.getNumREP();
		// Both updates run after totalREP is set, since Previous compares NumREP with it; for a
		// one-item set with a count of 1, Next is greyed right away.
		updatePreviousButton();
		updateNextButton();
		// Starts the first clip when sound is on; otherwise it fades the play controls.
		EtaSound();
		// ButtRepeta is always 0 on a fresh instance, so this shows the active repetition state.
		RepEta();
		
		OnAudioFocusChangeListener afChangeListener = new OnAudioFocusChangeListener() {		
			public void onAudioFocusChange(int focusChange) {
				if (focusChange <= 0) {
					if (mediaPlayer != null
							&& mediaPlayer.isPlaying()) {
						mediaPlayer.stop();
						PlayStop.setImageResource(R.drawable.buttonplay);
						PLAYSTOP = 0;
						PLAYERON = 1;
					}
				} else if (PLAYERON == 1) {
					PlayStop.setImageResource(R.drawable.buttonpauss);
					PLAYSTOP = 1;
					goPlayer();
				}
			}
		};
		
	}

		/**
		 * Sets the repetition control from ButtRepeta: full opacity with the active image for 0,
		 * faded to 0.2 with the cancel image otherwise. onCreate is its only caller; the RepMain
		 * click sets the same two views itself, using 0.5 for the cancelled state.
		 */
		public void RepEta() {
			if (ButtRepeta == 0) {
			
				RepBt.setAlpha(1F);
				RepBak.setImageResource(R.drawable.re_active);

			} else {

				RepBt.setAlpha(0.2F);
				RepBak.setImageResource(R.drawable.re_cancel);

			}
		}



	@Override
	public void onDestroy() {
	  super.onDestroy();
	  // Un register the Audio Focus Change Listener
	  audio.abandonAudioFocus(this);
	  // The player may already have been released and set to null by exitByBackKey, which is why
	  // the null check is needed.
	  if (mediaPlayer != null) {
		  mediaPlayer.release();
		  mediaPlayer = null;
	  }
	}	
	/**
	 * Audio focus handling. A non-positive focusChange is a loss (permanent, transient or duck),
	 * and any of them stops playback. PLAYERON records that playback was interrupted, so a later
	 * gain replays the current item from its start through goPlayer. PLAYERON is cleared on
	 * resuming, so a later gain restarts only a clip that the loss stopped.
	 */
	@Override
	public void onAudioFocusChange(int focusChange) {
		if (focusChange <= 0) {
			if (mediaPlayer != null
					&& mediaPlayer.isPlaying()) {
				mediaPlayer.stop();
				PlayStop.setImageResource(R.drawable.buttonplay);
				PLAYSTOP = 0;
				PLAYERON = 1;
			}
		} else if (PLAYERON == 1) {
			PLAYERON = 0;
			PlayStop.setImageResource(R.drawable.buttonpauss);
			PLAYSTOP = 1;
			goPlayer();
		}	
	}
	
	/**
	 * Shown when repetition is cancelled, placed at the bottom centre and raised 500 pixels; every
	 * toast helper below uses the same placement.
	 */
	public void toastrepcan() {
			Toast toast = Toast.makeText(getApplicationContext(),
					"تم إلغاء التكرار", Toast.LENGTH_SHORT);
			toast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 500);
			toast.show();
	}
	
	/**
	 * Shown when repetition is turned back on.
	 */
	public void toastrepact() {
		Toast toast = Toast.makeText(getApplicationContext(),
				"تم تفعيل التكرار", Toast.LENGTH_SHORT);
		toast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 500);
		toast.show();
	}

	/**
	 * Shown when the Play button switches autoplay on.
	 */
	public void toastplay() {
			Toast toast = Toast.makeText(getApplicationContext(),
					"تم التشغيل التلقائي لجميع الأذكار", Toast.LENGTH_SHORT);
			toast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 500);
			toast.show();
	}

	/**
	 * Shown whenever autoplay is switched off: by the Play button, by turning sound off, by
	 * reaching the end in updateNextButton, or by moving back in gotoPrevious.
	 */
	public void toaststop() {
			Toast toast = Toast.makeText(getApplicationContext(),
					"إيقاف التشغيل التلقائي", Toast.LENGTH_SHORT);
			toast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 500);
			toast.show();
	}

	/**
	 * Shown by updateNextButton when the last item's count reaches 1 and the set has more than one
	 * item.
	 */
	public void toastfin() {
			Toast toast = Toast.makeText(getApplicationContext(),
					"تم إتمام جميع الأذكار", Toast.LENGTH_SHORT);
			toast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 500);
			toast.show();
	}

	/**
	 * Installs a completion listener that moves to the next item when the clip ends.
	 * GlobalPlayAuto is 0 at declaration and is not changed anywhere in this class, so this
	 * listener is installed only while autoplay is on, and moves on only if it still is when the
	 * clip ends. gotoNext counts down repetitions the same way as a Next press. The listener
	 * replaces goPlayer's, so it restores the play icon itself.
	 */
	public void autopl() {

		if (globalvTasbihAzkar.getNumPla() == 1 || GlobalPlayAuto == 1) {

			mediaPlayer
					.setOnCompletionListener(new OnCompletionListener() {
						public void onCompletion(MediaPlayer mp) {
							PlayStop.setImageResource(R.drawable.buttonplay);
							PLAYSTOP = 0;
							if (globalvTasbihAzkar.getNumPla() == 1 || GlobalPlayAuto == 1) {
								gotoNext();
							}
						}
					});
		}
	}

	/**
	 * Applies the stored sound switch on create. With sound on, it starts the player that onCreate
	 * prepared and installs a listener that restores the play icon when the clip ends; it does not
	 * call autopl, and NumPla is 0 at this point anyway. With sound off, the player stays
	 * unstarted and both play controls are faded and made unclickable, matching what the sound
	 * button does.
	 */
	public void EtaSound() {
		if (globalvTasbihAzkar.getNumS() == 0) {
			SoundBtn.setImageResource(R.drawable.rightbuttonsoundon);
			mediaPlayer.start();
			PLAYSTOP = 1;
			PlayStop.setImageResource(R.drawable.buttonpauss);
			mediaPlayer
					.setOnCompletionListener(new OnCompletionListener() {
						public void onCompletion(MediaPlayer mp) {
						

							PlayStop.setImageResource(R.drawable.buttonplay);
							PLAYSTOP = 0;

							if (GlobalPlayAuto == 1) {
								gotoNext();
							}
						}
					});
		}
		if (globalvTasbihAzkar.getNumS() == 1) {
			SoundBtn.setImageResource(R.drawable.rightbuttonsoundoff);
			// Disable playerstop button
			PlayStop.setAlpha(0.2F);
			PlayStop.setClickable(false);

			// Disable play button
			PlayBtn.setAlpha(0.2F);
			PlayBtn.setClickable(false);
		}
	}

	/**
	 * Releases the player before finish so no clip keeps playing while the activity goes away;
	 * afterwards mediaPlayer is null, which onDestroy checks.
	 */
	public void exitByBackKey() {
		// Stop and release the player
		if (mediaPlayer != null) {
			// stop is called only on a playing player; release follows in either case.
			if (mediaPlayer.isPlaying()) {
				mediaPlayer.stop();
			}
			mediaPlayer.release();
			mediaPlayer = null;
		}
		finish();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.tawmain, menu);
		return true;
	}

	// Handles clicks on all control buttons
	public void onClick(View v) {
		
		
		// Dispatches on view id for the six controls registered in onCreate: Next, Prev, Play,
		// Play_Stop, TasbihSoundButton and RepMain. The back button has its own listener.
		switch (v.getId()) {
		
	

		

		case R.id.Next:

			// Stops the current clip first. gotoNext then either moves on or counts down, and both
			// paths replay through goPlayer; if it does neither, as on the last item with a count
			// of 1, the clip just stays stopped.
			if (mediaPlayer != null
					&& mediaPlayer.isPlaying()) {
				mediaPlayer.stop();
			}

			gotoNext();

			break;

		case R.id.Play_Stop:
			// Starting needs sound on. goPlayer rebuilds the player, so play always starts the
			// item from its beginning rather than resuming.
			if (PLAYSTOP == 0 && globalvTasbihAzkar.getNumS() == 0) {
				PlayStop.setImageResource(R.drawable.buttonpauss);

				PLAYSTOP = 1;

				goPlayer();

			} else if (PLAYSTOP == 1) {

				// The icon and flag change only if the player really is playing; if PLAYSTOP is 1
				// while the clip has already stopped, the press does nothing.
				if (mediaPlayer != null
						&& mediaPlayer.isPlaying()) {
					mediaPlayer.stop();
					PlayStop.setImageResource(R.drawable.buttonplay);

					PLAYSTOP = 0;
				}
			}
			break;

		case R.id.Play:
			


			// Autoplay starts only when it is off, the current item is not the last and sound is
			// on. For example, with 5 items a press at position 4 is ignored. When autoplay is
			// already on, any press turns it off through the else branch.
			if (globalvTasbihAzkar.getNumPla() == 0 && currentPosition < totalItem -1 && globalvTasbihAzkar.getNumS() == 0) {
				PlayBtn.setImageResource(R.drawable.stopauto);
				globalvTasbihAzkar.setNumPla(1);
				toastplay();
				
				// If a clip is playing, only its completion listener is swapped, so the move
				// happens when the clip ends; otherwise gotoNext runs at once. gotoNext counts
				// down first if the item has repetitions left, and its goPlayer call then installs
				// autopl's listener, so the chain continues clip after clip.
				if (mediaPlayer != null
						&& mediaPlayer.isPlaying()) {
					mediaPlayer
							.setOnCompletionListener(new OnCompletionListener() {
								public void onCompletion(MediaPlayer mp) {
									PlayStop.setImageResource(R.drawable.buttonplay);
									PLAYSTOP = 0;
									if (globalvTasbihAzkar.getNumPla() == 1) {
										gotoNext();
									}
								}
							});
				} else {
					gotoNext();
				}
			} else if (globalvTasbihAzkar.getNumPla() == 1) {
				// Only NumPla changes. A listener that is already installed checks NumPla when its
				// clip ends, so it stops the chain without being removed.
				PlayBtn.setImageResource(R.drawable.playauto);
				globalvTasbihAzkar.setNumPla(0);
				toaststop();

			}

			break;

		case R.id.TasbihSoundButton:
			
			

			// Turning sound off also ends autoplay, stops the clip and fades both play controls,
			// because with NumS at 1 goPlayer creates players without starting them.
			if (globalvTasbihAzkar.getNumS() == 0) {
				SoundBtn.setImageResource(R.drawable.rightbuttonsoundoff);
				globalvTasbihAzkar.setNumS(1);
				if (globalvTasbihAzkar.getNumPla() == 1) {
					PlayBtn.setImageResource(R.drawable.playauto);
					globalvTasbihAzkar.setNumPla(0);
					toaststop();
				}

				// Stop sound
				PlayStop.setImageResource(R.drawable.buttonplay);
				PLAYSTOP = 0;
				if (mediaPlayer != null
						&& mediaPlayer.isPlaying()) {
					mediaPlayer.stop();
				}

				// Disable playerstop button
				PlayStop.setAlpha(0.2F);
				PlayStop.setClickable(false);

				// Disable play button
				PlayBtn.setAlpha(0.2F);
				PlayBtn.setClickable(false);

			}

			else if (globalvTasbihAzkar.getNumS() == 1) {
				// Restores both play controls, then replays the current item through goPlayer
				// below.
				SoundBtn.setImageResource(R.drawable.rightbuttonsoundon);
				globalvTasbihAzkar.setNumS(0);

				// Enable playerstop button
				PlayStop.setAlpha(1F);
				PlayStop.setClickable(true);

				// Enable play button
				PlayBtn.setAlpha(1F);
				PlayBtn.setClickable(true);

				
				// Turning sound on recomputes totalREP from the table for the current item, under
				// the same rule as navigation (100, or cancelled repetition, counts once), then
				// replays it. NumREP itself is left as it was.
				if (type.equals(ResourcePool.DOAA1)) {totalREP = resourcePool.doaa1repe[currentPosition] ;}
				if (type.equals(ResourcePool.DOAA2)) {totalREP= resourcePool.doaa2repe[currentPosition] ;}
				if (type.equals(ResourcePool.DOAA3)) {totalREP= resourcePool.doaa3repe[currentPosition] ;}
				if (type.equals(ResourcePool.DOAA4)) {totalREP= resourcePool.doaa4repe[currentPosition] ;}
				if (type.equals(ResourcePool.DOAA5)) {totalREP= resourcePool.doaa5repe[currentPosition] ;}
				if (type.equals(ResourcePool.DOAA6)) {totalREP= resourcePool.doaa6repe[currentPosition] ;}
				if (type.equals(ResourcePool.DOAA7)) {totalREP= resourcePool.doaa7repe[currentPosition] ;}
				if (type.equals(ResourcePool.DOAA8)) {totalREP= resourcePool.doaa8repe[currentPosition] ;}
				if (type.equals(ResourcePool.DOAA9)) {totalREP= resourcePool.doaa9repe[currentPosition] ;}
				if (type.equals(ResourcePool.DOAA10)) {totalREP= resourcePool.doaa10repe[currentPosition] ;}
				if (type.equals(ResourcePool.DOAA11)) {totalREP= resourcePool.doaa11repe[currentPosition] ;}
				if (type.equals(ResourcePool.DOAA12)) {totalREP= resourcePool.doaa12repe[currentPosition] ;}
				if (totalREP == 100 || ButtRepeta == 1) {totalREP = 1;}
				
				goPlayer();

			}
			break;
		case R.id.Prev:
			
			if (mediaPlayer != null
					&& mediaPlayer.isPlaying()) {
				mediaPlayer.stop();
			}
			gotoPrevious();
			break;

		// Toggles repetition. Cancelling it makes Next move one item per press and shows the
		// item's full count. Re-enabling resets the remaining count to the table value for the
		// current item (100 counting once, as in navigation) and refreshes the controls.
		case R.id.RepMain:
			if(ButtRepeta ==0){
			
				RepBt.setAlpha(0.5F);
				RepBak.setImageResource(R.drawable.re_cancel);
				ButtRepeta = 1;
				toastrepcan();
				// With ButtRepeta now 1, updateRepNumb shows the table value instead of NumREP;
				// NumREP and totalREP keep their values.
				updateRepNumb();
				
			}else{
				
				RepBt.setAlpha(1F);
				RepBak.setImageResource(R.drawable.re_active);
				ButtRepeta = 0;
				toastrepact();
				// updatenumrepvar writes the raw table value, so the 100 check has to follow it
				// and totalREP has to be copied after that. For example, a repe of 100 gives
				// NumREP 100, then 1, then totalREP 1. The button updates then see NumREP equal to
				// totalREP.
				updatenumrepvar();
				if (globalvTasbihAzkar.getNumREP() == 100) {globalvTasbihAzkar.setNumREP(1);}
				totalREP = globalvTasbihAzkar.getNumREP();
				updateNextButton();
				updatePreviousButton();
				updateRepNumb();
				
				
			}

			break;

		}

	}


	/**
	 * Shows numberImages[numbertotal[currentPosition]] for the chosen type; the numbertotal table
	 * holds an index into numberImages, not an image id.
	 */
	private void updatenumbertotal() {

		if (type.equals(ResourcePool.DOAA1)) {
			NumberTotal
			.setImageResource(resourcePool.numberImages[resourcePool.doaa1numbertotal[currentPosition]]);}
			if (type.equals(ResourcePool.DOAA2)) {NumberTotal
				.setImageResource(resourcePool.numberImages[resourcePool.doaa2numbertotal[currentPosition]]);}
			if (type.equals(ResourcePool.DOAA3)) {NumberTotal
				.setImageResource(resourcePool.numberImages[resourcePool.doaa3numbertotal[currentPosition]]);}
			if (type.equals(ResourcePool.DOAA4)) {NumberTotal
				.setImageResource(resourcePool.numberImages[resourcePool.doaa4numbertotal[currentPosition]]);}
			if (type.equals(ResourcePool.DOAA5)) {NumberTotal
				.setImageResource(resourcePool.numberImages[resourcePool.doaa5numbertotal[currentPosition]]);}
			if (type.equals(ResourcePool.DOAA6)) {NumberTotal
				.setImageResource(resourcePool.numberImages[resourcePool.doaa6numbertotal[currentPosition]]);}
			if (type.equals(ResourcePool.DOAA7)) {NumberTotal
				.setImageResource(resourcePool.numberImages[resourcePool.doaa7numbertotal[currentPosition]]);}
			if (type.equals(ResourcePool.DOAA8)) {NumberTotal
				.setImageResource(resourcePool.numberImages[resourcePool.doaa8numbertotal[currentPosition]]);}
			if (type.equals(ResourcePool.DOAA9)) {NumberTotal
				.setImageResource(resourcePool.numberImages[resourcePool.doaa9numbertotal[currentPosition]]);}
			if (type.equals(ResourcePool.DOAA10)) {NumberTotal
				.setImageResource(resourcePool.numberImages[resourcePool.doaa10numbertotal[currentPosition]]);}
			if (type.equals(ResourcePool.DOAA11)) {NumberTotal
				.setImageResource(resourcePool.numberImages[resourcePool.doaa11numbertotal[currentPosition]]);}
			if (type.equals(ResourcePool.DOAA12)) {NumberTotal
				.setImageResource(resourcePool.numberImages[resourcePool.doaa12numbertotal[currentPosition]]);}
			
		
		
	}
	
	
	
	/**
	 * Sets NumREP to the raw repe value of the current item, 100 included. Callers apply the
	 * 100-counts-once rule themselves, as the RepMain handler does right after calling it.
	 */
	private void updatenumrepvar() {
		if (type.equals(ResourcePool.DOAA1)) {
			globalvTasbihAzkar.setNumREP(resourcePool.doaa1repe[currentPosition]);}
		if (type.equals(ResourcePool.DOAA2)) {
			globalvTasbihAzkar.setNumREP(resourcePool.doaa2repe[currentPosition]);}
		if (type.equals(ResourcePool.DOAA3)) {
			globalvTasbihAzkar.setNumREP(resourcePool.doaa3repe[currentPosition]);}
		if (type.equals(ResourcePool.DOAA4)) {
			globalvTasbihAzkar.setNumREP(resourcePool.doaa4repe[currentPosition]);}
		if (type.equals(ResourcePool.DOAA5)) {
			globalvTasbihAzkar.setNumREP(resourcePool.doaa5repe[currentPosition]);}
		if (type.equals(ResourcePool.DOAA6)) {
			globalvTasbihAzkar.setNumREP(resourcePool.doaa6repe[currentPosition]);}
		if (type.equals(ResourcePool.DOAA7)) {
			globalvTasbihAzkar.setNumREP(resourcePool.doaa7repe[currentPosition]);}
		if (type.equals(ResourcePool.DOAA8)) {
			globalvTasbihAzkar.setNumREP(resourcePool.doaa8repe[currentPosition]);}
		if (type.equals(ResourcePool.DOAA9)) {
			globalvTasbihAzkar.setNumREP(resourcePool.doaa9repe[currentPosition]);}
		if (type.equals(ResourcePool.DOAA10)) {
			globalvTasbihAzkar.setNumREP(resourcePool.doaa10repe[currentPosition]);}
		if (type.equals(ResourcePool.DOAA11)) {
			globalvTasbihAzkar.setNumREP(resourcePool.doaa11repe[currentPosition]);}
		if (type.equals(ResourcePool.DOAA12)) {
			globalvTasbihAzkar.setNumREP(resourcePool.doaa12repe[currentPosition]);}
	}

	/**
	 * Advances through the repetition count before the item list. While the current item still has
	 * repetitions left (NumREP above 1), Next only counts down and replays the same clip. The
	 * position moves on only when the count has reached 1, or when repetition is cancelled
	 * (ButtRepeta == 1). For example, an item whose repe value is 3 needs three Next presses, with
	 * NumREP going 3, 2, 1, before the fourth press moves to the next item. At the last item
	 * Next only counts down, and nothing happens once NumREP reaches 1.
	 */
	private void gotoNext() {

		// Keeps the position inside the arrays before anything is read.
		if ((currentPosition >= 0) && (currentPosition < totalItem)) {
			if ((globalvTasbihAzkar.getNumREP() == 1 || ButtRepeta == 1) && currentPosition < totalItem - 1) {
				currentPosition++;

				if (type.equals(ResourcePool.DOAA1)) {
					AdkarTxt
							.setText(resourcePool.doaa1[currentPosition]);

					itemNumberImage
							.setImageResource(resourcePool.numberImages[currentPosition]);
					// A repe value of 100, or any item while repetition is cancelled, gets a count
					// of 1, so one more press moves on. Otherwise NumREP and totalREP both start
					// at the table value; for example, 7 gives 7 and 7. The other eleven branches
					// follow the same rule.
					if(resourcePool.doaa1repe[currentPosition] !=100 && ButtRepeta != 1){
						globalvTasbihAzkar.setNumREP(resourcePool.doaa1repe[currentPosition]);
						totalREP = resourcePool.doaa1repe[currentPosition];
					}else{	
						globalvTasbihAzkar.setNumREP(1);
						totalREP = 1;
					}
					
					// goPlayer reads only type and currentPosition, so it can run once the
					// position is set.
					goPlayer();
				}
				if (type.equals(ResourcePool.DOAA2)) {
					AdkarTxt
							.setText(resourcePool.doaa2[currentPosition]);

					itemNumberImage
							.setImageResource(resourcePool.numberImages[currentPosition]);
					if(resourcePool.doaa2repe[currentPosition] !=100 && ButtRepeta != 1){
						globalvTasbihAzkar.setNumREP(resourcePool.doaa2repe[currentPosition]);
						totalREP = resourcePool.doaa2repe[currentPosition];
					}else{
						globalvTasbihAzkar.setNumREP(1);
						totalREP = 1;
					}
					
					goPlayer();
				}
				if (type.equals(ResourcePool.DOAA3)) {
					AdkarTxt
							.setText(resourcePool.doaa3[currentPosition]);

					itemNumberImage
							.setImageResource(resourcePool.numberImages[currentPosition]);
					if(resourcePool.doaa3repe[currentPosition] !=100 && ButtRepeta != 1){
						globalvTasbihAzkar.setNumREP(resourcePool.doaa3repe[currentPosition]);
						totalREP = resourcePool.doaa3repe[currentPosition];
					}else{
						globalvTasbihAzkar.setNumREP(1);
						totalREP = 1;
					}
					
					goPlayer();
				}
				if (type.equals(ResourcePool.DOAA4)) {
					AdkarTxt
							.setText(resourcePool.doaa4[currentPosition]);

					itemNumberImage
							.setImageResource(resourcePool.numberImages[currentPosition]);
					if(resourcePool.doaa4repe[currentPosition] !=100 && ButtRepeta != 1){
						globalvTasbihAzkar.setNumREP(resourcePool.doaa4repe[currentPosition]);
						totalREP = resourcePool.doaa4repe[currentPosition];
					}else{
						globalvTasbihAzkar.setNumREP(1);
						totalREP = 1;
					}
					
					goPlayer();
				}
				if (type.equals(ResourcePool.DOAA5)) {
					AdkarTxt
							.setText(resourcePool.doaa5[currentPosition]);

					itemNumberImage
							.setImageResource(resourcePool.numberImages[currentPosition]);
					if(resourcePool.doaa5repe[currentPosition] !=100 && ButtRepeta != 1){
						globalvTasbihAzkar.setNumREP(resourcePool.doaa5repe[currentPosition]);
						totalREP = resourcePool.doaa5repe[currentPosition];
					}else{
						globalvTasbihAzkar.setNumREP(1);
						totalREP = 1;
					}
					
					goPlayer();
				}
				if (type.equals(ResourcePool.DOAA6)) {
					AdkarTxt
							.setText(resourcePool.doaa6[currentPosition]);

					itemNumberImage
							.setImageResource(resourcePool.numberImages[currentPosition]);
					if(resourcePool.doaa6repe[currentPosition] !=100 && ButtRepeta != 1){
						globalvTasbihAzkar.setNumREP(resourcePool.doaa6repe[currentPosition]);
						totalREP = resourcePool.doaa6repe[currentPosition];
					}else{
						globalvTasbihAzkar.setNumREP(1);
						totalREP = 1;
					}
					
					goPlayer();
				}
				if (type.equals(ResourcePool.DOAA7)) {
					AdkarTxt
							.setText(resourcePool.doaa7[currentPosition]);

					itemNumberImage
							.setImageResource(resourcePool.numberImages[currentPosition]);
					if(resourcePool.doaa7repe[currentPosition] !=100 && ButtRepeta != 1){
						globalvTasbihAzkar.setNumREP(resourcePool.doaa7repe[currentPosition]);
						totalREP = resourcePool.doaa7repe[currentPosition];
					}else{
						globalvTasbihAzkar.setNumREP(1);
						totalREP = 1;
					}
					
					goPlayer();
				}
				if (type.equals(ResourcePool.DOAA8)) {
					AdkarTxt
							.setText(resourcePool.doaa8[currentPosition]);

					itemNumberImage
							.setImageResource(resourcePool.numberImages[currentPosition]);
					if(resourcePool.doaa8repe[currentPosition] !=100 && ButtRepeta != 1){
						globalvTasbihAzkar.setNumREP(resourcePool.doaa8repe[currentPosition]);
						totalREP = resourcePool.doaa8repe[currentPosition];
					}else{
						globalvTasbihAzkar.setNumREP(1);
						totalREP = 1;
					}
					
					goPlayer();
				}
				if (type.equals(ResourcePool.DOAA9)) {
					AdkarTxt
							.setText(resourcePool.doaa9[currentPosition]);

					itemNumberImage
							.setImageResource(resourcePool.numberImages[currentPosition]);
					if(resourcePool.doaa9repe[currentPosition] !=100 && ButtRepeta != 1){
						globalvTasbihAzkar.setNumREP(resourcePool.doaa9repe[currentPosition]);
						totalREP = resourcePool.doaa9repe[currentPosition];
					}else{
						globalvTasbihAzkar.setNumREP(1);
						totalREP = 1;
					}
					
					goPlayer();
				}
				if (type.equals(ResourcePool.DOAA10)) {
					AdkarTxt
							.setText(resourcePool.doaa10[currentPosition]);

					itemNumberImage
							.setImageResource(resourcePool.numberImages[currentPosition]);
					if(resourcePool.doaa10repe[currentPosition] !=100 && ButtRepeta != 1){
						globalvTasbihAzkar.setNumREP(resourcePool.doaa10repe[currentPosition]);
						totalREP = resourcePool.doaa10repe[currentPosition];
					}else{
						globalvTasbihAzkar.setNumREP(1);
						totalREP = 1;
					}
					
					goPlayer();
				}
				if (type.equals(ResourcePool.DOAA11)) {
					AdkarTxt
							.setText(resourcePool.doaa11[currentPosition]);

					itemNumberImage
							.setImageResource(resourcePool.numberImages[currentPosition]);
					if(resourcePool.doaa11repe[currentPosition] !=100 && ButtRepeta != 1){
						globalvTasbihAzkar.setNumREP(resourcePool.doaa11repe[currentPosition]);
						totalREP = resourcePool.doaa11repe[currentPosition];
					}else{
						globalvTasbihAzkar.setNumREP(1);
						totalREP = 1;
					}
					
					goPlayer();
				}
				if (type.equals(ResourcePool.DOAA12)) {
					AdkarTxt
							.setText(resourcePool.doaa12[currentPosition]);

					itemNumberImage
							.setImageResource(resourcePool.numberImages[currentPosition]);
					if(resourcePool.doaa12repe[currentPosition] !=100 && ButtRepeta != 1){
						globalvTasbihAzkar.setNumREP(resourcePool.doaa12repe[currentPosition]);
						totalREP = resourcePool.doaa12repe[currentPosition];
					}else{
						globalvTasbihAzkar.setNumREP(1);
						totalREP = 1;
					}
					
					goPlayer();
				}

				

				// These run after the branches because they read the new position and counts.
				// updateNextButton may grey Next and end autoplay; Prev is enabled because the
				// position is now above 0.
				updateNextButton();
				updatePreviousButton();
				updatenumbertotal();
				updateRepNumb();

			} else if (globalvTasbihAzkar.getNumREP() > 1) {
				// Counting down replays the same clip. This path runs only while NumREP is above
				// 1, so it never takes the count below 1.
				globalvTasbihAzkar.setNumREP(globalvTasbihAzkar.getNumREP() - 1);
				
				goPlayer();
				updateNextButton();
				updatePreviousButton();
				updatenumbertotal();
				updateRepNumb();

			}
		}
	}

	/**
	 * Next is greyed and unclickable only on the last item once its count is down to 1, and
	 * reaching that state also ends autoplay. For example, with 3 items, position 2 and NumREP 1
	 * disable it, while position 2 and NumREP 2 keep it active. The finish toast is skipped for a
	 * one-item set, where this state can hold from the start.
	 */
	private void updateNextButton() {

		if (currentPosition == totalItem - 1 && globalvTasbihAzkar.getNumREP() == 1) {
			nextBtn.setAlpha(0.2F);
			nextBtn.setClickable(false);
			if(totalItem > 1){
			toastfin();
			}
			if (globalvTasbihAzkar.getNumPla() == 1) {
				PlayBtn.setImageResource(R.drawable.playauto);
				globalvTasbihAzkar.setNumPla(0);
			
				toaststop();
			}

		} else {

			nextBtn.setAlpha(1F);
			nextBtn.setClickable(true);
		}
	}

	/**
	 * Prev is disabled only on item 0 while no count has been used. For example, with totalREP 3,
	 * NumREP 3 disables it and NumREP 2 enables it so a count can be undone. With repetition
	 * cancelled, Prev can stay enabled on item 0, where gotoPrevious then does nothing.
	 */
	private void updatePreviousButton() {

		if (currentPosition == 0 && globalvTasbihAzkar.getNumREP() == totalREP) {
			prevBtn.setAlpha(0.2F);
			prevBtn.setClickable(false);
		} else {
			prevBtn.setAlpha(1F);
			prevBtn.setClickable(true);
		}

	}
	/**
	 * With repetition cancelled it shows the item's table value from repe; otherwise it shows the
	 * remaining count NumREP. Both index numberRepImages by the count, so any count shown must be
	 * within that array's length.
	 */
	private void updateRepNumb() {
		if (ButtRepeta == 1) {
			
			if (type.equals(ResourcePool.DOAA1)) {
				RepeNumTotal
				.setImageResource(resourcePool.numberRepImages[resourcePool.doaa1repe[currentPosition]]);}
				if (type.equals(ResourcePool.DOAA2)) {RepeNumTotal
					.setImageResource(resourcePool.numberRepImages[resourcePool.doaa2repe[currentPosition]]);}
				if (type.equals(ResourcePool.DOAA3)) {RepeNumTotal
					.setImageResource(resourcePool.numberRepImages[resourcePool.doaa3repe[currentPosition]]);}
				if (type.equals(ResourcePool.DOAA4)) {RepeNumTotal
					.setImageResource(resourcePool.numberRepImages[resourcePool.doaa4repe[currentPosition]]);}
				if (type.equals(ResourcePool.DOAA5)) {RepeNumTotal
					.setImageResource(resourcePool.numberRepImages[resourcePool.doaa5repe[currentPosition]]);}
				if (type.equals(ResourcePool.DOAA6)) {RepeNumTotal
					.setImageResource(resourcePool.numberRepImages[resourcePool.doaa6repe[currentPosition]]);}
				if (type.equals(ResourcePool.DOAA7)) {RepeNumTotal
					.setImageResource(resourcePool.numberRepImages[resourcePool.doaa7repe[currentPosition]]);}
				if (type.equals(ResourcePool.DOAA8)) {RepeNumTotal
					.setImageResource(resourcePool.numberRepImages[resourcePool.doaa8repe[currentPosition]]);}
				if (type.equals(ResourcePool.DOAA9)) {RepeNumTotal
					.setImageResource(resourcePool.numberRepImages[resourcePool.doaa9repe[currentPosition]]);}
				if (type.equals(ResourcePool.DOAA10)) {RepeNumTotal
					.setImageResource(resourcePool.numberRepImages[resourcePool.doaa10repe[currentPosition]]);}
				if (type.equals(ResourcePool.DOAA11)) {RepeNumTotal
					.setImageResource(resourcePool.numberRepImages[resourcePool.doaa11repe[currentPosition]]);}
				if (type.equals(ResourcePool.DOAA12)) {RepeNumTotal
					.setImageResource(resourcePool.numberRepImages[resourcePool.doaa12repe[currentPosition]]);}

		}else{

		RepeNumTotal
		.setImageResource(resourcePool.numberRepImages[globalvTasbihAzkar.getNumREP()]);}

	}
			

	/**
	 * Reverses gotoNext. When no count of the current item has been used (NumREP equals totalREP),
	 * or repetition is cancelled, it moves back one item and sets NumREP to 1, so that item
	 * appears fully counted; otherwise it undoes one count. For example, with totalREP 3 and
	 * NumREP 1, Prev gives 2, then 3, and the next Prev moves to the previous item with NumREP 1.
	 */
	private void gotoPrevious() {

		if ((currentPosition >= 0) && (currentPosition < totalItem)) {
			if (globalvTasbihAzkar.getNumREP() == totalREP || ButtRepeta == 1) {

				// Already on the first item
				if (currentPosition == 0) {
					return;
				}

				currentPosition--;
				
				// Moving back ends autoplay, because the autoplay chain only moves forward.
				if (globalvTasbihAzkar.getNumPla() == 1) {
					PlayBtn.setImageResource(R.drawable.playauto);
					globalvTasbihAzkar.setNumPla(0);
					
					toaststop();
				}

				if (type.equals(ResourcePool.DOAA1)) {
					AdkarTxt
							.setText(resourcePool.doaa1[currentPosition]);

					itemNumberImage
							.setImageResource(resourcePool.numberImages[currentPosition]);
					// The previous item reopens at its last count. totalREP follows the same
					// 100-counts-once rule as gotoNext, so a repe of 4 gives NumREP 1 and totalREP
					// 4, and three Prev presses count it back up to 4 before the next one moves
					// again.
					globalvTasbihAzkar.setNumREP(1);
					if(resourcePool.doaa1repe[currentPosition] !=100 && ButtRepeta != 1){
						totalREP = resourcePool.doaa1repe[currentPosition];
					}else{
						totalREP = 1;
					}
					
					goPlayer();
				}
				if (type.equals(ResourcePool.DOAA2)) {
					AdkarTxt
							.setText(resourcePool.doaa2[currentPosition]);

					itemNumberImage
							.setImageResource(resourcePool.numberImages[currentPosition]);
					globalvTasbihAzkar.setNumREP(1);
					if(resourcePool.doaa2repe[currentPosition] !=100 && ButtRepeta != 1){
						totalREP = resourcePool.doaa2repe[currentPosition];
					}else{
						totalREP = 1;
					}
					
					goPlayer();
				}
				if (type.equals(ResourcePool.DOAA3)) {
					AdkarTxt
							.setText(resourcePool.doaa3[currentPosition]);

					itemNumberImage
							.setImageResource(resourcePool.numberImages[currentPosition]);
					globalvTasbihAzkar.setNumREP(1);
					if(resourcePool.doaa3repe[currentPosition] !=100 && ButtRepeta != 1){
						totalREP = resourcePool.doaa3repe[currentPosition];
					}else{
						totalREP = 1;
					}
					
					goPlayer();
				}
				if (type.equals(ResourcePool.DOAA4)) {
					AdkarTxt
							.setText(resourcePool.doaa4[currentPosition]);

					itemNumberImage
							.setImageResource(resourcePool.numberImages[currentPosition]);
					globalvTasbihAzkar.setNumREP(1);
					if(resourcePool.doaa4repe[currentPosition] !=100 && ButtRepeta != 1){
						totalREP = resourcePool.doaa4repe[currentPosition];
					}else{
						totalREP = 1;
					}
					
					goPlayer();
				}
				if (type.equals(ResourcePool.DOAA5)) {
					AdkarTxt
							.setText(resourcePool.doaa5[currentPosition]);

					itemNumberImage
							.setImageResource(resourcePool.numberImages[currentPosition]);
					globalvTasbihAzkar.setNumREP(1);
					if(resourcePool.doaa5repe[currentPosition] !=100 && ButtRepeta != 1){
						totalREP = resourcePool.doaa5repe[currentPosition];
					}else{
						totalREP = 1;
					}
					
					goPlayer();
				}
				if (type.equals(ResourcePool.DOAA6)) {
					AdkarTxt
							.setText(resourcePool.doaa6[currentPosition]);

					itemNumberImage
							.setImageResource(resourcePool.numberImages[currentPosition]);
					globalvTasbihAzkar.setNumREP(1);
					if(resourcePool.doaa6repe[currentPosition] !=100 && ButtRepeta != 1){
						totalREP = resourcePool.doaa6repe[currentPosition];
					}else{
						totalREP = 1;
					}
					
					goPlayer();
				}
				if (type.equals(ResourcePool.DOAA7)) {
					AdkarTxt
							.setText(resourcePool.doaa7[currentPosition]);

					itemNumberImage
							.setImageResource(resourcePool.numberImages[currentPosition]);
					globalvTasbihAzkar.setNumREP(1);
					if(resourcePool.doaa7repe[currentPosition] !=100 && ButtRepeta != 1){
						totalREP = resourcePool.doaa7repe[currentPosition];
					}else{
						totalREP = 1;
					}
					
					goPlayer();
				}
				if (type.equals(ResourcePool.DOAA8)) {
					AdkarTxt
							.setText(resourcePool.doaa8[currentPosition]);

					itemNumberImage
							.setImageResource(resourcePool.numberImages[currentPosition]);
					globalvTasbihAzkar.setNumREP(1);
					if(resourcePool.doaa8repe[currentPosition] !=100 && ButtRepeta != 1){
						totalREP = resourcePool.doaa8repe[currentPosition];
					}else{
						totalREP = 1;
					}
					
					goPlayer();
				}
				if (type.equals(ResourcePool.DOAA9)) {
					AdkarTxt
							.setText(resourcePool.doaa9[currentPosition]);

					itemNumberImage
							.setImageResource(resourcePool.numberImages[currentPosition]);
					globalvTasbihAzkar.setNumREP(1);
					if(resourcePool.doaa9repe[currentPosition] !=100 && ButtRepeta != 1){
						totalREP = resourcePool.doaa9repe[currentPosition];
					}else{
						totalREP = 1;
					}
					
					goPlayer();
				}
				if (type.equals(ResourcePool.DOAA10)) {
					AdkarTxt
							.setText(resourcePool.doaa10[currentPosition]);

					itemNumberImage
							.setImageResource(resourcePool.numberImages[currentPosition]);
					globalvTasbihAzkar.setNumREP(1);
					if(resourcePool.doaa10repe[currentPosition] !=100 && ButtRepeta != 1){
						totalREP = resourcePool.doaa10repe[currentPosition];
					}else{
						totalREP = 1;
					}
					
					goPlayer();
				}
				if (type.equals(ResourcePool.DOAA11)) {
					AdkarTxt
							.setText(resourcePool.doaa11[currentPosition]);

					itemNumberImage
							.setImageResource(resourcePool.numberImages[currentPosition]);
					globalvTasbihAzkar.setNumREP(1);
					if(resourcePool.doaa11repe[currentPosition] !=100 && ButtRepeta != 1){
						totalREP = resourcePool.doaa11repe[currentPosition];
					}else{
						totalREP = 1;
					}
					
					goPlayer();
				}
				if (type.equals(ResourcePool.DOAA12)) {
					AdkarTxt
							.setText(resourcePool.doaa12[currentPosition]);

					itemNumberImage
							.setImageResource(resourcePool.numberImages[currentPosition]);
					globalvTasbihAzkar.setNumREP(1);
					if(resourcePool.doaa12repe[currentPosition] !=100 && ButtRepeta != 1){
						totalREP = resourcePool.doaa12repe[currentPosition];
					}else{
						totalREP = 1;
					}
					
					goPlayer();
				}

				
				

				updateNextButton();
				updatePreviousButton();
				updatenumbertotal();
				updateRepNumb();

			} else if (globalvTasbihAzkar.getNumREP() < totalREP) {
				// This branch runs only while NumREP is below totalREP, so NumREP never exceeds
				// totalREP.
				globalvTasbihAzkar.setNumREP(globalvTasbihAzkar.getNumREP() + 1);
				

				
				
				goPlayer();
				updateNextButton();
				updatePreviousButton();
				updatenumbertotal();
				updateRepNumb();

			}
		}
	}

	/**
	 * Replaces the player for the current item: it stops and releases the old one, creates a new
	 * one from the type's Sound array at currentPosition, and starts it only when sound is on.
	 * With sound off the new player is created but left idle.
	 */
	private void goPlayer() {
		
		if (mediaPlayer != null && mediaPlayer.isPlaying()) {
			mediaPlayer.stop();
		}

		// Releasing and clearing the reference before creating a new player keeps exactly one
		// player alive at a time.
		if (mediaPlayer != null) {
			mediaPlayer.release();
			mediaPlayer = null;
		}
		
		if (type.equals(ResourcePool.DOAA1)) {			
		mediaPlayer = MediaPlayer.create(this, resourcePool.doaa1Sound[currentPosition]);}
		if (type.equals(ResourcePool.DOAA2)) {			
			mediaPlayer = MediaPlayer.create(this, resourcePool.doaa2Sound[currentPosition]);}
		if (type.equals(ResourcePool.DOAA3)) {			
			mediaPlayer = MediaPlayer.create(this, resourcePool.doaa3Sound[currentPosition]);}
		if (type.equals(ResourcePool.DOAA4)) {			
			mediaPlayer = MediaPlayer.create(this, resourcePool.doaa4Sound[currentPosition]);}
		if (type.equals(ResourcePool.DOAA5)) {			
			mediaPlayer = MediaPlayer.create(this, resourcePool.doaa5Sound[currentPosition]);}
		if (type.equals(ResourcePool.DOAA6)) {			
			mediaPlayer = MediaPlayer.create(this, resourcePool.doaa6Sound[currentPosition]);}
		if (type.equals(ResourcePool.DOAA7)) {			
			mediaPlayer = MediaPlayer.create(this, resourcePool.doaa7Sound[currentPosition]);}
		if (type.equals(ResourcePool.DOAA8)) {			
			mediaPlayer = MediaPlayer.create(this, resourcePool.doaa8Sound[currentPosition]);}
		if (type.equals(ResourcePool.DOAA9)) {			
			mediaPlayer = MediaPlayer.create(this, resourcePool.doaa9Sound[currentPosition]);}
		if (type.equals(ResourcePool.DOAA10)) {			
			mediaPlayer = MediaPlayer.create(this, resourcePool.doaa10Sound[currentPosition]);}
		if (type.equals(ResourcePool.DOAA11)) {			
			mediaPlayer = MediaPlayer.create(this, resourcePool.doaa11Sound[currentPosition]);}
		if (type.equals(ResourcePool.DOAA12)) {			
			mediaPlayer = MediaPlayer.create(this, resourcePool.doaa12Sound[currentPosition]);}
			
		if (globalvTasbihAzkar.getNumS() == 0) {
			mediaPlayer.start();
			PlayStop.setImageResource(R.drawable.buttonpauss);
			PLAYSTOP = 1;
			// This listener only restores the play icon. A MediaPlayer holds a single completion
			// listener, so when autopl() installs its own right after, that one replaces this one
			// and restores the icon as well.
			mediaPlayer
					.setOnCompletionListener(new OnCompletionListener() {
						public void onCompletion(MediaPlayer mp) {
							PlayStop.setImageResource(R.drawable.buttonplay);
							PLAYSTOP = 0;
						}
					});
			autopl();
		}
	}

	/**
	 * Dims the touched view to 0.5 on press and restores full opacity on release. Returning false
	 * leaves the event unconsumed, so the view's click listener still fires.
	 */
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			v.setAlpha(0.5F);
		} else if (event.getAction() == MotionEvent.ACTION_UP) {
			v.setAlpha(1F);
			
		}
		
		return false;
	}

	@Override
	public void onBackPressed() {
		// After the framework's own back handling, the player is released and the activity
		// finishes.
		super.onBackPressed();
		exitByBackKey();
	}

	@Override
	protected void onUserLeaveHint() {
		// Runs when the user leaves by choice, such as pressing Home, and stops the clip so it
		// does not go on in the background; the play icon and flag are reset to match.
		if (mediaPlayer.isPlaying()) {
			mediaPlayer.stop();
			PlayStop.setImageResource(R.drawable.buttonplay);
			PLAYSTOP = 0;
		}
		super.onUserLeaveHint();
	}

	@Override
	protected void onPause() {

		super.onPause();
		PowerManager powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);

		// Stops playback only when the screen is off; leaving the app and the back paths stop it
		// in their own handlers.
		if (!powerManager.isScreenOn()) {

			if (mediaPlayer != null && mediaPlayer.isPlaying()) {
				mediaPlayer.stop();
				PlayStop.setImageResource(R.drawable.buttonplay);
				PLAYSTOP = 0;

			}
		}

	}

	@Override
	public void onRestart() {
		super.onRestart();

	}

	/**
	 * Wires the on-screen back button with the same counter and interstitial logic as the back key
	 * in onKeyDown. Each press raises the counter by one until it reaches 2 and saves it to Num,
	 * so it carries into later openings of this screen. At 2 with a loaded ad, the clip stops, the
	 * ad shows, and the exit and the reset to 0 wait until the ad closes; otherwise the screen
	 * exits at once.
	 */
	public void btnClick() {

		backBtn = findViewById(R.id.TasbihBackButton);

		backBtn.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				if(interstitialShowCount <2){
		
				interstitialShowCount = interstitialShowCount + 1;
				globalvTasbihAzkar.setNum(interstitialShowCount); 
				}
				
				// Example: starting from 0, a press gives 1 and exits; on a later opening a press
				// gives 2 and shows the ad if it has loaded. If it has not loaded, the counter
				// stays at 2, this press exits, and the next back press tries again.
				if (interstitial.isLoaded() && interstitialShowCount == 2){
					if (mediaPlayer != null && mediaPlayer.isPlaying()){
						mediaPlayer.stop();
						PlayStop.setImageResource(R.drawable.buttonplay);
						PLAYSTOP = 0;
					}
					interstitial.show();
					// The listener is what finishes the activity after the ad, so leaving the
					// screen and resetting the counter both happen only in onAdClosed.
					interstitial.setAdListener(new AdListener() {
						public void onAdClosed() {
							super.onAdClosed();
							exitByBackKey();
							interstitialShowCount = 0;
							globalvTasbihAzkar.setNum(interstitialShowCount);
						}
					});
				}else{
					if (mediaPlayer != null && mediaPlayer.isPlaying()) {
						mediaPlayer.stop();
					}
					exitByBackKey();

				}
				

			}

		});
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
	    // Back repeats the back button's counter and interstitial logic and is consumed. The
	    // volume keys change the music stream, which playback and the focus request also use, and
	    // show the system volume UI. Every other key returns false.
	    switch (keyCode) {
	    case KeyEvent.KEYCODE_BACK:
	    	if(interstitialShowCount <2){
	    		
        		interstitialShowCount = interstitialShowCount + 1;
        		globalvTasbihAzkar.setNum(interstitialShowCount); 
        		}
        		
        		if (interstitial.isLoaded() && interstitialShowCount == 2){
        			if (mediaPlayer != null && mediaPlayer.isPlaying()){
        				mediaPlayer.stop();
        				PlayStop.setImageResource(R.drawable.buttonplay);
        				PLAYSTOP = 0;
        			}
        			interstitial.show();
        			interstitial.setAdListener(new AdListener() {
        				public void onAdClosed() {
        					super.onAdClosed();
        					exitByBackKey();
        					interstitialShowCount = 0;
        					globalvTasbihAzkar.setNum(interstitialShowCount);
        				}
        			});
        		}else{
        			if (mediaPlayer != null && mediaPlayer.isPlaying()) {
        				mediaPlayer.stop();
        			}
        			exitByBackKey();

        		}

	        // Consumed, so the system does not handle back as well.
	        return true;

	    // Consumed so the press changes only the music stream, whatever stream the system would
	    // pick by default.
	    case KeyEvent.KEYCODE_VOLUME_UP:
	    	audio.adjustStreamVolume(AudioManager.STREAM_MUSIC,
	                AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI);

	        return true;

	    case KeyEvent.KEYCODE_VOLUME_DOWN:
	    	audio.adjustStreamVolume(AudioManager.STREAM_MUSIC,
	                AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI);

	        return true;

	    }
	    return false;
	}

}
