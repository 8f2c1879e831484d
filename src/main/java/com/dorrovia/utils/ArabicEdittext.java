/*
 * Edit text that swaps in an Arabic font asset at construction, picking one of two files by
 * isIndoPakSupported(). Unlike the plain text view, neither branch leaves the inherited typeface
 * in place, and the text size is left as inflated.
 */
package com.dorrovia.utils;

import static com.dorrovia.utils.Utils.isIndoPakSupported;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

public class ArabicEdittext extends androidx.appcompat.widget.AppCompatEditText {
    public ArabicEdittext(Context context) {
        super(context);
        init();
    }

    public ArabicEdittext(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ArabicEdittext(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        String fontName = isIndoPakSupported() ? "fonts/arabic/Al Qalam Quran Majeed 2.ttf" : "fonts/arabic/Al_Mushaf.ttf";
        // Both names point into the assets folder, so whichever file is chosen must exist or
        // createFromAsset throws during construction.
        Typeface tf = Typeface.createFromAsset(getContext().getAssets(), fontName);

        setTypeface(tf);
    }
}
