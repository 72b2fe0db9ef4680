// Stand-in for the AppBrain SDK's set-up (an ad service, not rebuilt here): it does nothing.
package com.appbrain;

import android.app.Activity;

public class g_2 {
    public static void a(Activity activity) {
    }
}
