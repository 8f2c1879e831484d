/*
 * Gives an edit text a cursor tinted from the app colour model, a localized font asset when the
 * global language code is "bn", and a scaled text size. Every constructor ends in init, which
 * reads colours through getters that build and cache their helpers on first use.
 */
package com.dorrovia.utils

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue

import androidx.appcompat.widget.AppCompatEditText

import com.melvolio.core_module.theme.ColorModel
import com.melvolio.core_module.theme.ColorUtils

import com.melvolio.core_module.setCursorColor

class CustomFontBanglaEditText : AppCompatEditText {
    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    ) {
        init(context)
    }


    private var colorUtilsInstance: ColorUtils? = null
    private var colorModelInstance: ColorModel? = null

    /**
     * Creates ColorUtils on first read and returns the same instance afterwards. colorModel builds
     * its model from it with this view's context.
     */
    val colorUtils: ColorUtils
        get() {
            if (colorUtilsInstance == null) {
                colorUtilsInstance = ColorUtils()
            }
            return colorUtilsInstance!!
        }

    private val colorModel: ColorModel
        get() {
            if (colorModelInstance == null) {
                colorModelInstance = colorUtils.initColorModel(context)
            }
            return colorModelInstance!!
        }

    /**
     * Runs once per constructor. The size step reads the current pixel size and multiplies it by
     * the factor, so 42px with a factor of 1.2 becomes 50.4px.
     */
    private fun init(context: Context) {
        setCursorColor(context, colorModel.backgroundColorfulTitleColorInt)
        if (com.melvolio.core_module.localization.Constants.LANGUAGE_CODE == "bn") {
            val font = Typeface.createFromAsset(context.assets, Constants.FONT_LOCALIZED)
            val currentTypeface = typeface
            // Keeps the bold or italic style already resolved from attributes. With no typeface
            // yet, the font is applied plainly.
            if (currentTypeface != null) {
                setTypeface(font, currentTypeface.style)
            } else {
                setTypeface(font)
            }
        }

        // textSize is in pixels, so the scaled value is applied in pixels as well
        setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            textSize.toDouble().times(com.dorrovia.tos.quran.necessary.Utils.increaseDecrease()).toFloat()
        )
    }
}
