package com.gartavik.dslr.camera;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Paths;

@RunWith(RobolectricTestRunner.class)
public class ShapeBlurActivityTest {

    static ShapeBlurActivity open() {
        ShadowEnvironment.setExternalStorageDirectory(Paths.get("/sdcard"));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.shape_blur).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        ShapeBlurActivity activity = Robolectric.buildActivity(ShapeBlurActivity.class, next).setup().visible().get();
        idleUntil(() -> ShapeBlurActivity.shapeImageView.getDrawable() != null);
        return activity;
    }

    static void idleUntil(java.util.function.BooleanSupplier done) {
        long end = System.currentTimeMillis() + 20000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            try { Thread.sleep(10); } catch (InterruptedException e) { throw new RuntimeException(e); }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void shot(View v, String name) throws Exception {
        Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(b));
        try (FileOutputStream o = new FileOutputStream(new File("target/" + name + ".png"))) { b.compress(Bitmap.CompressFormat.PNG, 100, o); }
    }

    @Test
    public void opens() throws Exception {
        ShapeBlurActivity a = open();
        shot(a.getWindow().getDecorView(), "blur1");
        a.findViewById(R.id.shapes);
        android.support.v7.widget.RecyclerView rv = a.findViewById(R.id.shapes);
        System.out.println("children " + rv.getChildCount() + " items " + rv.getAdapter().getItemCount());
        rv.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        shot(a.getWindow().getDecorView(), "blur2");
        shot(a.getWindow().getDecorView(), "blur2");
        ((android.widget.CheckBox) a.findViewById(R.id.border)).performClick();
        shot(a.getWindow().getDecorView(), "blur3");
        shot(a.getWindow().getDecorView(), "blur3");
        ShapeImageView v = ShapeBlurActivity.shapeImageView;
        System.out.println("checked " + ShapeBlurActivity.borderCheckBox.isChecked() + " shape " + v.renderShape(v.getResources(), v.shapeResId, 200));
        try { com.caverock.androidsvg.SVG.getFromResource(v.getResources(), v.shapeResId).renderToCanvas(new Canvas(Bitmap.createBitmap(370,370,Bitmap.Config.ARGB_8888))); } catch (Exception e) { e.printStackTrace(); }
    }
}
