/*
 * MaterialButton version of the plain button: in "bn" it swaps to the Utils.getLocalizedFont
 * typeface and keeps the inherited style. In any language it scales its pixel text size by
 * increaseDecrease(), once per instance from the constructors.
 */
package com.dorrovia.utils;

import static com.dorrovia.tos.quran.necessary.Utils.increaseDecrease;
import static com.melvolio.core_module.localization.Constants.LANGUAGE_CODE;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;

public class BanglaMaterialButton extends com.google.android.material.button.MaterialButton {
    public BanglaMaterialButton(Context context) {
        super(context);
        init(context);
    }

    public BanglaMaterialButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public BanglaMaterialButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        if (LANGUAGE_CODE.equals("bn")) {
            Typeface tf = Utils.getLocalizedFont(context);
            Typeface oldTypeface = getTypeface();
            // Carrying the old style over keeps bold or italic set in XML.
            if (oldTypeface!= null) {
                setTypeface(tf, oldTypeface.getStyle());
            } else {
                setTypeface(tf);
            }
        }
        // This is applied outside the language check; for example 14px with a factor of 1.2
        // becomes 16.8px.
        setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (getTextSize() * increaseDecrease()));

    }
}
