/*
 * Result screen that shows a finished frame and runs a repeating banner rotation plus a single
 * full-screen ad step. initViews loads an AdMob banner into the ad container and schedules an
 * AppBrain banner ten seconds later. It then tries a rate dialog, an AppBrain interstitial and a
 * StartApp ad, in that order. The two banner tasks then alternate on the inherited handler:
 * AppBrain for six seconds, then AdMob for ten.
 */
package com.pridano.christmasframes;

import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.appbrain.AdId;
import com.appbrain.AppBrainBanner;
import com.appbrain.InterstitialBuilder;
import com.google.android.gms.ads.AdView;
import com.nd.photoframes.activity.BaseResultActivity;
import com.caldador.common.am.AdMobHelper;
import com.caldador.common.helper.ActivityHelper;
import com.caldador.common.key.KeyDecoder;
import com.startapp.android.publish.StartAppAd;

import java.io.IOException;

public class ResultActivity extends BaseResultActivity {
    /**
     * Reassigned on each adBannerTask run, so the lifecycle methods act on the banner that was
     * created last.
     */
    AdView adView;


    /**
     * Set required variable for super
     */
    @Override
    protected void initVariables() {
        // Call super
        super.initVariables();

        // Init variables
        appName = "ChristmasFrames";
    }

    /* (non-Javadoc)
     * @see com.nd.photoframes.activity.BaseResultActivity#initViews()
     */
    @Override
    protected void initViews() {
        // Call super
        super.initViews();

        // If the first banner cannot be created, the rotation, the rate dialog and both
        // full-screen ads are all skipped.
        try {
            adView = AdMobHelper.createBanner(KeyDecoder.decode(getString(R.string.aid)),
                    this, R.id.AdContainer, new int[]{ RelativeLayout.CENTER_HORIZONTAL}, new int[]{0, 0, 0, 0});
            AdMobHelper.loadAd(adView);

            //Display app brain banner
            handler.postDelayed(appBrainBannerTask, 10000);

            // Short-circuit order: maybeShow is tried only when showRateDialog returns false, and
            // the StartApp ad is shown only when both calls return false.
            if (ActivityHelper.showRateDialog(this, true, R.string.rate_msg) || InterstitialBuilder.create().setAdId(AdId.DEFAULT).maybeShow(this)) {
                //if the dialog rate show || appbrain interstitial

            } else {
                StartAppAd.showAd(this);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        // Set background
        getWindow().getDecorView().setBackgroundResource(R.drawable.app_bg);
    }

    @Override
    public void onBackPressed() {
            super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (adView != null) {
            adView.pause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }

    @Override
    protected void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    /**
     * Empties the ad container, adds a new AppBrain banner and requests its ad, then hands over to
     * adBannerTask after six seconds.
     */
    private Runnable appBrainBannerTask = new Runnable() {
        @Override
        public void run() {
            //clear ads
            ((ViewGroup) findViewById(R.id.AdContainer)).removeAllViews();

            AppBrainBanner banner = new AppBrainBanner(ResultActivity.this);
            ((ViewGroup) findViewById(R.id.AdContainer)).addView(banner);
            banner.requestAd();

            //Display admob banner
            handler.postDelayed(adBannerTask, 6000);
        }
    };


    private Runnable adBannerTask = new Runnable() {
        @Override
        public void run() {
            //clear ads
            ((ViewGroup) findViewById(R.id.AdContainer)).removeAllViews();

            //Admob banner
            try {
                // Unlike the first banner, this one is also aligned to the parent bottom. A
                // failure here is only logged; the rotation continues because the next post sits
                // outside the try.
                adView = AdMobHelper.createBanner(KeyDecoder.decode(getString(R.string.aid)),
                        ResultActivity.this, R.id.AdContainer, new int[]{RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.ALIGN_PARENT_BOTTOM}, new int[]{0, 0, 0, 0});
                AdMobHelper.loadAd(adView);
            } catch (IOException e) {
                e.printStackTrace();
            }

            //Display app brain banner
            handler.postDelayed(appBrainBannerTask, 10000);
        }
    };


}
