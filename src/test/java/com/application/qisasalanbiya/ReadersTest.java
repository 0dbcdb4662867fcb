/*
 * Robolectric tests of the adhkar and dua reader screens, each opened the way a user would: main
 * menu, then list menu, then list button. They check the item text and the number images for
 * position, list size and remaining repetitions. They also cover Next and Prev counting
 * repetitions down and back, the end-of-list toast, cancelling repetition, mute, play/stop and
 * auto-play. The player is checked against audio focus changes and lifecycle calls. Exits are
 * checked against the shared counter and the interstitial shown on every second close.
 */
package com.application.qisasalanbiya;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.view.KeyEvent;
import android.view.View;

import com.google.android.gms.ads.InterstitialAd;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ReadersTest {
    /**
     * The toast text the reader shows when Next reaches the end of a list; three tests check it.
     */
    private static final String ALL_DONE = "تم إتمام جميع الأذكار";
    private final ResourcePool pool = new ResourcePool();
    /**
     * Created on first use and then reused. JUnit makes a new instance per test, so each test gets
     * one main menu, shared by both reader calls in the back-button test.
     */
    private MainMenuActivity main;

    @After
    public void noAd() {
        InterstitialAd.setAdAvailable(false);
    }

    /** The reader as the app opens it: main menu, then a list menu, then one of its buttons. */
    private <T extends Activity> ActivityController<T> reader(int menuButton, int listButton) {
        if (main == null) {
            main = AppFlow.mainMenu().get();
        }
        Activity menu = AppFlow.open(main, menuButton);
        menu.findViewById(listButton).performClick();
        // Returns the controller for the activity the click started, so tests can reach the reader
        // and also drive its lifecycle.
        return AppFlow.next(menu);
    }

    private static MediaPlayer player(Activity reader) {
        // Reads the reader's player through AppFlow by that field name; the back test expects it
        // to be null after the reader exits.
        return AppFlow.player(reader, "mediaPlayer");
    }

    @Test
    public void adhkarReaderShowsTheItemAndCountsRepetitionsDownAndBack() {
        Activity reader = reader(R.id.button_adkar, R.id.button_Adkar1).get();
        assertEquals(R.drawable.t_adkar1, AppFlow.image(reader, R.id.BarTitBg));
        assertEquals(pool.adkar1[0], AppFlow.text(reader, R.id.ADKARTXT));
        // SalatNum shows the position (1), SalatNumTotal the list size (adkar1 has 5 items) and
        // RepeNumTotal the repetitions left on the current item (1 for item 0).
        assertEquals(R.drawable.num1, AppFlow.image(reader, R.id.SalatNum));
        assertEquals(R.drawable.num5, AppFlow.image(reader, R.id.SalatNumTotal));
        assertEquals(R.drawable.num1, AppFlow.image(reader, R.id.RepeNumTotal));
        assertFalse(reader.findViewById(R.id.Prev).isClickable());
        assertTrue(player(reader).isPlaying());

        // Item 1 repeats three times, so the first Next lands on it showing 3. A second Next stays
        // on it and counts down to 2, and Prev counts back up to 3 before leaving it.
        AppFlow.tap(reader, R.id.Next, 1);
        assertEquals(pool.adkar1[1], AppFlow.text(reader, R.id.ADKARTXT));
        assertEquals(R.drawable.num2, AppFlow.image(reader, R.id.SalatNum));
        assertEquals(R.drawable.num3, AppFlow.image(reader, R.id.RepeNumTotal));
        AppFlow.tap(reader, R.id.Next, 1);
        assertEquals(pool.adkar1[1], AppFlow.text(reader, R.id.ADKARTXT));
        assertEquals(R.drawable.num2, AppFlow.image(reader, R.id.RepeNumTotal));
        AppFlow.tap(reader, R.id.Prev, 1);
        assertEquals(R.drawable.num3, AppFlow.image(reader, R.id.RepeNumTotal));
        AppFlow.tap(reader, R.id.Prev, 1);
        assertEquals(pool.adkar1[0], AppFlow.text(reader, R.id.ADKARTXT));
        assertFalse(reader.findViewById(R.id.Prev).isClickable());
    }

    @Test
    public void duaReaderShowsTheItemAndStepsToTheEndAndBack() {
        // doaa2 has two items (SalatNumTotal num2), so one Next reaches the last item, turns Next
        // off and shows the end toast.
        Activity reader = reader(R.id.button_doaa, R.id.button_doaa2).get();
        assertEquals(R.drawable.t_doua2, AppFlow.image(reader, R.id.BarTitBg));
        assertEquals(pool.doaa2[0], AppFlow.text(reader, R.id.ADKARTXT));
        assertEquals(R.drawable.num2, AppFlow.image(reader, R.id.SalatNumTotal));
        assertFalse(reader.findViewById(R.id.Prev).isClickable());

        AppFlow.tap(reader, R.id.Next, 1);
        assertEquals(pool.doaa2[1], AppFlow.text(reader, R.id.ADKARTXT));
        assertEquals(R.drawable.num2, AppFlow.image(reader, R.id.SalatNum));
        assertFalse(reader.findViewById(R.id.Next).isClickable());
        assertEquals(ALL_DONE, ShadowToast.getTextOfLatestToast());
        AppFlow.tap(reader, R.id.Prev, 1);
        assertEquals(pool.doaa2[0], AppFlow.text(reader, R.id.ADKARTXT));
        assertFalse(reader.findViewById(R.id.Prev).isClickable());
    }

    @Test
    public void prevWindsBackThroughTheEarlierItemsRepetitions() {
        Activity reader = reader(R.id.button_adkar, R.id.button_Adkar1).get();
        // Four taps go: item 0 to item 1 (3 left), then 2, then 1, then item 2.
        AppFlow.tap(reader, R.id.Next, 4);
        assertEquals(pool.adkar1[2], AppFlow.text(reader, R.id.ADKARTXT));

        // Prev returns to item 1 at the count it had when left (1), and two more Prev taps raise
        // it to 3, its full count.
        AppFlow.tap(reader, R.id.Prev, 1);
        assertEquals(pool.adkar1[1], AppFlow.text(reader, R.id.ADKARTXT));
        assertEquals(R.drawable.num1, AppFlow.image(reader, R.id.RepeNumTotal));
        AppFlow.tap(reader, R.id.Prev, 2);
        assertEquals(pool.adkar1[1], AppFlow.text(reader, R.id.ADKARTXT));
        assertEquals(R.drawable.num3, AppFlow.image(reader, R.id.RepeNumTotal));
        AppFlow.tap(reader, R.id.Prev, 1);
        assertEquals(pool.adkar1[0], AppFlow.text(reader, R.id.ADKARTXT));
    }

    @Test
    public void hundredCountsOnceAndShowsZeroThenTheListIsDone() {
        Activity reader = reader(R.id.button_adkar, R.id.button_Adkar1).get();
        // One tap leaves item 0, and 3, 3 and 7 taps use up the repetitions of items 1, 2 and 3.
        // That lands on item 4, the last, whose count of 100 shows as num0; Next is off at once.
        AppFlow.tap(reader, R.id.Next, 1 + 3 + 3 + 7);
        assertEquals(pool.adkar1[4], AppFlow.text(reader, R.id.ADKARTXT));
        assertEquals(100, pool.adkar1repe[4]);
        assertEquals(R.drawable.num0, AppFlow.image(reader, R.id.RepeNumTotal));
        assertFalse(reader.findViewById(R.id.Next).isClickable());
        assertEquals(ALL_DONE, ShadowToast.getTextOfLatestToast());

        // Muting and unmuting the sound (two taps) leaves paging intact: Prev still steps back
        // from the last item.
        AppFlow.tap(reader, R.id.TasbihSoundButton, 2);
        AppFlow.tap(reader, R.id.Prev, 1);
        assertEquals(pool.adkar1[3], AppFlow.text(reader, R.id.ADKARTXT));
    }

    @Test
    public void lastItemCountsDownBeforeNextTurnsOff() {
        Activity reader = reader(R.id.button_adkar, R.id.button_Adkar2).get();
        // For adkar2, 1+3+3+3 taps reach item 4, which shows 7 repetitions while Next stays on.
        // Six more taps count 7 down to 1, and only then does Next turn off.
        AppFlow.tap(reader, R.id.Next, 1 + 3 + 3 + 3);
        assertEquals(pool.adkar2[4], AppFlow.text(reader, R.id.ADKARTXT));
        assertEquals(R.drawable.num7, AppFlow.image(reader, R.id.RepeNumTotal));
        assertTrue(reader.findViewById(R.id.Next).isClickable());

        AppFlow.tap(reader, R.id.Next, 6);
        assertEquals(R.drawable.num1, AppFlow.image(reader, R.id.RepeNumTotal));
        assertFalse(reader.findViewById(R.id.Next).isClickable());
        assertEquals(ALL_DONE, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void cancelledRepetitionMovesItemByItemUntilRestored() {
        Activity reader = reader(R.id.button_adkar, R.id.button_Adkar1).get();
        AppFlow.tap(reader, R.id.Next, 1);
        // Cancelling repetition leaves the shown count at 3 but changes the icon and toast. The
        // next Next then moves straight to item 2 instead of counting down.
        AppFlow.tap(reader, R.id.RepMain, 1);
        assertEquals("تم إلغاء التكرار", ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.re_cancel, AppFlow.image(reader, R.id.RepBak));
        assertEquals(R.drawable.num3, AppFlow.image(reader, R.id.RepeNumTotal));

        AppFlow.tap(reader, R.id.Next, 1);
        assertEquals(pool.adkar1[2], AppFlow.text(reader, R.id.ADKARTXT));
        AppFlow.tap(reader, R.id.RepMain, 1);
        assertEquals("تم تفعيل التكرار", ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.re_active, AppFlow.image(reader, R.id.RepBak));
        // After repetition is restored, the global's repetition value reads 3, and Prev again
        // moves a whole item back.
        assertEquals(3, AppFlow.global(reader).getNumREP());
        AppFlow.tap(reader, R.id.Prev, 1);
        assertEquals(pool.adkar1[1], AppFlow.text(reader, R.id.ADKARTXT));
    }

    @Test
    public void playStopAndMuteControlThePlayer() {
        Activity reader = reader(R.id.button_doaa, R.id.button_doaa1).get();
        View playStop = reader.findViewById(R.id.Play_Stop);
        assertTrue(player(reader).isPlaying());
        assertEquals(R.drawable.buttonpauss, AppFlow.image(reader, R.id.Play_Stop));

        // Play_Stop toggles the player and swaps its icon between pause and play.
        playStop.performClick();
        assertFalse(player(reader).isPlaying());
        assertEquals(R.drawable.buttonplay, AppFlow.image(reader, R.id.Play_Stop));
        playStop.performClick();
        assertTrue(player(reader).isPlaying());

        // Mute sets the global's sound value to 1 and stops the player. It also disables Play_Stop
        // and the auto Play button, dimming Play_Stop to alpha 0.2; a second tap undoes each of
        // these.
        AppFlow.tap(reader, R.id.TasbihSoundButton, 1);
        assertEquals(1, AppFlow.global(reader).getNumS());
        assertEquals(R.drawable.rightbuttonsoundoff, AppFlow.image(reader, R.id.TasbihSoundButton));
        assertFalse(player(reader).isPlaying());
        assertFalse(playStop.isClickable());
        assertFalse(reader.findViewById(R.id.Play).isClickable());
        assertEquals(0.2f, playStop.getAlpha(), 0f);

        AppFlow.tap(reader, R.id.TasbihSoundButton, 1);
        assertEquals(0, AppFlow.global(reader).getNumS());
        assertTrue(player(reader).isPlaying());
        assertTrue(playStop.isClickable());
    }

    @Test
    public void autoPlayMovesOnWhenTheSoundEndsUntilStopped() {
        Activity reader = reader(R.id.button_adkar, R.id.button_Adkar6).get();
        // Play turns on auto-play; its icon changes to the stop image and the first item stays
        // shown until its clip ends.
        AppFlow.tap(reader, R.id.Play, 1);
        assertEquals("تم التشغيل التلقائي لجميع الأذكار", ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.stopauto, AppFlow.image(reader, R.id.Play));
        assertEquals(pool.adkar6[0], AppFlow.text(reader, R.id.ADKARTXT));

        // Idling for the clip length lets the sound complete, and auto-play then moves to item 1.
        AppFlow.idle(AppFlow.CLIP_MS);
        assertEquals(pool.adkar6[1], AppFlow.text(reader, R.id.ADKARTXT));
        AppFlow.tap(reader, R.id.Play, 1);
        assertEquals("إيقاف التشغيل التلقائي", ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.playauto, AppFlow.image(reader, R.id.Play));
        assertEquals(0, AppFlow.global(reader).getNumPla());

        // With auto-play off, a finished clip leaves the item in place and Play_Stop returns to
        // its play icon until tapped again.
        AppFlow.idle(AppFlow.CLIP_MS);
        assertEquals(pool.adkar6[1], AppFlow.text(reader, R.id.ADKARTXT));
        assertEquals(R.drawable.buttonplay, AppFlow.image(reader, R.id.Play_Stop));
        AppFlow.tap(reader, R.id.Play_Stop, 1);
        assertTrue(player(reader).isPlaying());
    }

    @Test
    public void duaSoundEndsOnItsItemUnlessAutoPlayingAndDestroyReleasesThePlayer() {
        ActivityController<Activity> controller = reader(R.id.button_doaa, R.id.button_doaa1);
        Activity reader = controller.get();
        // Without auto-play, the dua reader's sound ends on item 0 and shows the play icon.
        AppFlow.idle(AppFlow.CLIP_MS);
        assertEquals(pool.doaa1[0], AppFlow.text(reader, R.id.ADKARTXT));
        assertEquals(R.drawable.buttonplay, AppFlow.image(reader, R.id.Play_Stop));

        // Turning on auto-play here moves to item 1 at once, before any clip ends.
        AppFlow.tap(reader, R.id.Play, 1);
        assertEquals(pool.doaa1[1], AppFlow.text(reader, R.id.ADKARTXT));
        AppFlow.idle(AppFlow.CLIP_MS);
        assertEquals(R.drawable.buttonplay, AppFlow.image(reader, R.id.Play_Stop));
        AppFlow.tap(reader, R.id.Play_Stop, 1);
        MediaPlayer playing = player(reader);
        assertTrue(playing.isPlaying());

        // Destroying the reader leaves the player in the END state, which a MediaPlayer reaches
        // only after release().
        controller.pause().stop().destroy();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(playing).getState());
    }

    @Test
    public void focusLossStopsRegainReplaysAndLeavingStops() {
        ActivityController<Activity> controller = reader(R.id.button_adkar, R.id.button_Adkar3);
        Activity reader = controller.get();
        // The focus listener the reader registered, taken from the last audio focus request the
        // shadow AudioManager recorded.
        AudioManager.OnAudioFocusChangeListener focus =
                shadowOf(reader.getSystemService(AudioManager.class)).getLastAudioFocusRequest().listener;
        MediaPlayer first = player(reader);

        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT);
        assertFalse(first.isPlaying());
        assertEquals(R.drawable.buttonplay, AppFlow.image(reader, R.id.Play_Stop));
        // Regaining focus replaces the player with a new one and plays it, rather than resuming
        // the old one.
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN);
        assertNotSame(first, player(reader));
        assertTrue(player(reader).isPlaying());

        // After the user leaves, the player stops and a later regain of focus does not restart it.
        controller.userLeaving();
        assertFalse(player(reader).isPlaying());
        assertEquals(R.drawable.buttonplay, AppFlow.image(reader, R.id.Play_Stop));
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT);
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN);
        assertFalse(player(reader).isPlaying());
    }

    @Test
    public void backReleasesThePlayerAndEverySecondExitShowsALoadedInterstitial() {
        InterstitialAd.setAdAvailable(true);
        Activity first = reader(R.id.button_adkar, R.id.button_Adkar3).get();
        // The first exit, through the on-screen back view, finishes at once, clears the player and
        // counts 1.
        first.findViewById(R.id.TasbihBackButton).performClick();
        assertTrue(first.isFinishing());
        assertNull(player(first));
        assertEquals(1, AppFlow.global(first).getNum());

        Activity second = reader(R.id.button_doaa, R.id.button_doaa3).get();
        MediaPlayer playing = player(second);
        // The second exit, by the back key, stops the player and shows the loaded ad, so the
        // reader waits for the stub's posted onAdClosed. idle(0) runs it, and the reader then
        // finishes with the player cleared and the counter reset to 0.
        assertTrue(AppFlow.press(second, KeyEvent.KEYCODE_BACK));
        assertFalse(playing.isPlaying());
        assertFalse(second.isFinishing());
        AppFlow.idle(0);
        assertTrue(second.isFinishing());
        assertNull(player(second));
        assertEquals(0, AppFlow.global(second).getNum());
    }
}
