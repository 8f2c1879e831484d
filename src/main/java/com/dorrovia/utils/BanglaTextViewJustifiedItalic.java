/*
 * Text view that, in the "bn" language, loads FONT_LOCALIZED with its inherited style, and in
 * every language scales its text by increaseBn(). It also reports a measured width one tenth wider
 * than TextView computes, while the height is left unchanged.
 */
package com.dorrovia.utils;

import static com.dorrovia.tos.common.Constants.FONT_LOCALIZED;
import static com.dorrovia.tos.quran.necessary.Utils.increaseBn;
import static com.melvolio.core_module.localization.Constants.LANGUAGE_CODE;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;

public class BanglaTextViewJustifiedItalic extends androidx.appcompat.widget.AppCompatTextView {
    public BanglaTextViewJustifiedItalic(Context context) {
        super(context);
        init();
    }

    public BanglaTextViewJustifiedItalic(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BanglaTextViewJustifiedItalic(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        if (LANGUAGE_CODE.equals("bn")) {
            Typeface tf = Typeface.createFromAsset(getContext().getAssets(), FONT_LOCALIZED);
            Typeface oldTypeface = getTypeface();
            // Carrying the old style over keeps an italic flag from XML on the localized font.
            if (oldTypeface!= null) {
                setTypeface(tf, oldTypeface.getStyle());
            } else {
                setTypeface(tf);
            }
        }
        // This is applied in every language; 16px with a factor of 1.25 becomes 20px.
        setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (getTextSize() * increaseBn()));

    }

    // Widen by a tenth so the slanted glyphs are not clipped
    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        // The width is taken after super so it reflects the text. For example 200px becomes 220px,
        // and the int cast truncates, so 205px gains 20px. The extra width is added without
        // checking the measure spec, so it can go past an exact or at-most limit.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int measuredWidth = getMeasuredWidth();
        setMeasuredDimension(measuredWidth + (int) (measuredWidth * 0.1f), getMeasuredHeight());
    }
}
