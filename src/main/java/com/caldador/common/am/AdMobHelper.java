/*
 * Places an AdMob banner in a RelativeLayout, then loads it or hides it. The ad request is built
 * on the first loadAd and reused for every banner after that; release drops it, so the next loadAd
 * builds a new one.
 */
package com.caldador.common.am;

import android.app.Activity;
import android.view.View;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

/**
 * Creates, loads and hides AdMob banners. One ad request is built and shared until release.
 */
public class AdMobHelper {
    private static AdRequest request;

    /** Margins: left, top, right, bottom. */
    public static AdView createBanner(String adUnitId, Activity activity, int containerId, int[] rules, int[] margins) {
        // The new view stays empty until loadAd is called with it.
        AdView adView = new AdView(activity);
        adView.setAdUnitId(adUnitId);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        for (int rule : rules) {
            // addRule with only a verb sets that rule to RelativeLayout.TRUE, as for
            // ALIGN_PARENT_BOTTOM.
            params.addRule(rule);
        }
        // margins needs at least four entries, and the container must be a RelativeLayout, or the
        // cast below throws.
        params.setMargins(margins[0], margins[1], margins[2], margins[3]);
        ((RelativeLayout) activity.findViewById(containerId)).addView(adView, params);
        return adView;
    }

    public static void loadAd(AdView adView) {
        if (request == null) {
            request = new AdRequest.Builder().build();
        }
        adView.loadAd(request);
    }

    public static void hideAd(AdView adView) {
        adView.setVisibility(View.GONE);
    }

    public static void release() {
        request = null;
    }
}
