/*
 * Drives the app's screens under Robolectric through clicks and returned results, and checks what
 * they start, show and save. Helpers write blue test pictures, move the main looper's clock
 * forward for timed banners, and read the next started intent as a class name or a store link.
 * Each test gets a fresh Application and fresh preferences, so counted starts and the one prompt
 * per run begin anew.
 */
package com.pridano.christmasframes;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.appbrain.AppBrainBanner;
import com.google.android.gms.ads.AdView;
import com.startapp.android.publish.banner.Banner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

/** One test for each of the app's jobs, and the rules they rest on. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppTest {
    /**
     * The store link rateApp builds for this package; the tests expect the Pro link to be this
     * text with "pro" added.
     */
    static final String STORE = "market://details?id=com.pridano.christmasframes";

    /**
     * The folder BaseEditActivity.albumDir gives for the album name the screens are expected to
     * use.
     */
    static File album() {
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "ChristmasFrames");
    }

    /** The device's media scanner, which Android asks when a file Uri goes to the camera app. */
    public static class MediaScanner extends ContentProvider {
        @Override
        public Bundle call(String method, String path, Bundle extras) {
            Bundle out = new Bundle();
            // Returns the given path as a file Uri under EXTRA_STREAM; every other provider method
            // returns an empty value.
            out.putParcelable(Intent.EXTRA_STREAM, Uri.fromFile(new File(path)));
            return out;
        }

        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) { return null; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    /**
     * Creates the parent folders, then writes a 100×100 opaque blue PNG; BitmapFactory reads by
     * content, so a .jpg name still decodes.
     */
    static File picture(File file) throws IOException {
        file.getParentFile().mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    static void idle(int seconds) {
        // Runs every task due within that many seconds, including tasks posted with a delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /** The first banner for 10 s, AppBrain's for 6 s, then the first again. */
    static void assertBannersRotate(ViewGroup container, Class<?> first) {
        // Only child 0 is checked, so the rotation is expected to replace the container's first
        // child.
        assertTrue(first.isInstance(container.getChildAt(0)));
        idle(10);
        assertTrue(container.getChildAt(0) instanceof AppBrainBanner);
        idle(6);
        assertTrue(first.isInstance(container.getChildAt(0)));
    }

    static void assertSaveRefusedWithoutPhoto(Activity screen) {
        screen.findViewById(R.id.BtnSave).performClick();
        // BaseEditActivity.save returns after the toast, before showResult, so no screen starts.
        assertEquals(screen.getString(R.string.pick_first), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    /** A JPEG in the album, blue inside, the frame's colour at its edge. */
    static void assertSavesFramedPhoto(Activity screen, int frameColor) {
        screen.findViewById(R.id.BtnSave).performClick();
        // showResult is expected to open ResultActivity with the saved path in IMAGE_DATA.
        Intent result = shadowOf(screen).getNextStartedActivity();
        assertEquals(ResultActivity.class.getName(), result.getComponent().getClassName());
        File saved = new File(result.getStringExtra("IMAGE_DATA"));
        assertEquals(album(), saved.getParentFile());
        Bitmap bitmap = BitmapFactory.decodeFile(saved.getPath());
        // Pixel (100, 100) is expected where the frame is transparent and the photo shows; (5, 5)
        // on the frame's edge.
        for (int[] pixel : new int[][]{{Color.BLUE, bitmap.getPixel(100, 100)}, {frameColor, bitmap.getPixel(5, 5)}}) {
            for (int shift = 0; shift < 24; shift += 8) {
                // Compares the blue, green and red bytes (shifts 0, 8, 16) within 15 and ignores
                // alpha, to allow for JPEG loss: an expected 0xFF against a saved 0xF4 differs by
                // 11 and passes.
                assertTrue(Math.abs((pixel[0] >> shift & 0xFF) - (pixel[1] >> shift & 0xFF)) < 16);
            }
        }
    }

    @Test
    public void editFramesPickedPhotoAndHidesBanner() throws IOException {
        // The menu unpacks the frames and records their folder, which the edit screen reads, so it
        // must start first.
        Robolectric.setupActivity(MenuActivity.class);
        EditActivity edit = Robolectric.setupActivity(EditActivity.class);
        assertSaveRefusedWithoutPhoto(edit);
        edit.findViewById(R.id.BtnPhoto).performClick();
        Intent pick = shadowOf(edit).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        Uri photo = Uri.fromFile(picture(new File(edit.getCacheDir(), "photo.png")));
        // Reaches BaseEditActivity.onActivityResult, which needs both RESULT_OK and data before it
        // calls loadPhoto.
        shadowOf(edit).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(photo));
        ((ViewGroup) edit.findViewById(R.id.FrameList)).getChildAt(1).performClick();
        // The thumbnail just clicked is frame index 1, the second file by name.
        assertSavesFramedPhoto(edit, 0xFF388E3C);

        // The edit screen is expected to hide its banner with INVISIBLE, which keeps its space,
        // within 9 s.
        View banner = ((ViewGroup) edit.findViewById(R.id.AdContainer)).getChildAt(0);
        assertEquals(View.VISIBLE, banner.getVisibility());
        idle(9);
        assertEquals(View.INVISIBLE, banner.getVisibility());
    }

    @Test
    public void cameraFramesCapturedPhotoAfterCancelAndHidesBanner() throws IOException {
        // Registered first because the camera screen sends its capture intent while it is being
        // created.
        Robolectric.setupContentProvider(MediaScanner.class, MediaStore.AUTHORITY);
        Robolectric.setupActivity(MenuActivity.class);
        CameraActivity camera = Robolectric.setupActivity(CameraActivity.class);
        Intent capture = shadowOf(camera).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        shadowOf(camera).receiveResult(capture, Activity.RESULT_CANCELED, null);
        // The cancelled capture leaves photo null, so save is still refused.
        assertSaveRefusedWithoutPhoto(camera);
        // Writes the photo to the capture file named in EXTRA_OUTPUT; the RESULT_OK below needs no
        // data, because BaseCameraActivity reads that file.
        picture(new File(capture.<Uri>getParcelableExtra(MediaStore.EXTRA_OUTPUT).getPath()));
        shadowOf(camera).receiveResult(capture, Activity.RESULT_OK, null);
        // No thumbnail was clicked, so frame 0, the first file by name, is checked.
        assertSavesFramedPhoto(camera, 0xFFD32F2F);

        View banner = ((ViewGroup) camera.findViewById(R.id.AdContainer)).getChildAt(0);
        idle(9);
        // The camera screen is expected to use GONE, unlike the edit screen's INVISIBLE.
        assertEquals(View.GONE, banner.getVisibility());
        camera.findViewById(R.id.BtnPro).performClick();
        assertEquals(STORE + "pro", next(camera));
    }

    @Test
    public void galleryListsNewestFirstOpensResultRefreshesAndRotatesBanners() throws IOException {
        // The names end in a save time, as save writes them; the reverse sort puts this older file
        // at position 1.
        File older = picture(new File(album(), "ChristmasFrames_1000.jpg"));
        picture(new File(album(), "ChristmasFrames_2000.jpg"));
        GalleryActivity gallery = Robolectric.setupActivity(GalleryActivity.class);
        GridView grid = gallery.findViewById(R.id.Grid);
        assertEquals(2, grid.getAdapter().getCount());
        grid.performItemClick(null, 1, 1);
        Intent result = shadowOf(gallery).getNextStartedActivity();
        assertEquals(ResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals(older.getPath(), result.getStringExtra("IMAGE_DATA"));
        older.delete();
        // RESULT_OK makes BaseGalleryActivity read the album again, and the deleted file is gone
        // from it.
        shadowOf(gallery).receiveResult(result, Activity.RESULT_OK, null);
        assertEquals(1, grid.getAdapter().getCount());

        // In the gallery the rotation happens in RootView and starts with a StartApp Banner.
        assertBannersRotate(gallery.findViewById(R.id.RootView), Banner.class);
    }

    static ResultActivity result(File picture) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ResultActivity.class).putExtra("IMAGE_DATA", picture.getPath());
        return Robolectric.buildActivity(ResultActivity.class, intent).setup().get();
    }

    @Test
    public void resultShowsSharesAndDeletesPicture() throws IOException {
        File picture = picture(new File(album(), "framed.jpg"));
        ResultActivity result = result(picture);
        assertNotNull(((ImageView) result.findViewById(R.id.ResultImage)).getDrawable());
        result.findViewById(R.id.BtnShare).performClick();
        // The started intent is the chooser; the ACTION_SEND it wraps is in EXTRA_INTENT.
        Intent send = shadowOf(result).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(Uri.fromFile(picture), send.getParcelableExtra(Intent.EXTRA_STREAM));
        assertEquals("Made with ChristmasFrames", send.getStringExtra(Intent.EXTRA_TEXT));
        result.findViewById(R.id.BtnDelete).performClick();
        assertFalse(picture.exists());
        assertTrue(result.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(result).getResultCode());

        // Reopening after the delete finds no file, so BaseResultActivity shows no_picture.
        result(picture);
        assertEquals(result.getString(R.string.no_picture), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void resultRatesFirstThenTakesInterstitialPathAndRotatesBanners() throws IOException {
        File picture = picture(new File(album(), "framed.jpg"));
        // The result screen is expected to prompt right away, with rate_msg, though no starts were
        // counted.
        ResultActivity result = result(picture);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(result.getString(R.string.rate_msg), shadowOf(dialog).getMessage().toString());
        result(picture);
        // The same dialog is still the latest, so a second opening in this run adds no prompt, as
        // promptedApp requires.
        assertSame(dialog, ShadowAlertDialog.getLatestAlertDialog());

        assertBannersRotate(result.findViewById(R.id.AdContainer), AdView.class);
    }


    static String next(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // Explicit intents give their class name; store links have no component and give their
        // Uri.
        return intent.getComponent() != null ? intent.getComponent().getClassName() : intent.getDataString();
    }

    @Test
    public void startShowsMenuBannerSelfAdAndUnpacksFrames() {
        MenuActivity menu = Robolectric.setupActivity(MenuActivity.class);
        for (int id : new int[]{R.id.BtnFrameWithPhoto, R.id.BtnFrameWithCamera, R.id.BtnMenyGallery, R.id.BtnMenuLike, R.id.BtnMenuMore, R.id.BtnRemoveAds}) {
            assertTrue(menu.findViewById(id).isShown());
        }
        ViewGroup root = menu.findViewById(R.id.RootView);
        // createBanner adds the banner with addView, which appends, so it is the last child;
        // ALIGN_PARENT_BOTTOM holds TRUE because addRule was given only the verb.
        RelativeLayout.LayoutParams banner = (RelativeLayout.LayoutParams) root.getChildAt(root.getChildCount() - 1).getLayoutParams();
        assertTrue(root.getChildAt(root.getChildCount() - 1) instanceof AdView);
        assertEquals(RelativeLayout.TRUE, banner.getRules()[RelativeLayout.ALIGN_PARENT_BOTTOM]);
        assertNotNull(((ImageView) menu.findViewById(R.id.SelfAdsView)).getDrawable());
        // Three frames are expected from the asset in the folder BaseMenuActivity fills.
        assertEquals(3, new File(menu.getExternalFilesDir(null), "christmasframes").list().length);
    }

    @Test
    public void buttonsOpenScreensAndStoreLinks() {
        MenuActivity menu = Robolectric.setupActivity(MenuActivity.class);
        // Each row pairs a control with the intent it should start: a screen's class name or a
        // store Uri; More and the self ad both search the package prefix that MoreApps builds.
        Object[][] links = {{R.id.BtnFrameWithPhoto, EditActivity.class.getName()}, {R.id.BtnFrameWithCamera, CameraActivity.class.getName()},
                {R.id.BtnMenyGallery, GalleryActivity.class.getName()}, {R.id.BtnMenuLike, STORE}, {R.id.BtnRemoveAds, STORE + "pro"},
                {R.id.BtnMenuMore, "market://search?q=com.pridano"}, {R.id.SelfAdsView, "market://search?q=com.pridano"}};
        for (Object[] link : links) {
            // next removes the intent it reads, so each row sees only the intent its own click
            // started.
            menu.findViewById((Integer) link[0]).performClick();
            assertEquals(link[1], next(menu));
        }

        EditActivity edit = Robolectric.setupActivity(EditActivity.class);
        edit.findViewById(R.id.BtnPro).performClick();
        assertEquals(STORE + "pro", next(edit));
    }

    @Test
    public void backClosesMenu() {
        MenuActivity menu = Robolectric.setupActivity(MenuActivity.class);
        menu.onBackPressed();
        assertTrue(menu.isFinishing());
    }

    @Test
    public void ratePromptWaitsForStartsAndOpensOwnStorePage() {
        // Expects no prompt over three menu starts and a prompt on the fourth.
        for (int i = 0; i < 3; i++) {
            Robolectric.setupActivity(MenuActivity.class);
        }
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        MenuActivity menu = Robolectric.setupActivity(MenuActivity.class);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(menu.getString(R.string.rate_default), shadowOf(dialog).getMessage().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Dialog buttons deliver their click through a message on the main looper, so idling runs
        // the Rate listener that opens the store.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(STORE, next(menu));
    }

    @Test
    public void ratePromptNeverShownOnceRated() {
        // commit writes at once, so the values are in place before the menu reads them; 9 starts
        // passes the count, yet rated alone blocks the prompt.
        RuntimeEnvironment.getApplication().getSharedPreferences("rating", 0).edit().putInt("starts", 9).putBoolean("rated", true).commit();
        Robolectric.setupActivity(MenuActivity.class);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }
}
