package com.utils.viewpager

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs
import kotlin.math.max

private const val MIN_SCALE = 0.85f
private const val MIN_ALPHA = 0.5f

class ZoomOutPageTransformer : ViewPager2.PageTransformer {

    override fun transformPage(view: View, position: Float) {
        val pageWidth = view.width
        val pageHeight = view.height
        if (position < -1) { // [-Infinity,-1)
            // This page is way off-screen to the left.
            view.alpha = 0f
        } else if (position <= 1) { // [-1,1]
            // Modify the default slide transition to shrink the page as well
            val scaleFactor = max(MIN_SCALE, 1 - abs(position))
            // scaleFactor never drops below MIN_SCALE: position 0.1 gives 0.9, position 0.5 gives
            // 0.85.
            val vertMargin = pageHeight * (1 - scaleFactor) / 2
            val horzMargin = pageWidth * (1 - scaleFactor) / 2
            // Shrinking leaves margins. Pages left of centre subtract half the vertical margin
            // from the horizontal one, and pages to the right add it to the negated horizontal one.
            if (position < 0) {
                view.translationX = (horzMargin - vertMargin / 2)
            } else {
                view.translationX = (-horzMargin + vertMargin / 2)
            }
            // Alpha then follows scale linearly: scale 0.85 gives 0.5 and scale 1 gives 1.
            view.scaleX = scaleFactor
            view.scaleY = scaleFactor
            // Scale the page down (between MIN_SCALE and 1)
            // Fade the page relative to its size.
            view.alpha = (MIN_ALPHA + (scaleFactor - MIN_SCALE) / (1 - MIN_SCALE) * (1 - MIN_ALPHA))
        } else { // (1,+Infinity]
            // This page is way off-screen to the right.
            view.alpha = 0f
        }
    }
}
