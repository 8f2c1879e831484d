/*
 * A text view for Arabic hadith text that switches to the bundled Uthmanic font when
 * Utils.isIndoPakSupported() is true and otherwise keeps its default typeface. Every constructor
 * runs init after the superclass constructor, so inflated and code-built views behave the same
 * way.
 */
package com.melvolio.hadith_module;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.dorrovia.utils.Utils;

public class HadithArabicTextView extends AppCompatTextView {

    public HadithArabicTextView(Context context) {
        super(context);
        init();
    }

    public HadithArabicTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public HadithArabicTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        if (Utils.isIndoPakSupported()) {
            // Loads a new Typeface from assets for each view; if the asset is missing,
            // createFromAsset throws.
            setTypeface(Typeface.createFromAsset(getContext().getAssets(), "fonts/arabic/uthmanic.ttf"));
        }
    }
}
