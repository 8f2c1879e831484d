/*
 * Text view that applies a text size and font read through MySharedPreference whenever one of its
 * constructors runs, with fallbacks of 15 scaled pixels and Constants.FONT_LOCALIZED. It matches
 * BanglaSubTitle except for that smaller default size.
 */
package com.utils.CustomText;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.melvolio.book_module.utility.Constants;
import com.utils.prefs.MySharedPreference;

public class SubTitleText extends AppCompatTextView {

	    public SubTitleText(Context context) {
	        super(context);
	        init(context);
	    }

	    public SubTitleText(Context context, AttributeSet attrs) {
	        super(context, attrs);
	        init(context);
	    }

	    public SubTitleText(Context context, AttributeSet attrs, int defStyle) {
	        super(context, attrs, defStyle);
	        init(context);
	    }

	    private void init(Context context) {
	        // The size is read once at construction, so later preference changes reach only views
	        // created afterwards.
	        int pos = MySharedPreference.getInstance(context).getInt("", 15);
			float textSize = (float) pos;
			setTextSize(textSize);
			String textTypefacePath = MySharedPreference.getInstance(context).getString("", Constants.FONT_LOCALIZED);
			setTextSize(textSize);
			Typeface typeface = Typeface.createFromAsset(getContext().getAssets(), textTypefacePath);
			setTypeface(typeface);
	    }
	}
