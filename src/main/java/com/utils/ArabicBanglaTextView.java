/*
 * Text view that switches to an Arabic font loaded from the app assets at construction, but only
 * when Utils.isIndoPakSupported() returns true; otherwise it keeps the font from its style or XML.
 */
package com.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class ArabicBanglaTextView extends AppCompatTextView {

    public ArabicBanglaTextView(Context context) {
        super(context);
        init();
    }

    public ArabicBanglaTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ArabicBanglaTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Each of the three constructors calls this after super, so XML attributes are already applied
     * and this typeface replaces any font they set. A missing asset file makes createFromAsset
     * throw, which fails view creation.
     */
    private void init() {
        boolean isPakIndia = Utils.isIndoPakSupported();

        if (isPakIndia) {
            Typeface typeface = Typeface
                    .createFromAsset(getContext().getAssets(), "fonts/arabic/Al Qalam Quran Majeed 2.ttf");
            setTypeface(typeface);
        }
    }


}
