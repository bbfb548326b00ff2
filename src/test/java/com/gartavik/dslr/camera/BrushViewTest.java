/*
 * Checks how BrushView draws and sizes itself from the static TouchImageView.brushSize; the @After
 * puts that static back to 100 so a failed assertion cannot leave a larger brush for the next
 * test.
 */
package com.gartavik.dslr.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.RelativeLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BrushViewTest {

    @After
    public void restoreBrushSize() {
        TouchImageView.brushSize = 100;
    }

    static Bitmap draw(RelativeLayout parent, BrushView brush) {
        int exactly = View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY);
        parent.measure(exactly, exactly);
        parent.layout(0, 0, 400, 400);
        Bitmap bitmap = Bitmap.createBitmap(brush.getWidth(), brush.getHeight(), Bitmap.Config.ARGB_8888);
        brush.draw(new Canvas(bitmap));
        return bitmap;
    }

    @Test
    public void drawsTheBrushCircleAndGrowsPast150Px() {
        RelativeLayout parent = new RelativeLayout(RuntimeEnvironment.getApplication());
        BrushView brush = new BrushView(RuntimeEnvironment.getApplication());
        brush.setShapeRadiusRatio(1.0F);
        parent.addView(brush, new RelativeLayout.LayoutParams(100, 100));

        // brushSize 100: radius 50, a diameter under 150 leaves the params alone.
        Bitmap small = draw(parent, brush);
        assertEquals(100, brush.getLayoutParams().width);
        // Centre 50 plus 45 lies just inside the radius of 50, while the corner at (5, 5) is
        // outside the circle and stays transparent.
        assertNotEquals(0, small.getPixel(50 + 45, 50));
        assertEquals(0, small.getPixel(5, 5));

        // brushSize 200: radius 100, so the view grows to 200 + 40.
        TouchImageView.brushSize = 200;
        // This first draw at the new size is where the brush enlarges its layout params; pixels
        // are checked on a second draw, after a layout at 240.
        draw(parent, brush);
        assertEquals(240, brush.getLayoutParams().width);
        assertEquals(240, brush.getLayoutParams().height);
        Bitmap large = draw(parent, brush);
        // The centre is now 120 in the 240 px view: 95 from it is inside the radius of 100, 105 is
        // outside.
        assertNotEquals(0, large.getPixel(120 + 95, 120));
        assertEquals(0, large.getPixel(120 + 105, 120));

        TouchImageView.brushSize = 100;
        // Shrinking the brush leaves the grown 240 px params in place; only the circle shrinks, so
        // 95 from the centre is now outside.
        Bitmap again = draw(parent, brush);
        assertEquals(240, brush.getLayoutParams().width);
        assertNotEquals(0, again.getPixel(120 + 45, 120));
        assertEquals(0, again.getPixel(120 + 95, 120));
    }
}
