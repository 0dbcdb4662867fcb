/*
 * Checks the start-up path: the splash waits two seconds before it opens the main menu and
 * finishes itself, and while it is up the volume keys change the music stream.
 */
package com.application.qisasalanbiya;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.AudioManager;
import android.view.KeyEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void launcherSplashOpensMainMenuAfterTwoSecondsAndCloses() {
        Activity splash = AppFlow.splash();
        assertTrue(splash instanceof TasbihSplashActivity);

        // 1900 ms is just under the splash's delay, so no screen may have been started yet and the
        // splash must not be finishing.
        AppFlow.idle(1900);
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(splash.isFinishing());

        // The extra 100 ms brings the total to 2000 ms. That runs the delayed step, which both
        // starts the main menu and finishes the splash.
        AppFlow.idle(100);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainMenuActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void volumeKeysOnSplashChangeMusicVolume() {
        Activity splash = AppFlow.splash();
        AudioManager audio = splash.getSystemService(AudioManager.class);
        // Starting from 5 leaves room in both directions: one step up gives 6, then two steps down
        // give 4, so each press moves the volume by exactly one.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0);

        assertTrue(AppFlow.press(splash, KeyEvent.KEYCODE_VOLUME_UP));
        assertEquals(6, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        assertTrue(AppFlow.press(splash, KeyEvent.KEYCODE_VOLUME_DOWN));
        assertTrue(AppFlow.press(splash, KeyEvent.KEYCODE_VOLUME_DOWN));
        assertEquals(4, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
    }
}
