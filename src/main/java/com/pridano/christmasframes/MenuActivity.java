/*
 * Launcher menu that wires the navigation buttons and sets up several ad and rating services.
 * onCreate initialises the StartApp SDK before the superclass runs and shows its splash
 * afterwards. initMenu inflates the menu panel into the given parent and binds each button to a
 * screen or a store action. initViews starts AppBrain, the rating prompt, an AdMob banner at the
 * bottom of the root view and the self-promotion ads. Pressing back first offers an AppBrain exit
 * interstitial, and onDestroy destroys the banner and releases the AdMob helper.
 */
package com.pridano.christmasframes;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.appbrain.AdId;
import com.appbrain.AppBrain;
import com.appbrain.InterstitialBuilder;
import com.google.android.gms.ads.AdView;
import com.nd.photoframes.activity.BaseMenuActivity;
import com.caldador.common.am.AdMobHelper;
import com.caldador.common.helper.ActivityHelper;
import com.caldador.common.key.KeyDecoder;
import com.caldador.common.more.MoreApps;
import com.caldador.common.sa.SelfAds;
import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;

import java.io.IOException;

/**
 * Menu activity
 */
public class MenuActivity extends BaseMenuActivity {
    AdView adView;

    @Override
    protected void onCreate(Bundle bundle) {
        // StartApp is initialised before super.onCreate runs, and the splash is requested after
        // it, with the same saved-state bundle passed along.
        StartAppSDK.init(this, "YOUR_STARTAPP_APP_ID", true);
        super.onCreate(bundle);
        StartAppAd.showSplash(this, bundle);
    }

    /* (non-Javadoc)
     * @see com.nd.photoframes.activity.BaseMenuActivity#initMenu(android.view.ViewGroup)
     */
    @Override
    protected void initMenu(ViewGroup parent) {
        // Inflate menu view
        View menuView = getLayoutInflater().inflate(R.layout.menu_panel, null);
        // The view is inflated with a null root, so it gets no parent layout params from
        // inflation; they are set by hand so the panel fills the parent.
        menuView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        parent.addView(menuView);

        // Set event for button create frame(from gallery)
        menuView.findViewById(R.id.BtnFrameWithPhoto).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                startActivity(new Intent(MenuActivity.this, EditActivity.class));
            }
        });

        // Set event for button create frame(from camera)
        menuView.findViewById(R.id.BtnFrameWithCamera).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                startActivity(new Intent(MenuActivity.this, CameraActivity.class));
            }
        });

        // Set event for button open gallery
        menuView.findViewById(R.id.BtnMenyGallery).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                startActivity(new Intent(MenuActivity.this, GalleryActivity.class));
            }
        });

        // Set event for button rate me
        menuView.findViewById(R.id.BtnMenuLike).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Rating uses this app's own package name, whereas the remove-ads button below
                // opens the store page of the pro package.
                ActivityHelper.rateApp(MenuActivity.this, getPackageName());
            }
        });

        // Set event for button more apps
        menuView.findViewById(R.id.BtnMenuMore).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                MoreApps.show(MenuActivity.this);
            }
        });

        // Set event for button remove add
        menuView.findViewById(R.id.BtnRemoveAds).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                ActivityHelper.rateApp(MenuActivity.this, "com.pridano.christmasframespro");
            }
        });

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
        // Among the screens in this document, only the menu calls release, and it does so after
        // its own banner is destroyed.
        AdMobHelper.release();
		super.onDestroy();
	}

    /* (non-Javadoc)
     * @see android.app.Activity#onBackPressed()
     */
    @Override
    public void onBackPressed() {
        // show returning true means an exit interstitial is being displayed; only when it returns
        // false does the default back handling run.
        if (!InterstitialBuilder.create().setAdId(AdId.EXIT).setFinishOnExit(this).show(this)) {
            //if not have interstitial ad displayed
            //Call super
            super.onBackPressed();
        }
    }

    /**
     * Override to init variable
     */
    @Override
    protected void initVariables() {
        // These values are the same as DIR_NAME and DATA_FILE_NAME in AppConstants.
        super.initVariables();
        // Init value
        dirName = "christmasframes";
        dataFileName = "frames.dat";
    }

    /* (non-Javadoc)
     * @see com.nd.photoframes.activity.BaseMenuActivity#initViews()
     */
    @Override
    protected void initViews() {
        // Call super
        super.initViews();

        AppBrain.init(this);
        ActivityHelper.showRateDialog(this, false, 0);
        // Any IOException here silently skips every later step in the block, including the
        // self-promotion ads and rating setup; adView stays null if createBanner itself threw.
        try {
            adView = AdMobHelper.createBanner(KeyDecoder.decode(getString(R.string.aid)),
                    this, R.id.RootView, new int[]{RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.ALIGN_PARENT_BOTTOM}, new int[]{0, 0, 0, 0});
            AdMobHelper.loadAd(adView);
            SelfAds.init(this);
            SelfAds.showAds((ImageView) findViewById(R.id.SelfAdsView));

            ActivityHelper.initRating(this);
        } catch (IOException e) {
        }

        // Set background
        getWindow().getDecorView().setBackgroundResource(R.drawable.app_bg);
    }
}
