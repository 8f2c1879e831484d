/*
 * Styles a SeekBar as a progress bar. initSeekbarDesign sets a 0–100 range, removes the thumb and
 * decides whether touches move it. updateSeekbarDesign then draws a three-color gradient track
 * from a ColorModel. The extra overloads pass fixed flags on to the versions with defaults.
 */
package com.melvolio.makhraj.makhraj_activity.firstPart

import android.graphics.Color
import android.os.Build
import android.widget.SeekBar
import androidx.appcompat.widget.AppCompatSeekBar
import com.melvolio.core_module.getMiddleColor
import com.melvolio.core_module.isFromAPI
import com.melvolio.core_module.setStyle
import com.melvolio.core_module.setStyleWithCurveProgress
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.core_module.theme.DrawableUtils
import com.utils.Utils

fun SeekBar.initSeekbarDesign(isDraggable: Boolean = false) {
    // setMin on SeekBar exists only from API 26, so older versions keep the default minimum.
    if (isFromAPI(Build.VERSION_CODES.O)) {
        min = 0
    }

    max = 100

    thumb = null
    setBackgroundColor(Color.TRANSPARENT)

    // A disabled bar ignores touches, so by default its progress changes only from code.
    isEnabled = isDraggable
    alpha = 1.0f
}

fun SeekBar.updateSeekbarDesign(
    colorModel: ColorModel,
    drawableUtils: DrawableUtils,
    willShowCurveProgress: Boolean = false,
    willShowRedGradiant: Boolean = false
) {

    // In a light theme, the middle color blends the highlighted color with the bold title color,
    // or with the plain colorful title color for the red variant. A dark theme always uses the
    // plain one. The gradient ends on the error color when red is asked for, and otherwise on the
    // highlighted color it started with.
    val middleColor = if (Utils.isLightTheme(colorModel)) {
        getMiddleColor(
            if (willShowRedGradiant) {
                colorModel.backgroundColorfulTitleColorInt
            } else {
                colorModel.backgroundColorfulTitleColorBoldInt
            },
            colorModel.backgroundHighlightedTitleColorInt
        )
    } else {
        getMiddleColor(
            colorModel.backgroundColorfulTitleColorInt,
            colorModel.backgroundHighlightedTitleColorInt
        )
    }
    val gradientColor: Int = if (willShowRedGradiant) {
        colorModel.errorColorInt
    } else {
        colorModel.backgroundHighlightedTitleColorInt
    }
    val gradientColors: IntArray = intArrayOf(
        colorModel.backgroundHighlightedTitleColorInt,
        middleColor,
        gradientColor
    )
    // Both branches cast the receiver, so it must really be an AppCompatSeekBar. Both use a 20 dp
    // corner radius.
    if (willShowCurveProgress) {
        setStyleWithCurveProgress(
            seekBar = this as AppCompatSeekBar,
            progressBackgroundColor = colorModel.backgroundColorSelected2Int,
            progressColors = gradientColors,
            cornerRadius = drawableUtils.dpToPx(20f),
            strokeColor = colorModel.backgroundColorfulTitleColorInt
        )
    } else {
        setStyle(
            seekBar = this as AppCompatSeekBar,
            progressBackgroundColor = colorModel.backgroundColorSelected2Int,
            progressColors = gradientColors,
            cornerRadius = drawableUtils.dpToPx(20f),
            strokeColor = colorModel.backgroundColorfulTitleColorInt
        )
    }
}

/**
 * A Kotlin call with no arguments picks this overload over the one with a default, because a match
 * that needs no defaults wins. It passes false, so the bar is not draggable.
 */
fun SeekBar.initSeekbarDesign() {
    initSeekbarDesign(false)
}

fun SeekBar.updateSeekbarDesign(colorModel: ColorModel, drawableUtils: DrawableUtils) {
    updateSeekbarDesign(
        colorModel,
        drawableUtils,
        willShowCurveProgress = false,
        willShowRedGradiant = false
    )
}

fun SeekBar.updateSeekbarDesign(
    colorModel: ColorModel,
    drawableUtils: DrawableUtils,
    willShowCurveProgress: Boolean
) {
    updateSeekbarDesign(
        colorModel,
        drawableUtils,
        willShowCurveProgress,
        willShowRedGradiant = false
    )
}
