/*
 * Text view for Arabic Quran text. It picks one of two asset fonts by Utils.isIndoPakSupported(),
 * then rescales its text size by the factor increaseAr returns for the same flag.
 */
package com.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

public class ArabicTextViewQuran extends AppCompatTextView {
    public ArabicTextViewQuran(Context context) {
        super(context);
        init();
    }

    public ArabicTextViewQuran(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ArabicTextViewQuran(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        boolean isPakIndia = Utils.isIndoPakSupported();

        Typeface typeface = Typeface
                .createFromAsset(getContext().getAssets(), "fonts/arabic/" +
                        (isPakIndia ? "PDMS_Saleem_ACQuranFont_shipped" : "Al_Mushaf") + ".ttf");
        setTypeface(typeface);
        // getTextSize() returns pixels, so the product is set back with COMPLEX_UNIT_PX to avoid a
        // second density conversion; for example, 30 px with a factor of 1.2 becomes 36 px. Each
        // call multiplies again, so init must run only once per view.
        setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (getTextSize() *
                com.dorrovia.tos.quran.necessary.Utils.increaseAr(isPakIndia)));
    }

}
