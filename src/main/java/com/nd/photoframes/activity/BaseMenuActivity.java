/*
 * Builds the subclass's menu into MenuContainer, then makes sure the frames are on disk. On every
 * start the frames folder under the app's external files is saved in the default preferences, and
 * the zip asset is extracted only when that folder is missing or empty.
 */
package com.nd.photoframes.activity;

import android.preference.PreferenceManager;
import android.view.ViewGroup;

import com.nd.photoframes.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Menu screen. On start it unpacks the frames from the asset dataFileName into the folder dirName,
 * unless that folder already holds them, and records the folder for the edit and camera screens.
 */
public abstract class BaseMenuActivity extends BaseActivity {
    /** The default preference that names the folder of the frames. */
    public static final String FRAMES_DIR = "frames_dir";

    /**
     * Subclasses set both before initViews runs.
     */
    protected String dirName, dataFileName;

    public BaseMenuActivity() {
        super(R.layout.menu);
    }

    @Override
    protected void initViews() {
        initMenu((ViewGroup) findViewById(R.id.MenuContainer));
        unpackFrames();
    }

    protected abstract void initMenu(ViewGroup parent);

    private void unpackFrames() {
        File dir = new File(getExternalFilesDir(null), dirName);
        PreferenceManager.getDefaultSharedPreferences(this).edit().putString(FRAMES_DIR, dir.getPath()).apply();
        String[] names = dir.list();
        // A folder holding any file at all counts as already unpacked.
        if (names != null && names.length > 0) {
            return;
        }
        dir.mkdirs();
        try (ZipInputStream zip = new ZipInputStream(getAssets().open(dataFileName))) {
            byte[] buffer = new byte[8192];
            for (ZipEntry entry; (entry = zip.getNextEntry()) != null; ) {
                // Only the last segment of each entry name is kept, so all frames land directly in
                // dir and entries with the same last segment overwrite each other.
                try (OutputStream out = new FileOutputStream(new File(dir, new File(entry.getName()).getName()))) {
                    for (int n; (n = zip.read(buffer)) > 0; ) {
                        out.write(buffer, 0, n);
                    }
                }
            }
        } catch (IOException e) {
            // A failure stops extraction; the files written so far stay.
            e.printStackTrace();
        }
    }
}
