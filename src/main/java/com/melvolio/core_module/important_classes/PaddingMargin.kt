/*
 * Four-sided integer spacing with every side 0 by default, plus companion factories for common
 * shapes.
 */
package com.melvolio.core_module.important_classes

data class PaddingMargin(
    val left: Int = 0,
    val top: Int = 0,
    val right: Int = 0,
    val bottom: Int = 0
) {
    companion object {
        fun all(value: Int) = PaddingMargin(value, value, value, value)
        /**
         * symmetric(8, 4) gives left 8, top 4, right 8, bottom 4.
         */
        fun symmetric(horizontal: Int = 0, vertical: Int = 0) =
            PaddingMargin(horizontal, vertical, horizontal, vertical)

        fun only(left: Int = 0, top: Int = 0, right: Int = 0, bottom: Int = 0) =
            PaddingMargin(left, top, right, bottom)
    }
}
