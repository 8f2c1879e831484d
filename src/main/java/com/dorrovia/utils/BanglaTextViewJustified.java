/*
 * Text view that, in the "bn" language, loads FONT_LOCALIZED with its inherited style. In every
 * language it scales its pixel text size by increaseBn() rather than increaseDecrease(), once per
 * instance from the constructors.
 */
package com.dorrovia.utils;

import static com.dorrovia.tos.common.Constants.FONT_LOCALIZED;
import static com.dorrovia.tos.quran.necessary.Utils.increaseBn;
import static com.melvolio.core_module.localization.Constants.LANGUAGE_CODE;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;

public class BanglaTextViewJustified extends androidx.appcompat.widget.AppCompatTextView {
    public BanglaTextViewJustified(Context context) {
        super(context);
        init();
    }

    public BanglaTextViewJustified(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BanglaTextViewJustified(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        if (LANGUAGE_CODE.equals("bn")) {
            Typeface tf = Typeface.createFromAsset(getContext().getAssets(), FONT_LOCALIZED);
            Typeface oldTypeface = getTypeface();
            // Passing the old style keeps bold or italic from XML on the new font.
            if (oldTypeface!= null) {
                setTypeface(tf, oldTypeface.getStyle());
            } else {
                setTypeface(tf);
            }
        }
        // This sits outside the language check; 16px with a factor of 1.25 becomes 20px.
        setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (getTextSize() * increaseBn()));

    }
}
