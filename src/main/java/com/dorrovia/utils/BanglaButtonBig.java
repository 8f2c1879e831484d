/*
 * Button that, only in the "bn" language, loads the FONT_LOCALIZED asset directly and enlarges its
 * text by a fixed factor. In any other language it is left exactly as inflated.
 */
package com.dorrovia.utils;

import static com.dorrovia.tos.common.Constants.FONT_LOCALIZED;
import static com.melvolio.core_module.localization.Constants.LANGUAGE_CODE;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;

public class BanglaButtonBig extends androidx.appcompat.widget.AppCompatButton {
    public BanglaButtonBig(Context context) {
        super(context);
        init();
    }

    public BanglaButtonBig(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BanglaButtonBig(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        if (LANGUAGE_CODE.equals("bn")) {
            Typeface tf = Typeface.createFromAsset(getContext().getAssets(), FONT_LOCALIZED);
            Typeface oldTypeface = getTypeface();
            // Reusing the old style keeps bold or italic from XML on the new font.
            if (oldTypeface!= null) {
                setTypeface(tf, oldTypeface.getStyle());
            } else {
                setTypeface(tf);
            }
            // Unlike the increaseDecrease variants this scaling is inside the language check: 15px
            // becomes 18px in "bn", while other languages keep 15px.
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getTextSize() * 1.2f);
        }
    }
}
