/*
 * Robolectric tests of the share screen opened the way the editor opens it, with just the saved
 * file's name in the imageSaveLocation extra. Before each test a 64 by 48 magenta PNG is written
 * under /sdcard/DSLR Camera, and it is deleted afterwards. The tests check that the screen shows
 * that file, that home and back navigate, and that sharing sends a file URI of it, with the direct
 * share needing its app installed and a network.
 */
package com.gartavik.dslr.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.widget.ImageView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Paths;

@RunWith(RobolectricTestRunner.class)
public class ShareActivityTest {
    static final String NAME = "20261216_120000.png";
    final File saved = new File("/sdcard/DSLR Camera", NAME);
    /**
     * The URI that sharing must send: a file: URI built from the folder path and NAME, which the
     * share tests compare against EXTRA_STREAM.
     */
    final Uri stream = Uri.parse("file:///sdcard/DSLR Camera/" + NAME);
    ShareActivity activity;

    @Before
    public void openWithASavedImage() throws Exception {
        ShadowEnvironment.setExternalStorageDirectory(Paths.get("/sdcard"));
        // The folder is created first in case the file system does not have it yet.
        saved.getParentFile().mkdirs();
        Bitmap image = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        image.eraseColor(Color.MAGENTA);
        try (FileOutputStream out = new FileOutputStream(saved)) {
            image.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Only the bare file name is passed; the screen finds the file under the save folder
        // itself, as the shown bitmap confirms.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShareActivity.class).putExtra("imageSaveLocation", NAME);
        activity = Robolectric.buildActivity(ShareActivity.class, intent).setup().get();
    }

    @After
    public void deleteSavedImage() {
        saved.delete();
    }

    void click(int id) {
        activity.findViewById(id).performClick();
    }

    @Test
    public void showsTheSavedImageBackFinishesHomeOpensMain() {
        Bitmap shown = ((BitmapDrawable) ((ImageView) activity.findViewById(R.id.img_view)).getDrawable()).getBitmap();
        assertEquals(64, shown.getWidth());
        assertEquals(Color.MAGENTA, shown.getPixel(10, 10));

        // Home starts MainActivity while back finishes this screen.
        click(R.id.lin_home);
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        click(R.id.lin_back);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void facebookNeedsTheAppAndANetworkThenGetsTheImage() throws Exception {
        click(R.id.lin_facebook);
        // Before the app is installed, the button only shows a toast.
        assertEquals("Facebook application is not installed.", ShadowToast.getTextOfLatestToast());

        ShadowPackageManager packages = shadowOf(activity.getPackageManager());
        PackageInfo facebook = new PackageInfo();
        facebook.packageName = "com.facebook.katana";
        packages.installPackage(facebook);
        ComponentName composer = new ComponentName("com.facebook.katana", "com.facebook.composer.shareintent.ImplicitShareIntentHandler");
        packages.addActivityIfNotPresent(composer);
        IntentFilter filter = new IntentFilter(Intent.ACTION_SEND);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataType("image/*");
        packages.addIntentFilterForActivity(composer, filter);

        ConnectivityManager connectivity = activity.getSystemService(ConnectivityManager.class);
        // The current network is kept to restore after the offline check.
        android.net.NetworkInfo online = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        click(R.id.lin_facebook);
        // Offline, the network check stops the share after the app check passes, so nothing
        // starts.
        assertEquals("No Internet Connection...", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());

        shadowOf(connectivity).setActiveNetworkInfo(online);
        click(R.id.lin_facebook);
        Intent share = shadowOf(activity).getNextStartedActivity();
        // Online, the SEND goes explicitly to the composer component, typed image/png, with the
        // saved file's URI as the stream.
        assertEquals(composer, share.getComponent());
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("image/png", share.getType());
        assertEquals(stream, share.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void moreOffersTheSystemChooserWithTheImage() {
        click(R.id.lin_more);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        // More wraps the same kind of SEND with the stream in a system chooser titled Share Image.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share Image", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(stream, send.getParcelableExtra(Intent.EXTRA_STREAM));
    }
}
