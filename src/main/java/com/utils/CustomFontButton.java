/*
 * Each constructor lets AppCompatButton apply the layout's attributes first and then calls init,
 * so the localized font replaces the typeface those attributes set rather than being overwritten
 * by them.
 */
package com.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import com.melvolio.core_module.localization.Constants;

/**
 * A button in the app language's font (the localized font for Bangla), keeping the style (bold,
 * italic) that the layout gives it.
 */
public class CustomFontButton extends AppCompatButton {

    public CustomFontButton(Context context) {
        super(context);
        init(context);
    }

    public CustomFontButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CustomFontButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // For any other language code the button keeps the typeface its theme and layout give it.
        if (Constants.LANGUAGE_CODE.equals("bn")) {
            Typeface typeface = Typeface
                    .createFromAsset(context.getAssets(), com.melvolio.book_module.utility.Constants.FONT_LOCALIZED);
            // The current typeface carries the layout's textStyle; passing its style keeps a bold
            // button bold in the new font, while a button with no typeface yet just gets the font.
            Typeface tf = getTypeface();
            if (tf != null) {
                setTypeface(typeface, tf.getStyle());
            } else {
                setTypeface(typeface);
            }
        }
    }
}
