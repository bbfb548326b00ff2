package com.gartavik.dslr.camera;

/**
 * Holds the brush size shared with BrushView, in pixels.
 */
public class TouchImageView {
    public static int brushSize = 100;
}
