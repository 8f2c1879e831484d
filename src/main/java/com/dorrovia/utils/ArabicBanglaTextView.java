/*
 * Text view that replaces its typeface with the Al Qalam font asset only when isIndoPakSupported()
 * returns true. Otherwise it keeps whatever typeface the theme or XML gave it, and its text size
 * is never changed here.
 */
package com.dorrovia.utils;

import static com.dorrovia.utils.Utils.isIndoPakSupported;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

public class ArabicBanglaTextView extends androidx.appcompat.widget.AppCompatTextView {
    public ArabicBanglaTextView(Context context) {
        super(context);
        init();
    }

    public ArabicBanglaTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ArabicBanglaTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        if (isIndoPakSupported()) {
            // The font is read from assets again for each new view, and a missing file makes
            // createFromAsset throw, so inflation of the view fails.
            Typeface typeface = Typeface.createFromAsset(getContext().getAssets(), "fonts/arabic/Al Qalam Quran Majeed 2.ttf");
            setTypeface(typeface);
        }
    }
}
