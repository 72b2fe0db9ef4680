/*
 * Base for the app's screens: a subclass passes its layout id to the constructor, fills in
 * initViews and may extend initVariables.
 */
package com.nd.photoframes.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;

/**
 * A screen: initVariables, its layout, then initViews. Tasks posted on handler are dropped when
 * the screen is destroyed.
 */
public abstract class BaseActivity extends Activity {
    protected Handler handler;

    private final int layout;

    BaseActivity(int layout) {
        this.layout = layout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initVariables runs before setContentView so subclass fields are set before initViews
        // uses them; initViews runs after the layout so findViewById finds its views.
        initVariables();
        setContentView(layout);
        initViews();
    }

    protected void initVariables() {
        // Overrides must call super, or handler stays null and onDestroy throws.
        handler = new Handler();
    }

    protected abstract void initViews();

    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
