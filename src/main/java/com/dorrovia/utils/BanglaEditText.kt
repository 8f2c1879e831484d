/*
 * Edit text that, on construction, tints its cursor with the theme's colorful title color,
 * switches to the localized asset font when the app language is Bangla, and rescales its text size
 * by a shared factor. Every constructor ends in the same init, and the color model that init needs
 * is built lazily on first access.
 */
package com.dorrovia.utils

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue.COMPLEX_UNIT_PX
import androidx.appcompat.widget.AppCompatEditText
import com.dorrovia.tos.common.Constants.FONT_LOCALIZED
import com.melvolio.core_module.localization.Constants
import com.melvolio.core_module.setCursorColor
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.core_module.theme.ColorUtils

class BanglaEditText : AppCompatEditText {
    constructor(context: Context) : super(context){
        init(context)

    }
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs){
        init(context)
    }
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle){
        init(context)
    }

    private var colorUtilsValue: ColorUtils? = null
    private var colorModelValue: ColorModel? = null

    private fun init(context: Context) {
        setCursorColor(
            context,
            colorModel.backgroundColorfulTitleColorInt
        )
        if (Constants.LANGUAGE_CODE == "bn") {
            val units = Typeface.createFromAsset(context.assets, FONT_LOCALIZED)
            val typeface = this.typeface
            // Keeps the current typeface's style, such as bold set in XML; with no typeface, the
            // localized font is applied plain.
            typeface?.let { setTypeface(units, it.style) } ?: setTypeface(units)
        }
        // textSize is already in pixels, so setting it back with COMPLEX_UNIT_PX scales it
        // exactly: 40px with a factor of 1.25 becomes 50px.
        setTextSize(
            COMPLEX_UNIT_PX,
            (textSize * com.dorrovia.tos.quran.necessary.Utils.increaseDecrease()).toFloat()
        )
    }

    val colorUtils: ColorUtils
        get() {
            if (colorUtilsValue == null) {
                colorUtilsValue = ColorUtils()
            }
            return colorUtilsValue!!
        }

    /**
     * Built from colorUtils on the first read and then cached, so the cursor tint in init creates
     * it once.
     */
    private val colorModel: ColorModel
        get() {
            if (colorModelValue == null) {
                colorModelValue = colorUtils.initColorModel(context)
            }
            return colorModelValue!!
        }


}
