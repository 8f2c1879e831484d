/*
 * Builds the frame's background once in the three-argument constructor, which both shorter
 * constructors chain to, as a GradientDrawable filling the whole layout.
 */
package com.melvolio.core_module.library.kprogresshud;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The frame of the progress HUD: a translucent dark box with rounded corners.
 */
public class BackgroundLayout extends LinearLayout {
    /**
     * ARGB colour: alpha 0xB0 is 176 of 255, so black at about 69% opacity.
     */
    private static final int BASE_COLOR = 0xB0000000;
    private static final float CORNER_RADIUS_DP = 10f;

    public BackgroundLayout(Context context) {
        this(context, null);
    }

    public BackgroundLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BackgroundLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        GradientDrawable background = new GradientDrawable();
        background.setColor(BASE_COLOR);
        // The radius is converted from dp to pixels: 10 dp at density 3 is 30 px.
        background.setCornerRadius(CORNER_RADIUS_DP * context.getResources().getDisplayMetrics().density);
        setBackground(background);
    }
}
