/*
 * Returns an adaptive ripple drawable built by DrawableUtils from the theme's background, selected
 * and colourful title colours, with sizes of 8 dp and 1 dp converted to pixels.
 */
package com.utils.helpers

import android.graphics.drawable.Drawable
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.core_module.theme.DrawableUtils
import com.utils.Utils

fun tafsirDrawable(colorModel: ColorModel, drawableUtils: DrawableUtils): Drawable? {

    return drawableUtils.getAdaptiveRippleDrawable(
        colorModel.backgroundColorInt,
        colorModel.backgroundColorSelectedInt,
        Utils.dpToPx(8),
        colorModel.backgroundColorfulTitleColorInt,
        Utils.dpToPx(1)
    )
}
