/*
 * A text view that switches to the localized asset font when the app language is Bangla and scales
 * its text size for the app language. Every constructor runs init after the superclass has applied
 * the XML attributes, so init sees the inflated style and size.
 */
package com.melvolio.core_module;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

import com.melvolio.core_module.localization.Constants;

public class BanglaTextView extends AppCompatTextView {

    public BanglaTextView(Context context) {
        super(context);
        init(context);
    }

    public BanglaTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public BanglaTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        if (Constants.LANGUAGE_CODE.equals("bn")) {
            Typeface typeface = Typeface
                    .createFromAsset(context.getAssets(), Constants.FONT_LOCALIZED);
            Typeface tf = getTypeface(); // preserve bold italic etc
            if (tf != null) {
                setTypeface(typeface, tf.getStyle());
            } else {
                setTypeface(typeface);
            }
        }
        // getTextSize is in pixels and is set back in pixels, so the size is not converted again
        // as sp; e.g. 30 px at a factor of 1.2 becomes 36 px.
        setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (getTextSize() * Utils.increaseDecrease()));
    }
}
