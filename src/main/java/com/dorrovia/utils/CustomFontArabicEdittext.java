/*
 * An AppCompat edit text that swaps in an Arabic font from the app's assets, chosen by
 * Utils.isIndoPakSupported when the view is created.
 */
package com.dorrovia.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class CustomFontArabicEdittext extends AppCompatEditText {


    public CustomFontArabicEdittext(Context context) {
        super(context);
        init();
    }

    public CustomFontArabicEdittext(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CustomFontArabicEdittext(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /**
     * Each constructor calls this after super, so it overrides any XML typeface; the choice is
     * read once, and createFromAsset throws if the asset is missing.
     */
    private void init() {
        Typeface tf = Typeface.createFromAsset(getContext().getAssets(),
                "fonts/arabic/" + (Utils.isIndoPakSupported() ? "Al Qalam Quran Majeed 2" : "Al_Mushaf") + ".ttf");
        setTypeface(tf);
    }
}
