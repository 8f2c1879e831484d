package com.melvolio.core_module

import android.graphics.Typeface
import android.util.TypedValue
import android.widget.TextView

/**
 * For list rows whose text may be Bangla or not: Bangla text gets the app's Bangla font, other
 * text the default one; the size is textSize px scaled for its language (Utils.increaseDecreaseBig). A recycled
 * row is set afresh each time, unlike initTypefaceAndTextSize.
 */
fun TextView.initTypefaceAndTextSizeBig(isBangla: Boolean, textSize: Float) {
    typeface = if (isBangla) Utils.getBanglaFont(context) ?: Typeface.DEFAULT else Typeface.DEFAULT
    setTextSize(TypedValue.COMPLEX_UNIT_PX, (textSize * Utils.increaseDecreaseBig(isBangla)).toFloat())
}
