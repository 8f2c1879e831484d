/*
 * A TypefaceSpan that swaps in a given Typeface for both measuring and drawing, so layout widths
 * match the rendered text. Style bits that the old paint had but the new font lacks are simulated
 * on the paint rather than lost.
 */
package com.dorrovia.tos.quran;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.TypefaceSpan;
import android.util.Log;

public class CustomTypefaceSpan extends TypefaceSpan {

    private final Typeface newType;
    private String language;
    private static float paintTextSize;

    public CustomTypefaceSpan(String family, Typeface type, String language) {
        super(family);
        newType = type;
        this.language = language;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        applyCustomTypeFace(ds, newType, language);
    }

    @Override
    public void updateMeasureState(TextPaint paint) {
        applyCustomTypeFace(paint, newType, language);
    }

    private static void applyCustomTypeFace(Paint paint, Typeface tf, String language) {
        int oldStyle;
        Typeface old = paint.getTypeface();
        if (old == null) {
            oldStyle = 0;
        } else {
            oldStyle = old.getStyle();
        }

        // fake keeps the bits of the old style that tf lacks. For example, old BOLD_ITALIC (3)
        // with tf BOLD (1) gives 2, so only the italic skew is applied.
        int fake = oldStyle & ~tf.getStyle();
        if ((fake & Typeface.BOLD) != 0) {
            paint.setFakeBoldText(true);
        }

        if ((fake & Typeface.ITALIC) != 0) {
            paint.setTextSkewX(-0.25f);
        }

        // The field is static, so the first nonzero text size seen is captured once and shared by
        // all instances.
        if (paintTextSize == 0) {
            paintTextSize = paint.getTextSize();
        }

        Log.d("LANG", "lang: " + language);

        paint.setTypeface(tf);
    }
}
