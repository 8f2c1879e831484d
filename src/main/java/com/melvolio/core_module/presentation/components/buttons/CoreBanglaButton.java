/*
 * Button that, when the app language code is "bn", swaps in the localized font asset while keeping
 * the bold or italic style already inflated, then scales its text size by a factor from Utils for
 * every language. All three constructors run the same init after the superclass has applied any
 * XML attributes.
 */
package com.melvolio.core_module.presentation.components.buttons;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatButton;

import com.melvolio.core_module.Utils;
import com.melvolio.core_module.localization.Constants;

public class CoreBanglaButton extends androidx.appcompat.widget.AppCompatButton {

    public CoreBanglaButton(Context context) {

        super(context);
        init(context);
    }

    public CoreBanglaButton(Context context, AttributeSet attrs) {

        super(context, attrs);
        init(context);
    }

    public CoreBanglaButton(Context context, AttributeSet attrs, int defStyle) {

        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        if (Constants.LANGUAGE_CODE.equals("bn")) {
            Typeface myTypeface = Typeface.createFromAsset(context.getAssets(), Constants.FONT_LOCALIZED);
            Typeface oldTypeface = this.getTypeface();
            if (oldTypeface != null) {
                this.setTypeface(myTypeface, oldTypeface.getStyle());
            } else {
                this.setTypeface(myTypeface);
            }
        }
        // getTextSize returns pixels, so the unit must be COMPLEX_UNIT_PX; this scaling is applied
        // once per construction whatever the language.
        this.setTextSize(TypedValue.COMPLEX_UNIT_PX,(float) (this.getTextSize() * Utils.increaseDecrease()));
    }
}
