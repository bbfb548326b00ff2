/*
 * Lets the user load a photo from the gallery or the camera, blurs a full copy of it, and lets
 * ShapeImageView show one image through a movable shape mask over the other, then saves the
 * composite as a PNG. Glide delivers every image to bitmapTarget, which stores the original and
 * blurred bitmaps in static fields that ShapeImageView, ShapeAdapter and BlurTask read. The seek
 * bar re-blurs through BlurTask when the user lets go. Saving runs composeImage, writes the file,
 * hands it to the media scanner and opens ShareActivity. The new and save buttons first show an
 * interstitial ad when one is loaded, and the ad listener then resumes the chosen action through
 * pendingAction.
 */
package com.gartavik.dslr.camera;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.Shader;
import android.media.MediaScannerConnection;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.gartavik.dslr.camera.adapter.ShapeAdapter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

public class ShapeBlurActivity extends AppCompatActivity {
    /**
     * Sized for two categories. initShapes fills index 0 and then reverses the pair, which swaps
     * the two slots.
     */
    public static int[] thumbnailIds;
    public static int categoryIndex;
    public static int[] selectedThumbnailIds;
    /**
     * The three per-category arrays are indexed in parallel: position n in each refers to the same
     * shape. After initShapes, category 0 holds 21 entries in each.
     */
    public static int[][] simpleDrawableIds;
    public static int[][] shapeDrawableIds;
    public static int[][] shapeRawIds;
    public static RecyclerView shapesView;
    public static ShapeAdapter shapeAdapter;
    /**
     * A mutable ARGB_8888 copy of the loaded image. Every blur, including each BlurTask run,
     * starts from this bitmap, never from an earlier blur.
     */
    public static Bitmap originalBitmap;
    /**
     * Replaced by bitmapTarget for each new image and by BlurTask after each seek-bar release.
     */
    public static Bitmap blurredBitmap;
    public static LinearLayoutManager shapesLayoutManager;
    /**
     * Configured the same way as shapesLayoutManager (horizontal, reversed, stack from end), but
     * only shapesLayoutManager is attached in onCreate.
     */
    public static LinearLayoutManager spareLayoutManager;
    /**
     * Pixel size of the loaded bitmap. composeImage uses it to size the mask layer and to pick its
     * view-to-bitmap scale.
     */
    public static int bitmapWidth;
    public static int bitmapHeight;
    /**
     * Display size in pixels, read in onCreate. composeImage divides by screenWidth when the
     * bitmap is wider than it is tall.
     */
    public static int screenWidth;
    public static int screenHeight;
    public static ShapeImageView shapeImageView;
    /**
     * Max 24. Its progress plus 1 becomes the blur radius, so the radius ranges from 1 to 25.
     */
    static SeekBar blurSeekBar;
    static CheckBox borderCheckBox;

    static {
        thumbnailIds = new int[2];
        categoryIndex = 0;
        selectedThumbnailIds = new int[2];
        simpleDrawableIds = new int[2][];
        shapeDrawableIds = new int[2][];
        shapeRawIds = new int[2][];
    }

    Context appContext;
    LinearLayout loaderView;
    LinearLayout blurView;
    TextView blurTextView;
    ImageView newButton;
    ImageView saveButton;
    /**
     * 1 means save and 2 means choose a new image. The button sets it just before showing the ad,
     * and onAdClosed reads it afterwards.
     */
    int pendingAction;
    /**
     * Starts at 1.0. bitmapTarget lowers it to the shorter edge over 1024 only when that edge is
     * below 1024.
     */
    float scale;
    String savedFileName;
    /**
     * Created in onCreate when it is missing. saveImage writes each PNG into it.
     */
    File saveDirectory;
    String saveFolderPath;
    /**
     * Built from saveFolderPath, which names the same folder as saveDirectory, so it points at the
     * file saveImage just wrote.
     */
    String savedPath;
    /**
     * The camera uses request code 0 and the gallery uses 1. onActivityResult routes each result
     * by these values.
     */
    private int captureRequestCode;
    private int galleryRequestCode;
    /**
     * openCamera replaces this together with captureUri on each launch, so every capture gets its
     * own timestamped file.
     */
    File captureFile;
    Uri captureUri;
    InterstitialAd interstitialAd;
    private String pendingActionName;
    /**
     * Every image source feeds this single target, so gallery, camera and default images all go
     * through the same reset and blur path.
     */
    private SimpleTarget bitmapTarget;
    Toolbar toolbar;
    TextView titleTextView;

    public ShapeBlurActivity() {
        this.captureRequestCode = 0;
        this.galleryRequestCode = 1;
        // Sets up a first capture location before any Context exists. openCamera builds a fresh
        // one with a new timestamp.
        this.captureFile = new File(Environment.getExternalStorageDirectory().getPath(), System.currentTimeMillis() + ".jpg");
        this.captureUri = Uri.fromFile(this.captureFile);
        this.scale = 1.0f;
        // Receives the loaded photo, blurs it and resets the shape overlay
        this.bitmapTarget = new SimpleTarget<Bitmap>(512, 512) {
            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation glideAnimation) {
                // Parks the shape position far outside the view, so no earlier placement carries
                // over to the new photo.
                shapeImageView.shapePosition = new PointF(-5000.0f, -5000.0f);
                originalBitmap = resource.copy(Bitmap.Config.ARGB_8888, true);
                bitmapWidth = resource.getWidth();
                bitmapHeight = resource.getHeight();
                // Example: a 768x600 result gives edge 600 and scale 600/1024 ≈ 0.586. A 1200x1600
                // result leaves scale unchanged.
                int edge = Math.min(bitmapWidth, bitmapHeight);
                if (edge < 1024) {
                    scale = edge / 1024.0f;
                }
                // The first blur uses radius 25, which matches the seek bar's starting progress of
                // 24 plus 1 and is the largest radius the RenderScript intrinsic accepts.
                blurredBitmap = blurBitmap(getApplicationContext(), originalBitmap, 25);
                shapeImageView.setImageBitmap(blurredBitmap);
                // A fresh ALPHA_8 layer the size of the new image, so no mask from the previous
                // photo remains.
                shapeImageView.compositeBitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ALPHA_8);
                shapeImageView.clipped = false;
                // These run only after both bitmaps and the mask layer exist, since the view is
                // then rebuilt from them.
                shapeAdapter.refresh();
                shapeImageView.setupBitmaps();
                shapeImageView.shapeIndex = -1;
                shapeImageView.invalidate();
            }
        };
        this.saveFolderPath = Environment.getExternalStorageDirectory().getPath() + "/DSLR Camera";
    }

    /**
     * Builds the saved image at full bitmap resolution. It copies one image (the blurred one when
     * useOriginal is true, otherwise the original), then draws the shape mask into a new ALPHA_8
     * layer at the shape's position mapped from view to bitmap pixels. It paints that layer over
     * the copy with the view's paint, whose shader supplies the other image. When the border box
     * is checked, it also draws the rendered shape on top. It needs shapeImageView, borderCheckBox
     * and both bitmaps set first.
     */
    static Bitmap composeImage(Context context) {
        Bitmap compositeImage = shapeImageView.useOriginal ? blurredBitmap.copy(Bitmap.Config.ARGB_8888, true) : originalBitmap.copy(Bitmap.Config.ARGB_8888, true);
        Canvas imageCanvas = new Canvas(compositeImage);
        shapeImageView.compositeBitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ALPHA_8);
        Canvas compositeCanvas = new Canvas(shapeImageView.compositeBitmap);
        Matrix finalMatrix = new Matrix();
        // Converts view pixels to bitmap pixels. For a landscape image it uses width over screen
        // width, otherwise height over the view height. Example: a 2000x1500 bitmap on a
        // 1080-pixel-wide screen gives 2000/1080 ≈ 1.85.
        float scale = bitmapWidth > bitmapHeight ? ((float) bitmapWidth) / ((float) screenWidth) : ((float) bitmapHeight) / ((float) shapeImageView.getHeight());
        finalMatrix.setScale(scale, scale);
        // Rotates about half of shapeSize*scale on each axis, the centre of a mask of that scaled
        // size, so the shape turns in place.
        finalMatrix.postRotate(shapeImageView.rotationAngle, (shapeImageView.shapeSize * scale) / 2.0f, (shapeImageView.shapeSize * scale) / 2.0f);
        // Undoes the view's image matrix (translation, then scale) to turn the on-screen shape
        // position into bitmap coordinates, then shifts back by half the scaled size to centre the
        // shape there. Example: x 540, MTRANS_X 0, MSCALE_X 0.54 gives 1000; with shapeSize 200
        // and scale 1.85, it subtracts 185 for a left edge at 815.
        finalMatrix.postTranslate((((shapeImageView.shapePosition.x - shapeImageView.matrixValues[Matrix.MTRANS_X]) / shapeImageView.matrixValues[Matrix.MSCALE_X]) - ((shapeImageView.shapeSize * scale) / 2.0f)), (((shapeImageView.shapePosition.y - shapeImageView.matrixValues[Matrix.MTRANS_Y]) / shapeImageView.matrixValues[Matrix.MSCALE_Y]) - ((shapeImageView.shapeSize * scale) / 2.0f)));
        compositeCanvas.drawBitmap(shapeImageView.shapeMask, finalMatrix, null);
        // An ALPHA_8 bitmap drawn with a shader paint takes its colour from the shader. The masked
        // area therefore shows the image in the paint's shader, and the rest of the copy stays as
        // it was.
        imageCanvas.drawBitmap(shapeImageView.compositeBitmap, 0.0f, 0.0f, shapeImageView.paint);
        if (borderCheckBox.isChecked()) {
            // The border is rendered at the same scaled size as the mask. borderMatrix only
            // translates, so the border is drawn without the mask's rotation.
            shapeImageView.shapeBitmap = shapeImageView.renderShape(shapeImageView.getResources(), shapeImageView.shapeResId, (int) (shapeImageView.shapeSize * scale));
            Matrix borderMatrix = new Matrix();
            borderMatrix.postTranslate((((shapeImageView.shapePosition.x - shapeImageView.matrixValues[Matrix.MTRANS_X]) / shapeImageView.matrixValues[Matrix.MSCALE_X]) - ((shapeImageView.shapeSize * scale) / 2.0f)), (((shapeImageView.shapePosition.y - shapeImageView.matrixValues[Matrix.MTRANS_Y]) / shapeImageView.matrixValues[Matrix.MSCALE_Y]) - ((scale * shapeImageView.shapeSize) / 2.0f)));
            imageCanvas.drawBitmap(shapeImageView.shapeBitmap, borderMatrix, null);
        }
        return compositeImage;
    }

    // Uses RenderScript's blur from API 17 on, the software blur below that
    public static Bitmap blurBitmap(Context context, Bitmap sentBitmap, int radius) {
        // Both bitmaps start from the same source. On API 17 and up, the intrinsic reads tmpIn and
        // writes into tmpOut, which is then copied into bitmap.
        Bitmap inputBitmap = Bitmap.createBitmap(sentBitmap);
        Bitmap bitmap = Bitmap.createBitmap(inputBitmap);
        // Below API 17, boxBlur runs on the source. It returns null for a radius under 1, but
        // every caller here passes 1 to 25.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
            bitmap = boxBlur(sentBitmap, radius);
        } else {
            RenderScript rs = RenderScript.create(context);
            ScriptIntrinsicBlur theIntrinsic = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
            Allocation tmpIn = Allocation.createFromBitmap(rs, inputBitmap);
            Allocation tmpOut = Allocation.createFromBitmap(rs, bitmap);
            // ScriptIntrinsicBlur accepts radii above 0 and up to 25, the same range the seek bar
            // produces.
            theIntrinsic.setRadius(radius);
            theIntrinsic.setInput(tmpIn);
            theIntrinsic.forEach(tmpOut);
            tmpOut.copyTo(bitmap);
            // All RenderScript objects are destroyed on each call, so every blur creates and tears
            // down its own RenderScript context.
            tmpIn.destroy();
            tmpOut.destroy();
            theIntrinsic.destroy();
            rs.destroy();
        }
        return bitmap;
    }

    // Software stack blur: a horizontal pass into r/g/b, then a vertical pass back into pix
    public static Bitmap boxBlur(Bitmap sentBitmap, int radius) {
        // Works on a mutable copy, so the caller's bitmap is never changed.
        Bitmap bitmap = sentBitmap.copy(sentBitmap.getConfig(), true);
        if (radius < 1) {
            return null;
        }
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        // Holds the ARGB pixels row by row, with index = y * w + x.
        int[] pix = new int[(w * h)];
        Log.e("pix", w + " " + h + " " + pix.length);
        bitmap.getPixels(pix, 0, w, 0, 0, w, h);
        int wm = w - 1;
        int hm = h - 1;
        int wh = w * h;
        // Window width. Radius 3 gives div 7.
        int div = (radius + radius) + 1;
        int[] r = new int[wh];
        int[] g = new int[wh];
        int[] b = new int[wh];
        int rtot = 0;
        int gtot = 0;
        int btot = 0;
        int rinsum = 0;
        int ginsum = 0;
        int binsum = 0;
        int routsum = 0;
        int goutsum = 0;
        int boutsum = 0;
        int[] vmin = new int[Math.max(w, h)];
        // divsum is the total of the triangular weights 1..radius+1..1, which equals (radius+1)
        // squared. dv maps each possible weighted sum to its average. Example: radius 3 gives
        // weights 1,2,3,4,3,2,1, so divsum is 16. An all-255 window sums to 4080, and dv[4080] is
        // 255. That is why dv has 16*256 entries.
        int divsum = (div + 1) >> 1;
        divsum *= divsum;
        int[] dv = new int[(divsum * 256)];
        for (int i = 0; i < divsum * 256; i++) {
            dv[i] = i / divsum;
        }

        // A circular buffer holding the RGB of the div pixels now inside the window.
        int[][] stack = new int[div][3];
        // r1 is the weight of the centre pixel. Weights fall by 1 for each step away from it.
        int r1 = radius + 1;
        int yi = 0;
        int yw = 0;
        for (int y = 0; y < h; y++) {
            // Each row starts its window sums afresh.
            rtot = gtot = btot = rinsum = ginsum = binsum = routsum = goutsum = boutsum = 0;
            // Seeds the window centred on column 0. Indices are clamped to [0, wm], so positions
            // left of the edge repeat the first pixel. Pixels right of centre go into the in-sums,
            // and the centre and those left of it go into the out-sums.
            for (int i = -radius; i <= radius; i++) {
                int p = pix[yi + Math.min(wm, Math.max(i, 0))];
                int[] sir = stack[i + radius];
                sir[0] = (p & 0xff0000) >> 16;
                sir[1] = (p & 0xff00) >> 8;
                sir[2] = p & 0xff;
                int rbs = r1 - Math.abs(i);
                rtot += sir[0] * rbs;
                gtot += sir[1] * rbs;
                btot += sir[2] * rbs;
                if (i > 0) {
                    rinsum += sir[0];
                    ginsum += sir[1];
                    binsum += sir[2];
                } else {
                    routsum += sir[0];
                    goutsum += sir[1];
                    boutsum += sir[2];
                }
            }
            // stackpointer marks the slot holding the window's centre pixel.
            int stackpointer = radius;
            for (int x = 0; x < w; x++) {
                // The output for x comes from the sums before they move, which is the window
                // centred on x.
                r[yi] = dv[rtot];
                g[yi] = dv[gtot];
                b[yi] = dv[btot];
                // Subtracting the out-sums lowers each left-half pixel's weight by one as the
                // window slides right.
                rtot -= routsum;
                gtot -= goutsum;
                btot -= boutsum;
                // The slot radius behind the centre holds the pixel that leaves the window. Its
                // value is removed from the out-sums and the slot is reused for the incoming
                // pixel.
                int[] sir = stack[((stackpointer - radius) + div) % div];
                routsum -= sir[0];
                goutsum -= sir[1];
                boutsum -= sir[2];
                if (y == 0) {
                    // The clamped index of the incoming pixel depends only on x, so it is computed
                    // in the first row and reused for every row.
                    vmin[x] = Math.min(x + radius + 1, wm);
                }
                int p = pix[yw + vmin[x]];
                sir[0] = (p & 0xff0000) >> 16;
                sir[1] = (p & 0xff00) >> 8;
                sir[2] = p & 0xff;
                rinsum += sir[0];
                ginsum += sir[1];
                binsum += sir[2];
                // Adding the in-sums raises each right-half pixel's weight by one, which completes
                // the triangular shift.
                rtot += rinsum;
                gtot += ginsum;
                btot += binsum;
                // The new centre pixel moves from the in-sums to the out-sums, because it now
                // counts as part of the left half.
                stackpointer = (stackpointer + 1) % div;
                sir = stack[stackpointer % div];
                routsum += sir[0];
                goutsum += sir[1];
                boutsum += sir[2];
                rinsum -= sir[0];
                ginsum -= sir[1];
                binsum -= sir[2];
                yi++;
            }
            yw += w;
        }
        // The vertical pass reads the horizontally blurred r, g and b arrays and writes the result
        // back into pix.
        for (int x = 0; x < w; x++) {
            // Each column starts its window sums afresh.
            rtot = gtot = btot = rinsum = ginsum = binsum = routsum = goutsum = boutsum = 0;
            // yp starts radius rows above the top. Math.max(0, yp) clamps those rows to row 0.
            int yp = -radius * w;
            for (int i = -radius; i <= radius; i++) {
                yi = Math.max(0, yp) + x;
                int[] sir = stack[i + radius];
                sir[0] = r[yi];
                sir[1] = g[yi];
                sir[2] = b[yi];
                int rbs = r1 - Math.abs(i);
                rtot += r[yi] * rbs;
                gtot += g[yi] * rbs;
                btot += b[yi] * rbs;
                if (i > 0) {
                    rinsum += sir[0];
                    ginsum += sir[1];
                    binsum += sir[2];
                } else {
                    routsum += sir[0];
                    goutsum += sir[1];
                    boutsum += sir[2];
                }
                // yp stops growing at the last row, so at each step yi is the row clamped to [0,
                // hm]. Images shorter than the window repeat their bottom row.
                if (i < hm) {
                    yp += w;
                }
            }
            yi = x;
            int stackpointer = radius;
            for (int y = 0; y < h; y++) {
                // Keeps each pixel's original alpha and replaces only its RGB with the blurred
                // values.
                pix[yi] = (pix[yi] & 0xff000000) | (dv[rtot] << 16) | (dv[gtot] << 8) | dv[btot];
                rtot -= routsum;
                gtot -= goutsum;
                btot -= boutsum;
                int[] sir = stack[((stackpointer - radius) + div) % div];
                routsum -= sir[0];
                goutsum -= sir[1];
                boutsum -= sir[2];
                if (x == 0) {
                    // Stores a row offset that is already multiplied by w, so the lookup below only
                    // adds the column.
                    vmin[y] = Math.min(y + r1, hm) * w;
                }
                int p = x + vmin[y];
                sir[0] = r[p];
                sir[1] = g[p];
                sir[2] = b[p];
                rinsum += sir[0];
                ginsum += sir[1];
                binsum += sir[2];
                rtot += rinsum;
                gtot += ginsum;
                btot += binsum;
                stackpointer = (stackpointer + 1) % div;
                sir = stack[stackpointer];
                routsum += sir[0];
                goutsum += sir[1];
                boutsum += sir[2];
                rinsum -= sir[0];
                ginsum -= sir[1];
                binsum -= sir[2];
                yi += w;
            }
        }
        Log.e("pix", w + " " + h + " " + pix.length);
        // Writes the result into the copy made at the start. The input bitmap is left as it was.
        bitmap.setPixels(pix, 0, w, 0, 0, w, h);
        return bitmap;
    }

    private void loadFromCamera(Intent data) {
        // Loads the file that openCamera passed as EXTRA_OUTPUT, not the result intent, since the
        // camera writes the photo to that URI.
        Glide.with(this).load(this.captureUri).asBitmap().into(this.bitmapTarget);
    }

    private void loadFromGallery(Intent data) {
        // Loads the content URI returned by the image chooser.
        Glide.with(this).load(data.getData()).asBitmap().into(this.bitmapTarget);
    }

    /**
     * Fills category 0 with 21 thumbnails, drawables and raw resources in matching order. It then
     * reverses every array, so the 21st shape comes first, and the two-slot thumbnail arrays swap
     * their slots.
     */
    private void initShapes() {
        thumbnailIds[0] = R.drawable.simple;
        selectedThumbnailIds[0] = R.drawable.simple_selected;
        simpleDrawableIds[0] = new int[21];
        shapeDrawableIds[0] = new int[21];
        shapeRawIds[0] = new int[21];
        simpleDrawableIds[0][0] = R.drawable.simple1;
        simpleDrawableIds[0][1] = R.drawable.simple2;
        simpleDrawableIds[0][2] = R.drawable.simple3;
        simpleDrawableIds[0][3] = R.drawable.simple4;
        simpleDrawableIds[0][4] = R.drawable.simple5;
        simpleDrawableIds[0][5] = R.drawable.simple6;
        simpleDrawableIds[0][6] = R.drawable.simple7;
        simpleDrawableIds[0][7] = R.drawable.simple8;
        simpleDrawableIds[0][8] = R.drawable.simple9;
        simpleDrawableIds[0][9] = R.drawable.simple10;
        simpleDrawableIds[0][10] = R.drawable.simple11;
        simpleDrawableIds[0][11] = R.drawable.simple12;
        simpleDrawableIds[0][12] = R.drawable.simple13;
        simpleDrawableIds[0][13] = R.drawable.simple14;
        simpleDrawableIds[0][14] = R.drawable.simple15;
        simpleDrawableIds[0][15] = R.drawable.simple16;
        simpleDrawableIds[0][16] = R.drawable.simple17;
        simpleDrawableIds[0][17] = R.drawable.simple18;
        simpleDrawableIds[0][18] = R.drawable.simple19;
        simpleDrawableIds[0][19] = R.drawable.simple20;
        simpleDrawableIds[0][20] = R.drawable.simple21;
        shapeDrawableIds[0][0] = R.drawable.shape1;
        shapeDrawableIds[0][1] = R.drawable.shape2;
        shapeDrawableIds[0][2] = R.drawable.shape3;
        shapeDrawableIds[0][3] = R.drawable.shape4;
        shapeDrawableIds[0][4] = R.drawable.shape5;
        shapeDrawableIds[0][5] = R.drawable.shape6;
        shapeDrawableIds[0][6] = R.drawable.shape7;
        shapeDrawableIds[0][7] = R.drawable.shape8;
        shapeDrawableIds[0][8] = R.drawable.shape9;
        shapeDrawableIds[0][9] = R.drawable.shape10;
        shapeDrawableIds[0][10] = R.drawable.shape11;
        shapeDrawableIds[0][11] = R.drawable.shape12;
        shapeDrawableIds[0][12] = R.drawable.shape13;
        shapeDrawableIds[0][13] = R.drawable.shape14;
        shapeDrawableIds[0][14] = R.drawable.shape15;
        shapeDrawableIds[0][15] = R.drawable.shape16;
        shapeDrawableIds[0][16] = R.drawable.shape17;
        shapeDrawableIds[0][17] = R.drawable.shape18;
        shapeDrawableIds[0][18] = R.drawable.shape19;
        shapeDrawableIds[0][19] = R.drawable.shape20;
        shapeDrawableIds[0][20] = R.drawable.shape21;
        shapeRawIds[0][0] = R.raw.shape1;
        shapeRawIds[0][1] = R.raw.shape2;
        shapeRawIds[0][2] = R.raw.shape3;
        shapeRawIds[0][3] = R.raw.shape4;
        shapeRawIds[0][4] = R.raw.shape5;
        shapeRawIds[0][5] = R.raw.shape6;
        shapeRawIds[0][6] = R.raw.shape7;
        shapeRawIds[0][7] = R.raw.shape8;
        shapeRawIds[0][8] = R.raw.shape9;
        shapeRawIds[0][9] = R.raw.shape10;
        shapeRawIds[0][10] = R.raw.shape11;
        shapeRawIds[0][11] = R.raw.shape12;
        shapeRawIds[0][12] = R.raw.shape13;
        shapeRawIds[0][13] = R.raw.shape14;
        shapeRawIds[0][14] = R.raw.shape15;
        shapeRawIds[0][15] = R.raw.shape16;
        shapeRawIds[0][16] = R.raw.shape17;
        shapeRawIds[0][17] = R.raw.shape18;
        shapeRawIds[0][18] = R.raw.shape19;
        shapeRawIds[0][19] = R.raw.shape20;
        shapeRawIds[0][20] = R.raw.shape21;
        // All three shape arrays are reversed the same way, so position n still refers to one
        // shape in each.
        reverseArray(simpleDrawableIds[0]);
        reverseArray(shapeDrawableIds[0]);
        reverseArray(shapeRawIds[0]);
        reverseArray(thumbnailIds);
        reverseArray(selectedThumbnailIds);
    }

    private void loadAd() {
        // Called at startup and again whenever an ad closes, so a new ad can be ready for the next
        // button press.
        this.interstitialAd.loadAd(new AdRequest.Builder().addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID").build());
    }

    /**
     * Matches the tapped entry by its text. Gallery and camera record their choice in
     * pendingActionName before launching, and Cancel only dismisses the dialog.
     */
    private void showImageSourceDialog() {
        final CharSequence[] items = new CharSequence[]{"Choose from Gallery", "Take Photo", "Cancel"};
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Add Photo!");
        builder.setItems(items, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int item) {
                if (items[item].equals("Take Photo")) {
                    ShapeBlurActivity.this.pendingActionName = "Take Photo";
                    ShapeBlurActivity.this.openCamera();
                } else if (items[item].equals("Choose from Gallery")) {
                    ShapeBlurActivity.this.pendingActionName = "Choose from Gallery";
                    ShapeBlurActivity.this.openGallery();
                } else if (items[item].equals("Cancel")) {
                    dialog.dismiss();
                }
            }
        });
        builder.show();
    }

    private void openGallery() {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        // The picked image comes back through onActivityResult under galleryRequestCode.
        startActivityForResult(Intent.createChooser(intent, "Select File"), this.galleryRequestCode);
    }

    private void openCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // captureFile and captureUri must change together, because loadFromCamera reads captureUri
        // once the camera returns.
        this.captureFile = new File(Environment.getExternalStorageDirectory().getPath(), System.currentTimeMillis() + ".jpg");
        this.captureUri = Uri.fromFile(this.captureFile);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, this.captureUri);
        startActivityForResult(intent, this.captureRequestCode);
    }

    /**
     * Reverses in place by swapping from both ends. An odd-length array keeps its middle element,
     * and arrays of length 0 or 1 are unchanged.
     */
    void reverseArray(int[] array) {
        for (int i = 0; i < array.length / 2; i++) {
            int temp = array[i];
            array[i] = array[array.length - i - 1];
            array[array.length - i - 1] = temp;
        }
    }

    public void loadDefaultImage() {
        // The bundled image goes through the same target as user picks, so it is blurred and reset
        // the same way.
        Glide.with(this).load(R.drawable.me).asBitmap().into(this.bitmapTarget);
    }

    public void saveImage() {
        // The name has one-second resolution. Two saves within the same second reuse it, and the
        // second write replaces the first file.
        this.savedFileName = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // The whole composite is built and PNG-encoded into memory on the calling thread before
        // any file is opened. PNG is lossless, so the quality value of 100 has no effect.
        composeImage(this.appContext).compress(Bitmap.CompressFormat.PNG, 100, bytes);
        File f = new File(this.saveDirectory, this.savedFileName + ".png");
        try {
            f.createNewFile();
            FileOutputStream fo = new FileOutputStream(f);
            fo.write(bytes.toByteArray());
            fo.close();
            shapeImageView.destroyDrawingCache();
        } catch (Exception e) {
            e.printStackTrace();
            // Nothing was saved, so there is nothing to scan or share.
            Toast.makeText(getApplicationContext(), "Image not saved.", Toast.LENGTH_SHORT).show();
            return;
        }
        // Rebuilt from saveFolderPath, which names the same folder as saveDirectory, so it matches
        // the file written above.
        this.savedPath = this.saveFolderPath + "/" + this.savedFileName + ".png";
        MediaScanClient client = new MediaScanClient(this.savedPath);
        MediaScannerConnection scanner = new MediaScannerConnection(this, client);
        // The client receives the connection before connect() is called.
        client.setConnection(scanner);
        scanner.connect();
        Intent in = new Intent(this, ShareActivity.class);
        // ShareActivity receives only the file name, not the folder.
        in.putExtra("imageSaveLocation", this.savedFileName + ".png");
        startActivity(in);
    }

    public boolean isNetworkAvailable() {
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        // Returns false when there is no active network, since getActiveNetworkInfo then returns
        // null.
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picks leave the current image in place.
        if (resultCode == RESULT_OK) {
            if (requestCode == this.galleryRequestCode) {
                loadFromGallery(data);
            } else if (requestCode == this.captureRequestCode) {
                loadFromCamera(data);
            }
        }
    }

    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * The static views and the adapter are all assigned before loadDefaultImage runs last, because
     * bitmapTarget uses shapeImageView and shapeAdapter as soon as the image arrives.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initShapes();
        setContentView(R.layout.activity_shapeblur);
        this.toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(this.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        this.titleTextView = (TextView) findViewById(R.id.txt_title);
        this.titleTextView.setText("Shape Blur");
        this.appContext = this;
        this.interstitialAd = new InterstitialAd(this);
        // Any exception while setting up the ad is caught and ignored. isLoaded then stays false,
        // and both buttons go straight to their dialogs.
        try {
            this.interstitialAd.setAdUnitId(this.appContext.getString(R.string.admob_inter));
            this.interstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    ShapeBlurActivity.this.loadAd();
                    // pendingAction, set by the button just before show() is called, picks the step
                    // that follows this callback: 1 asks to save, 2 opens the image source dialog.
                    // An ad is requested again first.
                    if (ShapeBlurActivity.this.pendingAction == 1) {
                        AlertDialog alert = new AlertDialog.Builder(ShapeBlurActivity.this.appContext).create();
                        alert.setTitle("Confirm!");
                        alert.setMessage("Do you want to save your current image?");
                        alert.setButton(DialogInterface.BUTTON_POSITIVE, "Yes", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                dialog.dismiss();
                                ShapeBlurActivity.this.saveImage();
                            }
                        });
                        alert.setButton(DialogInterface.BUTTON_NEGATIVE, "No", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                dialog.dismiss();
                            }
                        });
                        alert.show();
                    }
                    if (ShapeBlurActivity.this.pendingAction == 2) {
                        ShapeBlurActivity.this.showImageSourceDialog();
                    }
                }
            });
            loadAd();
        } catch (Exception e) {
        }
        // The save folder is created up front. If it cannot be created, saveImage's write fails
        // and shows its toast.
        this.saveDirectory = new File(this.saveFolderPath);
        if (!this.saveDirectory.exists()) {
            this.saveDirectory.mkdirs();
        }
        shapeImageView = (ShapeImageView) findViewById(R.id.imageView);
        this.newButton = (ImageView) findViewById(R.id.newBtn);
        this.saveButton = (ImageView) findViewById(R.id.saveBtn);
        this.newButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                ShapeBlurActivity.this.pendingAction = 2;
                // When isLoaded() returns true, show() is called and the dialog is left to the
                // listener callback. Otherwise the dialog opens directly.
                if (ShapeBlurActivity.this.interstitialAd.isLoaded()) {
                    ShapeBlurActivity.this.interstitialAd.show();
                } else {
                    ShapeBlurActivity.this.showImageSourceDialog();
                }
            }
        });
        this.saveButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                ShapeBlurActivity.this.pendingAction = 1;
                if (ShapeBlurActivity.this.interstitialAd.isLoaded()) {
                    ShapeBlurActivity.this.interstitialAd.show();
                    return;
                }
                AlertDialog alert = new AlertDialog.Builder(ShapeBlurActivity.this.appContext).create();
                alert.setTitle("Confirm!");
                alert.setMessage("Do you want to save your current image?");
                alert.setButton(DialogInterface.BUTTON_POSITIVE, "Yes", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        dialog.dismiss();
                        ShapeBlurActivity.this.saveImage();
                    }
                });
                alert.setButton(DialogInterface.BUTTON_NEGATIVE, "No", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        dialog.dismiss();
                    }
                });
                alert.show();
            }
        });
        this.loaderView = (LinearLayout) findViewById(R.id.loader);
        this.blurView = (LinearLayout) findViewById(R.id.blur_view);
        this.blurTextView = (TextView) findViewById(R.id.blur_text);
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        // Stored for composeImage, which scales landscape images by screenWidth.
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
        shapesView = (RecyclerView) findViewById(R.id.shapes);
        shapesView.setHasFixedSize(true);
        shapeAdapter = new ShapeAdapter(this, shapesView);
        spareLayoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, true);
        spareLayoutManager.setStackFromEnd(true);
        shapesLayoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, true);
        shapesLayoutManager.setStackFromEnd(true);
        shapesView.setLayoutManager(shapesLayoutManager);
        shapesView.setAdapter(shapeAdapter);
        borderCheckBox = (CheckBox) findViewById(R.id.border);
        // Redraws the view so the preview follows the box. composeImage reads the box again at
        // save time.
        borderCheckBox.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                ShapeBlurActivity.shapeImageView.invalidate();
            }
        });
        blurSeekBar = (SeekBar) findViewById(R.id.blurrinessSeekBar);
        // Progress is set before the max. The default max is 100, so 24 is accepted, and setting
        // the max to 24 then leaves it at the top. That maps to radius 25, matching the first
        // blur.
        blurSeekBar.setProgress(24);
        blurSeekBar.setMax(24);
        blurSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Progress 0 to 24 becomes radius 1 to 25. BlurTask reads this value from the
                // view.
                shapeImageView.blurRadius = progress + 1;
                ShapeBlurActivity.this.blurTextView.setText("" + progress);
            }

            public void onStartTrackingTouch(SeekBar seekBar) {
                ShapeBlurActivity.this.blurView.setVisibility(View.VISIBLE);
            }

            public void onStopTrackingTouch(SeekBar seekBar) {
                ShapeBlurActivity.this.blurView.setVisibility(View.INVISIBLE);
                // Re-blurs only when the user lets go, not on every change. Each release starts a
                // separate task.
                new BlurTask().execute(new String[0]);
            }
        });
        loadDefaultImage();
    }

    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        // Share needs a network connection and otherwise shows a toast. More and rate try a store
        // URI first and fall back to a web URL when no app can open it. Contact returns true
        // whether or not a mail chooser starts.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
            case R.id.share:
                if (isNetworkAvailable()) {
                    Intent sendIntent = new Intent();
                    sendIntent.setAction(Intent.ACTION_SEND);
                    sendIntent.putExtra(Intent.EXTRA_TEXT, "Hello,It's DSLR Camera application. Check it out: http://play.google.com/store/apps/details?id=" + this.appContext.getPackageName());
                    sendIntent.setType("text/plain");
                    sendIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(Intent.createChooser(sendIntent, "Share with Friends"));
                    return true;
                }
                Toast.makeText(getApplicationContext(), "No Internet Connection..", Toast.LENGTH_SHORT).show();
                return true;
            case R.id.more:
                Intent m = new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:SamplePublisher"));
                m.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                try {
                    startActivity(m);
                    return true;
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + this.appContext.getPackageName())));
                    return true;
                }
            case R.id.rate_us:
                Intent rate = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + this.appContext.getPackageName()));
                rate.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                try {
                    startActivity(rate);
                    return true;
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + this.appContext.getPackageName())));
                    return true;
                }
            case R.id.contact:
                Intent emailIntent = new Intent(Intent.ACTION_SEND);
                emailIntent.setType("message/rfc822");
                emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"contact@mail.example"});
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, "");
                emailIntent.putExtra(Intent.EXTRA_TEXT, "");
                try {
                    startActivity(Intent.createChooser(emailIntent, "Send mail..."));
                    return true;
                } catch (ActivityNotFoundException e) {
                    return true;
                }
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Uses the raw AsyncTask type, with each override casting and passing to a typed helper. The
     * background step reads and writes the static bitmaps, and the UI steps update the view's
     * paint and the loader.
     */
    private class BlurTask extends AsyncTask {

        protected String blurInBackground(String... arg0) {
            // Runs on the worker thread. It reblurs from originalBitmap with the seek bar's radius
            // and replaces the static blurredBitmap. onBlurFinished does not use the returned
            // string.
            blurredBitmap = blurBitmap(ShapeBlurActivity.this.getApplicationContext(), originalBitmap, shapeImageView.blurRadius);
            return "this string is passed to onPostExecute";
        }

        protected void onBlurFinished(String result) {
            super.onPostExecute(result);
            // Builds a new shader each time, because the old one still wraps the previous blurred
            // bitmap.
            shapeImageView.blurredShader = new BitmapShader(blurredBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            // The paint shader and the view image always take opposite bitmaps, so the mask area
            // shows the image the view is not showing.
            if (shapeImageView.useOriginal) {
                shapeImageView.paint.setShader(shapeImageView.originalShader);
                shapeImageView.setImageBitmap(blurredBitmap);
            } else {
                shapeImageView.paint.setShader(shapeImageView.blurredShader);
                shapeImageView.setImageBitmap(originalBitmap);
            }
            shapeImageView.invalidate();
            // Hides the loader that onPreExecute showed when the task started.
            ShapeBlurActivity.this.loaderView.setVisibility(View.INVISIBLE);
        }

        protected void onBlurProgress(Integer... integers) {
            super.onProgressUpdate(integers);
        }

        @Override
        protected Object doInBackground(Object[] params) {
            // execute(new String[0]) passes a String[] as the params array, so this cast holds for
            // the call made here.
            return blurInBackground((String[]) params);
        }

        @Override
        protected void onPostExecute(Object o) {
            onBlurFinished((String) o);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            ShapeBlurActivity.this.loaderView.setVisibility(View.VISIBLE);
        }

        @Override
        protected void onProgressUpdate(Object[] values) {
            onBlurProgress((Integer[]) values);
        }
    }
}
