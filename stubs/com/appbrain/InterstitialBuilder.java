// Stand-in for the AppBrain SDK's interstitial request (an ad service, not rebuilt here):
// it never shows an interstitial.
package com.appbrain;

import android.app.Activity;
import android.content.Context;

public class InterstitialBuilder {
    public static InterstitialBuilder create() {
        return new InterstitialBuilder();
    }

    public InterstitialBuilder setAdId(AdId adId) {
        return this;
    }

    /**
     * The activity is ignored, so nothing finishes it when an ad closes.
     */
    public InterstitialBuilder setFinishOnExit(Activity activity) {
        return this;
    }

    /** Shows an interstitial; returns whether one was shown. */
    public boolean show(Context context) {
        return false;
    }

    /** Shows an interstitial if the frequency allows; returns whether one was shown. */
    public boolean maybeShow(Context context) {
        return false;
    }
}
