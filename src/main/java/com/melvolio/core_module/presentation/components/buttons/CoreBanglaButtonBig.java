/*
 * Button variant that, only for language code "bn", applies the localized font asset with the
 * inflated style kept and enlarges its text by 20 percent; for any other language it stays as the
 * superclass built it.
 */
package com.melvolio.core_module.presentation.components.buttons;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatButton;

import com.melvolio.core_module.localization.Constants;

public class CoreBanglaButtonBig extends androidx.appcompat.widget.AppCompatButton {

    public CoreBanglaButtonBig(Context context) {
        super(context);
        init();
    }

    public CoreBanglaButtonBig(Context context, AttributeSet attrs){
        super(context, attrs);
        init();
    }

    public CoreBanglaButtonBig(Context context, AttributeSet attrs, int defStyle){
        super(context, attrs, defStyle);
        init();
    }


    private void init() {
        if(Constants.LANGUAGE_CODE.equals("bn")) {
            Typeface myTypeface = Typeface.createFromAsset(getContext().getAssets(), Constants.FONT_LOCALIZED);
            Typeface oldTypeface = this.getTypeface();
            if(oldTypeface != null) {
                this.setTypeface(myTypeface, oldTypeface.getStyle());
            }else {
                this.setTypeface(myTypeface);
            }

            // The pixel unit matches getTextSize, so a 20px size from XML becomes 24px; unlike
            // CoreBanglaButton, the scaling sits inside the language check.
            this.setTextSize(TypedValue.COMPLEX_UNIT_PX,this.getTextSize()* 1.2f);
        }



    }

}
