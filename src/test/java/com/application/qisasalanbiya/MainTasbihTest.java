/*
 * Exercises the tasbih counter opened from the main menu. Each tap raises a running total, a
 * position within the current round of 100 and a count of finished rounds, and gives a click or a
 * vibration. A separate alert marks the end of a round. The tests also cover the sound and alert
 * toggles, the theme and night buttons, the reset panel, what a reopened counter restores, and the
 * volume keys.
 */
package com.application.qisasalanbiya;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Vibrator;
import android.view.KeyEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class MainTasbihTest {
    /**
     * Kept so that a second open() in the same test starts the counter again from the same main
     * menu, which is how the reopening test sees the restored state.
     */
    private MainMenuActivity main;

    /** The counter as the app opens it, from the main menu. */
    private MainTasbihActivity open() {
        if (main == null) {
            main = AppFlow.mainMenu().get();
        }
        return AppFlow.open(main, R.id.button_tasbih);
    }

    /**
     * The three readouts are the running total, the position within the round and the number of
     * finished rounds.
     */
    private static void assertCounts(Activity tasbih, String total, String position, String rounds) {
        assertEquals(total, AppFlow.text(tasbih, R.id.RealTxtLCD));
        assertEquals(position, AppFlow.text(tasbih, R.id.Tasbih100Txt));
        assertEquals(rounds, AppFlow.text(tasbih, R.id.TasbihRealTxtX));
    }

    /**
     * The counter keeps its current player in a private field named MediaPlayerTasbih, read here
     * by reflection. The instance in that field changes from tap to tap.
     */
    private static MediaPlayer player(Activity tasbih) {
        return AppFlow.player(tasbih, "MediaPlayerTasbih");
    }

    /**
     * Duration in milliseconds of the last vibration the counter requested.
     */
    private static long vibration(Activity tasbih) {
        return shadowOf(tasbih.getSystemService(Vibrator.class)).getMilliseconds();
    }

    @Test
    public void tapsCountWithClickSoundAndBackCloses() {
        MainTasbihActivity tasbih = open();
        assertCounts(tasbih, "0", "0", "0");
        MediaPlayer first = player(tasbih);

        AppFlow.tap(tasbih, R.id.TasbihButton, 3);
        assertCounts(tasbih, "3", "3", "0");
        // Each tap plays through a new player. The one present when the screen opened has been
        // released, and the current one is playing the click clip.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState());
        assertEquals(R.drawable.tasbih3, AppFlow.image(tasbih, R.id.TasbihBgNum));
        assertTrue(player(tasbih).isPlaying());
        assertEquals(R.raw.click, shadowOf(player(tasbih)).getSourceResId());

        AppFlow.tap(tasbih, R.id.TasbihBackButton, 1);
        assertTrue(tasbih.isFinishing());
    }

    @Test
    public void roundCompletesAtHundredAndTheNextTapStartsAgainAtOne() {
        MainTasbihActivity tasbih = open();
        AppFlow.tap(tasbih, R.id.TasbihButton, 99);
        assertCounts(tasbih, "99", "99", "0");

        AppFlow.tap(tasbih, R.id.TasbihButton, 1);
        // The 100th tap completes the round: the position readout shows 101, the round count
        // becomes 1 and the tasbih100 image appears. With the default alert, the sound is still
        // the click.
        assertCounts(tasbih, "100", "101", "1");
        assertEquals(R.drawable.tasbih100, AppFlow.image(tasbih, R.id.TasbihBgNum));
        assertEquals(R.raw.click, shadowOf(player(tasbih)).getSourceResId());

        // The next tap starts a new round, so the position drops to 1 while the total keeps
        // climbing, here to 101.
        AppFlow.tap(tasbih, R.id.TasbihButton, 1);
        assertCounts(tasbih, "101", "1", "1");
        assertEquals(R.drawable.tasbih1, AppFlow.image(tasbih, R.id.TasbihBgNum));
    }

    @Test
    public void modeAndAlertChooseTheTapAndRoundFeedback() {
        MainTasbihActivity tasbih = open();
        // Turning sound off makes each tap vibrate for 100 ms instead of clicking.
        AppFlow.tap(tasbih, R.id.TasbihSoundButton, 1);
        assertEquals(R.drawable.rightbuttonsoundoff, AppFlow.image(tasbih, R.id.TasbihSoundButton));
        AppFlow.tap(tasbih, R.id.TasbihButton, 1);
        assertEquals(100, vibration(tasbih));

        // With alert tanbih2 in vibrate mode, the 100th tap (1 + 99) vibrates for 700 ms. With
        // sound back on, the completion at 200 plays the complete clip. Setting the alert back to
        // tanbih1 makes the completion at 300 play an ordinary click.
        AppFlow.tap(tasbih, R.id.TanbihImage100, 1);
        assertEquals(R.drawable.tanbih2, AppFlow.image(tasbih, R.id.TanbihImage100));
        AppFlow.tap(tasbih, R.id.TasbihButton, 99);
        assertEquals(700, vibration(tasbih));

        AppFlow.tap(tasbih, R.id.TasbihSoundButton, 1);
        AppFlow.tap(tasbih, R.id.TasbihButton, 100);
        assertEquals(R.raw.complete, shadowOf(player(tasbih)).getSourceResId());
        assertTrue(player(tasbih).isPlaying());

        AppFlow.tap(tasbih, R.id.TanbihImage100, 1);
        assertEquals(R.drawable.tanbih1, AppFlow.image(tasbih, R.id.TanbihImage100));
        AppFlow.tap(tasbih, R.id.TasbihButton, 100);
        assertEquals(R.raw.click, shadowOf(player(tasbih)).getSourceResId());
    }

    @Test
    public void themeButtonCyclesThemesAndNightModeOverridesThem() {
        MainTasbihActivity tasbih = open();
        View theme = tasbih.findViewById(R.id.TasbihThemeButton);
        assertEquals(R.drawable.newbg, AppFlow.background(tasbih, R.id.MainAdkarTxt));
        assertEquals(R.drawable.centerbar, AppFlow.background(tasbih, R.id.TITLE));

        theme.performClick();
        assertEquals(R.drawable.newbg_3, AppFlow.background(tasbih, R.id.MainAdkarTxt));
        assertEquals(R.drawable.tasbih_3, AppFlow.image(tasbih, R.id.TasbihBlak1));
        theme.performClick();
        assertEquals(R.drawable.newbg, AppFlow.background(tasbih, R.id.MainAdkarTxt));
        assertEquals(R.drawable.centerbar_4, AppFlow.background(tasbih, R.id.TITLE));

        AppFlow.tap(tasbih, R.id.TasbihNightButton, 1);
        assertEquals(R.drawable.newbg_night, AppFlow.background(tasbih, R.id.MainAdkarTxt));
        assertEquals(R.drawable.b_sun, AppFlow.image(tasbih, R.id.TasbihNightButton));
        // Night mode fades the theme button to 0.1 and stops it taking clicks until night mode is
        // left.
        assertFalse(theme.isClickable());
        assertEquals(0.1f, theme.getAlpha(), 0f);

        AppFlow.tap(tasbih, R.id.TasbihNightButton, 1);
        // Leaving night mode brings back the theme that was active before it, here the one with
        // centerbar_4, rather than the first theme.
        assertEquals(R.drawable.centerbar_4, AppFlow.background(tasbih, R.id.TITLE));
        assertEquals(R.drawable.b_night, AppFlow.image(tasbih, R.id.TasbihNightButton));
        assertTrue(theme.isClickable());
        theme.performClick();
        // From the theme with centerbar_4, the next click brings back the plain centerbar.
        assertEquals(R.drawable.centerbar, AppFlow.background(tasbih, R.id.TITLE));
    }

    @Test
    public void resetAsksFirstNoKeepsAndYesZeroesTheCounts() {
        MainTasbihActivity tasbih = open();
        View panel = tasbih.findViewById(R.id.RestPannelTxt);
        View counter = tasbih.findViewById(R.id.TasbihButton);
        // The reset panel starts hidden. While it is shown, the counter button is disabled and
        // faded to 0.1, so no tap can land during the choice.
        assertEquals(View.INVISIBLE, panel.getVisibility());
        AppFlow.tap(tasbih, R.id.TasbihButton, 2);

        AppFlow.tap(tasbih, R.id.TasbihResetButton, 1);
        assertEquals(View.VISIBLE, panel.getVisibility());
        assertFalse(counter.isClickable());
        assertEquals(0.1f, counter.getAlpha(), 0f);
        // No only hides the panel and keeps the counts. Yes zeroes all three readouts, shows
        // tasbih0 and enables the counter again.
        AppFlow.tap(tasbih, R.id.NoReset, 1);
        assertEquals(View.INVISIBLE, panel.getVisibility());
        assertTrue(counter.isClickable());
        assertCounts(tasbih, "2", "2", "0");

        AppFlow.tap(tasbih, R.id.TasbihResetButton, 1);
        AppFlow.tap(tasbih, R.id.YesReset, 1);
        assertCounts(tasbih, "0", "0", "0");
        assertEquals(R.drawable.tasbih0, AppFlow.image(tasbih, R.id.TasbihBgNum));
        assertTrue(counter.isClickable());
    }

    @Test
    public void countsModeAlertAndThemesSurviveReopening() {
        MainTasbihActivity tasbih = open();
        // 102 taps give a total of 102, one finished round and position 102 - 100 = 2.
        AppFlow.tap(tasbih, R.id.TasbihButton, 102);
        AppFlow.tap(tasbih, R.id.TasbihSoundButton, 1);
        AppFlow.tap(tasbih, R.id.TanbihImage100, 1);
        AppFlow.tap(tasbih, R.id.TasbihThemeButton, 1);
        AppFlow.tap(tasbih, R.id.TasbihNightButton, 1);
        AppFlow.tap(tasbih, R.id.TasbihBackButton, 1);

        MainTasbihActivity again = open();
        assertCounts(again, "102", "2", "1");
        assertEquals(R.drawable.tasbih2, AppFlow.image(again, R.id.TasbihBgNum));
        assertEquals(R.drawable.rightbuttonsoundoff, AppFlow.image(again, R.id.TasbihSoundButton));
        assertEquals(R.drawable.tanbih2, AppFlow.image(again, R.id.TanbihImage100));
        assertEquals(R.drawable.newbg_night, AppFlow.background(again, R.id.MainAdkarTxt));
        // Leaving night mode on the reopened screen shows newbg_3, so the theme picked before
        // night mode also survives reopening.
        AppFlow.tap(again, R.id.TasbihNightButton, 1);
        assertEquals(R.drawable.newbg_3, AppFlow.background(again, R.id.MainAdkarTxt));
    }

    @Test
    public void volumeKeysChangeMusicVolume() {
        MainTasbihActivity tasbih = open();
        AudioManager audio = tasbih.getSystemService(AudioManager.class);
        // From 5, one step down and one step up return to 5, one unit per press. Each press is
        // reported as handled.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0);

        assertTrue(AppFlow.press(tasbih, KeyEvent.KEYCODE_VOLUME_DOWN));
        assertEquals(4, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        assertTrue(AppFlow.press(tasbih, KeyEvent.KEYCODE_VOLUME_UP));
        assertEquals(5, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
    }
}
