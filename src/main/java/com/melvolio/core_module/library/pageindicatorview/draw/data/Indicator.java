/*
 * A mutable holder for one page indicator's settings and selection state. It checks nothing, so
 * its setters accept any value. Drawers such as BasicDrawer read it each time they draw, which
 * means a change appears on the next draw. Radius, padding and stroke start at 0 until a caller
 * sets them.
 */
package com.melvolio.core_module.library.pageindicatorview.draw.data;

/**
 * The state of a page indicator: its dots (count, radius, padding, stroke, colours, orientation)
 * and which page is selected.
 */
public class Indicator {
    /**
     * DEFAULT_COUNT seeds count below. The two DP constants are not applied anywhere in this
     * class, so radius and padding stay 0 until they are set.
     */
    public static final int DEFAULT_COUNT = 3;
    public static final int DEFAULT_RADIUS_DP = 6;
    public static final int DEFAULT_PADDING_DP = 8;

    /**
     * BasicDrawer passes this straight to Canvas.drawCircle as the dot radius, in canvas units.
     */
    private int radius;
    private int padding;
    private int stroke;
    /**
     * Setting a count of zero or less is not rejected here.
     */
    private int count = DEFAULT_COUNT;
    /**
     * Both colours are ARGB ints handed to Paint.setColor by BasicDrawer. The unselected colour is
     * used for every drawn position other than selectedPosition.
     */
    private int unselectedColor = 0x33FFFFFF;
    private int selectedColor = 0xFFFFFFFF;
    /**
     * BasicDrawer compares each position it draws against this value. If the value lies outside
     * 0..count-1, no dot is drawn as selected: with count 3 and selectedPosition 5, all three dots
     * get the unselected colour.
     */
    private int selectedPosition;
    /**
     * Like selectedPosition, this and lastSelectedPosition start at 0. Neither is read by the
     * drawer shown here.
     */
    private int selectingPosition;
    private int lastSelectedPosition;
    private boolean interactiveAnimation;
    private Orientation orientation = Orientation.HORIZONTAL;

    public int getRadius() { return radius; }
    public void setRadius(int radius) { this.radius = radius; }

    public int getPadding() { return padding; }
    public void setPadding(int padding) { this.padding = padding; }

    public int getStroke() { return stroke; }
    public void setStroke(int stroke) { this.stroke = stroke; }

    public int getCount() { return count; }
    public void setCount(int count) { this.count = count; }

    public int getUnselectedColor() { return unselectedColor; }
    public void setUnselectedColor(int unselectedColor) { this.unselectedColor = unselectedColor; }

    public int getSelectedColor() { return selectedColor; }
    public void setSelectedColor(int selectedColor) { this.selectedColor = selectedColor; }

    public int getSelectedPosition() { return selectedPosition; }
    public void setSelectedPosition(int selectedPosition) { this.selectedPosition = selectedPosition; }

    public int getSelectingPosition() { return selectingPosition; }
    public void setSelectingPosition(int selectingPosition) { this.selectingPosition = selectingPosition; }

    public int getLastSelectedPosition() { return lastSelectedPosition; }
    public void setLastSelectedPosition(int lastSelectedPosition) { this.lastSelectedPosition = lastSelectedPosition; }

    public boolean isInteractiveAnimation() { return interactiveAnimation; }
    public void setInteractiveAnimation(boolean interactiveAnimation) { this.interactiveAnimation = interactiveAnimation; }

    public Orientation getOrientation() { return orientation; }
    public void setOrientation(Orientation orientation) { this.orientation = orientation; }
}
