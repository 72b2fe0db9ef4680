/*
 * Replaces the gallery pick with a camera capture that is written to one fixed file, and loads
 * that file into the edit preview when the camera returns RESULT_OK.
 */
package com.nd.photoframes.activity;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;

/**
 * Camera screen: the edit screen with its photo taken by the device's camera app, asked for when
 * the screen opens.
 */
public abstract class BaseCameraActivity extends BaseEditActivity {

    @Override
    protected void initViews() {
        super.initViews();
        // Runs after the frame list and preview are set up, so the result has a view to update.
        pickPhoto();
    }

    private File captureFile() {
        // The name never changes, so each capture overwrites the one before.
        return new File(getExternalCacheDir(), "capture.jpg");
    }

    @Override
    protected void pickPhoto() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(captureFile()));
        startActivityForResult(intent, 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // data is ignored because the camera writes to EXTRA_OUTPUT; a cancel keeps the earlier
        // photo.
        if (resultCode == RESULT_OK) {
            loadPhoto(Uri.fromFile(captureFile()));
        }
    }
}
