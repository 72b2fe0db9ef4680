/*
 * Fills a GridView through an ArrayAdapter of the album's files and passes the path of a tapped
 * file to the subclass's showResult. loadPictures empties and refills the adapter, so a file
 * deleted on the result screen drops out.
 */
package com.nd.photoframes.activity;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.nd.photoframes.R;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;

/**
 * Gallery screen: a grid of the pictures in the album Pictures/albumName, newest first. It is read
 * again when a result screen returns RESULT_OK.
 */
public abstract class BaseGalleryActivity extends BaseActivity {
    protected String albumName;

    private ArrayAdapter<File> adapter;

    public BaseGalleryActivity() {
        super(R.layout.gallery);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate runs initVariables and initViews, so albumName must be set by then,
        // before loadPictures reads it.
        super.onCreate(savedInstanceState);
        // Resource 0 is never inflated, because getView builds every cell itself.
        adapter = new ArrayAdapter<File>(this, 0) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // convertView is not reused, so a cell decodes its whole file again each time it
                // is shown.
                ImageView view = new ImageView(BaseGalleryActivity.this);
                view.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, 240));
                view.setScaleType(ImageView.ScaleType.CENTER_CROP);
                view.setImageBitmap(BitmapFactory.decodeFile(getItem(position).getPath()));
                return view;
            }
        };
        GridView grid = (GridView) findViewById(R.id.Grid);
        grid.setEmptyView(findViewById(R.id.EmptyText));
        grid.setAdapter(adapter);
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                showResult(adapter.getItem(position).getPath());
            }
        });
        loadPictures();
    }

    protected abstract void showResult(String fileName);

    private void loadPictures() {
        File[] files = BaseEditActivity.albumDir(albumName).listFiles();
        adapter.clear();
        if (files != null) {
            // The names end in the time of saving.
            Arrays.sort(files, Collections.reverseOrder());
            adapter.addAll(files);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            loadPictures();
        }
    }
}
