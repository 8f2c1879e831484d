/*
 * Button that, only when the language code is "bn", switches to the localized asset font while
 * keeping the existing style, and enlarges its text by a fixed 20 percent.
 */
package com.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatButton;

import com.melvolio.core_module.localization.Constants;

public class BanglaButtonBig extends AppCompatButton {

    public BanglaButtonBig(Context context) {
        super(context);
        init();
    }

    public BanglaButtonBig(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BanglaButtonBig(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // LANGUAGE_CODE is read once at construction and must be non-null.
        if (Constants.LANGUAGE_CODE.equals("bn")) {
            Typeface typeface = Typeface
                    .createFromAsset(getContext().getAssets(), com.melvolio.book_module.utility.Constants.FONT_LOCALIZED);
            Typeface tf = getTypeface(); // preserve bold italic etc
            if (tf != null) {
                setTypeface(typeface, tf.getStyle());
            } else {
                setTypeface(typeface);
            }
            // This is inside the language check, so other languages keep their size; for example,
            // 20 px becomes 24 px. The factor is fixed here rather than taken from the shared
            // scale helpers.
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getTextSize() * 1.2f);
        }
    }
}
