// Stand-in for the AppBrain SDK's set-up (an ad service, not rebuilt here): it does nothing.
package com.appbrain;

import android.content.Context;

public class AppBrain {
    public static void init(Context context) {
    }
}
