/*
 * Counts app starts in the private preferences file "rating" and shows a rate dialog whose Rate
 * button opens the app's store page through rateApp. initRating must run on each start for the
 * count to grow. showRateDialog checks that count, the "rated" flag set by the Rate button, and
 * the static promptedApp, which marks this run as already prompted.
 */
package com.caldador.common.helper;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import com.caldador.common.R;

/**
 * Store links and the rate prompt. The prompt waits for a few counted starts unless forced, shows
 * at most once in a run of the app, and never again once the user chose Rate.
 */
public class ActivityHelper {
    private static final int STARTS_BEFORE_RATING = 3;
    /**
     * Compared by identity with the current Application, so it lasts for the whole process and
     * only a new Application object clears the check.
     */
    private static Application promptedApp;

    public static void rateApp(Activity activity, String packageName) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
    }

    /** Counts a start of the app. */
    public static void initRating(Activity activity) {
        SharedPreferences prefs = activity.getSharedPreferences("rating", Context.MODE_PRIVATE);
        prefs.edit().putInt("starts", prefs.getInt("starts", 0) + 1).apply();
    }

    /** Force: don't wait for the starts. messageId 0: the default message. Returns whether it showed. */
    public static boolean showRateDialog(final Activity activity, boolean force, int messageId) {
        final SharedPreferences prefs = activity.getSharedPreferences("rating", Context.MODE_PRIVATE);
        // Example: with starts 2 and no force this returns false; with force it shows unless the
        // user already rated or was already prompted in this run.
        if (promptedApp == activity.getApplication() || prefs.getBoolean("rated", false)
                || (!force && prefs.getInt("starts", 0) < STARTS_BEFORE_RATING)) {
            return false;
        }
        promptedApp = activity.getApplication();
        // The Later button has no listener, so it only closes the dialog; rated stays false and
        // the prompt can return in a later run.
        new AlertDialog.Builder(activity)
                .setMessage(messageId == 0 ? R.string.rate_default : messageId)
                .setPositiveButton(R.string.rate, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        prefs.edit().putBoolean("rated", true).apply();
                        rateApp(activity, activity.getPackageName());
                    }
                })
                .setNegativeButton(R.string.later, null)
                .show();
        return true;
    }
}
