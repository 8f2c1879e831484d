/*
 * Text view that, only when LANGUAGE_CODE is "bn", loads the FONT_LOCALIZED asset and enlarges its
 * text by a fixed factor. In other languages the view keeps its inflated font and size untouched.
 */
package com.dorrovia.utils;

import static com.dorrovia.tos.common.Constants.FONT_LOCALIZED;
import static com.melvolio.core_module.localization.Constants.LANGUAGE_CODE;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;

public class BanglaTextViewBig extends androidx.appcompat.widget.AppCompatTextView {
    public BanglaTextViewBig(Context context) {
        super(context);
        init();
    }

    public BanglaTextViewBig(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BanglaTextViewBig(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        if (LANGUAGE_CODE.equals("bn")) {
            Typeface tf = Typeface.createFromAsset(getContext().getAssets(), FONT_LOCALIZED);
            Typeface oldTypeface = getTypeface();
            // Reusing the old style keeps any bold or italic from XML on the localized font.
            if (oldTypeface!= null) {
                setTypeface(tf, oldTypeface.getStyle());
            } else {
                setTypeface(tf);
            }
            // The fixed 1.2 factor applies only inside the check, so 15px becomes 18px in "bn" and
            // stays 15px elsewhere.
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getTextSize() * 1.2f);
        }
    }
}
