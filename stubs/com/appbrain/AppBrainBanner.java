// Stand-in for the AppBrain SDK's banner (an ad service, not rebuilt here): a plain yellow placeholder.
package com.appbrain;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

public class AppBrainBanner extends TextView {
    public AppBrainBanner(Context context) {
        super(context);
    }

    /** Loads the banner. */
    public void requestAd() {
        // Nothing is fetched over the network; the label is set at once.
        setText("AppBrain");
        setBackgroundColor(Color.YELLOW);
        setTextColor(Color.BLACK);
    }
}
