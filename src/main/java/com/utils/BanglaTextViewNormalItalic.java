/*
 * Text view that uses the localized font for "bn" with the current style kept, and scales its size
 * by increaseDecrease() in every language. It also reports a measured width 10 percent wider than
 * the normal measure.
 */
package com.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

import com.melvolio.core_module.localization.Constants;

public class BanglaTextViewNormalItalic extends AppCompatTextView {

    public BanglaTextViewNormalItalic(Context context) {
        super(context);
        init(context);
    }

    public BanglaTextViewNormalItalic(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public BanglaTextViewNormalItalic(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // LANGUAGE_CODE is read only at construction and must be non-null.
        if (Constants.LANGUAGE_CODE.equals("bn")) {
            Typeface typeface = Typeface
                    .createFromAsset(context.getAssets(), com.melvolio.book_module.utility.Constants.FONT_LOCALIZED);
            Typeface tf = getTypeface(); // preserve bold italic etc
            if (tf != null) {
                setTypeface(typeface, tf.getStyle());
            } else {
                setTypeface(typeface);
            }
        }
        // This applies in every language, once per view, in pixel units.
        setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (getTextSize() * com.dorrovia.tos.quran.necessary.Utils.increaseDecrease()));
    }

    /**
     * The width grows by a tenth after super.onMeasure and the height is unchanged; for example,
     * 300 px becomes 330 px. The int cast drops any fraction, and the width spec is not consulted
     * again.
     */
    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int measuredWidth = getMeasuredWidth();
        setMeasuredDimension((int) (measuredWidth + (measuredWidth * 0.10f)), getMeasuredHeight());
    }
}
