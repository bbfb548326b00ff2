/*
 * Shows a picture fitted and centred in the view and overlays a movable shape, through which the
 * paint's shader picture is drawn over a copy of the blurred or original picture. onMeasure builds
 * the fit matrix and caches its values. setupBitmaps loads the masks, shaders and view-to-picture
 * scale from ShapeBlurActivity's static fields. onDraw then rebuilds the output every frame by
 * stamping the mask at shapePosition into an alpha bitmap and painting through it. A one-finger
 * drag moves shapePosition, a pinch resizes the mask and a twist changes rotationAngle, and every
 * touch event triggers a redraw. When the border checkbox is checked, an SVG outline is drawn over
 * the shape.
 */
package com.gartavik.dslr.camera;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.ImageView;

import com.caverock.androidsvg.SVG;
import com.gartavik.dslr.camera.gesture.RotationGestureDetector;

public class ShapeImageView extends ImageView {

    /**
     * Fit matrix built in onMeasure; its nine values are copied into matrixValues, which onDraw
     * reads to map view positions into picture pixels.
     */
    Matrix imageMatrix;
    int lastWidth, lastHeight, viewWidth, viewHeight;
    ScaleGestureDetector scaleDetector;
    RotationGestureDetector rotationDetector;
    float zoomLevel = 1.0F;

    protected float contentWidth, contentHeight;
    Rect imageBounds;
    Context context;

    /**
     * Both points start far outside the view. onMeasure sets shapeCenter to the view's middle, and
     * resetPosition copies it into shapePosition, which single-finger drags then move.
     */
    public PointF shapeCenter = new PointF(-5000, -5000); // Center of the view
    public PointF shapePosition = new PointF(-5000, -5000);
    public int categoryIndex = 0;
    public int shapeIndex = 6;

    public int shapeResId = R.raw.shape1; // Default shape '#1'

    public boolean clipped;
    public boolean useOriginal = true;

    public float rotationAngle = 0;

    public Bitmap outputBitmap;
    public Bitmap shapeBitmap;
    public Bitmap compositeBitmap;
    /**
     * shapeMask is the copy resized by pinches. baseMask stays at its decoded size, so every
     * resize starts from the undistorted source rather than from an earlier resized copy.
     */
    public Bitmap shapeMask;
    public Bitmap baseMask;

    /**
     * Mask width in pixels, held between 100 and 1200 once pinching starts; onDraw multiplies it
     * by scale.
     */
    public int shapeSize;
    public int blurRadius;

    public Paint paint;
    public Shader originalShader;
    public Shader blurredShader;
    public Canvas blurCanvas;
    public Canvas maskCanvas;
    public Canvas resultCanvas;

    float density;
    Matrix drawMatrix;
    float[] matrixValues;
    float scale;

    public ShapeImageView(Context context) {
        super(context);
        initView(context);
        setDrawingCacheEnabled(true);
    }

    public ShapeImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
        setDrawingCacheEnabled(true);
    }

    private void initView(Context context) {
        super.setClickable(true);
        this.context = context;
        density = context.getResources().getDisplayMetrics().density;

        scaleDetector = new ScaleGestureDetector(context, new ScaleListener());
        rotationDetector = new RotationGestureDetector(context, new RotationListener());

        imageMatrix = new Matrix();
        matrixValues = new float[9];
        setImageMatrix(imageMatrix);
        setScaleType(ImageView.ScaleType.MATRIX);

        setOnTouchListener(new OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent rawEvent) {

                int touchCount = rawEvent.getPointerCount();

                scaleDetector.onTouchEvent(rawEvent);
                rotationDetector.onTouchEvent(rawEvent);

                float x = rawEvent.getX();
                float y = rawEvent.getY();
                PointF curPoint = new PointF(x, y);

                // With one finger, the shape moves by the distance since the previous event. With
                // two or more fingers, the last point is dropped, so that after a finger lifts,
                // the next single-finger event only sets a new start instead of jumping the shape.
                if (touchCount == 1) {
                    // drag

                    if (mLastTouch != null) {
                        shapePosition.x += (curPoint.x - mLastTouch.x);
                        shapePosition.y += (curPoint.y - mLastTouch.y);

                    }
                    mLastTouch = new PointF(curPoint.x, curPoint.y);
                } else {
                    mLastTouch = null;
                }

                switch (rawEvent.getAction()) {
                    case MotionEvent.ACTION_UP:
                        mLastTouch = null;
                        break;
                }

                invalidate();
                return true;
            }
        });
    }

    PointF mLastTouch;

    /**
     * Returns the shift that brings trans back into the allowed range, or 0 when it is already
     * inside. As clampToBounds calls it, maxImage is the view size and viewMax the scaled content
     * size. Content that fits may sit between 0 and the leftover space; larger content may sit
     * between minus the overflow and 0. For example, a view of 1080, content of 800 and trans of
     * 300 allow 0 to 280 and return -20.
     */
    float clampAxis(float trans, float maxImage, float viewMax) {
        float min, max, delta;

        if (viewMax <= maxImage) {
            min = 0.0F;
            max = maxImage - viewMax;
        } else {
            min = maxImage - viewMax;
            max = 0.0F;
        }
        delta = 0.0F;

        if (trans < min) {
            delta = -trans + min;
            return delta;
        }

        if (trans > max) {
            delta = -trans + max;
            return delta;
        }

        return delta;
    }

    /**
     * Renders the SVG raw resource into a new square ARGB bitmap whose side is radius times the
     * display density. It rotates by rotationAngle and scales from a 370-unit SVG space. Returns
     * null when the SVG cannot be read or the bitmap cannot be allocated, so callers must check.
     */
    public Bitmap renderShape(Resources resources, int shapeResourceId, int radius) {
        Bitmap result  = null;
        try {
            int shapeSize = (int)(radius * density);

            SVG shapeSvg = SVG.getFromResource(resources, shapeResourceId);

            result = Bitmap.createBitmap(shapeSize, shapeSize, Bitmap.Config.ARGB_8888);
            Canvas c = new Canvas(result);

            c.save();

            float widthSvg = 370.0F;
            float heightSvg = 370.0F;

            c.rotate(rotationAngle, ((float)shapeSize / 2.0F) / density, ((float)shapeSize / 2.0F) / density);

            c.scale(((float) shapeSize) / (density * widthSvg), ((float) shapeSize) / (density * heightSvg));
            shapeSvg.renderToCanvas(c);
            c.restore();

        } catch (OutOfMemoryError e) {
            result = null;
            e.printStackTrace();
        } catch (Exception e) {
            result = null;
        }

        return result;
    }

    /**
     * Must run after ShapeBlurActivity has set originalBitmap, blurredBitmap and its size fields,
     * and before onDraw, which uses the paint, shaders, canvases and masks created here. The paint
     * starts with the original picture as its shader, and rotation and useOriginal are reset for
     * the new shape.
     */
    public void setupBitmaps() {

        originalShader = new BitmapShader(ShapeBlurActivity.originalBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        blurredShader = new BitmapShader(ShapeBlurActivity.blurredBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setShader(originalShader);

        // A shapeIndex of -1 falls back to column 0 of the shape table.
        if (shapeIndex != -1) {
            shapeMask = BitmapFactory.decodeResource(getResources(),
                    ShapeBlurActivity.shapeDrawableIds[categoryIndex][shapeIndex]).copy(Bitmap.Config.ALPHA_8, true);
            baseMask = BitmapFactory.decodeResource(getResources(), ShapeBlurActivity.shapeDrawableIds[categoryIndex][shapeIndex]).copy(Bitmap.Config.ALPHA_8, true);
        } else {
            shapeMask = BitmapFactory.decodeResource(getResources(),
                    ShapeBlurActivity.shapeDrawableIds[categoryIndex][0]).copy(Bitmap.Config.ALPHA_8, true);
            baseMask = BitmapFactory.decodeResource(getResources(), ShapeBlurActivity.shapeDrawableIds[categoryIndex][0]).copy(Bitmap.Config.ALPHA_8, true);
        }

        shapeSize = shapeMask.getWidth();
        resultCanvas = new Canvas(compositeBitmap);

        rotationAngle = 0;
        useOriginal = true;
        blurCanvas = new Canvas();
        maskCanvas = new Canvas();

        drawMatrix = new Matrix();
        // For example, a 3000 by 2000 picture on a 1080-pixel-wide screen gives a scale of about
        // 2.78; a portrait picture instead divides by the view's height.
        if (ShapeBlurActivity.bitmapWidth > ShapeBlurActivity.bitmapHeight) {
            scale = (float) ShapeBlurActivity.bitmapWidth / (float) ShapeBlurActivity.screenWidth;
        } else {
            scale = (float) ShapeBlurActivity.bitmapHeight / (float) ShapeBlurActivity.shapeImageView.getHeight();
        }


    }

    void clampToBounds() {
        imageMatrix.getValues(matrixValues);

        float transX = matrixValues[Matrix.MTRANS_X];
        float transY = matrixValues[Matrix.MTRANS_Y];

        float deltaX = clampAxis(transX, viewWidth, contentWidth * zoomLevel);
        float deltaY = clampAxis(transY, viewHeight, contentHeight * zoomLevel);

        if (deltaX != 0 || deltaY != 0) {
            imageMatrix.postTranslate(deltaX, deltaY);
        }
    }

    public void resetPosition() {
        shapePosition.set(shapeCenter);
    }

    @Override
    protected void onDraw(Canvas canvas) {

        super.onDraw(canvas);

        if (ShapeBlurActivity.originalBitmap != null) {

            try {
                // When useOriginal is true, the frame starts from the blurred picture, otherwise
                // from the original. Either way a fresh mutable copy is made every frame, so
                // earlier stamps do not accumulate.
                if (useOriginal) {
                    outputBitmap = ShapeBlurActivity.blurredBitmap.copy(Bitmap.Config.ARGB_8888, true);
                } else {
                    outputBitmap = ShapeBlurActivity.originalBitmap.copy(Bitmap.Config.ARGB_8888, true);
                }

                blurCanvas.setBitmap(outputBitmap);
                compositeBitmap = Bitmap.createBitmap(ShapeBlurActivity.bitmapWidth, ShapeBlurActivity.bitmapHeight,
                        Bitmap.Config.ALPHA_8);
                maskCanvas.setBitmap(compositeBitmap);
            } catch (Exception e) {
            }

            // Scales the mask from view to picture pixels, rotates it about its scaled centre,
            // then places that centre at shapePosition mapped into picture pixels through the
            // cached fit matrix values.
            drawMatrix = new Matrix();
            drawMatrix.setScale(scale, scale);
            drawMatrix.postRotate(rotationAngle, (scale * shapeSize / 2.0F), (scale * shapeSize / 2.0F));
            drawMatrix.postTranslate((shapePosition.x - matrixValues[Matrix.MTRANS_X])
                    / matrixValues[Matrix.MSCALE_X] - (scale * shapeSize / 2.0F),
                    (shapePosition.y - matrixValues[Matrix.MTRANS_Y]) / matrixValues[Matrix.MSCALE_Y]
                    - (scale * shapeSize / 2.0F));
            maskCanvas.drawBitmap(shapeMask, drawMatrix, null);

            // Drawing an alpha-only bitmap paints the paint's shader colours where the mask is
            // opaque, so the shader's picture shows through the shape on top of the base copy.
            blurCanvas.drawBitmap(compositeBitmap, 0.0F, 0.0F, paint);
            // The border goes on this frame's output, after the shape is filled in.
            if (ShapeBlurActivity.borderCheckBox.isChecked()) {

                try {
                    // The border is rendered at the mask's size in picture pixels, and only
                    // translated here, since renderShape already applies rotationAngle itself.
                    shapeBitmap = renderShape(context.getResources(), shapeResId, (int) (shapeSize * scale));

                    if (shapeBitmap == null) {
                        return;
                    }

                    // Maps shapePosition from view pixels to bitmap pixels by undoing the translation
                    // (MTRANS_X, MTRANS_Y) and scale (MSCALE_X, MSCALE_Y) that onMeasure cached. It
                    // then moves back half a shape so the shape centres on that point. For example,
                    // x 540 with translation 0 and scale 0.36 gives 1500.
                    drawMatrix = new Matrix();
                    drawMatrix.postTranslate((shapePosition.x - matrixValues[Matrix.MTRANS_X])
                            / matrixValues[Matrix.MSCALE_X] - (scale * shapeSize / 2.0F),
                            (shapePosition.y - matrixValues[Matrix.MTRANS_Y]) / matrixValues[Matrix.MSCALE_Y]
                            - (scale * shapeSize / 2.0F));
                    blurCanvas.drawBitmap(shapeBitmap, drawMatrix, null);

                } catch (OutOfMemoryError e) {
                    return;
                }
            }
            // Drawn on this frame's canvas: setting it as the image would ask for another frame.
            if (outputBitmap != null) {
                canvas.drawBitmap(outputBitmap, getImageMatrix(), new Paint(Paint.FILTER_BITMAP_FLAG));
            }
        }
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {

        super.onMeasure(widthSpec, heightSpec);
        viewWidth = MeasureSpec.getSize(widthSpec);
        viewHeight = MeasureSpec.getSize(heightSpec);

        if (lastHeight != viewWidth || lastHeight != viewHeight) {
            if (viewWidth == 0 || viewHeight == 0) {
                return;
            }
            lastHeight = viewHeight;
            lastWidth = viewWidth;

            // The fit is computed only while zoomLevel is 1, and only once a drawable with a
            // nonzero intrinsic size is set; otherwise the method returns before matrixValues is
            // refreshed.
            if (zoomLevel == 1.0F) {
                Drawable d = getDrawable();
                if (d == null || d.getIntrinsicWidth() == 0 || d.getIntrinsicHeight() == 0) {
                    return;
                }

                int dw = d.getIntrinsicWidth();
                int dh = d.getIntrinsicHeight();

                // Fit-centre scaling. For a 1080 by 1920 view and a 3000 by 2000 drawable, the
                // scale is min(0.36, 0.96) = 0.36 and the picture covers 1080 by 720. The vertical
                // margin is then 600 on each side, and shapeCenter becomes (540, 960).
                float scale = Math.min((float) viewWidth / dw, (float) viewHeight / dh);
                imageMatrix.setScale(scale, scale);
                float redundantYSpace = (float) viewHeight - (scale * (float) dh);
                float redundantXSpace = (float) viewWidth - (scale * (float) dw);

                redundantYSpace /= (float) 2;
                redundantXSpace /= (float) 2;

                imageMatrix.postTranslate(redundantXSpace, redundantYSpace);
                contentWidth = viewWidth - (redundantXSpace * 2);
                contentHeight = viewHeight - (redundantYSpace * 2);
                shapeCenter = new PointF(viewWidth / 2, viewHeight / 2);

                imageBounds = new Rect((int) redundantXSpace, (int) redundantYSpace,
                        (int) redundantXSpace + (int) contentWidth, (int) redundantYSpace + (int) contentHeight);

                setImageMatrix(imageMatrix);
            }
            clampToBounds();
            imageMatrix.getValues(matrixValues);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {

        super.onSizeChanged(w, h, oldw, oldh);
    }

    private class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        @Override
        public boolean onScale(ScaleGestureDetector detector) {

            // Intermediate value for current scale factor
            float detectorScaleFactor = detector.getScaleFactor();
            // The compound assignment truncates back to int: 300 times a factor of 1.05 gives 315.
            // The clamp keeps the mask between 100 and 1200 pixels across, and the new mask is
            // scaled from baseMask.
            shapeSize *= detectorScaleFactor;
            if (shapeSize < 100) {
                shapeSize = 100;
            } else if (shapeSize > 1200) {
                shapeSize = 1200;
            }

            shapeMask = Bitmap.createScaledBitmap(baseMask, shapeSize, shapeSize, true);

            return true;
        }

        @Override
        public boolean onScaleBegin(ScaleGestureDetector detector) {
            return true;
        }

        @Override
        public void onScaleEnd(ScaleGestureDetector detector) {
        }
    }

    private class RotationListener extends RotationGestureDetector.SimpleOnRotationGestureListener {
        @Override
        public boolean onRotation(RotationGestureDetector detector) {
            // Angles accumulate across events with the detector's sign reversed; onDraw and
            // renderShape both use the running total.
            rotationAngle -= detector.getAngle();
            return true;
        }
    }
}
