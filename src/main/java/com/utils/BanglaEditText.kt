/*
 * An edit text that, once during construction, colors its cursor from the theme color model, loads
 * the localized asset font when the language code is "bn", and multiplies its text size by a
 * shared factor. Every constructor ends in the same init, whether the view comes from a layout or
 * from code.
 */
package com.utils

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatEditText
import com.dorrovia.tos.quran.necessary.Utils
import com.melvolio.book_module.utility.Constants.FONT_LOCALIZED
import com.melvolio.core_module.localization.Constants.LANGUAGE_CODE
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.core_module.theme.ColorUtils
import com.utils.helpers.setCursorColor

class BanglaEditText : AppCompatEditText {

    /**
     * Lazily created and then cached. colorModel works the same way, failing with an exception if
     * initColorModel yields null.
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
            // The existing typeface style, such as bold or italic, is carried over to the new font
            // when there is one.
            this.typeface?.let {
                setTypeface(typeface, it.style)
            } ?: setTypeface(typeface)
        }

        // The current pixel size is multiplied and stored again in pixels. For example, 30px with
        // a factor of 1.2 becomes 36px.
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
