/*
 * Builds the Compose colours for the Dua screens once per instance, from a ColorModel loaded for
 * the given Context. Plain roles are converted directly, and blended roles come from
 * getMiddleColor over two or three model colours. Properties initialise in declaration order, so
 * colorModel must stay above every colour that reads it.
 */
package com.melvolio.dua.presentation.theme

import android.content.Context
import androidx.compose.ui.graphics.Color
import com.melvolio.core_module.getMiddleColor
import com.melvolio.core_module.isLightTheme
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.core_module.theme.ColorUtils
import com.melvolio.core_module.theme.DrawableUtils

class DuaColorComponents(context: Context) {
    val colorUtils = ColorUtils()
    /**
     * The !! makes construction throw a NullPointerException when initColorModel returns null, so
     * no instance exists without a model.
     */
    val colorModel: ColorModel = colorUtils.initColorModel(context)!!
    val drawableUtils = DrawableUtils()

    // Theme
    val isLightTheme = isLightTheme(colorUtils, colorModel)

    // Toolbar
    val toolbarColor = colorModel.toolbarColorInt.toComposeColor()
    val toolbarTitleColor = colorModel.toolbarTitleColorInt.toComposeColor()

    // Background
    val bgColor = colorModel.backgroundColorInt.toComposeColor()
    val bgColorTransparent = colorModel.backgroundColorTransparentInt.toComposeColor()
    val bgColorSelected = colorModel.backgroundColorSelectedInt.toComposeColor()
    val bgColorSelected2 = colorModel.backgroundColorSelected2Int.toComposeColor()
    val bgColorMiddle = getMiddleColor(intArrayOf(
        colorModel.backgroundColorInt,
        colorModel.backgroundColorSelectedInt
    )).toComposeColor()
    /**
     * The background is listed twice against one selected colour, so if getMiddleColor averages
     * its inputs the result leans toward the background.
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
    // Core Text
    val textColor = colorModel.backgroundTitleColorInt.toComposeColor()
    val textColorLight = colorModel.backgroundTitleColorLightInt.toComposeColor()
    val textColorBold = colorModel.backgroundTitleColorBoldInt.toComposeColor()
    val textColorColorful = colorModel.backgroundColorfulTitleColorInt.toComposeColor()
    val textColorColorfulBold = colorModel.backgroundColorfulTitleColorBoldInt.toComposeColor()
    val textColorHighlighted = colorModel.backgroundHighlightedTitleColorInt.toComposeColor()
    val bgTextColorHighlightedMiddle = getMiddleColor(
        intArrayOf(
            colorModel.backgroundColorInt,
            colorModel.backgroundHighlightedTitleColorInt
        )
    ).toComposeColor()

    // Misc
    val bgRippleColor = getMiddleColor(
        intArrayOf(
            colorModel.backgroundColorInt,
            colorModel.backgroundColorfulTitleColorInt
        )
    ).toComposeColor()
    /**
     * Color(Int) reads the value as packed ARGB, the same conversion toComposeColor applies to the
     * other properties.
     */
    val errorColor = Color(colorModel.errorColorInt)
    val homeScreenHeaderColor = Color(colorModel.homeScreenHeaderColorInt)
    /**
     * Icons share the colourful title colour, the same input textColorColorful uses.
     */
    val iconColor = colorModel.backgroundColorfulTitleColorInt.toComposeColor()
    // Extension to convert Int to Compose Color
    private fun Int.toComposeColor() = Color(this)
}
