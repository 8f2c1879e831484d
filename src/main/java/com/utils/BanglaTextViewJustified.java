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

public class BanglaTextViewJustified extends AppCompatTextView {

    public BanglaTextViewJustified(Context context) {
        super(context);
        init();
    }

    public BanglaTextViewJustified(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BanglaTextViewJustified(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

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
        // increaseBn() is used here rather than increaseDecrease(). The size is read and set in
        // pixels; for example, 30 px with a factor of 1.1 gives 33 px. Running init again would
        // compound the scale.
        setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (getTextSize() * com.dorrovia.tos.quran.necessary.Utils.increaseBn()));
    }


}
