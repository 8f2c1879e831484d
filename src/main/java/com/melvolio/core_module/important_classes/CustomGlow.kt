/*
 * Glow settings for an integer range; defaults are cyan, radius 12f and zero offsets.
 */
package com.melvolio.core_module.important_classes

import android.graphics.Color
import kotlin.ranges.IntRange

data class CustomGlow(
    val glowRange: IntRange,
    val glowColor: Int = Color.CYAN,
    val glowRadius: Float = 12f,
    val glowDx: Float = 0f,
    val glowDy: Float = 0f
)
