package com.melvolio.pdf.necessary.utils;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * View helpers of the PDF reader: the bar animations, margins and sized titles.
 */
public class Utils {

    /**
     * Slides a GONE view open; the animation is core_module's.
     */
    public static void expand(View v) {
        com.melvolio.core_module.Utils.expand(v);
    }

    /**
     * Slides a VISIBLE view shut and leaves it GONE; the animation is core_module's.
     */
    public static void collapse(View v) {
        com.melvolio.core_module.Utils.collapse(v);
    }

    public static void setMyBanglaText(TextView tv, String value) {
        tv.setText(value);
    }

    /**
     * Does nothing when the view has no MarginLayoutParams.
     */
    public static void setMargins(View view, int left, int top, int right, int bottom) {
        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            lp.setMargins(left, top, right, bottom);
            view.requestLayout();
        }
    }

    /**
     * The whole text scaled by relativeSize, e.g. 0.7f draws it at 70% of the view's text size.
     * A null text gives an empty string.
     */
    public static SpannableString spannable(String text, float relativeSize) {
        SpannableString spannableString = new SpannableString(text == null ? "" : text);
        spannableString.setSpan(new RelativeSizeSpan(relativeSize), 0, spannableString.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }
}
