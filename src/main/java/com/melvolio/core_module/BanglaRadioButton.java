/*
 * Radio button that, at construction, swaps in the localized asset font when the language code is
 * "bn", then scales its text size. Each constructor ends in the same init, so layout inflation and
 * code creation behave alike.
 */
package com.melvolio.core_module;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatRadioButton;

import com.melvolio.core_module.localization.Constants;

/**
 * A radio button in the app's Bangla font, sized like BanglaTextView.
 */
public class BanglaRadioButton extends AppCompatRadioButton {

    public BanglaRadioButton(Context context) {
        super(context);
        init(context);
    }

    public BanglaRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public BanglaRadioButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * The font swap depends on the language, but the size scaling runs in every language.
     */
    private void init(Context context) {
        if (Constants.LANGUAGE_CODE.equals("bn")) {
            Typeface typeface = Typeface
                    .createFromAsset(context.getAssets(), Constants.FONT_LOCALIZED);
            // The style of the current typeface is reused so that a bold or italic button stays
            // that way in the new font.
            Typeface tf = getTypeface();
            if (tf != null) {
                setTypeface(typeface, tf.getStyle());
            } else {
                setTypeface(typeface);
            }
        }
        // The size is read back in pixels and multiplied, so each call compounds: with a factor of
        // 1.2, a 40 px size becomes 48 px, and then 57.6 px on a second call.
        setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (getTextSize() * Utils.increaseDecrease()));
    }
}
