/*
 * Text view that, from each of its three constructors, reads a text size and an asset font path
 * through MySharedPreference and applies both to itself. The size falls back to 25 and the font to
 * the Al_Mushaf asset when no values are stored.
 */
package com.utils.CustomText;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.utils.prefs.MySharedPreference;

public class ArabicSubTitle extends AppCompatTextView {

	    public ArabicSubTitle(Context context) {
	        super(context);
	        init(context);
	    }

	    public ArabicSubTitle(Context context, AttributeSet attrs) {
	        super(context, attrs);
	        init(context);
	    }

	    public ArabicSubTitle(Context context, AttributeSet attrs, int defStyle) {
	        super(context, attrs, defStyle);
	        init(context);
	    }

	    private void init(Context context) {
	        // The stored integer becomes the size in scaled pixels, the unit that
	        // setTextSize(float) uses.
	        int pos = MySharedPreference.getInstance(context).getInt("", 25);
	        float textSize = (float) pos;
	        setTextSize(textSize);

			String textTypefacePath = MySharedPreference.getInstance(context).getString("", "fonts/arabic/Al_Mushaf.ttf");
			setTextSize(textSize);
			Typeface typeface = Typeface.createFromAsset(getContext().getAssets(), textTypefacePath);
			setTypeface(typeface);
	    }
	}
