/*
 * Builds a row of frame thumbnails from the folder that the menu screen records under FRAMES_DIR,
 * and previews the chosen photo under the chosen frame. A returned photo goes through loadPhoto
 * and a frame click sets frame; both end in updatePreview. save composes the picture again and
 * hands the new file's path to showResult. Subclasses set appName and albumName, which name the
 * saved file and its folder, and decide whether the Pro button shows.
 */
package com.nd.photoframes.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.nd.photoframes.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Edit screen: a photo from the device's gallery under one of the menu's frames, saved as a JPEG
 * into the album Pictures/albumName.
 */
public abstract class BaseEditActivity extends BaseActivity implements View.OnClickListener {
    protected String appName, albumName;

    /**
     * Index i holds the bitmap of the thumbnail whose tag is i.
     */
    private final List<Bitmap> frames = new ArrayList<Bitmap>();
    /**
     * Starts at 0, the first frame file by name.
     */
    private int frame;
    /**
     * Null until a photo loads; while it is null the preview shows the bare frame and save
     * refuses.
     */
    private Bitmap photo;
    private ImageView preview;

    /** The album folder Pictures/albumName. */
    public static File albumDir(String albumName) {
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), albumName);
    }

    public BaseEditActivity() {
        super(R.layout.edit);
    }

    @Override
    protected void initViews() {
        preview = (ImageView) findViewById(R.id.Preview);
        LinearLayout frameList = (LinearLayout) findViewById(R.id.FrameList);
        // The path is written by BaseMenuActivity; if listFiles finds no folder it returns null
        // and the row stays empty.
        File[] files = new File(PreferenceManager.getDefaultSharedPreferences(this).getString(BaseMenuActivity.FRAMES_DIR, "")).listFiles();
        if (files != null) {
            // Sorting by path makes thumbnail order and indices follow the file names.
            Arrays.sort(files);
            for (File file : files) {
                ImageView view = new ImageView(this);
                // The tag is set before add, so it equals the index of the bitmap added next.
                view.setTag(frames.size());
                frames.add(BitmapFactory.decodeFile(file.getPath()));
                view.setImageBitmap(frames.get(frames.size() - 1));
                view.setAdjustViewBounds(true);
                view.setOnClickListener(this);
                frameList.addView(view);
            }
        }
        for (int id : new int[]{R.id.BtnPhoto, R.id.BtnSave, R.id.BtnPro}) {
            findViewById(id).setOnClickListener(this);
        }
        findViewById(R.id.BtnPro).setVisibility(isProVersion() ? View.GONE : View.VISIBLE);
    }

    /** A frame, the photo, save or Pro control. */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.BtnPhoto) {
            pickPhoto();
        } else if (v.getId() == R.id.BtnSave) {
            save();
        } else if (v.getId() == R.id.BtnPro) {
            openProVersion();
        } else {
            // Frame thumbnails have no id, so only they reach this branch, and their tag is the
            // frame index.
            frame = (Integer) v.getTag();
            updatePreview();
        }
    }

    /** Asks the device's gallery for a photo. */
    protected void pickPhoto() {
        startActivityForResult(new Intent(Intent.ACTION_PICK).setType("image/*"), 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK && data != null) {
            loadPhoto(data.getData());
        }
    }

    protected void loadPhoto(Uri uri) {
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            // decodeStream returns null for unreadable data, which clears the photo; if opening
            // the stream fails, the earlier photo stays.
            photo = BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            e.printStackTrace();
        }
        updatePreview();
    }

    private void updatePreview() {
        preview.setImageBitmap(photo == null ? frames.get(frame) : compose());
    }

    /** The photo scaled to fill the frame, with the frame drawn over it. */
    private Bitmap compose() {
        Bitmap frameBitmap = frames.get(frame);
        // The output takes the frame's size and the photo is stretched to fill it, so its aspect
        // can change: a 100×100 photo under a 600×800 frame becomes 600×800.
        Bitmap result = Bitmap.createBitmap(frameBitmap.getWidth(), frameBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawBitmap(photo, null, new Rect(0, 0, result.getWidth(), result.getHeight()), null);
        // The frame is drawn last, so the photo shows only where the frame is transparent.
        canvas.drawBitmap(frameBitmap, 0, 0, null);
        return result;
    }

    private void save() {
        if (photo == null) {
            Toast.makeText(this, R.string.pick_first, Toast.LENGTH_SHORT).show();
            return;
        }
        File dir = albumDir(albumName);
        dir.mkdirs();
        // The name ends in the save time in milliseconds, which the gallery uses to order
        // pictures.
        File file = new File(dir, appName + "_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The stream is closed before showResult runs.
            compose().compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            Toast.makeText(this, R.string.save_failed, Toast.LENGTH_SHORT).show();
            return;
        }
        showResult(file.getPath());
    }

    public abstract void showResult(String fileName);

    protected abstract boolean isProVersion();

    protected abstract void openProVersion();
}
