/*
 * Autocomplete text field that sets itself up once in every constructor. It tints its cursor with
 * the theme colour. When the language code is "bn" it switches to the localized asset font and
 * keeps the current style. It also rescales its text size by a shared factor. The colour helpers
 * are created lazily on first read and cached for the life of the view.
 */
package com.melvolio.core_module

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue.COMPLEX_UNIT_PX

import com.google.android.material.textfield.MaterialAutoCompleteTextView
import com.melvolio.core_module.localization.Constants
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.core_module.theme.ColorUtils

class BanglaAutoCompleteTextView : MaterialAutoCompleteTextView {

    constructor(context: Context) : super(context) { init(context) }
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) { init(context) }
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) { init(context) }

    private var _colorUtils: ColorUtils? = null
    val colorUtils: ColorUtils
        get() {
            if (_colorUtils == null) {
                _colorUtils = ColorUtils()
            }
            return _colorUtils!!
        }
    private var _colorModel: ColorModel? = null
    /**
     * Built from the context on first read, so later theme changes are not picked up by this view.
     */
    private val colorModel: ColorModel
        get() {
            if (_colorModel == null) {
                _colorModel = colorUtils.initColorModel(context)
            }
            return _colorModel!!
        }

    private fun init(context: Context) {
        setCursorColor(context, colorModel.backgroundColorfulTitleColorInt)
        if (Constants.LANGUAGE_CODE == "bn") {
            val typeFaceNew = Typeface.createFromAsset(context.assets, Constants.FONT_LOCALIZED)
            // Style is null when no typeface is set yet; then the new font is applied without a
            // style.
            val style = this.typeface?.style
            if (style != null) this.setTypeface(typeFaceNew, style)
            else this.typeface = typeFaceNew
        }
        // textSize is in pixels, so the result is set with COMPLEX_UNIT_PX; for example, 42 px
        // times a factor of 1.1 gives 46.2 px. The scaling happens once per construction.
        setTextSize(COMPLEX_UNIT_PX, (this.textSize * Utils.increaseDecrease()).toFloat())
    }
}
