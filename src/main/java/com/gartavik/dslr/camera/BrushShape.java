/*
 * Holds the path and the two paints of the brush preview; the getters return the live objects
 * rather than copies, so any change a caller makes to them carries into every later draw.
 */
package com.gartavik.dslr.camera;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

/**
 * The brush preview's shape: one circle, replaced on every addCircle, with its fill and outline
 * paints.
 */
public class BrushShape {
    private final Path path = new Path();
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BrushShape() {
        fillPaint.setStyle(Paint.Style.FILL);
        // Alpha 128 of 255 lets the photo show through the fill at about half strength.
        fillPaint.setColor(Color.argb(128, 255, 64, 129));
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(3.0F);
        strokePaint.setColor(Color.WHITE);
    }

    public void addCircle(float x, float y, float radius, Path.Direction direction) {
        path.reset();
        path.addCircle(x, y, radius, direction);
    }

    public Path getPath() {
        return path;
    }

    public Paint getFillPaint() {
        return fillPaint;
    }

    public Paint getStrokePaint() {
        return strokePaint;
    }
}
