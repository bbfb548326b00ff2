/*
 * Robolectric tests that drive ShapeBlurActivity as a user would: each test reaches it by clicking
 * through MainActivity, waits for the default photo, then reads the activity's static bitmaps and
 * the shared ShapeImageView to compare pixels. Waiting is done by idleUntil, which pumps the main
 * looper until a condition holds or 20 s pass. Pixels a few px from the photo's colour edge change
 * when blurred while those far from it don't, which lets the tests tell sharp from blurred. Files
 * a test writes are kept in madeFiles and deleted after it.
 */
package com.gartavik.dslr.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.gartavik.dslr.camera.gesture.RotationGestureDetector;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class ShapeBlurActivityTest {
    static final File SAVE_FOLDER = new File("/sdcard/DSLR Camera");
    /** The default photo: a yellow left half and a blue right half, their edge at x 200. */
    static final int EDGE = 200;

    /** The device's media store, as far as the scanner talks to it: it records what is scanned. */
    public static class MediaStoreProvider extends ContentProvider {
        /**
         * Static so the test can read what the provider instance created by Robolectric recorded;
         * it outlives each test, so the save test clears it first.
         */
        static final List<String> scanned = new ArrayList<>();

        @Override
        public Bundle call(String method, String arg, Bundle extras) {
            // A scan request reaches the provider as a call, recorded as method and argument; the
            // save test expects scan_file followed by the saved path.
            scanned.add(method + " " + arg);
            return new Bundle();
        }

        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri u, String[] p, String s, String[] a, String o) { return null; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    /**
     * Both are set fresh before each test; view is the same object as the static
     * ShapeBlurActivity.shapeImageView that the adapter also writes to.
     */
    ShapeBlurActivity activity;
    ShapeImageView view;
    final List<File> madeFiles = new ArrayList<>();

    @Before
    public void openFromMainActivity() {
        ShadowEnvironment.setExternalStorageDirectory(Paths.get("/sdcard"));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.shape_blur).performClick();
        // The intent MainActivity fired is captured rather than run, then used to build the editor
        // exactly as the launcher would start it.
        Intent next = shadowOf(main).getNextStartedActivity();
        activity = Robolectric.buildActivity(ShapeBlurActivity.class, next).setup().visible().get();
        // The photo arrives asynchronously, so the preview is touched only once it has a drawable.
        idleUntil(() -> ShapeBlurActivity.shapeImageView.getDrawable() != null);
        view = ShapeBlurActivity.shapeImageView;
    }

    @After
    public void deleteMadeFiles() {
        for (File f : madeFiles) {
            f.delete();
        }
    }

    static void idleUntil(BooleanSupplier done) {
        // Past the deadline the assertion fails with timed out instead of looping forever.
        long end = System.currentTimeMillis() + 20000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            // Each pass runs queued main-thread work, then sleeps 5 ms to give background threads
            // time to post their results.
            shadowOf(Looper.getMainLooper()).idle();
            SystemClock.sleep(5);
        }
    }

    /** Draws the preview as a frame does and returns the bitmap that it composed. */
    Bitmap frame() {
        // The canvas bitmap is discarded: drawing makes the view compose outputBitmap, and the
        // assertions read that.
        view.draw(new Canvas(Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888)));
        return view.outputBitmap;
    }

    void pickShape(int position) {
        RecyclerView strip = activity.findViewById(R.id.shapes);
        // Scrolled and idled first because findViewHolderForAdapterPosition returns null for an
        // item that has not been laid out.
        strip.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        strip.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    static MotionEvent touch(int action, float... xy) {
        // xy holds one x, y pair per pointer, with ids 0 to n-1, so four floats make a two-pointer
        // event.
        int n = xy.length / 2;
        MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[n];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[n];
        for (int i = 0; i < n; i++) {
            props[i] = new MotionEvent.PointerProperties();
            props[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
            coords[i].pressure = 1;
            coords[i].size = 1;
        }
        long now = SystemClock.uptimeMillis();
        // After the coordinates: meta state 0, button state 0, x and y precision 1, device 0, edge
        // flags 0, source 0, flags 0.
        return MotionEvent.obtain(now, now, action, n, props, coords, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    static int whitePixels(Bitmap b) {
        int count = 0;
        for (int y = 0; y < b.getHeight(); y++) {
            for (int x = 0; x < b.getWidth(); x++) {
                // Only exactly opaque white counts, so anti-aliased edge pixels are missed; the
                // tests ask only for more than 100.
                if (b.getPixel(x, y) == Color.WHITE) {
                    count++;
                }
            }
        }
        return count;
    }

    /** A PNG file of one colour, as a gallery or a camera would hand it back. */
    File photo(File file, int width, int height, int color) throws Exception {
        Bitmap b = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        b.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        madeFiles.add(file);
        return file;
    }

    @Test
    public void opensWithTheDefaultPhotoBlurredAndTheStripOfShapes() {
        assertEquals("Shape Blur", ((TextView) activity.findViewById(R.id.txt_title)).getText().toString());
        Bitmap original = ShapeBlurActivity.originalBitmap;
        Bitmap blurred = ShapeBlurActivity.blurredBitmap;
        assertEquals(2 * EDGE, original.getWidth());
        // Five px from the colour edge the blur mixes yellow and blue, so that pixel changes; at x
        // 50 the radius does not reach the edge and the colour stays.
        assertNotEquals(original.getPixel(EDGE - 5, 150), blurred.getPixel(EDGE - 5, 150));
        assertEquals(original.getPixel(50, 150), blurred.getPixel(50, 150));
        // No shape is placed yet: the whole preview is blurred.
        assertEquals(blurred.getPixel(EDGE - 5, 150), frame().getPixel(EDGE - 5, 150));
        // The strip lists 21 shapes in the current category's row.
        assertEquals(21, ((RecyclerView) activity.findViewById(R.id.shapes)).getAdapter().getItemCount());

        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aPickedShapeShowsThePhotoSharpInsideAndBlurredAround() {
        pickShape(20); // the circle: the tables are reversed
        assertEquals(R.raw.shape1, view.shapeResId);
        Bitmap shown = frame();
        // Near the photo's centre, inside the shape, the preview shows the sharp original; at y 5,
        // outside it, it shows the blurred copy, which differs there.
        assertEquals(ShapeBlurActivity.originalBitmap.getPixel(EDGE - 5, 150), shown.getPixel(EDGE - 5, 150));
        assertEquals(ShapeBlurActivity.blurredBitmap.getPixel(EDGE - 5, 5), shown.getPixel(EDGE - 5, 5));
        assertNotEquals(ShapeBlurActivity.originalBitmap.getPixel(EDGE - 5, 5), shown.getPixel(EDGE - 5, 5));
        // The frame shows what it composed and asks for no other.
        assertFalse(view.isDirty());
    }

    @Test
    public void oneFingerMovesTheShapeAPinchSizesItTwoFingersTurnIt() {
        pickShape(20);
        float x = view.shapePosition.x, y = view.shapePosition.y;
        view.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 100, 100));
        // A one-finger drag by (30, 20) moves the shape by exactly that much.
        view.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 130, 120));
        view.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, 130, 120));
        assertEquals(x + 30, view.shapePosition.x, 0.01);
        assertEquals(y + 20, view.shapePosition.y, 0.01);

        // Apart, then turned clockwise on screen: the shape grows and turns with the fingers.
        int size = view.shapeSize;
        view.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 100, 100));
        // The pointer index 1 in the action bits marks the second finger going down, at (200,
        // 100).
        view.dispatchTouchEvent(touch(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 100, 100, 200, 100));
        // Moving it to (400, 100) spreads the fingers from 100 to 300 px apart, which grows the
        // shape.
        view.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 100, 100, 400, 100));
        // (347.5, 347.5) is 247.5 px right of and below the first finger, still about 350 px away,
        // 45° below the horizontal: a clockwise turn, which the detector reports as −45°, while
        // rotationAngle is expected to read +45.
        view.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 100, 100, 347.5F, 347.5F));
        assertTrue(view.shapeSize > size);
        assertEquals(45, view.rotationAngle, 0.5);
        // The mask is rebuilt on a resize, so its width must follow shapeSize.
        assertEquals(view.shapeSize, view.shapeMask.getWidth());
    }

    @Test
    public void aTurnAcrossTheLeftPointingLineTakesTheShorterWayRound() {
        RotationGestureDetector detector = new RotationGestureDetector(activity, new RotationGestureDetector.SimpleOnRotationGestureListener());
        // The first line runs from (200, 200) to (100, 199), at atan2(1, −100) ≈ 179.43°; a
        // pointer-down only stores that angle.
        detector.onTouchEvent(touch(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 200, 200, 100, 199));
        // The new line is at ≈ −179.43°; the raw change of −358.85° gets 360 added, giving the
        // short turn of +1.15°.
        detector.onTouchEvent(touch(MotionEvent.ACTION_MOVE, 200, 200, 100, 201));
        assertEquals(1.15, detector.getAngle(), 0.01);
    }

    @Test
    public void aPinchKeepsTheShapeWithin100And1200() {
        pickShape(20);
        view.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 150, 150));
        view.dispatchTouchEvent(touch(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 150, 150, 450, 150));
        // The fingers step out in 400 px moves to 6000 px apart, 20 times the starting 300, which
        // pushes the size to its upper limit.
        for (int apart = 400; apart <= 6000; apart += 400) {
            view.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 150, 150, 150 + apart, 150));
        }
        assertEquals(1200, view.shapeSize);
        // They end 400 px apart, wider than the starting 300, yet the size is 100, so each move
        // scales the already clamped size, not the size at the pinch's start.
        for (int apart = 6000; apart >= 400; apart -= 400) {
            view.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 150, 150, 150 + apart, 150));
        }
        assertEquals(100, view.shapeSize);
    }

    @Test
    public void theSeekBarLabelFollowsTheThumbAndReleaseBlursAgainAtThatRadius() {
        SeekBar seekBar = activity.findViewById(R.id.blurrinessSeekBar);
        View blurView = activity.findViewById(R.id.blur_view);
        View loader = activity.findViewById(R.id.loader);
        Bitmap before = ShapeBlurActivity.blurredBitmap;
        float y = seekBar.getHeight() / 2f;
        // Touching 2 and then 4 px past the left padding keeps the thumb near the start, so the
        // progress is a radius under 3.
        seekBar.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, seekBar.getPaddingLeft() + 2, y));
        seekBar.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, seekBar.getPaddingLeft() + 4, y));
        // While the thumb is dragged, blur_view is shown and blur_text reads the current progress.
        assertEquals(View.VISIBLE, blurView.getVisibility());
        int progress = seekBar.getProgress();
        assertTrue(progress < 3);
        assertEquals(String.valueOf(progress), ((TextView) activity.findViewById(R.id.blur_text)).getText().toString());

        seekBar.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, seekBar.getPaddingLeft() + 4, y));
        // Release hides the label and shows the loader while the photo is blurred again; the
        // loader hiding marks the new blurredBitmap as ready.
        assertEquals(View.INVISIBLE, blurView.getVisibility());
        assertEquals(View.VISIBLE, loader.getVisibility());
        idleUntil(() -> loader.getVisibility() == View.INVISIBLE);
        Bitmap after = ShapeBlurActivity.blurredBitmap;
        // A small radius leaves a pixel 10 px from the edge as it was; radius 25 did not.
        int original = ShapeBlurActivity.originalBitmap.getPixel(EDGE - 10, 150);
        assertNotEquals(original, before.getPixel(EDGE - 10, 150));
        assertEquals(original, after.getPixel(EDGE - 10, 150));
        assertNotEquals(original, after.getPixel(EDGE - 1, 150));
    }

    @Test
    public void theBorderBoxDrawsTheOutlineOnThePreview() {
        pickShape(20);
        assertEquals(0, whitePixels(frame()));
        activity.findViewById(R.id.border).performClick();
        assertTrue(whitePixels(frame()) > 100);
    }

    @Test
    public void aPhotoPickedFromTheGalleryReplacesTheCurrentOneACancelledPickLeavesIt() throws Exception {
        activity.findViewById(R.id.newBtn).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Add Photo!", shadowOf(dialog).getTitle().toString());
        // Item 0 of the Add Photo dialog is the gallery: a chooser wrapping a GET_CONTENT request
        // for any image type.
        shadowOf(dialog).clickOnItem(0);
        Intent chooser = shadowOf(activity).peekNextStartedActivityForResult().intent;
        Intent pick = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        assertEquals("image/*", pick.getType());

        Bitmap current = ShapeBlurActivity.originalBitmap;
        Intent picked = new Intent().setData(Uri.fromFile(photo(File.createTempFile("pick", ".png"), 120, 80, Color.RED)));
        shadowOf(activity).receiveResult(chooser, Activity.RESULT_CANCELED, picked);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(current, ShapeBlurActivity.originalBitmap);

        shadowOf(activity).receiveResult(chooser, Activity.RESULT_OK, picked);
        // The picked photo decodes asynchronously; a different bitmap object marks its arrival.
        idleUntil(() -> ShapeBlurActivity.originalBitmap != current);
        assertEquals(120, ShapeBlurActivity.originalBitmap.getWidth());
        assertEquals(Color.RED, ShapeBlurActivity.originalBitmap.getPixel(60, 40));
    }

    @Test
    public void aPhotoTakenWithTheCameraReplacesTheCurrentOne() throws Exception {
        activity.findViewById(R.id.newBtn).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        Intent capture = shadowOf(activity).peekNextStartedActivityForResult().intent;
        assertEquals("android.media.action.IMAGE_CAPTURE", capture.getAction());
        // The activity names the file the camera writes through the output extra; the test writes
        // a 90 by 60 green PNG to that path.
        Uri output = capture.getParcelableExtra("output");
        photo(new File(output.getPath()), 90, 60, Color.GREEN);

        Bitmap current = ShapeBlurActivity.originalBitmap;
        // The result carries no data: the activity reads the photo from the output path it chose.
        shadowOf(activity).receiveResult(capture, Activity.RESULT_OK, null);
        idleUntil(() -> ShapeBlurActivity.originalBitmap != current);
        assertEquals(90, ShapeBlurActivity.originalBitmap.getWidth());
        assertEquals(Color.GREEN, ShapeBlurActivity.originalBitmap.getPixel(45, 30));
    }

    @Test
    public void saveYesWritesThePngHasItScannedAndOpensTheShareScreen() {
        // Registers the recording provider under the media authority, where the scanner's requests
        // land.
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
        MediaStoreProvider.scanned.clear();
        pickShape(20);
        activity.findViewById(R.id.border).performClick();
        activity.findViewById(R.id.saveBtn).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Do you want to save your current image?", shadowOf(dialog).getMessage().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
        String name = share.getStringExtra("imageSaveLocation");
        assertTrue(name.matches("\\d{8}_\\d{6}\\.png"));
        File saved = new File(SAVE_FOLDER, name);
        madeFiles.add(saved);
        // Decoding the written PNG: its size is the original's, sharp inside the shape, blurred
        // outside, with the white outline drawn.
        Bitmap image = android.graphics.BitmapFactory.decodeFile(saved.getPath());
        assertEquals(ShapeBlurActivity.originalBitmap.getWidth(), image.getWidth());
        assertEquals(ShapeBlurActivity.originalBitmap.getHeight(), image.getHeight());
        assertEquals(ShapeBlurActivity.originalBitmap.getPixel(EDGE - 5, 150), image.getPixel(EDGE - 5, 150));
        assertEquals(ShapeBlurActivity.blurredBitmap.getPixel(EDGE - 5, 5), image.getPixel(EDGE - 5, 5));
        assertTrue(whitePixels(image) > 100);
        // The scan runs once the scanner connects, asynchronously, so the test waits for the
        // provider to record it.
        idleUntil(() -> !MediaStoreProvider.scanned.isEmpty());
        assertEquals("scan_file " + saved.getPath(), MediaStoreProvider.scanned.get(0));
    }

    @Test
    public void saveNoWritesNothingAFailedWriteOpensNoShareScreen() {
        String[] before = SAVE_FOLDER.list();
        activity.findViewById(R.id.saveBtn).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(before.length, SAVE_FOLDER.list().length);
        assertNull(shadowOf(activity).getNextStartedActivity());

        // The folder is gone: Yes writes nothing, so nothing is shared.
        activity.saveDirectory = new File(SAVE_FOLDER, "gone");
        activity.findViewById(R.id.saveBtn).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(activity).getNextStartedActivity());
        // The failed write shows a toast instead of opening the share screen.
        assertEquals("Image not saved.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theMenuSharesRatesShowsMoreAppsAndMailsContact() {
        shadowOf(activity).clickMenuItem(R.id.share);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("text/plain", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getType());

        // With no active network, Share shows a toast and starts nothing.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(android.net.ConnectivityManager.class)).setActiveNetworkInfo(null);
        shadowOf(activity).clickMenuItem(R.id.share);
        assertEquals("No Internet Connection..", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());

        shadowOf(activity).clickMenuItem(R.id.rate_us);
        assertEquals("market://details?id=com.gartavik.dslr.camera", shadowOf(activity).getNextStartedActivity().getDataString());

        // With no store app, the web page opens instead.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // checkActivities(true) makes an intent with no matching activity fail, so only the web
        // intent, given a resolver below, can start.
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=com.gartavik.dslr.camera"));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new android.content.pm.ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(web, browser);
        shadowOf(activity).clickMenuItem(R.id.more);
        assertEquals(web.getDataString(), shadowOf(activity).getNextStartedActivity().getDataString());
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(false);

        shadowOf(activity).clickMenuItem(R.id.contact);
        Intent mail = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("message/rfc822", mail.getType());
    }

    @Test
    public void boxBlurBlursRgbKeepsAlphaAndNeedsARadiusOfOne() {
        Bitmap half = Bitmap.createBitmap(20, 10, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 20; x++) {
            for (int y = 0; y < 10; y++) {
                half.setPixel(x, y, x < 10 ? Color.argb(128, 255, 0, 0) : Color.argb(200, 0, 0, 255));
            }
        }
        Bitmap blurred = ShapeBlurActivity.boxBlur(half, 3);
        int mixed = blurred.getPixel(10, 5);
        // x 10 is within radius 3 of red pixels, so red and blue mix, yet its alpha stays 200:
        // only the colour channels are blurred.
        assertTrue(Color.red(mixed) > 0 && Color.blue(mixed) > 0);
        assertEquals(200, Color.alpha(mixed));
        assertEquals(128, Color.alpha(blurred.getPixel(9, 5)));
        // The corner at x 0 is 10 px from the seam, beyond the radius, so with alpha forced to 255
        // it is still pure red.
        assertEquals(Color.rgb(255, 0, 0), blurred.getPixel(0, 0) | 0xFF000000);
        // The input keeps its pixels, so boxBlur writes into a new bitmap.
        assertEquals(Color.argb(128, 255, 0, 0), half.getPixel(9, 5));
        assertNull(ShapeBlurActivity.boxBlur(half, 0));
    }

    @Test
    public void clampAxisBringsATranslationBackIntoRange() {
        // clampAxis returns the shift to add, not the clamped value: the range lies between 0 and
        // the second argument minus the third, so 1000 and 800 allow 0 to 200 and 250 needs −50.
        assertEquals(-50, view.clampAxis(250, 1000, 800), 0);
        assertEquals(0, view.clampAxis(100, 1000, 800), 0);
        assertEquals(10, view.clampAxis(-10, 1000, 800), 0);
        // With 800 and 1000 the range is −200 to 0: −300 needs +100 and 20 needs −20.
        assertEquals(100, view.clampAxis(-300, 800, 1000), 0);
        assertEquals(-20, view.clampAxis(20, 800, 1000), 0);
    }
}
