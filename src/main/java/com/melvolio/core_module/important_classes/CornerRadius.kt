/*
 * Holds eight corner radii as x/y pairs, clockwise from top left. The four-value constructor and
 * all() give both axes of a corner the same value, and toFloatArray() flattens the pairs in that
 * same order.
 */
package com.melvolio.core_module.important_classes

data class CornerRadius(
    var topLeftX: Float = 0f, var topLeftY: Float = 0f,
    var topRightX: Float = 0f, var topRightY: Float = 0f,
    var bottomRightX: Float = 0f, var bottomRightY: Float = 0f,
    var bottomLeftX: Float = 0f, var bottomLeftY: Float = 0f
) {
    /**
     * Each argument fills both axes of its corner, so CornerRadius(4f) sets topLeftX and topLeftY
     * to 4f and every other field to 0f.
     */
    constructor(
        topLeft: Float = 0f,
        topRight: Float = 0f,
        bottomRight: Float = 0f,
        bottomLeft: Float = 0f
    ) : this(
        topLeftX = topLeft,
        topLeftY = topLeft,
        topRightX = topRight,
        topRightY = topRight,
        bottomRightX = bottomRight,
        bottomRightY = bottomRight,
        bottomLeftX = bottomLeft,
        bottomLeftY = bottomLeft
    )

    fun toFloatArray(): FloatArray {
        return floatArrayOf(
            topLeftX,
            topLeftY,
            topRightX,
            topRightY,
            bottomRightX,
            bottomRightY,
            bottomLeftX,
            bottomLeftY
        )
    }

    companion object {
        fun all(radius: Float): CornerRadius {
            // Eight positional arguments select the primary constructor.
            return CornerRadius(radius, radius, radius, radius, radius, radius, radius, radius)
        }
    }
}
