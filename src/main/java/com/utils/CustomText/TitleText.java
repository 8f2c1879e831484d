/*
 * Text view that picks its font and size from the global language code when it is constructed.
 * Bengali ("bn") gets the localized font at 21 sp, and any other language keeps its default font
 * at 16 sp.
 */
package com.utils.CustomText;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.melvolio.core_module.localization.Constants;

public class TitleText extends AppCompatTextView {

	
	public TitleText(Context context) {
		super(context);
		init(context);
	}
	
	public TitleText(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public TitleText(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

		 private void init(Context context) {
			float textSize;
			if (Constants.LANGUAGE_CODE.equals("bn")) {
				Typeface typeface = Typeface.createFromAsset(getContext().getAssets(), com.melvolio.book_module.utility.Constants.FONT_LOCALIZED);
				Typeface oldTypeface = getTypeface();
				// Keeps the style already on the view, for example bold set through XML
				// attributes, when swapping in the localized font.
				if (oldTypeface != null) {
					int typefaceStyle = oldTypeface.getStyle();
					setTypeface(typeface, typefaceStyle);
				} else {				
					setTypeface(typeface);
				}
				textSize = 21;
			} else {
				textSize = 16;
			}
			setTextSize(textSize);
		}
}
