package com.gartavik.dslr.camera.gesture;

import android.content.Context;
import android.view.MotionEvent;

/**
 * Follows two pointers and reports, on each move, how far the line between them turned since the
 * last event, in degrees, counter-clockwise on screen positive.
 */
public class RotationGestureDetector {
    private final SimpleOnRotationGestureListener listener;
    private float lastLineAngle;
    private float angle;

    public RotationGestureDetector(Context context, SimpleOnRotationGestureListener listener) {
        this.listener = listener;
    }

    public float getAngle() {
        return angle;
    }

    public boolean onTouchEvent(MotionEvent event) {
        if (event.getPointerCount() != 2) {
            return false;
        }
        // Screen y grows downwards, so it is negated to make counter-clockwise positive.
        float lineAngle = (float) Math.toDegrees(Math.atan2(event.getY(0) - event.getY(1), event.getX(1) - event.getX(0)));
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            angle = lineAngle - lastLineAngle;
            // The shorter way round, so crossing the ±180° line is not a full turn.
            if (angle > 180.0F) {
                angle -= 360.0F;
            } else if (angle < -180.0F) {
                angle += 360.0F;
            }
            listener.onRotation(this);
        }
        lastLineAngle = lineAngle;
        return true;
    }

    public static class SimpleOnRotationGestureListener {
        public boolean onRotation(RotationGestureDetector detector) {
            return false;
        }
    }
}
