/*
 * Camera-capture screen that adds ad handling on top of the inherited camera behaviour.
 * initVariables sets the app and album name. initViews builds and loads an AdMob banner in the ad
 * container and schedules a task that hides it after nine seconds. showResult passes the saved
 * file name to ResultActivity. The lifecycle overrides forward pause, resume and destroy to the
 * banner, and each checks for null first because the banner is never set when its creation throws.
 */
package com.pridano.christmasframes;

import android.content.Intent;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdView;
import com.nd.photoframes.activity.BaseCameraActivity;
import com.caldador.common.am.AdMobHelper;
import com.caldador.common.helper.ActivityHelper;
import com.caldador.common.key.KeyDecoder;

import java.io.IOException;

public class CameraActivity extends BaseCameraActivity {

    /**
     * Null until initViews assigns it; each lifecycle method checks it before use.
     */
    AdView adView;
    /* (non-Javadoc)
     * @see com.nd.photoframes.activity.BaseCameraActivity#initVariables()
     */
    @Override
    protected void initVariables() {
        super.initVariables();
        appName = albumName = "ChristmasFrames";
    }

    /* (non-Javadoc)
     * @see com.nd.photoframes.activity.BaseCameraActivity#initViews()
     */
    @Override
    protected void initViews() {
        // Call super
        super.initViews();

        try {
            // If decoding or creating the banner throws IOException, the load and the hide timer
            // are both skipped, so hideAdTask is never posted.
            adView = AdMobHelper.createBanner(KeyDecoder.decode(getString(R.string.aid)),
                    this, R.id.AdContainer, new int[]{ RelativeLayout.CENTER_HORIZONTAL}, new int[]{0, 0, 0, 0});
            AdMobHelper.loadAd(adView);
            //Start hide ad timer
            handler.postDelayed(hideAdTask, 9000);
        } catch (IOException e) {
            e.printStackTrace();
        }

        // Set background
        getWindow().getDecorView().setBackgroundResource(R.drawable.app_bg);
    }

    /* (non-Javadoc)
     * @see com.nd.photoframes.activity.BaseCameraActivity#showResult(java.lang.String)
     */
    @Override
    public void showResult(String fileName) {
        // Start result activity
        Intent intent = new Intent(this, ResultActivity.class);
        // ResultActivity is opened with the file name under the IMAGE_DATA key, the same key the
        // edit and gallery screens use.
        intent.putExtra("IMAGE_DATA", fileName);
        startActivity(intent);
    }

    /* (non-Javadoc)
     * @see com.nd.photoframes.activity.BaseCameraActivity#openProVersion()
     */
    @Override
    protected void openProVersion() {
        ActivityHelper.rateApp(this, "com.pridano.christmasframespro");
    }

    /* (non-Javadoc)
     * @see com.nd.photoframes.activity.BaseCameraActivity#isProVersion()
     */
    @Override
    protected boolean isProVersion() {
        // Returns false on every call.
        return false;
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
     * Runs on the inherited handler nine seconds after initViews; it is only posted after
     * createBanner returned, so adView has been assigned by then.
     */
    private Runnable hideAdTask = new Runnable() {
        @Override
        public void run() {
            AdMobHelper.hideAd(adView);
        }
    };
}
