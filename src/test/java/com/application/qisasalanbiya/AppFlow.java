package com.application.qisasalanbiya;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * The host's part for the tests: screens are started from the intents the app itself sends,
 * clips get a duration, and the main looper's clock is moved on.
 */
final class AppFlow {
    /**
     * Robolectric's player needs media info for every source it is given. The provider set in
     * mainMenu answers for any source with a clip of this length and no preparation delay.
     */
    static final int CLIP_MS = 10_000;

    private AppFlow() {
    }

    /** Starts the screen that the launcher's intent names. */
    static Activity splash() {
        Context app = RuntimeEnvironment.getApplication();
        return start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).get();
    }

    /** Starts from the launcher's intent and lets the splash open the main menu. */
    static ActivityController<MainMenuActivity> mainMenu() {
        // This is set before any screen starts, so every player the app creates afterwards gets a
        // duration.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(CLIP_MS, 0));
        Activity splash = splash();
        // The splash starts the main menu once 2000 ms have passed on the looper's clock.
        idle(2000);
        return next(splash);
    }

    @SuppressWarnings("unchecked")
    static <T extends Activity> ActivityController<T> start(Intent intent) {
        try {
            // If the screen started nothing, the intent is null and this line throws a
            // NullPointerException. An unknown class name fails the test instead.
            Class<T> screen = (Class<T>) Class.forName(intent.getComponent().getClassName());
            // setup() takes the screen through create, start, resume and visible, so its views are
            // laid out.
            return Robolectric.buildActivity(screen, intent).setup();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The screen that the given one started last. */
    static <T extends Activity> ActivityController<T> next(Activity from) {
        // Reading the started intent removes it from the queue. A second call sees only a later
        // start, or null.
        return start(shadowOf(from).getNextStartedActivity());
    }

    /** Taps the control and starts the screen it opens. */
    static <T extends Activity> T open(Activity from, int control) {
        from.findViewById(control).performClick();
        return AppFlow.<T>next(from).get();
    }

    static void tap(Activity screen, int control, int times) {
        for (int i = 0; i < times; i++) {
            screen.findViewById(control).performClick();
        }
    }

    static void idle(long millis) {
        // The main looper is paused, so posted work runs only when this moves the clock on. A
        // value of 0 runs only what is already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    static boolean press(Activity screen, int keyCode) {
        // Only the down event is sent. The result tells whether the screen consumed the key.
        return screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
    }

    static int image(Activity screen, int id) {
        // This gives the resource id the drawable was loaded from, which the tests compare with
        // R.drawable values.
        return shadowOf(((ImageView) screen.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    static int background(Activity screen, int id) {
        return shadowOf(screen.findViewById(id).getBackground()).getCreatedFromResId();
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    static GlobalvTasbihAzkar global(Activity screen) {
        // The shared flags live in the application object, so every screen reads and writes the
        // same values.
        return (GlobalvTasbihAzkar) screen.getApplicationContext();
    }

    /** The screen's current player, which it keeps to itself. */
    static MediaPlayer player(Activity screen, String field) {
        try {
            // getDeclaredField looks only in the screen's own class, not in its superclasses.
            Field f = screen.getClass().getDeclaredField(field);
            f.setAccessible(true);
            return (MediaPlayer) f.get(screen);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
