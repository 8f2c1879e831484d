/*
 * An EditText that styles itself once, during construction. All three constructors funnel into
 * init. Init tints the cursor from a lazily built colour model and swaps in the localized asset
 * font when the language code is "bn". It then multiplies the current pixel text size by
 * increaseDecrease().
 */
package com.utils

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatEditText
import com.dorrovia.tos.quran.necessary.Utils.increaseDecrease
import com.melvolio.book_module.utility.Constants.FONT_LOCALIZED
import com.melvolio.core_module.localization.Constants.LANGUAGE_CODE
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.core_module.theme.ColorUtils
import com.utils.helpers.setCursorColor

class CustomFontBanglaEditText : AppCompatEditText {

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context)
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        init(context)
    }

    private var _colorUtils: ColorUtils? = null
    /**
     * Created on first access and reused afterwards.
     */
    val colorUtils: ColorUtils get() = _colorUtils ?: ColorUtils().also { _colorUtils = it }

    private var _colorModel: ColorModel? = null
    /**
     * Built once through colorUtils.initColorModel and cached in _colorModel, so later reads do no
     * rebuilding.
     */
    private val colorModel: ColorModel
        get() {
            if (_colorModel === null) _colorModel = colorUtils.initColorModel(context)
            return _colorModel!!
        }

    private fun init(context: Context) {
        setCursorColor(context, colorModel.backgroundColorfulTitleColorInt)

        if (LANGUAGE_CODE == "bn") {
            // Font path
            val fontPath: String = FONT_LOCALIZED
            val typeface = Typeface.createFromAsset(context.assets, fontPath)
            // Reuses the existing typeface's style so bold or italic set from XML survives the
            // font swap.
            if (getTypeface() != null) {
                setTypeface(typeface, getTypeface().getStyle())
            } else {
                setTypeface(typeface)
            }
        }

        // Scaling is applied to the size already resolved from attributes, in pixels. For example,
        // 40px with a factor of 1.2 becomes 48px. It happens once per construction.
        setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            (getTextSize() * increaseDecrease()).toFloat()
        )
    }
}
