/*
 * Shows one of seven adhkar lists, chosen by the "type" intent extra, one item at a time, with its
 * text, number images, repetition count and sound. Next and previous step through the repetitions
 * of an item before moving between items: the remaining count goes down on next and back up on
 * previous. Every step calls goPlayer, which makes a fresh MediaPlayer for the current item and,
 * when sound is on, starts it. goPlayer then calls autopl so that, when auto-play is on, the end
 * of a sound triggers the next step. The application object holds the remaining count, the
 * sound-off flag, the auto-play flag and the interstitial counter, so these values outlive a
 * single activity instance. Back presses raise that counter and show an interstitial on every
 * second exit.
 */
package com.application.qisasalanbiya;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.PowerManager;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

@SuppressLint("ClickableViewAccessibility")
@SuppressWarnings("deprecation")
public class TasbihAzkarActivity extends Activity implements View.OnClickListener,
        View.OnTouchListener,AudioManager.OnAudioFocusChangeListener {

    /**
     * Requests audio focus for this activity and serves the volume keys in onKeyDown.
     */
    private AudioManager audio;
    /**
     * Loaded in onCreate and shown only from the back button or the back key, when
     * interstitialShowCount has reached 2.
     */
    private InterstitialAd interstitial;
    private AdView adView;
    /**
     * Local copy of the application's Num counter. Back presses raise it up to 2 and closing the
     * ad resets it to 0, and each change is written back so the next instance starts from it.
     */
    private int interstitialShowCount;

    /**
     * Chooses which of the seven ResourcePool lists every lookup in this class uses, by comparing
     * this value to the ADKAR1..ADKAR7 constants.
     */
    private String type = "";
    ImageView backBtn;
    ImageView nextBtn = null;
    ImageView prevBtn = null;
    ImageView PlayStop = null;
    ImageView itemNumberImage = null;
    ImageView NumberTotal = null;
    ImageView RepeNumTotal = null;
    ImageView AdkarName = null;
    TextView AdkarTxt = null;
    /**
     * Index of the shown item in the selected list. gotoNext only moves it while it is below
     * totalItem - 1, and gotoPrevious only while it is above 0.
     */
    private int currentPosition = 0;
    /**
     * Number of items in the selected list, taken from the length of that list's repe array.
     */
    private int totalItem = 0;
    /**
     * The repetition count the current item started with. NumREP counts down from it on next and
     * back up to it on previous, and NumREP == totalREP at position 0 disables the previous
     * button.
     */
    private int totalREP = 0;
    /**
     * Holds 0 while repetition is active and 1 once it is cancelled. While it is 1, navigation
     * treats every item as having a single repetition.
     */
    private int ButtRepeta = 0;
    /**
     * Replaced for each play by goPlayer, and released there, in exitByBackKey and in onDestroy,
     * each of which also nulls it.
     */
    private MediaPlayer mediaPlayer = null;
    ImageView SoundBtn = null;
    ImageView PlayBtn = null;
    ImageView RepBak = null;
    ImageView RepBt = null;

    /**
     * Application object shared across instances. It holds NumREP (repetitions left), NumS (1
     * means sound off), NumPla (1 means auto-play on) and Num (the interstitial counter).
     */
    GlobalvTasbihAzkar globalvTasbihAzkar;
    ResourcePool resourcePool = new ResourcePool();

    /**
     * Mirrors the play/pause icon: 1 after a start, 0 after a stop or a completion. The Play_Stop
     * click uses it to choose between starting and stopping.
     */
    private int PLAYSTOP = 0;
    /**
     * Set to 1 when a focus loss stopped a playing sound, so that a later focus gain restarts it.
     */
    private int PLAYERON = 0;
    /**
     * 1 would make autopl and EtaSound's completion listener chain to the next item whatever
     * NumPla says; at 0 only auto-play (NumPla 1) moves on when a sound ends.
     */
    private int GlobalPlayAuto = 0;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // requestWindowFeature has to run before setContentView, or the platform throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.tasbih_azkar_activity);
        // btnClick looks up the back button, so it can only run after setContentView has inflated
        // the layout.
        btnClick();

        audio = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        // Passing this activity as the listener routes focus changes to onAudioFocusChange below.
        audio.requestAudioFocus(this, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
        // The cast requires the manifest's application class to be GlobalvTasbihAzkar.
        globalvTasbihAzkar = (GlobalvTasbihAzkar) getApplicationContext();

        adView = findViewById(R.id.adView);
        adView.loadAd(new AdRequest.Builder().build());

        interstitial = new InterstitialAd(this);
        interstitial.setAdUnitId(getResources().getString(R.string.admob_publisher_interstitial_id));
        interstitial.loadAd(new AdRequest.Builder().build());

        // The launching intent has to carry a "type" extra equal to one of the seven ResourcePool
        // list constants, since every later lookup branches on it.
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
        AdkarName = findViewById(R.id.BarTitBg);
        AdkarTxt = findViewById(R.id.ADKARTXT);

        nextBtn.setOnClickListener(this);
        prevBtn.setOnClickListener(this);

        // Restores the back-press count left by earlier instances, so an ad can appear on the
        // first back press here if the previous screen left the count at 1.
        interstitialShowCount = globalvTasbihAzkar.getNum();
        // Auto-play is reset on every entry, while NumS is left alone, so a sound-off choice
        // carries over between instances.
        globalvTasbihAzkar.setNumPla(0);

        // At most one of these seven blocks matches, and each one sets up item 0 of its list.
        // NumREP gets the raw stored count here, without the rule that navigation applies of
        // turning 100 into 1.
        if (type.equals(ResourcePool.ADKAR1)) {

            totalItem = resourcePool.adkar1repe.length;
            AdkarTxt.setText(resourcePool.adkar1[currentPosition]);
            itemNumberImage.setImageResource(resourcePool.numberImages[currentPosition]);
            AdkarName.setImageResource(R.drawable.t_adkar1);
            // The total shown comes from an image index looked up in the numbertotal table, not
            // from totalItem itself.
            NumberTotal.setImageResource(resourcePool.numberImages[resourcePool.adkar1numbertotal[currentPosition]]);
            globalvTasbihAzkar.setNumREP(resourcePool.adkar1repe[currentPosition]);
            RepeNumTotal.setImageResource(resourcePool.numberRepImages[resourcePool.adkar1repe[currentPosition]]);
            mediaPlayer = MediaPlayer.create(this, resourcePool.adkar1Sound[currentPosition]);

        }

        if (type.equals(ResourcePool.ADKAR2)) {

            totalItem = resourcePool.adkar2repe.length;
            AdkarTxt.setText(resourcePool.adkar2[currentPosition]);
            itemNumberImage.setImageResource(resourcePool.numberImages[currentPosition]);
            AdkarName.setImageResource(R.drawable.t_adkar2);
            NumberTotal.setImageResource(resourcePool.numberImages[resourcePool.adkar2numbertotal[currentPosition]]);
            globalvTasbihAzkar.setNumREP(resourcePool.adkar2repe[currentPosition]);
            RepeNumTotal.setImageResource(resourcePool.numberRepImages[resourcePool.adkar2repe[currentPosition]]);
            mediaPlayer = MediaPlayer.create(this, resourcePool.adkar2Sound[currentPosition]);

        }

        if (type.equals(ResourcePool.ADKAR3)) {

            totalItem = resourcePool.adkar3repe.length;
            AdkarTxt.setText(resourcePool.adkar3[currentPosition]);
            itemNumberImage.setImageResource(resourcePool.numberImages[currentPosition]);
            AdkarName.setImageResource(R.drawable.t_adkar3);
            NumberTotal.setImageResource(resourcePool.numberImages[resourcePool.adkar3numbertotal[currentPosition]]);
            globalvTasbihAzkar.setNumREP(resourcePool.adkar3repe[currentPosition]);
            RepeNumTotal.setImageResource(resourcePool.numberRepImages[resourcePool.adkar3repe[currentPosition]]);
            mediaPlayer = MediaPlayer.create(this, resourcePool.adkar3Sound[currentPosition]);
        }

        if (type.equals(ResourcePool.ADKAR4)) {

            totalItem = resourcePool.adkar4repe.length;
            AdkarTxt.setText(resourcePool.adkar4[currentPosition]);
            itemNumberImage.setImageResource(resourcePool.numberImages[currentPosition]);
            AdkarName.setImageResource(R.drawable.t_adkar4);
            NumberTotal.setImageResource(resourcePool.numberImages[resourcePool.adkar4numbertotal[currentPosition]]);
            globalvTasbihAzkar.setNumREP(resourcePool.adkar4repe[currentPosition]);
            RepeNumTotal.setImageResource(resourcePool.numberRepImages[resourcePool.adkar4repe[currentPosition]]);
            mediaPlayer = MediaPlayer.create(this, resourcePool.adkar4Sound[currentPosition]);
        }

        if (type.equals(ResourcePool.ADKAR5)) {

            totalItem = resourcePool.adkar5repe.length;
            AdkarTxt.setText(resourcePool.adkar5[currentPosition]);
            itemNumberImage.setImageResource(resourcePool.numberImages[currentPosition]);
            AdkarName.setImageResource(R.drawable.t_adkar5);
            NumberTotal.setImageResource(resourcePool.numberImages[resourcePool.adkar5numbertotal[currentPosition]]);
            globalvTasbihAzkar.setNumREP(resourcePool.adkar5repe[currentPosition]);
            RepeNumTotal.setImageResource(resourcePool.numberRepImages[resourcePool.adkar5repe[currentPosition]]);
            mediaPlayer = MediaPlayer.create(this, resourcePool.adkar5Sound[currentPosition]);

        }

        if (type.equals(ResourcePool.ADKAR6)) {

            totalItem = resourcePool.adkar6repe.length;
            AdkarTxt.setText(resourcePool.adkar6[currentPosition]);
            itemNumberImage.setImageResource(resourcePool.numberImages[currentPosition]);
            AdkarName.setImageResource(R.drawable.t_adkar6);
            NumberTotal.setImageResource(resourcePool.numberImages[resourcePool.adkar6numbertotal[currentPosition]]);
            globalvTasbihAzkar.setNumREP(resourcePool.adkar6repe[currentPosition]);
            RepeNumTotal.setImageResource(resourcePool.numberRepImages[resourcePool.adkar6repe[currentPosition]]);
            mediaPlayer = MediaPlayer.create(this, resourcePool.adkar6Sound[currentPosition]);

        }

        if (type.equals(ResourcePool.ADKAR7)) {

            totalItem = resourcePool.adkar7repe.length;
            AdkarTxt.setText(resourcePool.adkar7[currentPosition]);
            itemNumberImage.setImageResource(resourcePool.numberImages[currentPosition]);
            AdkarName.setImageResource(R.drawable.t_adkar7);
            NumberTotal.setImageResource(resourcePool.numberImages[resourcePool.adkar7numbertotal[currentPosition]]);
            globalvTasbihAzkar.setNumREP(resourcePool.adkar7repe[currentPosition]);
            RepeNumTotal.setImageResource(resourcePool.numberRepImages[resourcePool.adkar7repe[currentPosition]]);
            mediaPlayer = MediaPlayer.create(this, resourcePool.adkar7Sound[currentPosition]);

        }

        // Copying the starting count means that, at position 0, NumREP equals totalREP, so
        // updatePreviousButton disables previous straight away.
        totalREP = globalvTasbihAzkar.getNumREP();
        updatePreviousButton();
        updateNextButton();
        // EtaSound starts the player created just above, so it has to follow one of the type
        // blocks.
        EtaSound();
        // Draws the repeat button for ButtRepeta, which is always 0 in a fresh instance.
        RepEta();

        new AudioManager.OnAudioFocusChangeListener(){

            public void onAudioFocusChange(int focusChange) {

                if (focusChange <= 0) {
                   // Focus lost: stop playback and remember it was playing
                    if (mediaPlayer != null && mediaPlayer.isPlaying()) {

                        mediaPlayer.stop();
                        PlayStop.setImageResource(R.drawable.buttonplay);
                        PLAYSTOP=0;
                        PLAYERON = 1;
                    }

                }


                else if(PLAYERON == 1) {

                    PlayStop.setImageResource(R.drawable.buttonpauss);
                    PLAYSTOP=1;
                    goPlayer();

                }

            }

        };

    }

    /**
     * Shows the repeat state: full alpha with the active background when ButtRepeta is 0, alpha
     * 0.2 with the cancel background otherwise.
     */
    public void RepEta() {

            if (ButtRepeta == 0) {
                RepBt.setAlpha(1.0f);
                RepBak.setImageResource(R.drawable.re_active);
            } else {
                RepBt.setAlpha(0.2f);
                RepBak.setImageResource(R.drawable.re_cancel);
            }

        }

    @Override
    public void onDestroy() {
        // Hands back the focus requested in onCreate. The release below only runs if exitByBackKey
        // has not already nulled the player.
        super.onDestroy();
        //Abandon audio focus
        audio.abandonAudioFocus(this);
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    public void onAudioFocusChange(int focusChange) {

        // Loss codes are zero or negative and gain codes positive, so this test catches permanent,
        // transient and duck-able losses alike.
        if(focusChange <= 0) {

            if(mediaPlayer != null && mediaPlayer.isPlaying()) {

                mediaPlayer.stop();
                PlayStop.setImageResource(R.drawable.buttonplay);
                PLAYSTOP=0;
                // Remembers that the loss interrupted playback. A player stopped this way cannot
                // simply be resumed.
                PLAYERON = 1;
            }
        }

        else if(PLAYERON == 1) {

             // Clears the flag and lets goPlayer build a new player, so the current item plays
             // again from its beginning.
             PLAYERON = 0;
             PlayStop.setImageResource(R.drawable.buttonpauss);
             PLAYSTOP=1;
             goPlayer();
        }

    }

    // -------------------------------------------------- repeat cancel
    public void toastrepcan() {

        Toast repcan = Toast.makeText(getApplicationContext(), "تم إلغاء التكرار", Toast.LENGTH_SHORT);
        // Bottom centre, raised by a 500-pixel y offset. The other toasts here use the same
        // placement.
        repcan.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 500);
        repcan.show();

    }

    // -------------------------------------------------- repeat activate
    public void toastrepact() {

        Toast repact = Toast.makeText(getApplicationContext(), "تم تفعيل التكرار", Toast.LENGTH_SHORT);
        repact.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 500);
        repact.show();

    }
    // -------------------------------------------------- play auto toast
    public void toastplay() {

        Toast autoplay = Toast.makeText(getApplicationContext(), "تم التشغيل التلقائي لجميع الأذكار", Toast.LENGTH_SHORT);
        autoplay.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 500);
        autoplay.show();

    }

    // -------------------------------------------------- stop auto toast
    public void toaststop() {

        Toast autostop = Toast.makeText(getApplicationContext(), "إيقاف التشغيل التلقائي", Toast.LENGTH_SHORT);
        autostop.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 500);
        autostop.show();

    }

    // -------------------------------------------------- the end toast
    public void toastfin() {

        Toast fin = Toast.makeText(getApplicationContext(), "تم إتمام جميع الأذكار", Toast.LENGTH_SHORT);
        fin.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 500);
        fin.show();

    }

    /**
     * Called by goPlayer right after a new sound starts. It does nothing unless auto-play is on at
     * that moment.
     */
    public void autopl() {

        // MediaPlayer keeps a single completion listener. Installing this one replaces the one
        // goPlayer just set, so it resets the play icon itself when the sound ends.
        if (globalvTasbihAzkar.getNumPla() == 1 || GlobalPlayAuto == 1) {

            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

                @Override
                public void onCompletion(MediaPlayer mp) {

                    PlayStop.setImageResource(R.drawable.buttonplay);
                    PLAYSTOP = 0;
                    // The flags are read again when the sound ends, because auto-play may have
                    // been switched off while it played. gotoNext then calls goPlayer, which calls
                    // autopl again, so the chain runs until updateNextButton clears NumPla on the
                    // last item.
                    if (globalvTasbihAzkar.getNumPla() == 1 || GlobalPlayAuto == 1) {

                        gotoNext();

                    }

                }

            });
        }
    }

    /**
     * Applies the saved sound setting to the player made in onCreate. With sound on it starts the
     * player at once; with sound off it only dims and disables Play_Stop and Play. It requires
     * mediaPlayer to be non-null.
     */
    public void EtaSound() {

        if (globalvTasbihAzkar.getNumS() == 0) {

            SoundBtn.setImageResource(R.drawable.rightbuttonsoundon);
            mediaPlayer.start();
            PLAYSTOP=1;
            PlayStop.setImageResource(R.drawable.buttonpauss);

                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

                    @Override
                    public void onCompletion(MediaPlayer mp) {

                        PlayStop.setImageResource(R.drawable.buttonplay);
                        PLAYSTOP = 0;

                        // NumPla is not read here, because onCreate has just reset it to 0 before
                        // this runs.
                        if (GlobalPlayAuto == 1) {
                            gotoNext();
                        }
                    }

                }); // End Listener.
            }

        if (globalvTasbihAzkar.getNumS() == 1) {

            // The player stays created but is never started, so no sound plays until sound is
            // switched back on.
            SoundBtn.setImageResource(R.drawable.rightbuttonsoundoff);
            PlayStop.setAlpha(0.2f);
            PlayStop.setClickable(false);
            PlayBtn.setAlpha(0.2f);
            PlayBtn.setClickable(false);

        }

    }

    public void exitByBackKey() {

        // The player is released and nulled before finish, so onDestroy later skips its own
        // release.
        if (mediaPlayer != null) {

            if (mediaPlayer.isPlaying())
                mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;

        }

        this.finish();

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.tawmain, menu);
        return true;
    }

    @Override
    public void onClick(View v) {

        // A single handler covers Next, Prev, Play_Stop, Play, the sound button and the repeat
        // button. The back button has its own listener in btnClick.
        switch (v.getId()) {

            case R.id.Next:

                // Stops the current sound first. If gotoNext then finds the last item on its final
                // repetition it changes nothing, and the sound stays stopped.
                if (mediaPlayer != null && mediaPlayer.isPlaying())
                    mediaPlayer.stop();
                gotoNext();
                break;

            case R.id.Prev:

                if (mediaPlayer != null && mediaPlayer.isPlaying())
                    mediaPlayer.stop();
                gotoPrevious();
                break;

            case R.id.Play_Stop:

                // Starts only when the icon shows play and sound is on. Since stop() was used to
                // pause, goPlayer replays the item from its start instead of resuming.
                if (PLAYSTOP == 0 && globalvTasbihAzkar.getNumS() == 0){

                    PlayStop.setImageResource(R.drawable.buttonpauss);
                    PLAYSTOP=1;
                    goPlayer();

                }

                else if(PLAYSTOP == 1 && mediaPlayer != null && mediaPlayer.isPlaying()) {

                    // Pausing is a full stop. The next press goes through the branch above and
                    // recreates the player.
                    mediaPlayer.stop();
                    PlayStop.setImageResource(R.drawable.buttonplay);
                    PLAYSTOP = 0;
                }

                break;

            case R.id.Play:

                // Auto-play can be turned on only while it is off, sound is on, and the current
                // item is not the last. For example, at position 2 of a three-item list the press
                // is ignored.
                if(globalvTasbihAzkar.getNumPla() == 0 && currentPosition < totalItem - 1 && globalvTasbihAzkar.getNumS() == 0){

                    PlayBtn.setImageResource(R.drawable.stopauto);
                    globalvTasbihAzkar.setNumPla(1);
                    toastplay();
                    // If a sound is already playing, the first step waits for it to end. Otherwise
                    // gotoNext runs now, and its goPlayer starts the next sound.
                    if (mediaPlayer != null && mediaPlayer.isPlaying()) {

                        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

                            @Override
                            public void onCompletion(MediaPlayer mp) {

                                PlayStop.setImageResource(R.drawable.buttonplay);
                                PLAYSTOP = 0;
                                // NumPla is read again when the sound ends, so switching auto-play
                                // off in the meantime stops the chain.
                                if (globalvTasbihAzkar.getNumPla() == 1)
                                    gotoNext();
                            }

                        });

                    }else gotoNext();

                }else if(globalvTasbihAzkar.getNumPla() == 1){

                    // Turning auto-play off only clears the flag. The current sound keeps playing,
                    // and the completion listener finds NumPla at 0 when it ends.
                    PlayBtn.setImageResource(R.drawable.playauto);
                    globalvTasbihAzkar.setNumPla(0);
                    toaststop();
                }

                break;

            case R.id.TasbihSoundButton:

                // Muting also ends auto-play, since auto-play depends on sounds finishing.
                if (globalvTasbihAzkar.getNumS() == 0){

                    SoundBtn.setImageResource(R.drawable.rightbuttonsoundoff);
                    globalvTasbihAzkar.setNumS(1);

                        if (globalvTasbihAzkar.getNumPla() == 1) {
                            PlayBtn.setImageResource(R.drawable.playauto);
                            globalvTasbihAzkar.setNumPla(0);
                            toaststop();
                        }

                    PlayStop.setImageResource(R.drawable.buttonplay);
                    PLAYSTOP=0;

                    // The player is stopped but not released, and the next goPlayer replaces it.
                    if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                        mediaPlayer.stop();
                    }

                    // With sound off both play controls are dimmed and made unclickable, matching
                    // what EtaSound does at startup.
                    PlayStop.setAlpha(0.2f);
                    PlayStop.setClickable(false);
                    PlayBtn.setAlpha(0.2f);
                    PlayBtn.setClickable(false);

                }else if(globalvTasbihAzkar.getNumS() == 1){

                    SoundBtn.setImageResource(R.drawable.rightbuttonsoundon);
                    globalvTasbihAzkar.setNumS(0);
                    PlayStop.setAlpha(1.0f);
                    PlayStop.setClickable(true);
                    PlayBtn.setAlpha(1.0f);
                    PlayBtn.setClickable(true);

                    // Re-reads the item's repetition count under the same rule as navigation: a
                    // value of 100, or cancelled repetition, counts once.
                    if (type.equals(ResourcePool.ADKAR1))
                        totalREP = resourcePool.adkar1repe[currentPosition];
                    if (type.equals(ResourcePool.ADKAR2))
                        totalREP = resourcePool.adkar2repe[currentPosition];
                    if (type.equals(ResourcePool.ADKAR3))
                        totalREP = resourcePool.adkar3repe[currentPosition];
                    if (type.equals(ResourcePool.ADKAR4))
                        totalREP = resourcePool.adkar4repe[currentPosition];
                    if (type.equals(ResourcePool.ADKAR5))
                        totalREP = resourcePool.adkar5repe[currentPosition];
                    if (type.equals(ResourcePool.ADKAR6))
                        totalREP = resourcePool.adkar6repe[currentPosition];
                    if (type.equals(ResourcePool.ADKAR7))
                        totalREP = resourcePool.adkar7repe[currentPosition];
                    if (totalREP == 100 || ButtRepeta == 1) totalREP = 1;
                    // Plays the current item again at once. NumREP is left unchanged, so the
                    // remaining count shown stays the same.
                    goPlayer();
                }

                break;

            case R.id.RepMain:

                if (ButtRepeta == 0) {

                    // Cancelling leaves NumREP as it is. Navigation ignores it from now on, and
                    // updateRepNumb shows the item's stored count instead.
                    RepBt.setAlpha(0.5f);
                    RepBak.setImageResource(R.drawable.re_cancel);
                    ButtRepeta = 1;
                    toastrepcan();
                    updateRepNumb();

                } else {

                    RepBt.setAlpha(1f);
                    RepBak.setImageResource(R.drawable.re_active);
                    ButtRepeta = 0;
                    toastrepact();
                    // Re-enabling repetition restarts the current item's count at its full value,
                    // a value of 100 counting once as in navigation.
                    updatenumrepvar();
                    if (globalvTasbihAzkar.getNumREP() == 100) globalvTasbihAzkar.setNumREP(1);
                    // The previous button is re-evaluated against this reset totalREP, which
                    // re-disables it at position 0.
                    totalREP = globalvTasbihAzkar.getNumREP();
                    updateNextButton();
                    updatePreviousButton();
                    updateRepNumb();

                }

                break;

            default:
                break;
        }

    }

    /**
     * Refreshes the total image from the current list's numbertotal table for currentPosition,
     * after every navigation step.
     */
    private void updatenumbertotal() {

        if (type.equals(ResourcePool.ADKAR1))
            NumberTotal.setImageResource(resourcePool.numberImages[resourcePool.adkar1numbertotal[currentPosition]]);
        if (type.equals(ResourcePool.ADKAR2))
            NumberTotal.setImageResource(resourcePool.numberImages[resourcePool.adkar2numbertotal[currentPosition]]);
        if (type.equals(ResourcePool.ADKAR3))
            NumberTotal.setImageResource(resourcePool.numberImages[resourcePool.adkar3numbertotal[currentPosition]]);
        if (type.equals(ResourcePool.ADKAR4))
            NumberTotal.setImageResource(resourcePool.numberImages[resourcePool.adkar4numbertotal[currentPosition]]);
        if (type.equals(ResourcePool.ADKAR5))
            NumberTotal.setImageResource(resourcePool.numberImages[resourcePool.adkar5numbertotal[currentPosition]]);
        if (type.equals(ResourcePool.ADKAR6))
            NumberTotal.setImageResource(resourcePool.numberImages[resourcePool.adkar6numbertotal[currentPosition]]);
        if (type.equals(ResourcePool.ADKAR7))
            NumberTotal.setImageResource(resourcePool.numberImages[resourcePool.adkar7numbertotal[currentPosition]]);

    }

    /**
     * Resets NumREP to the current item's raw stored count. Its only caller, the repeat re-enable
     * path, then applies the rule that turns 100 into 1.
     */
    private void updatenumrepvar() {

        if (type.equals(ResourcePool.ADKAR1))
            globalvTasbihAzkar.setNumREP(resourcePool.adkar1repe[currentPosition]);
        if (type.equals(ResourcePool.ADKAR2))
            globalvTasbihAzkar.setNumREP(resourcePool.adkar2repe[currentPosition]);
        if (type.equals(ResourcePool.ADKAR3))
            globalvTasbihAzkar.setNumREP(resourcePool.adkar3repe[currentPosition]);
        if (type.equals(ResourcePool.ADKAR4))
            globalvTasbihAzkar.setNumREP(resourcePool.adkar4repe[currentPosition]);
        if (type.equals(ResourcePool.ADKAR5))
            globalvTasbihAzkar.setNumREP(resourcePool.adkar5repe[currentPosition]);
        if (type.equals(ResourcePool.ADKAR6))
            globalvTasbihAzkar.setNumREP(resourcePool.adkar6repe[currentPosition]);
        if (type.equals(ResourcePool.ADKAR7))
            globalvTasbihAzkar.setNumREP(resourcePool.adkar7repe[currentPosition]);

    }

    /**
     * Takes one step forward. On the item's final repetition, or with repetition cancelled, it
     * moves to the next item; otherwise it uses up one repetition and replays. For an item with
     * count 3, NumREP goes 3, then 2, then 1, and the next press moves on.
     */
    private void gotoNext() {
        if ((currentPosition >= 0) && (currentPosition < totalItem)) {

            // Both branches need a later item. On the last item only the countdown branch below
            // can act.
            if ((globalvTasbihAzkar.getNumREP() == 1 || ButtRepeta == 1) && currentPosition < totalItem - 1) {

                currentPosition++;

                if (type.equals(ResourcePool.ADKAR1)) {
                    AdkarTxt.setText(resourcePool.adkar1[currentPosition]);
                    itemNumberImage.setImageResource(resourcePool.numberImages[currentPosition]);

                    // A stored count of 100, or cancelled repetition, makes the new item a single
                    // repetition. For example, a stored 100 gives NumREP 1 and totalREP 1, so the
                    // next press moves past it.
                    if (resourcePool.adkar1repe[currentPosition] != 100 && ButtRepeta != 1) {
                        globalvTasbihAzkar.setNumREP(resourcePool.adkar1repe[currentPosition]);
                        totalREP = resourcePool.adkar1repe[currentPosition];
                    } else {
                        globalvTasbihAzkar.setNumREP(1);
                        totalREP = 1;
                    }
                    // Plays the new item when sound is on, and re-arms the auto-play listener
                    // through autopl.
                    goPlayer();
                }

                if (type.equals(ResourcePool.ADKAR2)) {
                    AdkarTxt.setText(resourcePool.adkar2[currentPosition]);
                    itemNumberImage.setImageResource(resourcePool.numberImages[currentPosition]);

                    if (resourcePool.adkar2repe[currentPosition] != 100 && ButtRepeta != 1) {
                        globalvTasbihAzkar.setNumREP(resourcePool.adkar2repe[currentPosition]);
                        totalREP = resourcePool.adkar2repe[currentPosition];
                    } else {
                        globalvTasbihAzkar.setNumREP(1);
                        totalREP = 1;
                    }
                    goPlayer();
                }

                if (type.equals(ResourcePool.ADKAR3)) {
                    AdkarTxt.setText(resourcePool.adkar3[currentPosition]);
                    itemNumberImage.setImageResource(resourcePool.numberImages[currentPosition]);


                    if (resourcePool.adkar3repe[currentPosition] != 100 && ButtRepeta != 1) {

                        globalvTasbihAzkar.setNumREP(resourcePool.adkar3repe[currentPosition]);
                        totalREP = resourcePool.adkar3repe[currentPosition];
                    } else {
                        globalvTasbihAzkar.setNumREP(1);
                        totalREP = 1;
                    }
                    goPlayer();

                }

                if (type.equals(ResourcePool.ADKAR4)) {
                    AdkarTxt.setText(resourcePool.adkar4[currentPosition]);
                    itemNumberImage.setImageResource(resourcePool.numberImages[currentPosition]);

                    if (resourcePool.adkar4repe[currentPosition] != 100 && ButtRepeta != 1) {
                        globalvTasbihAzkar.setNumREP(resourcePool.adkar4repe[currentPosition]);
                        totalREP = resourcePool.adkar4repe[currentPosition];
                    } else {
                        globalvTasbihAzkar.setNumREP(1);
                        totalREP = 1;
                    }
                    goPlayer();
                }

                if (type.equals(ResourcePool.ADKAR5)) {
                    AdkarTxt.setText(resourcePool.adkar5[currentPosition]);
                    itemNumberImage.setImageResource(resourcePool.numberImages[currentPosition]);

                    if (resourcePool.adkar5repe[currentPosition] != 100 && ButtRepeta != 1) {
                        globalvTasbihAzkar.setNumREP(resourcePool.adkar5repe[currentPosition]);
                        totalREP = resourcePool.adkar5repe[currentPosition];
                    } else {
                        globalvTasbihAzkar.setNumREP(1);
                        totalREP = 1;
                    }
                    goPlayer();
                }

                if (type.equals(ResourcePool.ADKAR6)) {
                    AdkarTxt.setText(resourcePool.adkar6[currentPosition]);
                    itemNumberImage.setImageResource(resourcePool.numberImages[currentPosition]);

                    if (resourcePool.adkar6repe[currentPosition] != 100 && ButtRepeta != 1) {
                        globalvTasbihAzkar.setNumREP(resourcePool.adkar6repe[currentPosition]);
                        totalREP = resourcePool.adkar6repe[currentPosition];
                    } else {
                        globalvTasbihAzkar.setNumREP(1);
                        totalREP = 1;
                    }
                    goPlayer();
                }

                if (type.equals(ResourcePool.ADKAR7)) {
                    AdkarTxt.setText(resourcePool.adkar7[currentPosition]);
                    itemNumberImage.setImageResource(resourcePool.numberImages[currentPosition]);

                    if (resourcePool.adkar7repe[currentPosition] != 100 && ButtRepeta != 1) {
                        globalvTasbihAzkar.setNumREP(resourcePool.adkar7repe[currentPosition]);
                        totalREP = resourcePool.adkar7repe[currentPosition];
                    } else {
                        globalvTasbihAzkar.setNumREP(1);
                        totalREP = 1;
                    }
                    goPlayer();
                }

                // These refreshes run after the list block so they read the updated position and
                // NumREP.
                updateNextButton();
                updatePreviousButton();
                updatenumbertotal();
                updateRepNumb();

            } else {

                // On the last item with NumREP 1 neither branch changes anything, so the call has
                // no effect.
                if (globalvTasbihAzkar.getNumREP() > 1) {

                    // Uses up one repetition and replays the same sound. For example, NumREP 5
                    // becomes 4 and image 4 is shown.
                    globalvTasbihAzkar.setNumREP(globalvTasbihAzkar.getNumREP() - 1);
                    goPlayer();
                    updateNextButton();
                    updatePreviousButton();
                    updatenumbertotal();
                    updateRepNumb();
                }
            }
        }

    }

    /**
     * Next is disabled only once the last item reaches its final repetition. Every call that finds
     * this state shows the finish toast again, unless the list has one item, and also ends
     * auto-play.
     */
    private void updateNextButton() {
        if (currentPosition == totalItem - 1 && globalvTasbihAzkar.getNumREP() == 1) {
            // Disable the next button
            nextBtn.setAlpha(0.2f);
            nextBtn.setClickable(false);

            if (totalItem > 1)
                toastfin();

            if (globalvTasbihAzkar.getNumPla() == 1) {
                PlayBtn.setImageResource(R.drawable.playauto);
                globalvTasbihAzkar.setNumPla(0);
                toaststop();
            }

        } else {
            // Enable the next button
            nextBtn.setAlpha(1.0f);
            nextBtn.setClickable(true);
        }

    }

    /**
     * Previous is disabled only on item 0 before any step has been taken. For an item-0 count of 3
     * it is off at NumREP 3 and comes back on once next lowers NumREP to 2.
     */
    private void updatePreviousButton() {
        if (currentPosition == 0 && globalvTasbihAzkar.getNumREP() == totalREP) {
            // Disable the previous button
            prevBtn.setAlpha(0.2f);
            prevBtn.setClickable(false);
        } else {
            // Enable the previous button
            prevBtn.setAlpha(1.0f);
            prevBtn.setClickable(true);
        }

    }

    /**
     * Chooses the repetition image. Normally it is the remaining NumREP. With repetition cancelled
     * it is the item's stored count. For ADKAR1 or ADKAR2 items stored as 100 it is image 0.
     */
    private void updateRepNumb() {

        if (resourcePool.adkar1repe[currentPosition] == 100 && type.equals(ResourcePool.ADKAR1) || resourcePool.adkar2repe[currentPosition] == 100 && type.equals(ResourcePool.ADKAR2)) {

            RepeNumTotal.setImageResource(resourcePool.numberRepImages[0]);

        }
        else if(ButtRepeta == 1){

            if (type.equals(ResourcePool.ADKAR1))
                RepeNumTotal.setImageResource(resourcePool.numberRepImages[resourcePool.adkar1repe[currentPosition]]);
            if (type.equals(ResourcePool.ADKAR2))
                RepeNumTotal.setImageResource(resourcePool.numberRepImages[resourcePool.adkar2repe[currentPosition]]);
            if (type.equals(ResourcePool.ADKAR3))
                RepeNumTotal.setImageResource(resourcePool.numberRepImages[resourcePool.adkar3repe[currentPosition]]);
            if (type.equals(ResourcePool.ADKAR4))
                RepeNumTotal.setImageResource(resourcePool.numberRepImages[resourcePool.adkar4repe[currentPosition]]);
            if (type.equals(ResourcePool.ADKAR5))
                RepeNumTotal.setImageResource(resourcePool.numberRepImages[resourcePool.adkar5repe[currentPosition]]);
            if (type.equals(ResourcePool.ADKAR6))
                RepeNumTotal.setImageResource(resourcePool.numberRepImages[resourcePool.adkar6repe[currentPosition]]);
            if (type.equals(ResourcePool.ADKAR7))
                RepeNumTotal.setImageResource(resourcePool.numberRepImages[resourcePool.adkar7repe[currentPosition]]);

        }
        else
            RepeNumTotal.setImageResource(resourcePool.numberRepImages[globalvTasbihAzkar.getNumREP()]);

    }

    /**
     * Mirrors gotoNext. It counts repetitions back up to totalREP and then moves to the previous
     * item, arriving on that item's final repetition. For a count of 3 at NumREP 1, presses give
     * 2, then 3, then the previous item.
     */
    private void gotoPrevious() {
        if ((currentPosition >= 0) && (currentPosition < totalItem)) {

            // NumREP == totalREP means this item is back at its starting count, so the step has to
            // leave the item.
            if (globalvTasbihAzkar.getNumREP() == totalREP || ButtRepeta == 1) {

                // Already at the first item
                if (currentPosition == 0)
                    return;

                currentPosition--;

                // Any backward move between items ends auto-play.
                if (globalvTasbihAzkar.getNumPla() == 1) {
                    PlayBtn.setImageResource(R.drawable.playauto);
                    globalvTasbihAzkar.setNumPla(0);
                    toaststop();
                }

                if (type.equals(ResourcePool.ADKAR1)) {
                    AdkarTxt.setText(resourcePool.adkar1[currentPosition]);
                    itemNumberImage.setImageResource(resourcePool.numberImages[currentPosition]);
                    // NumREP 1 marks the final repetition, so a next press from here moves forward
                    // again, while further previous presses count up toward totalREP.
                    globalvTasbihAzkar.setNumREP(1);

                    if (resourcePool.adkar1repe[currentPosition] != 100 && ButtRepeta != 1)
                        totalREP = resourcePool.adkar1repe[currentPosition];
                    else totalREP = 1;
                    goPlayer();

                }

                if (type.equals(ResourcePool.ADKAR2)) {
                    AdkarTxt.setText(resourcePool.adkar2[currentPosition]);
                    itemNumberImage.setImageResource(resourcePool.numberImages[currentPosition]);
                    globalvTasbihAzkar.setNumREP(1);
                    if (resourcePool.adkar2repe[currentPosition] != 100 && ButtRepeta != 1)
                        totalREP = resourcePool.adkar2repe[currentPosition];
                    else totalREP = 1;
                    goPlayer();

                }

                if (type.equals(ResourcePool.ADKAR3)) {
                    AdkarTxt.setText(resourcePool.adkar3[currentPosition]);
                    itemNumberImage.setImageResource(resourcePool.numberImages[currentPosition]);
                    globalvTasbihAzkar.setNumREP(1);

                    if (resourcePool.adkar3repe[currentPosition] != 100 && ButtRepeta != 1)
                        totalREP = resourcePool.adkar3repe[currentPosition];
                    else totalREP = 1;
                    goPlayer();

                }

                if (type.equals(ResourcePool.ADKAR4)) {
                    AdkarTxt.setText(resourcePool.adkar4[currentPosition]);
                    itemNumberImage.setImageResource(resourcePool.numberImages[currentPosition]);
                    globalvTasbihAzkar.setNumREP(1);

                    if (resourcePool.adkar4repe[currentPosition] != 100 && ButtRepeta != 1)
                        totalREP = resourcePool.adkar4repe[currentPosition];
                    else totalREP = 1;
                    goPlayer();

                }

                if (type.equals(ResourcePool.ADKAR5)) {
                    AdkarTxt.setText(resourcePool.adkar5[currentPosition]);
                    itemNumberImage.setImageResource(resourcePool.numberImages[currentPosition]);
                    globalvTasbihAzkar.setNumREP(1);

                    if (resourcePool.adkar5repe[currentPosition] != 100 && ButtRepeta != 1)
                        totalREP = resourcePool.adkar5repe[currentPosition];
                    else totalREP = 1;
                    goPlayer();

                }

                if (type.equals(ResourcePool.ADKAR6)) {
                    AdkarTxt.setText(resourcePool.adkar6[currentPosition]);
                    itemNumberImage.setImageResource(resourcePool.numberImages[currentPosition]);
                    globalvTasbihAzkar.setNumREP(1);
                    if (resourcePool.adkar6repe[currentPosition] != 100 && ButtRepeta != 1)
                        totalREP = resourcePool.adkar6repe[currentPosition];
                    else totalREP = 1;
                    goPlayer();

                }

                if (type.equals(ResourcePool.ADKAR7)) {
                    AdkarTxt.setText(resourcePool.adkar7[currentPosition]);
                    itemNumberImage.setImageResource(resourcePool.numberImages[currentPosition]);
                    globalvTasbihAzkar.setNumREP(1);
                    if (resourcePool.adkar7repe[currentPosition] != 100 && ButtRepeta != 1)
                        totalREP = resourcePool.adkar7repe[currentPosition];
                    else totalREP = 1;
                    goPlayer();

                }

                updateNextButton();
                updatePreviousButton();
                updatenumbertotal();
                updateRepNumb();

            } else {
                // Undoes one countdown step and replays. For example, totalREP 3 at NumREP 2
                // becomes 3, which re-enables the move to the earlier item.
                if (globalvTasbihAzkar.getNumREP() < totalREP) {

                    globalvTasbihAzkar.setNumREP(globalvTasbihAzkar.getNumREP() + 1);
                    goPlayer();
                    updateNextButton();
                    updatePreviousButton();
                    updatenumbertotal();
                    updateRepNumb();
                }
            }
        }

    }

    /**
     * Always plays the current item on a new player. The old one is stopped and released first, so
     * only one player is held at a time. It relies on type matching a list constant, since start
     * is called on the new player.
     */
    private void goPlayer() {

        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
        }// End if.

        if (mediaPlayer != null) {

            mediaPlayer.release();
            mediaPlayer = null;
        }

        if (type.equals(ResourcePool.ADKAR1))
            mediaPlayer = MediaPlayer.create(this, resourcePool.adkar1Sound[currentPosition]);
        if (type.equals(ResourcePool.ADKAR2))
            mediaPlayer = MediaPlayer.create(this, resourcePool.adkar2Sound[currentPosition]);
        if (type.equals(ResourcePool.ADKAR3))
            mediaPlayer = MediaPlayer.create(this, resourcePool.adkar3Sound[currentPosition]);
        if (type.equals(ResourcePool.ADKAR4))
            mediaPlayer = MediaPlayer.create(this, resourcePool.adkar4Sound[currentPosition]);
        if (type.equals(ResourcePool.ADKAR5))
            mediaPlayer = MediaPlayer.create(this, resourcePool.adkar5Sound[currentPosition]);
        if (type.equals(ResourcePool.ADKAR6))
            mediaPlayer = MediaPlayer.create(this, resourcePool.adkar6Sound[currentPosition]);
        if (type.equals(ResourcePool.ADKAR7))
            mediaPlayer = MediaPlayer.create(this, resourcePool.adkar7Sound[currentPosition]);


        // With sound off the new player is created but not started, and it stays idle until it is
        // replaced or released.
        if (globalvTasbihAzkar.getNumS() == 0) {


            mediaPlayer.start();
            PlayStop.setImageResource(R.drawable.buttonpauss);
            PLAYSTOP=1;

            // This listener is set before autopl is called, so with auto-play on, autopl's
            // listener is the one that remains.
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

                @Override
                public void onCompletion(MediaPlayer mp) {

                    PlayStop.setImageResource(R.drawable.buttonplay);
                    PLAYSTOP=0;
                }

            }); // End Listener.

            autopl();
        }

    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {

        // Dims a button while it is pressed and restores it when released.
        switch (event.getAction()) {

            case MotionEvent.ACTION_DOWN:

                v.setAlpha(0.5f);
                break;

            case MotionEvent.ACTION_UP:

                v.setAlpha(1.0f);
                break;
        }
        // Returning false leaves the event unconsumed, so the click listeners still get the tap.
        return false;
    }

    public void onBackPressed() {

        // super.onBackPressed finishes the activity, and exitByBackKey then stops and releases the
        // player.
        super.onBackPressed();
        exitByBackKey();

    }

    @Override
    protected void onUserLeaveHint() {

        // Stops the sound when the user leaves, for example with the home key. The player is kept,
        // and the icon is set back to play.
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

        // Playback is stopped here only when the screen has turned off. Other pauses leave it
        // running, and leaving the app is handled by onUserLeaveHint.
        PowerManager powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);

        if (!powerManager.isScreenOn()) {

            if (mediaPlayer != null && mediaPlayer.isPlaying()) {


                mediaPlayer.stop();
                PlayStop.setImageResource(R.drawable.buttonplay);
                PLAYSTOP = 0;

            }
        }

    }

    @Override
    public void onRestart()

    {
        super.onRestart();

    }

    /**
     * Sets up the on-screen back button, which follows the same interstitial and exit logic as the
     * back key in onKeyDown.
     */
    public void btnClick()

    {
        backBtn = findViewById(R.id.TasbihBackButton);
        backBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                    // The count rises by at most one per press and stops at 2. For example, Num 0
                    // becomes 1 and the activity just exits; on the next visit it becomes 2 and
                    // the ad is shown if it is loaded.
                    if (interstitialShowCount < 2) {
                        interstitialShowCount = interstitialShowCount + 1;
                        globalvTasbihAzkar.setNum(interstitialShowCount);
                    }

                    // If the ad is not loaded, the count stays at 2, so later back presses keep
                    // trying to show it.
                    if (interstitial.isLoaded() && interstitialShowCount == 2) {

                        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                            mediaPlayer.stop();
                            PlayStop.setImageResource(R.drawable.buttonplay);
                            PLAYSTOP=0;
                        }

                        // The activity stays open behind the ad and only exits once the ad is
                        // closed. The counter is then reset and saved for later instances.
                        interstitial.show();
                        interstitial.setAdListener(new AdListener() {

                            @Override
                            public void onAdClosed() {
                                super.onAdClosed();

                                    exitByBackKey();
                                    interstitialShowCount = 0;
                                    globalvTasbihAzkar.setNum(interstitialShowCount);

                            }

                        });
                    } else {

                        // With no ad to show, the sound stops and the activity exits at once.
                        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                            mediaPlayer.stop();
                        }
                        exitByBackKey();
                    }
                }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent e) {
        // The back key repeats the back button's logic. The volume keys act on the music stream.
        // Other keys return false without calling the superclass.
        switch (keyCode) {

            case KeyEvent.KEYCODE_BACK:

                // Same counting as the back button: the count rises to 2, which triggers the ad
                // when it is loaded.
                if (interstitialShowCount < 2) {
                    interstitialShowCount = interstitialShowCount + 1;
                    globalvTasbihAzkar.setNum(interstitialShowCount);
                }

                if (interstitial.isLoaded() && interstitialShowCount == 2) {

                    if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                        mediaPlayer.stop();
                        PlayStop.setImageResource(R.drawable.buttonplay);
                        PLAYSTOP=0;
                    }

                    interstitial.show();
                    interstitial.setAdListener(new AdListener() {

                        @Override
                        public void onAdClosed() {
                            super.onAdClosed();

                            exitByBackKey();
                            interstitialShowCount = 0;
                            globalvTasbihAzkar.setNum(interstitialShowCount);

                        }

                    });
                } else {

                    if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                        mediaPlayer.stop();
                    }

                    exitByBackKey();
                }
                // Consumed, so the system does not handle back as well.
                return true;

            case KeyEvent.KEYCODE_VOLUME_UP:
                // Adjusts the music stream, the one this activity requested focus for, and shows
                // the system volume UI. Returning true consumes the key.
                audio.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI);
                return true;

            case KeyEvent.KEYCODE_VOLUME_DOWN:
                audio.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI);
                return true;

        }

        return false;

    }

}
