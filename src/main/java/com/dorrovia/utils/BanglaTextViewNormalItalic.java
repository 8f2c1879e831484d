/*
 * Text view that, in the "bn" language, loads FONT_LOCALIZED with its inherited style, and in
 * every language scales its text by increaseDecrease(). It also reports a measured width one tenth
 * wider than TextView computes, with the height unchanged.
 */
package com.dorrovia.utils;

import static com.dorrovia.tos.common.Constants.FONT_LOCALIZED;
import static com.melvolio.core_module.localization.Constants.LANGUAGE_CODE;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;

public class BanglaTextViewNormalItalic extends androidx.appcompat.widget.AppCompatTextView {
    public BanglaTextViewNormalItalic(Context context) {
        super(context);
        init(context);
    }

    public BanglaTextViewNormalItalic(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public BanglaTextViewNormalItalic(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        if (LANGUAGE_CODE.equals("bn")) {
            Typeface tf = Typeface.createFromAsset(context.getAssets(), FONT_LOCALIZED);
            Typeface oldTypeface = getTypeface();
            // Carrying the old style over keeps an italic flag from XML on the localized font.
            if (oldTypeface!= null) {
                setTypeface(tf, oldTypeface.getStyle());
            } else {
                setTypeface(tf);
            }
        }
        // This sits outside the language check; 14px with a factor of 1.1 becomes 15.4px.
        setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (getTextSize() * com.dorrovia.tos.quran.necessary.Utils.increaseDecrease()));

    }

    // Widen by a tenth so the slanted glyphs are not clipped
    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        // The width is read after super so it reflects the text. For example 300px becomes 330px,
        // and the int cast truncates, so 305px gains 30px. The added width is not clamped to the
        // measure spec, so it can exceed an exact or at-most limit.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int measuredWidth = getMeasuredWidth();
        setMeasuredDimension(measuredWidth + (int) (measuredWidth * 0.1f), getMeasuredHeight());
    }
}
