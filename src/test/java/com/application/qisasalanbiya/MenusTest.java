/*
 * Robolectric tests that walk the app's adhkar and dua menus and check the interstitial shown when
 * menu and tasbih screens close. Each menu is reached from the main menu through the AppFlow
 * helpers. For every list button, the tests check that the started intent carries the matching
 * ResourcePool type. They then start that intent as a reader, check its class and title image, and
 * step its texts to the end and back. The ad test checks a counter read through AppFlow.global:
 * screens add to it on close, and reset it when a loaded ad is shown.
 */
package com.application.qisasalanbiya;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import com.google.android.gms.ads.InterstitialAd;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MenusTest {
    /**
     * Source of the expected list texts, read through the adkar1…adkar7 and doaa1…doaa12 arrays.
     */
    private final ResourcePool pool = new ResourcePool();

    @After
    public void noAd() {
        // The stub keeps ad availability in a static field, which outlives this test instance, so
        // it is cleared here so that no later test finds an ad it did not ask for.
        InterstitialAd.setAdAvailable(false);
    }

    @Test
    public void adhkarMenuOpensEachOfSevenListsInTheReaderAndBackCloses() {
        Activity menu = AppFlow.open(AppFlow.mainMenu().get(), R.id.button_adkar);
        // These four arrays are parallel: entry i of each describes the same list. They must be at
        // least as long as buttons, because the helper loops over buttons.length and indexes the
        // others with the same i.
        int[] buttons = {R.id.button_Adkar1, R.id.button_Adkar2, R.id.button_Adkar3, R.id.button_Adkar4,
                R.id.button_Adkar5, R.id.button_Adkar6, R.id.button_Adkar7};
        String[] types = {ResourcePool.ADKAR1, ResourcePool.ADKAR2, ResourcePool.ADKAR3, ResourcePool.ADKAR4,
                ResourcePool.ADKAR5, ResourcePool.ADKAR6, ResourcePool.ADKAR7};
        int[] titles = {R.drawable.t_adkar1, R.drawable.t_adkar2, R.drawable.t_adkar3, R.drawable.t_adkar4,
                R.drawable.t_adkar5, R.drawable.t_adkar6, R.drawable.t_adkar7};
        String[][] texts = {pool.adkar1, pool.adkar2, pool.adkar3, pool.adkar4, pool.adkar5, pool.adkar6,
                pool.adkar7};

        opensEachListInItsReader(menu, buttons, types, titles, texts, TasbihAzkarActivity.class);
        // Closing through the on-screen back view; the dua test covers the hardware back key
        // instead.
        menu.findViewById(R.id.BackButton).performClick();
        assertTrue(menu.isFinishing());
    }

    @Test
    public void duaMenuOpensEachOfTwelveListsInTheReaderAndBackCloses() {
        Activity menu = AppFlow.open(AppFlow.mainMenu().get(), R.id.button_doaa);
        int[] buttons = {R.id.button_doaa1, R.id.button_doaa2, R.id.button_doaa3, R.id.button_doaa4,
                R.id.button_doaa5, R.id.button_doaa6, R.id.button_doaa7, R.id.button_doaa8, R.id.button_doaa9,
                R.id.button_doaa10, R.id.button_doaa11, R.id.button_doaa12};
        String[] types = {ResourcePool.DOAA1, ResourcePool.DOAA2, ResourcePool.DOAA3, ResourcePool.DOAA4,
                ResourcePool.DOAA5, ResourcePool.DOAA6, ResourcePool.DOAA7, ResourcePool.DOAA8, ResourcePool.DOAA9,
                ResourcePool.DOAA10, ResourcePool.DOAA11, ResourcePool.DOAA12};
        int[] titles = {R.drawable.t_doua1, R.drawable.t_doua2, R.drawable.t_doua3, R.drawable.t_doua4,
                R.drawable.t_doua5, R.drawable.t_doua6, R.drawable.t_doua7, R.drawable.t_doua8, R.drawable.t_doua9,
                R.drawable.t_doua10, R.drawable.t_doua11, R.drawable.t_doua12};
        String[][] texts = {pool.doaa1, pool.doaa2, pool.doaa3, pool.doaa4, pool.doaa5, pool.doaa6, pool.doaa7,
                pool.doaa8, pool.doaa9, pool.doaa10, pool.doaa11, pool.doaa12};

        opensEachListInItsReader(menu, buttons, types, titles, texts, TasbihDoaaActivity.class);
        // Same close as the adhkar test, but through the hardware back key.
        AppFlow.press(menu, KeyEvent.KEYCODE_BACK);
        assertTrue(menu.isFinishing());
    }

    @Test
    public void menusAndTasbihShowALoadedInterstitialOnTheSecondClose() {
        // Lets the interstitial stub's loadAd find an ad, so each screen that loads one has it
        // ready when it closes.
        InterstitialAd.setAdAvailable(true);
        MainMenuActivity main = AppFlow.mainMenu().get();
        // Each row pairs the main-menu button that opens a screen with that screen's own back
        // view; the tasbih screen uses a different view id.
        int[][] screens = {{R.id.button_adkar, R.id.BackButton}, {R.id.button_doaa, R.id.BackButton},
                {R.id.button_tasbih, R.id.TasbihBackButton}};
        for (int[] screen : screens) {
            Activity first = AppFlow.open(main, screen[0]);
            first.findViewById(screen[1]).performClick();
            assertTrue(first.isFinishing());
            // The first close only counts: with no ad shown yet, the counter goes to 1.
            assertEquals(1, AppFlow.global(first).getNum());

            Activity second = AppFlow.open(main, screen[0]);
            // The second close shows the ad instead of finishing: the counter is reset to 0 and
            // the screen stays open. The stub posts onAdClosed to the main looper, so the screen
            // finishes only once idle(0) runs that callback.
            assertTrue(AppFlow.press(second, KeyEvent.KEYCODE_BACK));
            assertFalse(second.isFinishing());
            assertEquals(0, AppFlow.global(second).getNum());
            AppFlow.idle(0);
            assertTrue(second.isFinishing());
        }

        // With no ad loaded, closes only count. Starting from the 0 left by the last loop pass,
        // two clicks on the same menu give 2, with no reset and no wait.
        InterstitialAd.setAdAvailable(false);
        Activity menu = AppFlow.open(main, R.id.button_adkar);
        menu.findViewById(R.id.BackButton).performClick();
        menu.findViewById(R.id.BackButton).performClick();
        assertEquals(2, AppFlow.global(menu).getNum());
    }

    /**
     * The menu stays open across iterations, so every button click in turn is checked against its
     * own type, title and texts.
     */
    private static void opensEachListInItsReader(Activity menu, int[] buttons, String[] types, int[] titles,
            String[][] texts, Class<? extends Activity> readerClass) {
        for (int i = 0; i < buttons.length; i++) {
            menu.findViewById(buttons[i]).performClick();
            // Takes the oldest intent the menu started that is still unread, so each pass reads
            // the one its own click produced; if the click started nothing, intent is null and the
            // next line throws.
            Intent intent = shadowOf(menu).getNextStartedActivity();
            assertEquals(types[i], intent.getStringExtra("type"));
            Activity reader = AppFlow.start(intent).get();
            assertEquals(readerClass, reader.getClass());
            assertEquals(titles[i], AppFlow.image(reader, R.id.BarTitBg));
            stepToTheEndAndBack(reader, texts[i]);
        }
    }

    /** Next until it turns off, then Prev until it turns off; a list has at most a few hundred steps. */
    private static void stepToTheEndAndBack(Activity reader, String[] texts) {
        assertEquals(texts[0], AppFlow.text(reader, R.id.ADKARTXT));
        View next = reader.findViewById(R.id.Next);
        View prev = reader.findViewById(R.id.Prev);
        assertFalse(prev.isClickable());
        // The 300 cap stops the loop if Next never becomes unclickable; the assertion below then
        // fails instead of the test hanging.
        for (int step = 0; step < 300 && next.isClickable(); step++) {
            next.performClick();
        }
        assertFalse(next.isClickable());
        assertEquals(texts[texts.length - 1], AppFlow.text(reader, R.id.ADKARTXT));
        for (int step = 0; step < 300 && prev.isClickable(); step++) {
            prev.performClick();
        }
        assertFalse(prev.isClickable());
        assertEquals(texts[0], AppFlow.text(reader, R.id.ADKARTXT));
    }
}
