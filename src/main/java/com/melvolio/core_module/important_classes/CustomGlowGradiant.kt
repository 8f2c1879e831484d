/*
 * Immutable glow settings for an IntRange; colour, radius and offset default to cyan, 12 and 0,
 * and both gradient lists default to null.
 */
package com.melvolio.core_module.important_classes

import android.graphics.Color
import kotlin.ranges.IntRange

data class CustomGlowGradiant(
    val glowRange: IntRange,
    val glowColor: Int = Color.CYAN,
    val glowRadius: Float = 12f,
    val glowDx: Float = 0f,
    val glowDy: Float = 0f,
    val gradientColors: List<Int>? = null,
    val gradientPositions: List<Float>? = null
)
