/*
 * Text view that, from each of its constructors, applies a text size and an asset font path read
 * through MySharedPreference, falling back to 45 and the Al_Mushaf asset. It differs from
 * ArabicSubTitle only in that larger default size.
 */
package com.utils.CustomText;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.utils.prefs.MySharedPreference;

	public class ArabircTitle extends AppCompatTextView {

	    public ArabircTitle(Context context) {
	        super(context);
	        init(context);
	    }

	    public ArabircTitle(Context context, AttributeSet attrs) {
	        super(context, attrs);
	        init(context);
	    }

	    public ArabircTitle(Context context, AttributeSet attrs, int defStyle) {
	        super(context, attrs, defStyle);
	        init(context);
	    }

	    private void init(Context context) {
	        int pos = MySharedPreference.getInstance(context).getInt("", 45);
			float textSize = (float) pos;
			setTextSize(textSize);

			String textTypefacePath = MySharedPreference.getInstance( context).getString("", "fonts/arabic/Al_Mushaf.ttf");
			setTextSize(textSize);
			// createFromAsset throws a runtime exception if the stored path names no usable font
			// asset, so construction and layout inflation fail with it.
			Typeface typeface = Typeface.createFromAsset(getContext().getAssets(), textTypefacePath);
			setTypeface(typeface);
	    }
	}
