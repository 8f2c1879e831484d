/*
 * Text view that uses the localized font for "bn" with the current style kept, and scales its size
 * by increaseBn() in every language. After each normal measure it reports a width 10 percent
 * larger, which gives room for the slanted glyph ends of italic text.
 */
package com.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

import com.melvolio.core_module.localization.Constants;

public class BanglaTextViewJustifiedItalic extends AppCompatTextView {

    public BanglaTextViewJustifiedItalic(Context context) {
        super(context);
        init();
    }

    public BanglaTextViewJustifiedItalic(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BanglaTextViewJustifiedItalic(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // LANGUAGE_CODE is read only at construction and must be non-null.
        if (Constants.LANGUAGE_CODE.equals("bn")) {
            Typeface typeface = Typeface
                    .createFromAsset(getContext().getAssets(), com.melvolio.book_module.utility.Constants.FONT_LOCALIZED);
            Typeface tf = getTypeface(); // preserve bold italic etc
            if (tf != null) {
                setTypeface(typeface, tf.getStyle());
            } else {
                setTypeface(typeface);
            }
        }
        setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (getTextSize() * com.dorrovia.tos.quran.necessary.Utils.increaseBn()));
    }

    /**
     * After the normal measure, only the width grows, by 10 percent, and the height is kept. The
     * int cast truncates; for example, 205 px becomes 225.5 and then 225. The widened value does
     * not check the width spec again, so it can exceed a limit the parent gave.
     */
    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int measuredWidth = getMeasuredWidth();
        setMeasuredDimension((int) (measuredWidth + (measuredWidth * 0.10f)), getMeasuredHeight());
    }
}
