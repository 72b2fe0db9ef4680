/*
 * Gallery screen that rotates banners from two ad networks at the bottom of its root view.
 * initViews adds a StartApp banner. Ten seconds later appBrainBannerTask clears the root view and
 * shows an AppBrain banner. Six seconds after that, startAppBannerTask clears it again, adds a new
 * StartApp banner and schedules the AppBrain task ten seconds on, so the two tasks keep
 * alternating. showResult opens ResultActivity with the file name under request code 0.
 */
package com.pridano.christmasframes;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.appbrain.AppBrainBanner;
import com.google.android.gms.ads.AdView;
import com.nd.photoframes.activity.BaseGalleryActivity;
import com.startapp.android.publish.banner.Banner;

public class GalleryActivity extends BaseGalleryActivity {
    /**
     * Checked for null before it is paused, resumed or destroyed in the lifecycle methods.
     */
    AdView adView;

    @Override
	protected void initViews() {
        //Show StartApp banner
        Banner banner = new Banner(this);

        RelativeLayout layout = (RelativeLayout) findViewById(R.id.RootView);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        layoutParams.setMargins(0, 0, 0, 0);
        // Full width, wrap-content height, centred and pinned to the bottom of the root view with
        // no margins.
        layout.addView(banner, layoutParams);
        //Start show app brain banner task
        handler.postDelayed(appBrainBannerTask, 10000);

        // Set background
        getWindow().getDecorView().setBackgroundResource(R.drawable.app_bg);
    }


    /**
     * Override to init variable
     */
	@Override
	protected void initVariables() {
		// Call super
		super.initVariables();
		
		// Init value
        albumName = "ChristmasFrames";
	}

	@Override
	protected void showResult(String fileName) {
		// Start result activity
		Intent intent = new Intent(this, ResultActivity.class);
		intent.putExtra("IMAGE_DATA", fileName);
		// Started for a result, so a returning result arrives tagged with request code 0.
		startActivityForResult(intent, 0);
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
     * Second half of the rotation. Each run replaces everything in the root view with a fresh
     * StartApp banner and hands back to appBrainBannerTask, so one cycle lasts sixteen seconds:
     * ten with StartApp and six with AppBrain.
     */
    private Runnable startAppBannerTask = new Runnable() {
        @Override
        public void run() {
            //clear ads
            ((ViewGroup) findViewById(R.id.RootView)).removeAllViews();

            Banner banner = new Banner(GalleryActivity.this);

            RelativeLayout layout = (RelativeLayout) findViewById(R.id.RootView);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            layoutParams.setMargins(0, 0, 0, 0);
            layout.addView(banner, layoutParams);
            //Display app brain banner
            handler.postDelayed(appBrainBannerTask, 10000);
        }
    };

    /**
     * Empties the root view before adding the AppBrain banner so that only this ad view remains.
     * It then requests the banner's ad and schedules the StartApp banner six seconds later.
     */
    private Runnable appBrainBannerTask = new Runnable() {
        @Override
        public void run() {
            //clear ads
            ((ViewGroup) findViewById(R.id.RootView)).removeAllViews();

            AppBrainBanner banner = new AppBrainBanner(GalleryActivity.this);
            ((ViewGroup) findViewById(R.id.RootView)).addView(banner);
            banner.requestAd();
            //Repeat startapp banner
            handler.postDelayed(startAppBannerTask, 6000);
        }
    };
}
