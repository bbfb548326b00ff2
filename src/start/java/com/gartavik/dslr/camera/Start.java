/*
 * Runs the app under Robolectric as a one-shot test: the qualifiers give a 360 by 640 dp screen at
 * xhdpi, 2 px per dp, so the screenshot is 720 by 1280 px.
 */
package com.gartavik.dslr.camera;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Paths;

/**
 * Starts the app on its host, Robolectric: creates the launcher activity that the manifest names,
 * lays its window out at a phone's size and writes the screen to target/start.png.
 */
@RunWith(org.robolectric.RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Start {

    @Test
    public void start() throws Exception {
        // The emulated external storage is pointed at /sdcard before launch, the same root the
        // tests use.
        ShadowEnvironment.setExternalStorageDirectory(Paths.get("/sdcard"));
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // setup runs create, start and resume; visible attaches the window so the decor view is
        // laid out with a non-zero size, which createBitmap below requires.
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().visible().get();
        View screen = activity.getWindow().getDecorView();
        Bitmap shot = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(shot));
        try (FileOutputStream out = new FileOutputStream(new File("target/start.png"))) {
            // The quality of 100 is ignored for PNG, which is lossless.
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Started " + launcher.getName() + ": target/start.png");
    }
}
