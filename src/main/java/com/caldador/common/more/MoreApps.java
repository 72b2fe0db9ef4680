/*
 * Opens a store search for the app's package name without its last segment, so apps that share
 * that prefix are listed.
 */
package com.caldador.common.more;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens the store's list of the maker's apps, found by the package prefix they share.
 */
public class MoreApps {
    public static void show(Activity activity) {
        String packageName = activity.getPackageName();
        // Example: a.b.app gives a.b; a name with no dot makes substring throw.
        String maker = packageName.substring(0, packageName.lastIndexOf('.'));
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=" + maker)));
    }
}
