package com.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

public class BanglaTextViewAlways extends AppCompatTextView {

    public BanglaTextViewAlways(Context context) {
        super(context);
        init();
    }

    public BanglaTextViewAlways(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BanglaTextViewAlways(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Unlike BanglaTextView, every language gets the localized font, and every language gets the
     * scale factor. Calling this more than once compounds the scale.
     */
    private void init() {
        Typeface typeface = Typeface
                .createFromAsset(getContext().getAssets(), com.melvolio.book_module.utility.Constants.FONT_LOCALIZED);
        Typeface tf = getTypeface(); // preserve bold italic etc
        if (tf != null) {
            setTypeface(typeface, tf.getStyle());
        } else {
            setTypeface(typeface);
        }
        setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (getTextSize() * com.dorrovia.tos.quran.necessary.Utils.increaseDecrease()));
    }
}
