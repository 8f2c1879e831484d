/*
 * Stand-in for SimpleRatingBar's RotationRatingBar (see BaseRatingBar): the same star row, without
 * the library's rotating animation.
 */
package com.willy.ratingbar;

import android.content.Context;
import android.util.AttributeSet;

public class RotationRatingBar extends BaseRatingBar {
    public RotationRatingBar(Context context) {
        super(context);
    }

    public RotationRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
