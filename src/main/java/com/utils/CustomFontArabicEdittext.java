/*
 * Text field that sets an Arabic typeface from the app assets in each of its constructors, using
 * the Al Qalam Quran Majeed 2 file when Utils.isIndoPakSupported() is true and Al_Mushaf
 * otherwise.
 */
package com.utils;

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

    public CustomFontArabicEdittext(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // The font is chosen once, when the view is built, so a later change to the setting does
        // not affect existing views; a missing asset makes createFromAsset throw.
        Typeface tf = Typeface.createFromAsset(this.getContext().getAssets(), "fonts/arabic/" + (Utils.isIndoPakSupported() ? "Al Qalam Quran Majeed 2" : "Al_Mushaf") + ".ttf");
        this.setTypeface(tf);
    }

}
