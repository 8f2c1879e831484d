/*
 * An EditText that styles itself once, at construction: each constructor calls init, which sets
 * the cursor colour from a lazily built ColorModel, swaps in the localized font asset when the
 * language code is "bn", and scales the inherited text size. ColorUtils and ColorModel are created
 * on first access and cached in their backing fields.
 */
package com.melvolio.core_module.presentation.components.texts

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue

import androidx.appcompat.widget.AppCompatEditText

import com.melvolio.core_module.Utils
import com.melvolio.core_module.localization.Constants
import com.melvolio.core_module.setCursorColor
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.core_module.theme.ColorUtils

class CoreBanglaEditText : AppCompatEditText {
    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(
        context,
        attrs
    ) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        init(context)
    }

    private var colorUtilsValue: ColorUtils? = null
    val colorUtils: ColorUtils
        get() {
            if (colorUtilsValue == null) {
                colorUtilsValue = ColorUtils()
            }
            return colorUtilsValue as ColorUtils
        }
    private var colorModelValue: ColorModel? = null
    private val colorModel: ColorModel?
        get() {
            if (colorModelValue == null) {
                colorModelValue = colorUtils.initColorModel(context)
            }
            return colorModelValue
        }


    private fun init(context: Context) {
        // Throws if initColorModel returns null, since colorModel is forced non-null here.
        setCursorColor(context, this.colorModel!!.backgroundColorfulTitleColorInt)

        if (Constants.LANGUAGE_CODE == "bn") {
            val monserratBold = Typeface.createFromAsset(context.assets, Constants.FONT_LOCALIZED)

            // Passing the existing style keeps any bold or italic setting from XML on the new
            // font.
            if (typeface != null) {
                setTypeface(
                    monserratBold,
                    typeface.style
                )
            } else {
                typeface = monserratBold

            }
        }
        // textSize is already in pixels, so it is scaled in px; 40px with a factor of 1.5 becomes
        // 60px.
        setTextSize(TypedValue.COMPLEX_UNIT_PX, (textSize * Utils.increaseDecrease()).toFloat())
    }
}
