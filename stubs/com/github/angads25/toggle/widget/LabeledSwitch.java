/*
 * Stand-in for com.github.angads25:toggle's LabeledSwitch (not served by the registry): a switch
 * showing its on/off label, with the track coloured by the on/off colours.
 */
package com.github.angads25.toggle.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;

import com.github.angads25.toggle.model.ToggleableView;

public class LabeledSwitch extends ToggleableView {
    private int colorOn = 0xFF4CAF50;
    private int colorOff = 0xFF9E9E9E;

    public LabeledSwitch(Context context) {
        super(context);
        setShowText(true);
    }

    public LabeledSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
        setShowText(true);
    }

    public void setLabelOn(String labelOn) {
        setTextOn(labelOn);
    }

    public void setLabelOff(String labelOff) {
        setTextOff(labelOff);
    }

    public void setTextSize(int textSize) {
        super.setTextSize(textSize);
    }

    public void setColorOn(int colorOn) {
        this.colorOn = colorOn;
        applyColors();
    }

    public void setColorOff(int colorOff) {
        this.colorOff = colorOff;
        applyColors();
    }

    public void setColorBorder(int colorBorder) {
        // Here the border colour only tints the thumb, while the library's LabeledSwitch draws its
        // own view and uses this colour for its outline.
        setThumbTintList(ColorStateList.valueOf(colorBorder));
    }

    private void applyColors() {
        setTrackTintList(new ColorStateList(
                new int[][]{new int[]{android.R.attr.state_checked}, new int[]{}},
                new int[]{colorOn, colorOff}));
    }
}
