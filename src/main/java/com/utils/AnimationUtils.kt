package com.utils

import android.animation.ValueAnimator
import android.view.View

/**
 * Extension function on [View] to inflict a "shake" animation, horizontally moving
 * it left and right.
 */
fun View.shakeWithValueAnimator() {
    // Keyframes swing 10px each way twice, then 5px, and end at 0 so the view settles back at its
    // original horizontal position.
    val anim = ValueAnimator.ofFloat(
            0F, 10F, -10F, 10F, -10F, 5F, -5F, 0F
    ).apply {
        duration = 500
        addUpdateListener { animation ->
            translationX = animation.animatedValue as Float
        }
    }
    anim.start()
}
