// Stand-in for the consent SDK's form: shows nothing; load() and show() report to the listener at once.
package com.google.ads.consent;

import android.content.Context;

import java.net.URL;

public class ConsentForm {
    private final ConsentFormListener listener;

    private ConsentForm(ConsentFormListener listener) {
        this.listener = listener;
    }

    /**
     * Reports onConsentFormLoaded at once on the caller's thread, unlike the consent SDK, which
     * loads the form in a web view and reports later.
     */
    public void load() {
        listener.onConsentFormLoaded();
    }

    /**
     * Displays nothing and never calls onConsentFormClosed, whereas the SDK shows a dialog and
     * reports the user's choice when it closes.
     */
    public void show() {
        listener.onConsentFormOpened();
    }

    public static class Builder {
        private ConsentFormListener listener;

        public Builder(Context context, URL privacyUrl) {
        }

        public Builder withListener(ConsentFormListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder withPersonalizedAdsOption() {
            return this;
        }

        public ConsentForm build() {
            return new ConsentForm(listener);
        }
    }
}
