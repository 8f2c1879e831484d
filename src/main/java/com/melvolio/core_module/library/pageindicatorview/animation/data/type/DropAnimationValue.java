package com.melvolio.core_module.library.pageindicatorview.animation.data.type;

import com.melvolio.core_module.library.pageindicatorview.animation.data.Value;

/**
 * A frame of the drop animation: the position of the moving dot along and across the indicator
 * axis, and its radius.
 */
public class DropAnimationValue implements Value {
    private int width;
    private int height;
    private int radius;

    public int getWidth() { return width; }
    public void setWidth(int width) { this.width = width; }

    public int getHeight() { return height; }
    public void setHeight(int height) { this.height = height; }

    public int getRadius() { return radius; }
    public void setRadius(int radius) { this.radius = radius; }
}
