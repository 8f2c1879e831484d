/*
 * Button that uses the localized asset font when the shared language code is "bn", keeping the
 * current style, and scales its text size by increaseDecrease() in every language. LANGUAGE_CODE
 * is read only at construction, so a later language change leaves buttons already built as they
 * are.
 */
package com.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatButton;

import com.melvolio.core_module.localization.Constants;

public class BanglaButton extends AppCompatButton {

    public BanglaButton(Context context) {
        super(context);
        init(context);
    }

    public BanglaButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public BanglaButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // equals is called on LANGUAGE_CODE itself, so it must be non-null when the view is built.
        if (Constants.LANGUAGE_CODE.equals("bn")) {
            Typeface typeface = Typeface
                    .createFromAsset(context.getAssets(), com.melvolio.book_module.utility.Constants.FONT_LOCALIZED);
            // A null typeface means no style to keep, so the one-argument call is used.
            Typeface tf = getTypeface(); // preserve bold italic etc
            if (tf != null) {
                setTypeface(typeface, tf.getStyle());
            } else {
                setTypeface(typeface);
            }
        }
        // This is outside the language check, so the scale applies in every language. The size is
        // handled in pixels throughout, hence COMPLEX_UNIT_PX.
        setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (getTextSize() * com.dorrovia.tos.quran.necessary.Utils.increaseDecrease()));
    }
}
