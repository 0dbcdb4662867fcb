// Stand-in for the ad SDK's full-screen ad: no network. An ad loads only while a test's own call to
// setAdAvailable(true) says one is there; show() uses it up and, as if the user closed it at once,
// reports onAdClosed() on the main thread to the listener set by then. It shows nothing.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {
    private static boolean adAvailable;
    private AdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    /** For tests only: whether the next loadAd finds an ad. */
    public static void setAdAvailable(boolean available) {
        adAvailable = available;
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        // This is set at once here, while the SDK's loadAd completes later.
        loaded = adAvailable;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onAdClosed();
                }
            }
        });
    }
}
