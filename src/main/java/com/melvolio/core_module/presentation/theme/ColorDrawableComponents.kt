/*
 * Turns the app's ColorModel, loaded from a Context, into Compose Color values for toolbar,
 * background, text, error and header styling. Every property is computed once at construction, in
 * declaration order, so colorModel and colorUtils must come before the properties that read them.
 * Mixed shades pass int arrays of the model's colors to getMiddleColor and convert the result like
 * the plain ones.
 */
package com.melvolio.core_module.presentation.theme

import android.content.Context
import androidx.compose.ui.graphics.Color
import com.melvolio.core_module.getMiddleColor
import com.melvolio.core_module.isLightTheme
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.core_module.theme.ColorUtils
import com.melvolio.core_module.theme.DrawableUtils

class ColorDrawableComponents(context: Context) {
    val colorUtils = ColorUtils()
    /**
     * If initColorModel returns null, the !! makes construction throw NullPointerException, so no
     * instance exists without a model.
     */
    val colorModel: ColorModel = colorUtils.initColorModel(context)!!
    val drawableUtils = DrawableUtils()

    val isLightTheme: Boolean = isLightTheme(colorUtils, colorModel)

    /**
     * Treats the Int as packed ARGB, which is how Compose's Color(Int) constructor reads it.
     */
    private fun Int.toComposeColor(): Color {
        return Color(this)
    }
    
    val toolbarColor = colorModel.toolbarColorInt.toComposeColor()

    val toolbarTitleColor = colorModel.toolbarTitleColorInt.toComposeColor()

    val bgColor = colorModel.backgroundColorInt.toComposeColor()
    val bgColorTransparent = colorModel.backgroundColorTransparentInt.toComposeColor()
    val bgColorSelected = colorModel.backgroundColorSelectedInt.toComposeColor()
    val bgColorSelected2 = colorModel.backgroundColorSelected2Int.toComposeColor()
    val bgColorMiddle = getMiddleColor(intArrayOf(
        colorModel.backgroundColorInt,
        colorModel.backgroundColorSelectedInt
    )).toComposeColor()
    /**
     * Differs from bgColorMiddle only by repeating the background entry, so getMiddleColor
     * receives three values: background, background, selected.
     */
    val bgColorSemiMiddle = getMiddleColor(intArrayOf(
        colorModel.backgroundColorInt,
        colorModel.backgroundColorInt,
        colorModel.backgroundColorSelectedInt
    )).toComposeColor()
    val bgColorMiddle2 = getMiddleColor(intArrayOf(
        colorModel.backgroundColorInt,
        colorModel.backgroundColorSelected2Int
    )).toComposeColor()

    val textColor = colorModel.backgroundTitleColorInt.toComposeColor()
    val textColorLight = colorModel.backgroundTitleColorLightInt.toComposeColor()
    val textColorBold = colorModel.backgroundTitleColorBoldInt.toComposeColor()

    val textColorColorful = colorModel.backgroundColorfulTitleColorInt.toComposeColor()
    val textColorColorfulBold = colorModel.backgroundColorfulTitleColorBoldInt.toComposeColor()

    val textColorHighlighted = colorModel.backgroundHighlightedTitleColorInt.toComposeColor()
    val bgTextColorHighlightedMiddle = getMiddleColor(intArrayOf(
        colorModel.backgroundColorInt,
        colorModel.backgroundHighlightedTitleColorInt
    )).toComposeColor()

    val bgRippleColor = getMiddleColor(intArrayOf(
        colorModel.backgroundColorInt,
        colorModel.backgroundColorfulTitleColorInt
    )).toComposeColor()

    /**
     * Color(Int) gives the same result as toComposeColor, so this and the header color match the
     * other properties.
     */
    val errorColor = Color(colorModel.errorColorInt)

    val homeScreenHeaderColor = Color(colorModel.homeScreenHeaderColorInt)
}
