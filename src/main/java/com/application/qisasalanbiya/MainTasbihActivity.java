/*
 * Runs a tap counter that keeps a running total of taps, a position within a cycle of 100 and a
 * count of finished cycles, and stores them with the display settings in SharedPreferences as
 * strings. onCreate wires the views and loads the stored state. Each tap then goes through onClick
 * into TasbihPlus, which advances the counts, may signal a finished cycle by vibration or sound,
 * and refreshes and saves the display. Each setting lives in a String field, an int field and a
 * TextView's text, and SaveTasbihData reads only the TextViews. Every exit passes through
 * CheckToClose, which may show an interstitial ad first.
 */
package com.application.qisasalanbiya;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Acts as the click listener for every button and as the audio focus listener registered in
 * onCreate, so onClick and onAudioFocusChange are where user taps and focus loss arrive.
 */
public class MainTasbihActivity extends Activity implements View.OnClickListener, AudioManager.OnAudioFocusChangeListener{



    /**
     * Preference file name and the keys under which SaveTasbihData writes and LoadTasbihData reads
     * each value; every value is stored as the decimal text of an int, and a missing key loads as
     * "0".
     */
    public static final String SHARED_PREFS = "sharedPrefs";
    public static final String TasbihTXTX= "TasbihTxtX";
    public static final String TasbihTXTLCD= "TasbihTxtLcd";
    public static final String TasbihX100= "Tasbihx100";
    public static final String TANBIH100= "tanbih100";
    public static final String VIBRA= "Vibra";
    public static final String THEMENIGHT= "themenight";
    public static final String THEME3= "theme3";

    GlobalvTasbihAzkar globalvTasbihAzkar;
    /**
     * Local copy of the exit count read from globalvTasbihAzkar in onCreate; it stays between 0
     * and 2, and every change is written back with setNum.
     */
    private int interstitialShowCount;

    private AdView mAdView;
    private InterstitialAd mInterstitial;

    /**
     * String forms of the counts and flags as read from preferences; TasbihTxt, LcdTxt and
     * Tasbih100 are what UpdatetxtView puts on screen, and TasbihPlus parses them back to ints
     * before adding.
     */
    private String TasbihTxt, LcdTxt, Tasbih100, VibraEta, ThemeNight, Theme3, StTanbih100;
    /**
     * Int mirrors of the strings above: VarTasbih100 runs 0 to 101, VarTheme3 0 to 2 and the flags
     * 0 or 1. VarTasbihTxt and VarLcdTxt are assigned only by TasbihPlus and the reset, so they
     * stay 0 until then.
     */
    private int VarTasbihTxt, VarLcdTxt, VarTasbih100, VarThemeNight, VarTheme3, VarVibraEta,  VarTanbih100;
    ImageView TasbihBackBUTTON = null ;
    ImageView TasbihSoundBUTTON = null ;
    ImageView TasbihResetBUTTON = null ;
    ImageView TasbihNightBUTTON = null ;
    ImageView TasbihBUTTON = null ;
    ImageView TasbihThemeBUTTON = null ;
    /**
     * Show the counts; because SaveTasbihData reads these texts, they are also the source of what
     * gets stored.
     */
    TextView TasbihRealTXTX = null;
    TextView Tasbih100TXT = null;
    TextView RealTXTLCD = null;
    /**
     * Its text carries the completion alert flag to SaveTasbihData rather than showing a count.
     */
    TextView TxTanbih100 = null;
    ImageView TanbihIMAGE100 = null ;
    ImageView TasbihBGNUM = null ;
    /**
     * These three hold the vibrate flag, the night flag and the theme number as text, so each
     * change must be written here before a save.
     */
    TextView VibraTxt = null ;
    TextView ThemeNightTXT = null ;
    TextView Theme3TXT = null ;
    /**
     * Themed parts of the screen; every branch of the four theme methods sets all seven of them,
     * so no part keeps images from an earlier theme.
     */
    RelativeLayout BgLayout = null;
    ImageView TITLER = null ;
    RelativeLayout LEFTBUTTON = null ;
    RelativeLayout RIGHTBUTTON = null ;
    ImageView TASBIHBG0 = null ;
    ImageView TASBIHBG1 = null ;
    ImageView TASBIHBLAK1 = null ;

    /**
     * Confirmation panel opened by the reset button, with its two answers handled in onClick.
     */
    ImageView NORESET = null ;
    ImageView YESRESET = null ;
    RelativeLayout ResetPanel = null ;

    /**
     * Player reused for both sounds; before each play it is stopped if needed, released and
     * re-created with the wanted sound, so at most one instance is alive at a time.
     */
    private MediaPlayer MediaPlayerTasbih;
    /**
     * Used to request and abandon focus and to move the music stream volume from the volume keys.
     */
    private AudioManager audio;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-title feature has to be requested before setContentView; requesting it after
        // content is added makes the platform throw.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.tasbih_activity_main);

        // The cast needs the application class to be GlobalvTasbihAzkar; the exit count is picked
        // up here so CheckToClose continues from earlier visits to this screen.
        globalvTasbihAzkar = (GlobalvTasbihAzkar) getApplicationContext();
        interstitialShowCount = globalvTasbihAzkar.getNum();

        audio = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        // Focus is requested for the music stream at start; onAudioFocusChange stops playback on
        // loss and onDestroy gives the focus back.
        audio.requestAudioFocus(this, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);

        // The completion callback is empty, and the ad loads below are issued right away without
        // waiting for it.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {}});

        //Banner
        mAdView = findViewById(R.id.adView);
        // The same request object is kept so the failure listener can send it again.
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        // On each failure the banner sends the same request again at once, so it keeps retrying
        // for as long as this activity lives.
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                // Code to be executed when an ad request fails.
                mAdView.loadAd(adRequest);
            }
        });

        //Interstitial
        mInterstitial = new InterstitialAd(this);
        // The unit id comes from a string resource; loading now gives the ad time to be ready by
        // the time CheckToClose runs.
        mInterstitial.setAdUnitId(getResources().getString(R.string.admob_publisher_interstitial_id));
        mInterstitial.loadAd(new AdRequest.Builder().build());
        // Retries on failure; CheckToClose later replaces this listener with one that closes the
        // activity when the ad is dismissed, and that replacement no longer retries.
        mInterstitial.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                // Code to be executed when an ad request fails.
                mInterstitial.loadAd(new AdRequest.Builder().build());
            }
        });

        //Declare and Find id
        TasbihBackBUTTON = findViewById(R.id.TasbihBackButton);
        TasbihSoundBUTTON = findViewById(R.id.TasbihSoundButton);
        TasbihResetBUTTON = findViewById(R.id.TasbihResetButton);
        TasbihNightBUTTON = findViewById(R.id.TasbihNightButton);
        TasbihBUTTON = findViewById(R.id.TasbihButton);
        TasbihThemeBUTTON = findViewById(R.id.TasbihThemeButton);
        TxTanbih100 = findViewById(R.id.TANBIH100);
        TanbihIMAGE100 = findViewById(R.id.TanbihImage100);
        TanbihIMAGE100.setOnClickListener(this);
        TasbihRealTXTX = findViewById(R.id.TasbihRealTxtX);
        RealTXTLCD = findViewById(R.id.RealTxtLCD);
        Tasbih100TXT = findViewById(R.id.Tasbih100Txt);
        VibraTxt = findViewById(R.id.VibraTxt);
        ThemeNightTXT = findViewById(R.id.ThemeNuitTxt);
        Theme3TXT = findViewById(R.id.Theme3Txt);
        BgLayout = findViewById(R.id.MainAdkarTxt);
        TITLER = findViewById(R.id.TITLE);
        LEFTBUTTON = findViewById(R.id.LeftButton);
        RIGHTBUTTON = findViewById(R.id.RightButton);
        TASBIHBG0 = findViewById(R.id.TasbihBg0);
        TASBIHBG1 = findViewById(R.id.TasbihBg1);
        TASBIHBLAK1 = findViewById(R.id.TasbihBlak1);
        TasbihBGNUM = findViewById(R.id.TasbihBgNum);
        ResetPanel = findViewById(R.id.RestPannelTxt);
        NORESET = findViewById(R.id.NoReset);
        YESRESET = findViewById(R.id.YesReset);

        //Button Listner
        TasbihBackBUTTON.setOnClickListener(this);
        TasbihSoundBUTTON.setOnClickListener(this);
        TasbihResetBUTTON.setOnClickListener(this);
        TasbihNightBUTTON.setOnClickListener(this);
        TasbihBUTTON.setOnClickListener(this);
        TasbihThemeBUTTON.setOnClickListener(this);
        NORESET.setOnClickListener(this);
        YESRESET.setOnClickListener(this);

        //Load Declare Value
        LoadTasbihData();
        UpdatetxtView();


        // create() returns a player already prepared with the click sound.
        MediaPlayerTasbih = MediaPlayer.create(this, R.raw.click);

        // Sets the sound button icon from the loaded flag: 1 shows the sound-off icon and means
        // taps vibrate, 0 shows sound-on and means taps click.
        UpdateSoundEta();

    }

    /**
     * Takes every value from its TextView, not from the fields, so callers update the view first;
     * apply() updates the in-memory preferences at once and writes to disk in the background.
     */
    public void SaveTasbihData() {
        SharedPreferences sharedPreferences = getSharedPreferences(SHARED_PREFS, MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();

        editor.putString(TasbihTXTX, TasbihRealTXTX.getText().toString());
        editor.putString(TasbihTXTLCD, RealTXTLCD.getText().toString());
        editor.putString(TasbihX100, Tasbih100TXT.getText().toString());
        editor.putString(VIBRA, VibraTxt.getText().toString());
        editor.putString(THEMENIGHT, ThemeNightTXT.getText().toString());
        editor.putString(THEME3, Theme3TXT.getText().toString());
        editor.putString(TANBIH100, TxTanbih100.getText().toString());
        editor.apply();
    }

    /**
     * Reads each key with "0" as default, so a first launch starts with zero counts, night mode
     * off and theme 0. TasbihTxt and LcdTxt stay strings here and are parsed only in TasbihPlus;
     * stored text that is not a decimal int makes Integer.parseInt throw NumberFormatException.
     */
    public void LoadTasbihData() {
        SharedPreferences sharedPreferences = getSharedPreferences(SHARED_PREFS, MODE_PRIVATE);

        TasbihTxt = sharedPreferences.getString(TasbihTXTX, "0");
        LcdTxt = sharedPreferences.getString(TasbihTXTLCD, "0");
        Tasbih100 = sharedPreferences.getString(TasbihX100, "0");
        VibraEta = sharedPreferences.getString(VIBRA, "0");
        ThemeNight = sharedPreferences.getString(THEMENIGHT, "0");
        Theme3 = sharedPreferences.getString(THEME3, "0");
        StTanbih100 = sharedPreferences.getString(TANBIH100, "0");

        // These five are parsed now because the flags and theme decide the view state set below
        // and VarTasbih100 picks the progress image.
        VarTasbih100 = Integer.parseInt(Tasbih100);
        VarVibraEta = Integer.parseInt(VibraEta);
        VarThemeNight = Integer.parseInt(ThemeNight);
        VarTheme3 = Integer.parseInt(Theme3);
        VarTanbih100 = Integer.parseInt(StTanbih100);

        // Round-tripping through Integer.toString normalizes the text, for example "007" becomes
        // "7", before it reaches the flag views that SaveTasbihData reads.
        VibraEta = Integer.toString(VarVibraEta);
        VibraTxt.setText(VibraEta);

        ThemeNight = Integer.toString(VarThemeNight);
        ThemeNightTXT.setText(ThemeNight);

        Theme3 = Integer.toString(VarTheme3);
        Theme3TXT.setText(Theme3);

        StTanbih100 = Integer.toString(VarTanbih100);
        TxTanbih100.setText(StTanbih100);

        // A flag value other than 0 or 1 leaves the layout's own image in place.
        if(VarTanbih100 == 0){
            TanbihIMAGE100.setImageResource(R.drawable.tanbih1);
        }else if(VarTanbih100 == 1){
            TanbihIMAGE100.setImageResource(R.drawable.tanbih2);}

        // Night mode takes priority over the theme; with night off, UpdateTheme3Eta applies theme
        // 0, 1 or 2. Both end in SaveTasbihData, which at this point reads the count views before
        // UpdatetxtView has filled them, so onCreate has to call UpdatetxtView afterwards.
        if(VarThemeNight == 1){
            UpdateThemeNightEta();
        }else {
            UpdateTheme3Eta();
        }

    }

    /**
     * Flips the completion alert flag between 0 and 1, swapping its image and saving; the text
     * view is set before the save because that text is what gets stored. A value other than 0 or 1
     * is left as it is.
     */
    public void ChangeTanbih100() {
        if(VarTanbih100 == 0){
            TanbihIMAGE100.setImageResource(R.drawable.tanbih2);
            VarTanbih100 = 1;
            StTanbih100 = Integer.toString(VarTanbih100);
            TxTanbih100.setText(StTanbih100);
            SaveTasbihData();

        }else if(VarTanbih100 == 1) {
            TanbihIMAGE100.setImageResource(R.drawable.tanbih1);
            VarTanbih100 = 0;
            StTanbih100 = Integer.toString(VarTanbih100);
            TxTanbih100.setText(StTanbih100);
            SaveTasbihData();
        }
    }

    /**
     * Advances the counts for one tap. Starting from 0, taps 1 to 99 give VarTasbih100 1 to 99;
     * tap 100 raises it to 100, then adds one finished cycle to TasbihTxt and pushes it on to 101;
     * tap 101 turns 101 into 1.
     */
    public void TasbihPlus(){
        // The total is parsed from its string on every tap, so it does not depend on VarLcdTxt
        // having been set; past Integer.MAX_VALUE the addition wraps to a negative number.
        LcdTxt = Integer.toString(VarLcdTxt = Integer.parseInt(LcdTxt) + 1);

        // The guard tests the int while the increment parses the string; both hold the same value
        // because every write in this class sets them together.
        if (VarTasbih100 < 100){
            Tasbih100 = Integer.toString(VarTasbih100 = Integer.parseInt(Tasbih100) + 1);
        }
        // 101 marks a cycle finished on the previous tap; setting 1 rather than 0 counts the
        // current tap as the first of the new cycle.
        if (VarTasbih100 == 101){
            VarTasbih100 = 1;
            Tasbih100 = Integer.toString(VarTasbih100);
        }
        // Reached on the tap that moves the count from 99 to 100, because this check runs after
        // the increment above. A stored value of exactly 100 would also land here without an
        // increment and go straight to 101.
        if (VarTasbih100 == 100){
            TasbihTxt = Integer.toString(VarTasbihTxt = Integer.parseInt(TasbihTxt) + 1);
            Tasbih100 = Integer.toString(VarTasbih100 = Integer.parseInt(Tasbih100) + 1);
            // The alert runs only with the alert flag at 1: a 700 ms vibration in vibrate mode, or
            // the completion sound in sound mode.
            if (VarTanbih100 == 1){
            if (VarVibraEta == 1){    Vibrator vibrator;
                vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                // VibrationEffect exists from Android O; older versions use the duration-only
                // vibrate call.
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    vibrator.vibrate(VibrationEffect.createOneShot(700, VibrationEffect.DEFAULT_AMPLITUDE));
                } else {
                    vibrator.vibrate(700);
                }}
            // In sound mode onClick has just started the click on this same player, so it is
            // replaced here and the completion sound cuts the click short.
            if (VarVibraEta == 0){
            // The player is stopped and released before create() assigns a new instance.
            if(MediaPlayerTasbih != null) {
                if (MediaPlayerTasbih.isPlaying()){
                    MediaPlayerTasbih.stop();
                }
                MediaPlayerTasbih.release();
                MediaPlayerTasbih = MediaPlayer.create(this, R.raw.complete);
                MediaPlayerTasbih.start();
            }}}

        }

        // The refresh runs on every tap, whether or not an alert fired, and it also saves and
        // redraws the progress image.
        UpdatetxtView();

    }

    /**
     * Toggles between vibrate (1) and sound (0) and shows the icon for the new mode; any non-zero
     * value counts as vibrate mode here and switches to 0.
     */
    public void ChangeSoundEta() {

        if(VarVibraEta == 0){
            VarVibraEta = 1;
            VibraEta = Integer.toString(VarVibraEta);
            VibraTxt.setText(VibraEta);
            TasbihSoundBUTTON.setImageResource(R.drawable.rightbuttonsoundoff);
        }else {
            VarVibraEta = 0;
            VibraEta = Integer.toString(VarVibraEta);
            VibraTxt.setText(VibraEta);
            TasbihSoundBUTTON.setImageResource(R.drawable.rightbuttonsoundon);
        }
        SaveTasbihData();
    }

    /**
     * Sets the icon for the loaded flag without changing the flag; its only caller is onCreate,
     * and the save writes the same stored state again.
     */
    public void UpdateSoundEta() {
        if(VarVibraEta == 1){
            TasbihSoundBUTTON.setImageResource(R.drawable.rightbuttonsoundoff);
        }else {
            TasbihSoundBUTTON.setImageResource(R.drawable.rightbuttonsoundon);
        }
        SaveTasbihData();
    }

    /**
     * Toggles night mode. Turning it on applies the night images and dims and disables the theme
     * button; turning it off restores the images of the saved theme 0, 1 or 2 and enables the
     * button again. The night button shows b_sun while night is on and b_night otherwise.
     */
    public void ChangeThemeNightEta() {

        if(VarThemeNight == 0){
            VarThemeNight = 1;
            ThemeNight = Integer.toString(VarThemeNight);
            ThemeNightTXT.setText(ThemeNight);
            BgLayout.setBackgroundResource(R.drawable.newbg_night);
            TITLER.setBackgroundResource(R.drawable.centerbar_night);
            LEFTBUTTON.setBackgroundResource(R.drawable.leftbutton_night);
            RIGHTBUTTON.setBackgroundResource(R.drawable.rightbutton_night);
            TASBIHBG0.setImageResource(R.drawable.tasbih_o3_night);
            TASBIHBG1.setImageResource(R.drawable.tasbih_o_night);
            TASBIHBLAK1.setImageResource(R.drawable.tasbih_night);
            TasbihNightBUTTON.setImageResource(R.drawable.b_sun);
            TasbihThemeBUTTON.setClickable(false);
            TasbihThemeBUTTON.setAlpha(0.1f);
        }else {
            VarThemeNight = 0;
            ThemeNight = Integer.toString(VarThemeNight);
            ThemeNightTXT.setText(ThemeNight);
            // A theme value outside 0 to 2 matches no branch, so every image stays as it was while
            // the flag still turns off.
            if (VarTheme3 == 0) {
                BgLayout.setBackgroundResource(R.drawable.newbg);
                TITLER.setBackgroundResource(R.drawable.centerbar);
                LEFTBUTTON.setBackgroundResource(R.drawable.leftbutton);
                RIGHTBUTTON.setBackgroundResource(R.drawable.rightbutton);
                TASBIHBG0.setImageResource(R.drawable.tasbih_o3);
                TASBIHBG1.setImageResource(R.drawable.tasbih_o);
                TASBIHBLAK1.setImageResource(R.drawable.tasbih);
                TasbihNightBUTTON.setImageResource(R.drawable.b_night);
            }else if (VarTheme3 == 1) {
                BgLayout.setBackgroundResource(R.drawable.newbg_3);
                TITLER.setBackgroundResource(R.drawable.centerbar_night);
                LEFTBUTTON.setBackgroundResource(R.drawable.leftbutton_night);
                RIGHTBUTTON.setBackgroundResource(R.drawable.rightbutton_night);
                TASBIHBG0.setImageResource(R.drawable.tasbih_o3_night);
                TASBIHBG1.setImageResource(R.drawable.tasbih_o_3);
                TASBIHBLAK1.setImageResource(R.drawable.tasbih_3);
                TasbihNightBUTTON.setImageResource(R.drawable.b_night);
            }else if (VarTheme3 == 2) {
                BgLayout.setBackgroundResource(R.drawable.newbg);
                TITLER.setBackgroundResource(R.drawable.centerbar_4);
                LEFTBUTTON.setBackgroundResource(R.drawable.leftbutton_4);
                RIGHTBUTTON.setBackgroundResource(R.drawable.rightbutton_4);
                TASBIHBG0.setImageResource(R.drawable.tasbih_o3_4);
                TASBIHBG1.setImageResource(R.drawable.tasbih_o_4);
                TASBIHBLAK1.setImageResource(R.drawable.tasbih_4);
                TasbihNightBUTTON.setImageResource(R.drawable.b_night);
            }
            TasbihThemeBUTTON.setClickable(true);
            TasbihThemeBUTTON.setAlpha(1f);
        }
        SaveTasbihData();
    }

    /**
     * Applies the saved night flag without changing it, image for image the same as
     * ChangeThemeNightEta's branches; LoadTasbihData calls it when the flag is 1.
     */
    public void UpdateThemeNightEta() {
        if(VarThemeNight == 1){
            BgLayout.setBackgroundResource(R.drawable.newbg_night);
            TITLER.setBackgroundResource(R.drawable.centerbar_night);
            LEFTBUTTON.setBackgroundResource(R.drawable.leftbutton_night);
            RIGHTBUTTON.setBackgroundResource(R.drawable.rightbutton_night);
            TASBIHBG0.setImageResource(R.drawable.tasbih_o3_night);
            TASBIHBG1.setImageResource(R.drawable.tasbih_o_night);
            TASBIHBLAK1.setImageResource(R.drawable.tasbih_night);
            TasbihNightBUTTON.setImageResource(R.drawable.b_sun);
            TasbihThemeBUTTON.setClickable(false);
            TasbihThemeBUTTON.setAlpha(0.1f);
        }else {
            if (VarTheme3 == 0) {
                BgLayout.setBackgroundResource(R.drawable.newbg);
                TITLER.setBackgroundResource(R.drawable.centerbar);
                LEFTBUTTON.setBackgroundResource(R.drawable.leftbutton);
                RIGHTBUTTON.setBackgroundResource(R.drawable.rightbutton);
                TASBIHBG0.setImageResource(R.drawable.tasbih_o3);
                TASBIHBG1.setImageResource(R.drawable.tasbih_o);
                TASBIHBLAK1.setImageResource(R.drawable.tasbih);
                TasbihNightBUTTON.setImageResource(R.drawable.b_night);
            }else if (VarTheme3 == 1){
                BgLayout.setBackgroundResource(R.drawable.newbg_3);
                TITLER.setBackgroundResource(R.drawable.centerbar_night);
                LEFTBUTTON.setBackgroundResource(R.drawable.leftbutton_night);
                RIGHTBUTTON.setBackgroundResource(R.drawable.rightbutton_night);
                TASBIHBG0.setImageResource(R.drawable.tasbih_o3_night);
                TASBIHBG1.setImageResource(R.drawable.tasbih_o_3);
                TASBIHBLAK1.setImageResource(R.drawable.tasbih_3);
                TasbihNightBUTTON.setImageResource(R.drawable.b_night);
            }
            else if (VarTheme3 == 2) {
                BgLayout.setBackgroundResource(R.drawable.newbg);
                TITLER.setBackgroundResource(R.drawable.centerbar_4);
                LEFTBUTTON.setBackgroundResource(R.drawable.leftbutton_4);
                RIGHTBUTTON.setBackgroundResource(R.drawable.rightbutton_4);
                TASBIHBG0.setImageResource(R.drawable.tasbih_o3_4);
                TASBIHBG1.setImageResource(R.drawable.tasbih_o_4);
                TASBIHBLAK1.setImageResource(R.drawable.tasbih_4);
                TasbihNightBUTTON.setImageResource(R.drawable.b_night);
            }
            TasbihThemeBUTTON.setClickable(true);
            TasbihThemeBUTTON.setAlpha(1f);
        }
        SaveTasbihData();
    }

    /**
     * Cycles the theme 0 to 1 to 2 and back to 0, applying the new theme's images; the night
     * button image is not set here, and the theme button is disabled while night mode is on. A
     * value outside 0 to 2 stays unchanged but is still saved.
     */
    public void ChangeTheme3Eta() {
        if(VarTheme3 == 0){
            VarTheme3 = 1;
            Theme3 = Integer.toString(VarTheme3);
            Theme3TXT.setText(Theme3);
            BgLayout.setBackgroundResource(R.drawable.newbg_3);
            TITLER.setBackgroundResource(R.drawable.centerbar_night);
            LEFTBUTTON.setBackgroundResource(R.drawable.leftbutton_night);
            RIGHTBUTTON.setBackgroundResource(R.drawable.rightbutton_night);
            TASBIHBG0.setImageResource(R.drawable.tasbih_o3_night);
            TASBIHBG1.setImageResource(R.drawable.tasbih_o_3);
            TASBIHBLAK1.setImageResource(R.drawable.tasbih_3);
        }else if(VarTheme3 == 1){
            VarTheme3 = 2;
            Theme3 = Integer.toString(VarTheme3);
            Theme3TXT.setText(Theme3);
            BgLayout.setBackgroundResource(R.drawable.newbg);
            TITLER.setBackgroundResource(R.drawable.centerbar_4);
            LEFTBUTTON.setBackgroundResource(R.drawable.leftbutton_4);
            RIGHTBUTTON.setBackgroundResource(R.drawable.rightbutton_4);
            TASBIHBG0.setImageResource(R.drawable.tasbih_o3_4);
            TASBIHBG1.setImageResource(R.drawable.tasbih_o_4);
            TASBIHBLAK1.setImageResource(R.drawable.tasbih_4);
        }else if(VarTheme3 == 2){
            VarTheme3 = 0;
            Theme3 = Integer.toString(VarTheme3);
            Theme3TXT.setText(Theme3);
            BgLayout.setBackgroundResource(R.drawable.newbg);
            TITLER.setBackgroundResource(R.drawable.centerbar);
            LEFTBUTTON.setBackgroundResource(R.drawable.leftbutton);
            RIGHTBUTTON.setBackgroundResource(R.drawable.rightbutton);
            TASBIHBG0.setImageResource(R.drawable.tasbih_o3);
            TASBIHBG1.setImageResource(R.drawable.tasbih_o);
            TASBIHBLAK1.setImageResource(R.drawable.tasbih);
        }
        SaveTasbihData();
    }

    /**
     * Applies the saved theme without cycling it; LoadTasbihData calls it when night mode is off.
     * Values outside 0 to 2 keep the current images.
     */
    public void UpdateTheme3Eta() {
        if(VarTheme3 == 1){
            BgLayout.setBackgroundResource(R.drawable.newbg_3);
            TITLER.setBackgroundResource(R.drawable.centerbar_night);
            LEFTBUTTON.setBackgroundResource(R.drawable.leftbutton_night);
            RIGHTBUTTON.setBackgroundResource(R.drawable.rightbutton_night);
            TASBIHBG0.setImageResource(R.drawable.tasbih_o3_night);
            TASBIHBG1.setImageResource(R.drawable.tasbih_o_3);
            TASBIHBLAK1.setImageResource(R.drawable.tasbih_3);
        }else if(VarTheme3 == 2){
            BgLayout.setBackgroundResource(R.drawable.newbg);
            TITLER.setBackgroundResource(R.drawable.centerbar_4);
            LEFTBUTTON.setBackgroundResource(R.drawable.leftbutton_4);
            RIGHTBUTTON.setBackgroundResource(R.drawable.rightbutton_4);
            TASBIHBG0.setImageResource(R.drawable.tasbih_o3_4);
            TASBIHBG1.setImageResource(R.drawable.tasbih_o_4);
            TASBIHBLAK1.setImageResource(R.drawable.tasbih_4);
        }else if(VarTheme3 == 0){
            BgLayout.setBackgroundResource(R.drawable.newbg);
            TITLER.setBackgroundResource(R.drawable.centerbar);
            LEFTBUTTON.setBackgroundResource(R.drawable.leftbutton);
            RIGHTBUTTON.setBackgroundResource(R.drawable.rightbutton);
            TASBIHBG0.setImageResource(R.drawable.tasbih_o3);
            TASBIHBG1.setImageResource(R.drawable.tasbih_o);
            TASBIHBLAK1.setImageResource(R.drawable.tasbih);
        }
        SaveTasbihData();
    }

    /**
     * Puts the three count strings into their views before saving, so the stored values match the
     * fields; the null checks skip views that findViewById did not find.
     */
    public void UpdatetxtView(){
        if(TasbihRealTXTX != null){
            TasbihRealTXTX.setText(TasbihTxt);
        }
        if(RealTXTLCD != null){
            RealTXTLCD.setText(LcdTxt);
        }
        if(Tasbih100TXT != null){
            Tasbih100TXT.setText(Tasbih100);
        }

        SaveTasbihData();
        UpdateTasbihBgNum();
    }

    /**
     * Picks the progress image tasbih0 to tasbih100 matching VarTasbih100; 101, the state right
     * after a finished cycle, shows the full tasbih100 image until the next tap wraps to 1. Values
     * outside 0 to 101 keep the current image.
     */
    public void UpdateTasbihBgNum(){
        if(TasbihBGNUM != null){
            if (VarTasbih100 == 0){
                TasbihBGNUM.setImageResource(R.drawable.tasbih0);
            }else if (VarTasbih100 == 1){
                TasbihBGNUM.setImageResource(R.drawable.tasbih1);
            }else if (VarTasbih100 == 2){
                TasbihBGNUM.setImageResource(R.drawable.tasbih2);
            }else if (VarTasbih100 == 3){
                TasbihBGNUM.setImageResource(R.drawable.tasbih3);
            }else if (VarTasbih100 == 4){
                TasbihBGNUM.setImageResource(R.drawable.tasbih4);
            }else if (VarTasbih100 == 5){
                TasbihBGNUM.setImageResource(R.drawable.tasbih5);
            }else if (VarTasbih100 == 6){
                TasbihBGNUM.setImageResource(R.drawable.tasbih6);
            }else if (VarTasbih100 == 7){
                TasbihBGNUM.setImageResource(R.drawable.tasbih7);
            }else if (VarTasbih100 == 8){
                TasbihBGNUM.setImageResource(R.drawable.tasbih8);
            }else if (VarTasbih100 == 9){
                TasbihBGNUM.setImageResource(R.drawable.tasbih9);
            }else if (VarTasbih100 == 10){
                TasbihBGNUM.setImageResource(R.drawable.tasbih10);
            }else if (VarTasbih100 == 11){
                TasbihBGNUM.setImageResource(R.drawable.tasbih11);
            }else if (VarTasbih100 == 12){
                TasbihBGNUM.setImageResource(R.drawable.tasbih12);
            }else if (VarTasbih100 == 13){
                TasbihBGNUM.setImageResource(R.drawable.tasbih13);
            }else if (VarTasbih100 == 14){
                TasbihBGNUM.setImageResource(R.drawable.tasbih14);
            }else if (VarTasbih100 == 15){
                TasbihBGNUM.setImageResource(R.drawable.tasbih15);
            }else if (VarTasbih100 == 16){
                TasbihBGNUM.setImageResource(R.drawable.tasbih16);
            }else if (VarTasbih100 == 17){
                TasbihBGNUM.setImageResource(R.drawable.tasbih17);
            }else if (VarTasbih100 == 18){
                TasbihBGNUM.setImageResource(R.drawable.tasbih18);
            }else if (VarTasbih100 == 19){
                TasbihBGNUM.setImageResource(R.drawable.tasbih19);
            }else if (VarTasbih100 == 20){
                TasbihBGNUM.setImageResource(R.drawable.tasbih20);
            }else if (VarTasbih100 == 21){
                TasbihBGNUM.setImageResource(R.drawable.tasbih21);
            }else if (VarTasbih100 == 22){
                TasbihBGNUM.setImageResource(R.drawable.tasbih22);
            }else if (VarTasbih100 == 23){
                TasbihBGNUM.setImageResource(R.drawable.tasbih23);
            }else if (VarTasbih100 == 24){
                TasbihBGNUM.setImageResource(R.drawable.tasbih24);
            }else if (VarTasbih100 == 25){
                TasbihBGNUM.setImageResource(R.drawable.tasbih25);
            }else if (VarTasbih100 == 26){
                TasbihBGNUM.setImageResource(R.drawable.tasbih26);
            }else if (VarTasbih100 == 27){
                TasbihBGNUM.setImageResource(R.drawable.tasbih27);
            }else if (VarTasbih100 == 28){
                TasbihBGNUM.setImageResource(R.drawable.tasbih28);
            }else if (VarTasbih100 == 29){
                TasbihBGNUM.setImageResource(R.drawable.tasbih29);
            }else if (VarTasbih100 == 30){
                TasbihBGNUM.setImageResource(R.drawable.tasbih30);
            }else if (VarTasbih100 == 31){
                TasbihBGNUM.setImageResource(R.drawable.tasbih31);
            }else if (VarTasbih100 == 32){
                TasbihBGNUM.setImageResource(R.drawable.tasbih32);
            }else if (VarTasbih100 == 33){
                TasbihBGNUM.setImageResource(R.drawable.tasbih33);
            }else if (VarTasbih100 == 34){
                TasbihBGNUM.setImageResource(R.drawable.tasbih34);
            }else if (VarTasbih100 == 35){
                TasbihBGNUM.setImageResource(R.drawable.tasbih35);
            }else if (VarTasbih100 == 36){
                TasbihBGNUM.setImageResource(R.drawable.tasbih36);
            }else if (VarTasbih100 == 37){
                TasbihBGNUM.setImageResource(R.drawable.tasbih37);
            }else if (VarTasbih100 == 38){
                TasbihBGNUM.setImageResource(R.drawable.tasbih38);
            }else if (VarTasbih100 == 39){
                TasbihBGNUM.setImageResource(R.drawable.tasbih39);
            }else if (VarTasbih100 == 40){
                TasbihBGNUM.setImageResource(R.drawable.tasbih40);
            }else if (VarTasbih100 == 41){
                TasbihBGNUM.setImageResource(R.drawable.tasbih41);
            }else if (VarTasbih100 == 42){
                TasbihBGNUM.setImageResource(R.drawable.tasbih42);
            }else if (VarTasbih100 == 43){
                TasbihBGNUM.setImageResource(R.drawable.tasbih43);
            }else if (VarTasbih100 == 44){
                TasbihBGNUM.setImageResource(R.drawable.tasbih44);
            }else if (VarTasbih100 == 45){
                TasbihBGNUM.setImageResource(R.drawable.tasbih45);
            }else if (VarTasbih100 == 46){
                TasbihBGNUM.setImageResource(R.drawable.tasbih46);
            }else if (VarTasbih100 == 47){
                TasbihBGNUM.setImageResource(R.drawable.tasbih47);
            }else if (VarTasbih100 == 48){
                TasbihBGNUM.setImageResource(R.drawable.tasbih48);
            }else if (VarTasbih100 == 49){
                TasbihBGNUM.setImageResource(R.drawable.tasbih49);
            }else if (VarTasbih100 == 50){
                TasbihBGNUM.setImageResource(R.drawable.tasbih50);
            }else if (VarTasbih100 == 51){
                TasbihBGNUM.setImageResource(R.drawable.tasbih51);
            }else if (VarTasbih100 == 52){
                TasbihBGNUM.setImageResource(R.drawable.tasbih52);
            }else if (VarTasbih100 == 53){
                TasbihBGNUM.setImageResource(R.drawable.tasbih53);
            }else if (VarTasbih100 == 54){
                TasbihBGNUM.setImageResource(R.drawable.tasbih54);
            }else if (VarTasbih100 == 55){
                TasbihBGNUM.setImageResource(R.drawable.tasbih55);
            }else if (VarTasbih100 == 56){
                TasbihBGNUM.setImageResource(R.drawable.tasbih56);
            }else if (VarTasbih100 == 57){
                TasbihBGNUM.setImageResource(R.drawable.tasbih57);
            }else if (VarTasbih100 == 58){
                TasbihBGNUM.setImageResource(R.drawable.tasbih58);
            }else if (VarTasbih100 == 59){
                TasbihBGNUM.setImageResource(R.drawable.tasbih59);
            }else if (VarTasbih100 == 60){
                TasbihBGNUM.setImageResource(R.drawable.tasbih60);
            }else if (VarTasbih100 == 61){
                TasbihBGNUM.setImageResource(R.drawable.tasbih61);
            }else if (VarTasbih100 == 62){
                TasbihBGNUM.setImageResource(R.drawable.tasbih62);
            }else if (VarTasbih100 == 63){
                TasbihBGNUM.setImageResource(R.drawable.tasbih63);
            }else if (VarTasbih100 == 64){
                TasbihBGNUM.setImageResource(R.drawable.tasbih64);
            }else if (VarTasbih100 == 65){
                TasbihBGNUM.setImageResource(R.drawable.tasbih65);
            }else if (VarTasbih100 == 66){
                TasbihBGNUM.setImageResource(R.drawable.tasbih66);
            }else if (VarTasbih100 == 67){
                TasbihBGNUM.setImageResource(R.drawable.tasbih67);
            }else if (VarTasbih100 == 68){
                TasbihBGNUM.setImageResource(R.drawable.tasbih68);
            }else if (VarTasbih100 == 69){
                TasbihBGNUM.setImageResource(R.drawable.tasbih69);
            }else if (VarTasbih100 == 70){
                TasbihBGNUM.setImageResource(R.drawable.tasbih70);
            }else if (VarTasbih100 == 71){
                TasbihBGNUM.setImageResource(R.drawable.tasbih71);
            }else if (VarTasbih100 == 72){
                TasbihBGNUM.setImageResource(R.drawable.tasbih72);
            }else if (VarTasbih100 == 73){
                TasbihBGNUM.setImageResource(R.drawable.tasbih73);
            }else if (VarTasbih100 == 74){
                TasbihBGNUM.setImageResource(R.drawable.tasbih74);
            }else if (VarTasbih100 == 75){
                TasbihBGNUM.setImageResource(R.drawable.tasbih75);
            }else if (VarTasbih100 == 76){
                TasbihBGNUM.setImageResource(R.drawable.tasbih76);
            }else if (VarTasbih100 == 77){
                TasbihBGNUM.setImageResource(R.drawable.tasbih77);
            }else if (VarTasbih100 == 78){
                TasbihBGNUM.setImageResource(R.drawable.tasbih78);
            }else if (VarTasbih100 == 79){
                TasbihBGNUM.setImageResource(R.drawable.tasbih79);
            }else if (VarTasbih100 == 80){
                TasbihBGNUM.setImageResource(R.drawable.tasbih80);
            }else if (VarTasbih100 == 81){
                TasbihBGNUM.setImageResource(R.drawable.tasbih81);
            }else if (VarTasbih100 == 82){
                TasbihBGNUM.setImageResource(R.drawable.tasbih82);
            }else if (VarTasbih100 == 83){
                TasbihBGNUM.setImageResource(R.drawable.tasbih83);
            }else if (VarTasbih100 == 84){
                TasbihBGNUM.setImageResource(R.drawable.tasbih84);
            }else if (VarTasbih100 == 85){
                TasbihBGNUM.setImageResource(R.drawable.tasbih85);
            }else if (VarTasbih100 == 86){
                TasbihBGNUM.setImageResource(R.drawable.tasbih86);
            }else if (VarTasbih100 == 87){
                TasbihBGNUM.setImageResource(R.drawable.tasbih87);
            }else if (VarTasbih100 == 88){
                TasbihBGNUM.setImageResource(R.drawable.tasbih88);
            }else if (VarTasbih100 == 89){
                TasbihBGNUM.setImageResource(R.drawable.tasbih89);
            }else if (VarTasbih100 == 90){
                TasbihBGNUM.setImageResource(R.drawable.tasbih90);
            }else if (VarTasbih100 == 91){
                TasbihBGNUM.setImageResource(R.drawable.tasbih91);
            }else if (VarTasbih100 == 92){
                TasbihBGNUM.setImageResource(R.drawable.tasbih92);
            }else if (VarTasbih100 == 93){
                TasbihBGNUM.setImageResource(R.drawable.tasbih93);
            }else if (VarTasbih100 == 94){
                TasbihBGNUM.setImageResource(R.drawable.tasbih94);
            }else if (VarTasbih100 == 95){
                TasbihBGNUM.setImageResource(R.drawable.tasbih95);
            }else if (VarTasbih100 == 96){
                TasbihBGNUM.setImageResource(R.drawable.tasbih96);
            }else if (VarTasbih100 == 97){
                TasbihBGNUM.setImageResource(R.drawable.tasbih97);
            }else if (VarTasbih100 == 98){
                TasbihBGNUM.setImageResource(R.drawable.tasbih98);
            }else if (VarTasbih100 == 99){
                TasbihBGNUM.setImageResource(R.drawable.tasbih99);
            }else if (VarTasbih100 == 100){
                TasbihBGNUM.setImageResource(R.drawable.tasbih100);
            }else if (VarTasbih100 == 101){
                TasbihBGNUM.setImageResource(R.drawable.tasbih100);
            }

        }
        // Nothing here changes a stored value, but the save writes the current view texts again on
        // every redraw.
        SaveTasbihData();
    }

    /**
     * Adds nothing to the default behaviour; state is not reloaded here, since the fields are kept
     * while the instance lives.
     */
    @Override
    public void onRestart(){
        super.onRestart();
    }

    /**
     * Trace from 0: the first exit sets 1 and finishes; the second sets 2 and shows the ad if
     * loaded. If the ad has not loaded, the count stays at 2 and each later exit checks again
     * until one finds it loaded.
     */
    public void CheckToClose(){
        // interstitialShowCount counts exits toward an interstitial, and the count is shared
        // through the application object. The ad shows on every second exit if it has loaded;
        // otherwise the activity just closes.
        if (interstitialShowCount < 2)
            globalvTasbihAzkar.setNum(++interstitialShowCount);

        // After show, the new listener finishes the activity only when the ad is dismissed, so the
        // screen stays behind the ad; the count is zeroed both before showing and on close.
        if(mInterstitial.isLoaded() && interstitialShowCount == 2) {
            mInterstitial.show();
            interstitialShowCount=0;
            globalvTasbihAzkar.setNum(interstitialShowCount);
            mInterstitial.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    exitByBackKey();
                    interstitialShowCount=0;
                    globalvTasbihAzkar.setNum(interstitialShowCount);
                }
            });
        }else{
            // Reached when the count is below 2 or no ad is ready, and the activity finishes at
            // once.
            exitByBackKey();
        }
    }
    /**
     * Only finishes; the player and audio focus are let go in onDestroy.
     */
    public void exitByBackKey() {
        finish();
    }

    /**
     * Volume keys move the music stream, the one the focus request names, and return true so the
     * system does not also handle them. Other keys return false without calling super.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)  {
        // Back runs CheckToClose and is consumed, so the system does not handle it a second time.
        if (keyCode == KeyEvent.KEYCODE_BACK)
        {
            CheckToClose();
            return true;
        }
        switch (keyCode) {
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

    /**
     * Dispatches by view id; each view registered in onCreate has this activity as its listener.
     */
    @Override
    public void onClick(View src) {
        switch (src.getId()) {

            case R.id.TasbihSoundButton:
                ChangeSoundEta();

                break;

            case R.id.TasbihThemeButton:
                ChangeTheme3Eta(); //+TasbihBlak1
                break;

            case R.id.TasbihNightButton:
                ChangeThemeNightEta(); //+TasbihBlak1
                break;

            // Feedback comes first, a 100 ms vibration or the click sound, then TasbihPlus; on a
            // cycle-ending tap TasbihPlus may replace the click with the completion sound at once.
            case R.id.TasbihButton:

                if (VarVibraEta == 1){    Vibrator vibrator;
                    vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        vibrator.vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE));
                    } else {
                        vibrator.vibrate(100);
                    }}
                // Re-creating the player for each tap restarts the click from the start even if
                // the previous one is still playing.
                if (VarVibraEta == 0){
                if(MediaPlayerTasbih != null) {
                    if (MediaPlayerTasbih.isPlaying()){
                        MediaPlayerTasbih.stop();
                    }
                    MediaPlayerTasbih.release();
                    MediaPlayerTasbih = MediaPlayer.create(this, R.raw.click);
                    MediaPlayerTasbih.start();
                }}
                TasbihPlus();
                break;
            // Zeroes the three counts in both int and string form before UpdatetxtView, so the
            // views, and through them the stored values, read 0. Flags and theme are kept.
            case R.id.YesReset:
                VarLcdTxt = 0;
                VarTasbih100 = 0;
                VarTasbihTxt = 0;

                LcdTxt = Integer.toString(VarLcdTxt);
                TasbihTxt = Integer.toString(VarTasbihTxt);
                Tasbih100 = Integer.toString(VarTasbih100);
                UpdatetxtView();
                UpdateTasbihBgNum();
                SaveTasbihData();

                // Closes the panel and enables the buttons the reset button dimmed; the theme
                // button comes back only with night mode off, keeping it disabled as
                // ChangeThemeNightEta left it.
                ResetPanel.setVisibility(View.INVISIBLE);
                TasbihSoundBUTTON.setAlpha(1f);
                TasbihSoundBUTTON.setClickable(true);
                TasbihResetBUTTON.setAlpha(1f);
                TasbihResetBUTTON.setClickable(true);
                TasbihNightBUTTON.setAlpha(1f);
                TasbihNightBUTTON.setClickable(true);
                TasbihBUTTON.setAlpha(1f);
                TasbihBUTTON.setClickable(true);
                TasbihBackBUTTON.setAlpha(1f);
                TasbihBackBUTTON.setClickable(true);
                if(VarThemeNight == 0){
                    TasbihThemeBUTTON.setAlpha(1f);
                    TasbihThemeBUTTON.setClickable(true);
                }

                break;

            // Same restore as the Yes answer, with the counts left untouched.
            case R.id.NoReset:

                ResetPanel.setVisibility(View.INVISIBLE);
                TasbihSoundBUTTON.setAlpha(1f);
                TasbihSoundBUTTON.setClickable(true);
                TasbihResetBUTTON.setAlpha(1f);
                TasbihResetBUTTON.setClickable(true);
                TasbihNightBUTTON.setAlpha(1f);
                TasbihNightBUTTON.setClickable(true);
                TasbihBUTTON.setAlpha(1f);
                TasbihBUTTON.setClickable(true);
                TasbihBackBUTTON.setAlpha(1f);
                TasbihBackBUTTON.setClickable(true);
                if(VarThemeNight == 0){
                    TasbihThemeBUTTON.setAlpha(1f);
                    TasbihThemeBUTTON.setClickable(true);
                }
                break;

            // Shows the panel and dims and disables the six toolbar buttons, the tap button
            // included, so no count or setting changes through them until the user answers.
            case R.id.TasbihResetButton:
                ResetPanel.setVisibility(View.VISIBLE);
                TasbihSoundBUTTON.setAlpha(0.1f);
                TasbihSoundBUTTON.setClickable(false);
                TasbihResetBUTTON.setAlpha(0.1f);
                TasbihResetBUTTON.setClickable(false);
                TasbihNightBUTTON.setAlpha(0.1f);
                TasbihNightBUTTON.setClickable(false);
                TasbihBUTTON.setAlpha(0.1f);
                TasbihBUTTON.setClickable(false);
                TasbihBackBUTTON.setAlpha(0.1f);
                TasbihBackBUTTON.setClickable(false);
                TasbihThemeBUTTON.setAlpha(0.1f);
                TasbihThemeBUTTON.setClickable(false);

                break;

            case R.id.TasbihBackButton:
                CheckToClose();
                break;

            case R.id.TanbihImage100:
                ChangeTanbih100();
                break;
        }
    }

    /**
     * Other back paths reach the same exit check instead of finishing directly.
     */
    @Override

    public void onBackPressed() {
        CheckToClose();
    }


    /**
     * Stops any sound when the user leaves by choice, such as pressing Home; the player is
     * stopped, not released, so the next tap's isPlaying and release calls still work on it.
     */
    @Override
    protected void onUserLeaveHint() {
        if (MediaPlayerTasbih != null) {
            if (MediaPlayerTasbih.isPlaying()) {
                MediaPlayerTasbih.stop();
            }
        }
        super.onUserLeaveHint();
    }

    /**
     * Releases the player and returns the audio focus taken in onCreate; the field still points to
     * the released player afterwards.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (MediaPlayerTasbih != null) {
            MediaPlayerTasbih.release();
        }
        audio.abandonAudioFocus(this);
    }

    /**
     * Focus loss codes are negative (AUDIOFOCUS_LOSS, LOSS_TRANSIENT and LOSS_TRANSIENT_CAN_DUCK),
     * so this stops sound on any loss, ducking included; gains are positive and do nothing, and
     * playback is not resumed.
     */
    @Override
    public void onAudioFocusChange(int focusChange) {
        if (focusChange <= 0) {
            if (MediaPlayerTasbih != null) {
                if (MediaPlayerTasbih.isPlaying()) {
                    MediaPlayerTasbih.stop();
                }
            }

        }
    }


}
