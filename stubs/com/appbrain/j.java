// Stand-in for the AppBrain SDK's interstitial request (an ad service, not rebuilt here):
// it never shows an interstitial.
package com.appbrain;

import android.app.Activity;
import android.content.Context;

public class j {
    /** Starts a request. */
    public static j a() {
        return new j();
    }

    /** Sets the ad place. */
    public j a(a_2 place) {
        return this;
    }

    /** Sets the activity. */
    public j a(Activity activity) {
        return this;
    }

    /** Shows an interstitial if one is ready; returns whether one was shown. */
    public boolean a(Context context) {
        return false;
    }

    /** Shows an interstitial; returns whether one was shown. */
    public boolean b(Context context) {
        return false;
    }
}
