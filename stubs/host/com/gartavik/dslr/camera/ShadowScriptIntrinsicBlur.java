package com.gartavik.dslr.camera;

import android.graphics.Bitmap;
import android.renderscript.Allocation;
import android.renderscript.ScriptIntrinsicBlur;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.lang.reflect.Field;
import java.nio.IntBuffer;

/**
 * Host stand-in for the device's RenderScript blur: Robolectric fakes RenderScript's natives, so
 * the real intrinsic would leave the bitmap unchanged. This shadow blurs the input allocation's
 * bitmap into the output allocation's bitmap with the app's own ShapeBlurActivity.boxBlur.
 */
@Implements(ScriptIntrinsicBlur.class)
public class ShadowScriptIntrinsicBlur {
    private float radius = 5.0F;
    private Allocation input;

    @Implementation
    protected void setRadius(float radius) {
        this.radius = radius;
    }

    @Implementation
    protected void setInput(Allocation input) {
        this.input = input;
    }

    @Implementation
    protected void forEach(Allocation output) {
        Bitmap blurred = ShapeBlurActivity.boxBlur(bitmapOf(input), Math.round(radius));
        IntBuffer pixels = IntBuffer.allocate(blurred.getWidth() * blurred.getHeight());
        blurred.copyPixelsToBuffer(pixels);
        pixels.rewind();
        // The output may be immutable (blurBitmap backs both allocations with one bitmap); the
        // device writes into it natively, and copyPixelsFromBuffer does the same here.
        bitmapOf(output).copyPixelsFromBuffer(pixels);
    }

    private static Bitmap bitmapOf(Allocation allocation) {
        try {
            Field field = Allocation.class.getDeclaredField("mBitmap");
            field.setAccessible(true);
            return (Bitmap) field.get(allocation);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
