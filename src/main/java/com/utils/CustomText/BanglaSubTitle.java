/*
 * Text view whose constructors all call init, which reads a text size (default 17) and a font
 * asset path (default Constants.FONT_LOCALIZED) through MySharedPreference and applies both. The
 * size is in scaled pixels.
 */
package com.utils.CustomText;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.melvolio.book_module.utility.Constants;
import com.utils.prefs.MySharedPreference;

	public class BanglaSubTitle extends AppCompatTextView {

	    public BanglaSubTitle(Context context) {
	        super(context);
	        init(context);
	    }

	    public BanglaSubTitle(Context context, AttributeSet attrs) {
	        super(context, attrs);
	        init(context);
	    }

	    public BanglaSubTitle(Context context, AttributeSet attrs, int defStyle) {
	        super(context, attrs, defStyle);
	        init(context);
	    }

	    private void init(Context context) {
	        int pos = MySharedPreference.getInstance(context).getInt("", 17);
			float textSize = (float) pos;
			setTextSize(textSize);
			setTextSize(textSize);

			// Unlike the Arabic views, the fallback font comes from the book module's Constants,
			// so changing that constant changes this view's default font.
			String textTypefacePath = MySharedPreference.getInstance(context).getString("", Constants.FONT_LOCALIZED);
			Typeface typeface = Typeface.createFromAsset(getContext().getAssets(), textTypefacePath);
			setTypeface(typeface);

	    }
	}
