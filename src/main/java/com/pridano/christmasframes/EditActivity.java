/*
 * Photo-editing screen that adds a StartApp banner and result navigation to the inherited editing
 * behaviour. initViews pins a full-width banner to the top of the ad container, posts a task that
 * makes it invisible after nine seconds, and then sets the window background. showResult sends the
 * saved file name to ResultActivity, and openProVersion opens the store page for the pro package
 * through ActivityHelper.
 */
package com.pridano.christmasframes;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import com.nd.photoframes.activity.BaseEditActivity;
import com.caldador.common.helper.ActivityHelper;
import com.startapp.android.publish.banner.Banner;

public class EditActivity extends BaseEditActivity {

    /* (non-Javadoc)
     * @see com.nd.photoframes.activity.BaseEditActivity#initVariables()
     */
    @Override
    protected void initVariables() {
        // Call super
        super.initVariables();

        // Init variables
        appName = albumName = "ChristmasFrames";
    }

    /* (non-Javadoc)
     * @see com.nd.photoframes.activity.BaseEditActivity#initViews()
     */
    @Override
    protected void initViews() {
        // Call super
        super.initViews();

        // Kept in a field so that hideBannerTask, which runs later on the handler, can reach the
        // same view.
        banner = new Banner(this);

        RelativeLayout layout = (RelativeLayout) findViewById(R.id.AdContainer);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        layoutParams.setMargins(0, 0, 0, 0);
        // The banner is MATCH_PARENT wide and WRAP_CONTENT high, centred, and aligned to the top
        // of the container with zero margins on all four sides.
        layout.addView(banner, layoutParams);
        //Start hide ad timer
        handler.postDelayed(hideBannerTask, 9000);

        // Set background
        getWindow().getDecorView().setBackgroundResource(R.drawable.app_bg);
    }

    /* (non-Javadoc)
     * @see com.nd.photoframes.activity.BaseEditActivity#showResult(java.lang.String)
     */
    @Override
    public void showResult(String fileName) {
        // Start result activity
        Intent intent = new Intent(this, ResultActivity.class);
        // Uses the same IMAGE_DATA key that the other screens use when they open ResultActivity.
        intent.putExtra("IMAGE_DATA", fileName);
        startActivity(intent);
    }

    /* (non-Javadoc)
     * @see com.nd.photoframes.activity.BaseEditActivity#isProVersion()
     */
    @Override
    protected boolean isProVersion() {
        return false;
    }

    /* (non-Javadoc)
     * @see com.nd.photoframes.activity.BaseEditActivity#openProVersion()
     */
    @Override
    protected void openProVersion() {
        ActivityHelper.rateApp(this, "com.pridano.christmasframespro");
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Set in initViews before hideBannerTask is posted, so the task normally finds it non-null.
     */
    Banner banner;
    private Runnable hideBannerTask = new Runnable() {
        @Override
        public void run() {
            if (banner != null) {
                // INVISIBLE hides the banner but keeps its space in the layout, so the container
                // does not collapse.
                banner.setVisibility(View.INVISIBLE);
            }
        }
    };
}
