package com.melvolio.core_module.spotlight

import android.graphics.Color
import android.graphics.Typeface

/**
 * How a spotlight looks and behaves: the mask with its hole shape, the heading and sub-heading
 * texts, the line and arc colour, the animation timings and how it may be dismissed.
 */
class SpotlightConfig {
    enum class SpotlightType { CIRCLE, RECTANGLE }

    var introAnimationDuration: Long = 400L
    var lineAnimationDuration: Long = 300L
    var fadingTextDuration: Long = 400L
    var isRevealAnimationEnabled: Boolean = true
    var isPerformClick: Boolean = false

    var headingTvColor: Int = Color.WHITE
    var headingTvSize: Int = 24
    var headingTvText: CharSequence = ""

    var subHeadingTvColor: Int = Color.WHITE
    var subHeadingTvSize: Int = 16
    var subHeadingTvText: CharSequence = ""

    var typeface: Typeface? = null
    var maskColor: Int = 0x70000000
    var lineAndArcColor: Int = Color.WHITE

    var isDismissOnTouch: Boolean = true
    var isDismissOnBackpress: Boolean = true
    var spotlightType: SpotlightType = SpotlightType.CIRCLE
}
