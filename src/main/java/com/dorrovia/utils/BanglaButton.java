/*
 * Button that, when LANGUAGE_CODE is "bn", swaps in the font from Utils.getLocalizedFont and keeps
 * the style it was inflated with. In every language it also multiplies its pixel text size by
 * increaseDecrease(), once per instance.
 */
package com.dorrovia.utils;

import static com.dorrovia.tos.quran.necessary.Utils.increaseDecrease;
import static com.melvolio.core_module.localization.Constants.LANGUAGE_CODE;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;

public class BanglaButton extends androidx.appcompat.widget.AppCompatButton {
    public BanglaButton(Context context) {
        super(context);
        init(context);
    }

    public BanglaButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public BanglaButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        if (LANGUAGE_CODE.equals("bn")) {
            Typeface tf = Utils.getLocalizedFont(context);
            Typeface oldTypeface = getTypeface();
            // Passing the old style keeps bold or italic set in XML on the new font; with no prior
            // typeface the font is applied as it is.
            if (oldTypeface!= null) {
                setTypeface(tf, oldTypeface.getStyle());
            } else {
                setTypeface(tf);
            }
        }
        // This sits outside the language check, so buttons in other languages are scaled too; 16px
        // with a factor of 1.1 gives 17.6px.
        setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (getTextSize() * increaseDecrease()));

    }
}
