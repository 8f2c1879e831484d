/*
 * Text view that, only when the language code is "bn", switches to the localized asset font with
 * its existing style kept and enlarges its text by a fixed 20 percent; other languages keep both
 * font and size.
 */
package com.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

import com.melvolio.core_module.localization.Constants;

public class BanglaTextViewBig extends AppCompatTextView {

    public BanglaTextViewBig(Context context) {
        super(context);
        init();
    }

    public BanglaTextViewBig(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BanglaTextViewBig(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // LANGUAGE_CODE is read once here and must be non-null.
        if (Constants.LANGUAGE_CODE.equals("bn")) {
            Typeface typeface = Typeface
                    .createFromAsset(getContext().getAssets(), com.melvolio.book_module.utility.Constants.FONT_LOCALIZED);
            Typeface tf = getTypeface(); // preserve bold italic etc
            if (tf != null) {
                setTypeface(typeface, tf.getStyle());
            } else {
                setTypeface(typeface);
            }
            // For example, 15 px becomes 18 px. Because this line is inside the check, the
            // enlargement happens only together with the font switch.
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getTextSize() * 1.2f);
        }
    }
}
