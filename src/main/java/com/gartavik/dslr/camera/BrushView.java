/*
 * Draws a circle centred in this view as a preview of the brush, with a radius of half of
 * shapeRadiusRatio times TouchImageView.brushSize. When the circle would not fit, the view
 * enlarges its own RelativeLayout parameters. The circle is added to the BrushShape path and drawn
 * with the fill paint, then also with the stroke paint when filled is false.
 */
package com.gartavik.dslr.camera;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

public class BrushView extends View {

    BrushShape brushShape;
    float shapeRadiusRatio;
    boolean filled = true;
    float shapeOpacity;

    public BrushView(Context context) {
        super(context);

        initShape();
    }

    public BrushView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initShape();
    }

    public BrushView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        initShape();
    }

    public void initShape() {
        brushShape = new BrushShape();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int pWidth = getWidth();
        int pHeight = getHeight();
        if (pWidth == 0 || pHeight == 0) {
            return;
        }
        float xRadius;
        float x = pWidth / 2.0F;
        float y = pHeight / 2.0F;
        if (pWidth > pHeight) {
            // For example, a ratio of 1 with a brush size of 120 gives a radius of 60.
            xRadius = shapeRadiusRatio * TouchImageView.brushSize / 2.0F;
        } else {
            xRadius = shapeRadiusRatio * TouchImageView.brushSize / 2.0F;
        }

        // grow the view so the whole circle stays visible
        if (((int) (xRadius) * 2) > 150) {

            // The cast requires the parent to be a RelativeLayout; any other layout parameters
            // throw ClassCastException. A radius of 100 gives a 240 by 240 view, 40 pixels wider
            // than the circle.
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) getLayoutParams();
            lp.height = (int) (xRadius * 2.0F) + 40;
            lp.width = (int) (xRadius * 2.0F) + 40;
            lp.alignWithParent = true;

            setLayoutParams(lp);
        }

        brushShape.addCircle(x, y, xRadius, Path.Direction.CCW);
        canvas.drawPath(brushShape.getPath(), brushShape.getFillPaint());
        if (!filled) {
            canvas.drawPath(brushShape.getPath(), brushShape.getStrokePaint());
        }
    }

    public void setShapeOpacity(float shapeOpacity) {
        this.shapeOpacity = shapeOpacity;
    }

    public void setShapeRadiusRatio(float shapeRadiusRatio) {
        this.shapeRadiusRatio = shapeRadiusRatio;
    }
}
