// Stand-in for the AdMob SDK's banner (an ad service, not rebuilt here): a plain grey placeholder.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

public class AdView extends TextView {
    public AdView(Context context) {
        super(context);
    }

    /**
     * The unit id is dropped, though the real AdView needs it to request an ad.
     */
    public void setAdUnitId(String adUnitId) {
    }

    public void loadAd(AdRequest request) {
        setText("AdMob");
        setBackgroundColor(Color.LTGRAY);
        setTextColor(Color.BLACK);
    }

    public void pause() {
    }

    public void resume() {
    }

    public void destroy() {
    }
}
