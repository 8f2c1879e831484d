/*
 * Builds a themed dropdown for choosing between two home-screen icon styles and stores the choice
 * as a string preference. The position of each model in iconModels connects the two sides: the
 * spinner lists titles in that order, and a selected index i saves iconModels[i].imageType.
 * Reading goes the other way, matching the stored type back to its model's title. Because the
 * models are getters, their titles follow the language active at each access.
 */
package com.melvolio.settings_screen

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.util.TypedValue
import android.widget.LinearLayout
import com.dorrovia.utils.Utils
import com.skydoves.powerspinner.PowerSpinnerView
import com.melvolio.core_module.getStringPrefValue
import com.melvolio.core_module.isBanglaLanguage
import com.melvolio.core_module.setPrefValue
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.core_module.theme.DrawableUtils

private const val homeImageTypeKey = "key_home_image_type"

/**
 * Spinner indexes map directly into this order, so reordering it changes which type each row
 * saves.
 */
val iconModels: Array<IconModeModel> get() = arrayOf(colorfulIconModel, normalIconModel)

fun PowerSpinnerView.setScreenModeSpinner(
    context: Context,
    colorModel: ColorModel,
    drawableUtils: DrawableUtils,
    layoutIconMode: LinearLayout
) {
    // Shows the title of the stored type, or no text if the stored value matches no model.
    text = context.homeScreenImageTypeTitle

    layoutIconMode.setOnClickListener {
        // Opens the popup after 200 ms and only if it is not already open, so repeated taps do not
        // reopen it.
        postDelayed({
            if (!isShowing) show()
        }, 200)
    }

    // Styling is applied before the items and the listener are set.
    initScreenModeSpinner(
        context = context,
        colorModel = colorModel,
        drawableUtils = drawableUtils
    )

    // set items
    setItems(iconModels.map { it.title })

    // set click
    setOnSpinnerItemSelectedListener<String> { _, _, i, _ ->
        context.setHomeScreenImageType(iconModels[i].imageType)
    }
}

fun PowerSpinnerView.initScreenModeSpinner(
    context: Context,
    colorModel: ColorModel,
    drawableUtils: DrawableUtils
) {
    apply {
        setTypeface(Utils.getBanglaEnglishFont(context), Typeface.NORMAL)
        // Base size is 17sp, multiplied by the factor from increaseDecrease; for example, a factor
        // of 1.2 gives 20.4sp.
        setTextSize(
            TypedValue.COMPLEX_UNIT_SP,
            (17.0 * com.dorrovia.tos.quran.necessary.Utils.increaseDecrease()).toFloat()
        )
        dividerColor = colorModel.backgroundTitleColorLightInt
        spinnerPopupBackground = ColorDrawable(colorModel.backgroundColorInt)
        background = drawableUtils.getAdaptiveRippleDrawable(
            normalColor = colorModel.backgroundColorInt,
            pressedColor = colorModel.backgroundColorSelectedInt,
            radii = Utils.dpToPx(3),
            strokeColor = colorModel.backgroundColorfulTitleColorInt,
            strokeWidth = Utils.dpToPx(1)
        )
        setTextColor(colorModel.backgroundTitleColorBoldInt)
        setHintTextColor(colorModel.backgroundTitleColorLightInt)
        setOnSpinnerOutsideTouchListener { _, _ -> dismiss() }
        // Builds a tinted copy of the current arrow drawable.
        arrowDrawable = drawableUtils.getImageDrawable(
            arrowDrawable,
            colorModel.backgroundTitleColorInt
        )
    }
}

val Context.homeScreenImageTypeTitle: String?
    get() = iconModels.find { it.imageType == homeScreenImageType }?.title

/**
 * Falls back to "colorful" when nothing has been saved yet.
 */
val Context.homeScreenImageType: String
    get() = getStringPrefValue(this, homeImageTypeKey, colorfulIconModel.imageType).toString()

fun Context.setHomeScreenImageType(imageType: String) {
    setPrefValue(this, homeImageTypeKey, imageType)
}

val colorfulIconModel: IconModeModel get() = IconModeModel(if (isBanglaLanguage()) "কালারফুল" else "Colorful", "colorful")

val normalIconModel: IconModeModel get() = IconModeModel(if (isBanglaLanguage()) "নরমাল" else "Normal", "normal")
