package com.melvolio.core_module.library.pageindicatorview.animation.data.type;

import com.melvolio.core_module.library.pageindicatorview.animation.data.Value;

/**
 * A frame of the fill animation: colour, radius and stroke of the dot being selected, and the
 * reverse values of the dot losing the selection.
 */
public class FillAnimationValue implements Value {
    private int color;
    private int colorReverse;
    private int radius;
    private int radiusReverse;
    private int stroke;
    private int strokeReverse;

    public int getColor() { return color; }
    public void setColor(int color) { this.color = color; }

    public int getColorReverse() { return colorReverse; }
    public void setColorReverse(int colorReverse) { this.colorReverse = colorReverse; }

    public int getRadius() { return radius; }
    public void setRadius(int radius) { this.radius = radius; }

    public int getRadiusReverse() { return radiusReverse; }
    public void setRadiusReverse(int radiusReverse) { this.radiusReverse = radiusReverse; }

    public int getStroke() { return stroke; }
    public void setStroke(int stroke) { this.stroke = stroke; }

    public int getStrokeReverse() { return strokeReverse; }
    public void setStrokeReverse(int strokeReverse) { this.strokeReverse = strokeReverse; }
}
