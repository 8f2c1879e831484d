/*
 * Text view whose setup does not depend on LANGUAGE_CODE. It loads FONT_LOCALIZED, keeps any style
 * flag it was inflated with, and then scales its pixel text size by increaseDecrease(), so the
 * result depends only on that asset and that factor.
 */
package com.dorrovia.utils;

import static com.dorrovia.tos.common.Constants.FONT_LOCALIZED;
import static com.dorrovia.tos.quran.necessary.Utils.increaseDecrease;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;

/**
 * Unlike BanglaTextView, the localized font is applied in every language, and increaseDecrease
 * scaling is always applied.
 */
public class BanglaTextViewAlways extends androidx.appcompat.widget.AppCompatTextView {
    public BanglaTextViewAlways(Context context) {
        super(context);
        init();
    }

    public BanglaTextViewAlways(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BanglaTextViewAlways(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        Typeface tf = Typeface.createFromAsset(getContext().getAssets(), FONT_LOCALIZED);
        Typeface oldTypeface = getTypeface();
        // Passing the old style carries bold or italic from XML over to the new font; with no
        // typeface set, the font is applied plainly.
        if (oldTypeface!= null) {
            setTypeface(tf, oldTypeface.getStyle());
        } else {
            setTypeface(tf);
        }

        // The size is multiplied once per instance; 14px with a factor of 1.1 becomes 15.4px.
        setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (getTextSize() * increaseDecrease()));

    }
}
