/*
 * Builds a SpannableString that draws all of its text in one given color, in normal style and at
 * unchanged size.
 */
package com.melvolio.alarm.utils.java;

import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.TextAppearanceSpan;

public class JavaUtils {
    public static SpannableString spannable(String s, int color) {
        SpannableString spannableString = new SpannableString(s );
        ColorStateList myColor = ColorStateList.valueOf(color);

        // A size of -1 leaves the text size unchanged, and the null family and null link color set
        // no typeface family or link tint.
        TextAppearanceSpan span
                = new TextAppearanceSpan(null, Typeface.NORMAL, -1, myColor, null);
        // The span runs from 0 to s.length(), so it covers every character of s.
        spannableString.setSpan(span, 0, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }
}
