package com.melvolio.core_module.app_tour

import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView

/**
 * Before a step is shown, rv is scrolled to scrollToPos so that the step's anchor is on screen.
 */
data class RVParams(
    val rv: RecyclerView?,
    val scrollToPos: Int
)

/**
 * Before a step is shown, nsv is scrolled to the y offset scrollToPos, smoothly when
 * canSmoothScroll is set.
 */
data class NSVParams(
    val nsv: NestedScrollView?,
    val scrollToPos: Int,
    val canSmoothScroll: Boolean = false
)
