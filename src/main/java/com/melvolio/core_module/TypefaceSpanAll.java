/*
 * Applies one typeface to spanned text for both layout measurement and drawing, adding subpixel
 * positioning while keeping the paint's other flags.
 */
package com.melvolio.core_module;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

public class TypefaceSpanAll extends MetricAffectingSpan {
    private Typeface mTypeface;

    public TypefaceSpanAll(Typeface typeface) {
        mTypeface = typeface;
    }

    @Override
    public void updateMeasureState(TextPaint ds) {
        ds.setTypeface(mTypeface);
        // Both hooks set the same values so measured widths match the drawn glyphs.
        ds.setFlags(ds.getFlags() | Paint.SUBPIXEL_TEXT_FLAG);
    }

    @Override
    public void updateDrawState(TextPaint tp) {
        tp.setTypeface(mTypeface);
        tp.setFlags(tp.getFlags() | Paint.SUBPIXEL_TEXT_FLAG);
    }
}
