/*
 * Gives ViewPager2 pages a depth effect. The page leaving to the left slides normally, while the
 * page arriving from the right stays in place behind it, fading in and growing from three-quarter
 * size.
 */
package unnamed

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs

private const val MIN_SCALE = 0.75f

class DepthPageTransformer : ViewPager2.PageTransformer {
    override fun transformPage(view: View, position: Float) {
        val pageWidth = view.width
        when {
            position < -1 -> {
                view.alpha = 0f
            }

            position <= 0 -> {
                view.alpha = 1f
                view.translationX = 0f
                view.translationZ = 0f
                view.scaleX = 1f
                view.scaleY = 1f
            }

            position <= 1 -> {
                view.alpha = 1 - position
                // Cancels the pager's own horizontal shift. For example, at position 0.5 alpha is
                // 0.5 and scale is 0.75 + 0.5 × 0.25 = 0.875.
                view.translationX = pageWidth * -position
                view.translationZ = -1f
                val scaleFactor = MIN_SCALE + (1 - abs(position)) * (1 - MIN_SCALE)
                view.scaleX = scaleFactor
                view.scaleY = scaleFactor
            }

            else -> {
                view.alpha = 0f
            }
        }
    }
}
