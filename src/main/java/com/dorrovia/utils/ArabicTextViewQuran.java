/*
 * Text view for Arabic text that picks one of two font assets by isIndoPakSupported() and then
 * scales its size by the factor increaseAr returns. Both steps run once, from whichever
 * constructor builds the view.
 */
package com.dorrovia.utils;

import static com.dorrovia.utils.Utils.isIndoPakSupported;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;

public class ArabicTextViewQuran extends androidx.appcompat.widget.AppCompatTextView {
    public ArabicTextViewQuran(Context context) {
        super(context);
        init();
    }

    public ArabicTextViewQuran(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ArabicTextViewQuran(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        // Read once into a local so the font choice and the size factor are based on the same
        // answer.
        boolean isIndoPakSupported = isIndoPakSupported();
        Typeface typeface;
        if (isIndoPakSupported) {
            typeface = Typeface.createFromAsset(getContext().getAssets(), "fonts/arabic/PDMS_Saleem_ACQuranFont_shipped.ttf");
        } else {
            typeface = Typeface.createFromAsset(getContext().getAssets(), "fonts/arabic/Al_Mushaf.ttf");
        }
        setTypeface(typeface);
        // getTextSize() is in pixels, so multiplying and setting with COMPLEX_UNIT_PX scales the
        // inflated size directly; for example 20px with a factor of 1.25 becomes 25px.
        setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (getTextSize() * com.dorrovia.tos.quran.necessary.Utils.increaseAr(isIndoPakSupported)));
    }
}
