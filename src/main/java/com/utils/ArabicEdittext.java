/*
 * Edit text that always uses an Arabic asset font, choosing one of two files by
 * Utils.isIndoPakSupported() at construction.
 */
package com.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class ArabicEdittext extends AppCompatEditText {


    public ArabicEdittext(Context context) {
        super(context);
        init();
    }

    public ArabicEdittext(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ArabicEdittext(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        boolean isPakIndia = Utils.isIndoPakSupported();
        // The path is the folder, then one of two base names, then ".ttf"; for example, false
        // gives fonts/arabic/Al_Mushaf.ttf. No style argument is passed, so a bold or italic style
        // from XML is not carried over.
        Typeface typeface = Typeface.createFromAsset(getContext().getAssets(),
                "fonts/arabic/" + (isPakIndia ? "Al Qalam Quran Majeed 2" : "Al_Mushaf") + ".ttf");
        setTypeface(typeface);
    }

}
