/*
 * An auto-complete text field that sets itself up once, at construction. It tints its cursor with
 * a color from the theme color model, switches to a localized font from assets when the language
 * code is "bn", and rescales its text size by a shared factor. All three constructors call the
 * same init, so inflation from XML and creation in code behave alike.
 */
package com.utils

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import com.google.android.material.textfield.MaterialAutoCompleteTextView
import com.dorrovia.tos.quran.necessary.Utils
import com.melvolio.book_module.utility.Constants.FONT_LOCALIZED
import com.melvolio.core_module.localization.Constants.LANGUAGE_CODE
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.core_module.theme.ColorUtils
import com.utils.helpers.setCursorColor

class BanglaAutoCompleteTextView : MaterialAutoCompleteTextView {

    /**
     * Created on first access and reused afterwards. colorModel below is built the same way, once,
     * from colorUtils, and throws if initColorModel returns null.
     */
    private var _colorUtils: ColorUtils? = null
    val colorUtils: ColorUtils
        get() {
            if (_colorUtils == null)
                _colorUtils = ColorUtils()
            return _colorUtils!!
        }
    private lateinit var _colorModel: ColorModel
    private val colorModel: ColorModel
        get() {
            if (!::_colorModel.isInitialized)
                _colorModel = colorUtils.initColorModel(context)!!
            return _colorModel
        }

    private fun init(context: Context) {
        setCursorColor(context, colorModel.backgroundColorfulTitleColorInt)

        if (LANGUAGE_CODE == "bn") {
            val typeface = Typeface.createFromAsset(context.assets, FONT_LOCALIZED)
            // A typeface already in place keeps its style, such as bold, under the new font. With
            // no typeface, the font is applied with its default style.
            this.typeface?.let {
                setTypeface(typeface, it.style)
            } ?: setTypeface(typeface)
        }

        // textSize is in pixels, so the scaled value is set back in pixel units. For example, 40px
        // with a factor of 1.1 becomes 44px.
        setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            (textSize * Utils.increaseDecrease()).toFloat()
        )
    }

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

}
