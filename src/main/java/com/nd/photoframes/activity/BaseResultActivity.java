/*
 * Shows the picture whose path is in IMAGE_DATA. It can share it through a chooser as a file Uri
 * with a text that names appName, or delete it and return RESULT_OK so the gallery reads its album
 * again.
 */
package com.nd.photoframes.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.nd.photoframes.R;

import java.io.File;

/**
 * Result screen for the picture named by the extra IMAGE_DATA: share it or delete it.
 */
public abstract class BaseResultActivity extends BaseActivity implements View.OnClickListener {
    protected String appName;

    private File file;

    public BaseResultActivity() {
        super(R.layout.result);
    }

    @Override
    protected void initViews() {
        file = new File(getIntent().getStringExtra("IMAGE_DATA"));
        Bitmap picture = BitmapFactory.decodeFile(file.getPath());
        // A missing or unreadable file only raises a toast; the image is left empty and both
        // buttons still work.
        if (picture == null) {
            Toast.makeText(this, R.string.no_picture, Toast.LENGTH_LONG).show();
        }
        ((ImageView) findViewById(R.id.ResultImage)).setImageBitmap(picture);

        findViewById(R.id.BtnShare).setOnClickListener(this);
        findViewById(R.id.BtnDelete).setOnClickListener(this);
    }

    /** Share or delete. */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.BtnShare) {
            Intent send = new Intent(Intent.ACTION_SEND).setType("image/jpeg");
            send.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
            send.putExtra(Intent.EXTRA_TEXT, getString(R.string.share_text, appName));
            startActivity(Intent.createChooser(send, getString(R.string.share)));
        } else {
            // The result of delete is ignored, so RESULT_OK is returned even if the file is still
            // there.
            file.delete();
            setResult(RESULT_OK);
            finish();
        }
    }
}
