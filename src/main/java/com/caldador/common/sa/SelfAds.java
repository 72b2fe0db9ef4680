/*
 * Sets the promotion image on an ImageView and sends its clicks to MoreApps, using the Activity
 * stored by init.
 */
package com.caldador.common.sa;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import com.caldador.common.R;
import com.caldador.common.more.MoreApps;

/**
 * The maker's own promotion: an image that opens the maker's apps.
 */
public class SelfAds {
    /**
     * Read at click time, so init must run before the first click, and the latest init decides
     * which Activity opens the store.
     */
    private static Activity activity;

    public static void init(Activity activity) {
        SelfAds.activity = activity;
    }

    public static void showAds(ImageView view) {
        view.setImageResource(R.drawable.self_ad);
        view.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                MoreApps.show(activity);
            }
        });
    }
}
