/*
 * Text view that, in the "bn" language, loads the FONT_LOCALIZED asset with its inherited style.
 * In every language it multiplies its text size by increaseDecrease(). Because the scale
 * multiplies the current size, running init twice would compound it, and only the constructors
 * call it.
 */
package com.dorrovia.utils;

import static com.dorrovia.tos.common.Constants.FONT_LOCALIZED;
import static com.dorrovia.tos.quran.necessary.Utils.increaseDecrease;
import static com.melvolio.core_module.localization.Constants.LANGUAGE_CODE;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;

public class BanglaTextView extends androidx.appcompat.widget.AppCompatTextView {
    public BanglaTextView(Context context) {
        super(context);
        init(context);
    }

    public BanglaTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public BanglaTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        if (LANGUAGE_CODE.equals("bn")) {
            // Uses the constructor's context rather than getContext(), and the asset is read anew
            // for each view.
            Typeface tf = Typeface.createFromAsset(context.getAssets(), FONT_LOCALIZED);
            Typeface oldTypeface = getTypeface();
            if (oldTypeface!= null) {
                setTypeface(tf, oldTypeface.getStyle());
            } else {
                setTypeface(tf);
            }
        }
        // This sits outside the language check; 18px with a factor of 0.9 becomes 16.2px.
        setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (getTextSize() * increaseDecrease()));

    }
}
