/*
 * Text view that, in the "bn" language, loads FONT_LOCALIZED and keeps its inherited style. In
 * every language it multiplies its pixel text size by increaseBn(), once per instance from the
 * constructors.
 */
package com.dorrovia.utils;

import static com.dorrovia.tos.common.Constants.FONT_LOCALIZED;
import static com.dorrovia.tos.quran.necessary.Utils.increaseBn;
import static com.melvolio.core_module.localization.Constants.LANGUAGE_CODE;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;

public class BanglaTextViewQuran extends androidx.appcompat.widget.AppCompatTextView {
    public BanglaTextViewQuran(Context context) {
        super(context);
        init();
    }

    public BanglaTextViewQuran(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BanglaTextViewQuran(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        if (LANGUAGE_CODE.equals("bn")) {
            Typeface tf = Typeface.createFromAsset(getContext().getAssets(), FONT_LOCALIZED);
            Typeface oldTypeface = getTypeface();
            // Passing the old style keeps bold or italic set in XML on the new font; with no prior
            // typeface the font is applied plainly.
            if (oldTypeface!= null) {
                setTypeface(tf, oldTypeface.getStyle());
            } else {
                setTypeface(tf);
            }
        }
        // This is applied outside the language check; 18px with a factor of 1.25 becomes 22.5px.
        setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (getTextSize() * increaseBn()));
    }
}
