// Stand-in for the StartApp SDK (an ad service, not rebuilt here): set-up does nothing.
package com.startapp.android.publish;

import android.app.Activity;

public class StartAppSDK {
    public static void init(Activity activity, String appId, boolean returnAds) {
    }
}
