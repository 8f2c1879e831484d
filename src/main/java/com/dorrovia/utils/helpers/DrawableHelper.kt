/*
 * Builds the ripple background for tafsir items from the theme's background, selected-background
 * and title colors, plus two sizes (8 dp and 1 dp) converted to pixels by Utils.dpToPx.
 */
package com.dorrovia.utils.helpers

import android.graphics.drawable.Drawable

import com.dorrovia.utils.Utils
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.core_module.theme.DrawableUtils

fun tafsirDrawable(
    colorModel: ColorModel,
    drawableUtils: DrawableUtils
): Drawable {
    return drawableUtils.getAdaptiveRippleDrawable(
        colorModel.backgroundColorInt,
        colorModel.backgroundColorSelectedInt,
        Utils.dpToPx(8),
        colorModel.backgroundColorfulTitleColorInt,
        Utils.dpToPx(1)
    )
}
