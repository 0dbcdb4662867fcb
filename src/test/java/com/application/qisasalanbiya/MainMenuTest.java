/*
 * Drives the main menu as it is reached from the splash. The tests cover its three buttons and the
 * sound flag it shares through the application object with the adhkar and du'a menus. They also
 * cover the exit dialog, the store link with its web fallback, an interstitial shown before that
 * dialog, and the ad-consent flow logged under the MainArabicActivity tag.
 */
package com.application.qisasalanbiya;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.KeyEvent;

import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.google.android.gms.ads.InterstitialAd;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {

    /**
     * The ad flag is set through a static call, so it outlives a single test. Clearing it after
     * each test keeps the next menu from finding a loaded ad.
     */
    @After
    public void noAd() {
        InterstitialAd.setAdAvailable(false);
    }

    @Test
    public void buttonsOpenAdhkarMenuDuaMenuAndTasbih() {
        MainMenuActivity menu = AppFlow.mainMenu().get();

        assertTrue(AppFlow.open(menu, R.id.button_adkar) instanceof TasbihMenuAzkarActivity);
        assertTrue(AppFlow.open(menu, R.id.button_doaa) instanceof TasbihMenuDoaaActivity);
        assertTrue(AppFlow.open(menu, R.id.button_tasbih) instanceof MainTasbihActivity);
    }

    @Test
    public void soundButtonOfEachMenuFlipsTheSharedFlagAndReturningShowsIt() {
        ActivityController<MainMenuActivity> main = AppFlow.mainMenu();
        MainMenuActivity menu = main.get();
        menu.findViewById(R.id.SoundButton).performClick();
        // After one click the flag is 1 and the button shows the off image, so 1 means sound off
        // and 0 means sound on.
        assertEquals(1, AppFlow.global(menu).getNumS());
        assertEquals(R.drawable.rightbuttonsoundoff, AppFlow.image(menu, R.id.SoundButton));

        int[] screens = {R.id.button_adkar, R.id.button_doaa};
        for (int screen : screens) {
            int before = AppFlow.global(menu).getNumS();
            Activity other = AppFlow.open(menu, screen);
            // Stopping the main menu here and restarting it below runs its return path. The test
            // relies on that path to show a flag that another screen changed.
            main.pause().stop();
            other.findViewById(R.id.SoundButton).performClick();
            assertEquals(1 - before, AppFlow.global(menu).getNumS());
            // On the first pass the flag starts at 1, flips to 0 and expects the on image. On the
            // second pass it starts at 0, flips to 1 and expects the off image.
            int shown = before == 0 ? R.drawable.rightbuttonsoundoff : R.drawable.rightbuttonsoundon;
            assertEquals(shown, AppFlow.image(other, R.id.SoundButton));
            main.restart().resume();
            assertEquals(shown, AppFlow.image(menu, R.id.SoundButton));
        }
    }

    @Test
    public void backButtonAndKeyShowExitDialogWhoseExitButtonCloses() {
        MainMenuActivity menu = AppFlow.mainMenu().get();

        menu.findViewById(R.id.BackButton).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals(menu.getString(R.string.app_name), shadowOf(dialog).getTitle());
        assertEquals("يرجى إضافة تعليقك للتطبيق", shadowOf(dialog).getMessage());
        dialog.dismiss();

        // The back key opens a new dialog, and so does onBackPressed while one is already showing.
        // Neither of them finishes the screen.
        assertTrue(AppFlow.press(menu, KeyEvent.KEYCODE_BACK));
        AlertDialog again = ShadowAlertDialog.getLatestAlertDialog();
        assertNotSame(dialog, again);
        menu.onBackPressed();
        assertFalse(menu.isFinishing());
        assertNotSame(again, ShadowAlertDialog.getLatestAlertDialog());
        again.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Dialog button clicks are delivered through the main looper, so idling with zero delay is
        // what lets the exit action run.
        AppFlow.idle(0);
        assertTrue(menu.isFinishing());
    }

    @Test
    public void reviewButtonOpensStorePageAndFallsBackToWebAddress() {
        MainMenuActivity menu = AppFlow.mainMenu().get();
        String id = menu.getPackageName();

        menu.findViewById(R.id.BackButton).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        AppFlow.idle(0);
        assertEquals(Uri.parse("market://details?id=" + id), shadowOf(menu).getNextStartedActivity().getData());

        // No store app answers: only a browser handles the web address.
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + id));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(menu.getPackageManager()).addResolveInfoForIntent(web, browser);
        // With activity checking on, starting an intent that nothing resolves throws. The market
        // address therefore fails, and the menu has to fall back to the web address that the
        // browser answers.
        shadowOf(menu.getApplication()).checkActivities(true);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        AppFlow.idle(0);
        assertEquals(web.getData(), shadowOf(menu).getNextStartedActivity().getData());
    }

    @Test
    public void loadedInterstitialShowsBeforeTheExitDialog() {
        InterstitialAd.setAdAvailable(true);
        MainMenuActivity menu = AppFlow.mainMenu().get();

        menu.findViewById(R.id.BackButton).performClick();
        // With an ad loaded, the back button shows no dialog right away. The dialog appears only
        // after the main looper has run its pending work.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        AppFlow.idle(0);
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }

    @Test
    public void unknownConsentInEeaBuildsLoadsAndShowsTheForm() {
        MainMenuActivity menu = AppFlow.mainMenu().get();

        // With no stored consent, the menu keeps the built form in its form field. Only
        // containment is checked, so the four log messages may come in any order.
        assertNotNull(menu.form);
        assertTrue(logs().containsAll(List.of("UNKNOWN", "onConsentFormLoaded", "show ok", "onConsentFormOpened")));
    }

    @Test
    public void knownConsentIsStoredWithoutAForm() {
        // Storing a known status before the menu starts makes it skip the form, which leaves form
        // null.
        ConsentInformation.getInstance(RuntimeEnvironment.getApplication())
                .setConsentStatus(ConsentStatus.NON_PERSONALIZED);
        MainMenuActivity menu = AppFlow.mainMenu().get();

        assertNull(menu.form);
        assertTrue(logs().contains("NON_PERSONALIZED"));
    }

    private static List<String> logs() {
        // Keeps only the message text of each entry logged under that tag.
        return ShadowLog.getLogsForTag("MainArabicActivity").stream().map(item -> item.msg)
                .collect(Collectors.toList());
    }
}
