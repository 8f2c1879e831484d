/*
 * Text view that uses the localized asset font when the language code is "bn", keeping the current
 * style, and scales its text size by increaseBn() in every language, once at construction.
 */
package com.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

import com.melvolio.core_module.localization.Constants;

public class BanglaTextViewQuran extends AppCompatTextView {

    public BanglaTextViewQuran(Context context) {
        super(context);
        init();
    }

    public BanglaTextViewQuran(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BanglaTextViewQuran(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * LANGUAGE_CODE must be non-null when the view is built, because equals is called on it.
     */
    private void init() {
        if (Constants.LANGUAGE_CODE.equals("bn")) {
            Typeface typeface = Typeface
                    .createFromAsset(getContext().getAssets(), com.melvolio.book_module.utility.Constants.FONT_LOCALIZED);
            Typeface tf = getTypeface(); // preserve bold italic etc
            if (tf != null) {
                setTypeface(typeface, tf.getStyle());
            } else {
                setTypeface(typeface);
            }
        }
        // The size is read and set back in pixels, so a factor of 1.25 turns 24 px into 30 px. A
        // second call would scale again.
        setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (getTextSize() * com.dorrovia.tos.quran.necessary.Utils.increaseBn()));
    }


}
