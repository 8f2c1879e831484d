/*
 * For each page, shifts its layoutNotif child, if present, opposite the swipe by half the page
 * width and resets page alpha to 1.
 */
package com.utils.viewpager

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.melvolio.R

class Transformer : ViewPager2.PageTransformer {

    override fun transformPage(page: View, position: Float) {
        val pager = page.findViewById<View>(R.id.layoutNotif)
        if (pager != null) {
            if (position >= -1 && position <= 1) {
                val width = page.width
                // Position 0.5 on a 1000-pixel page gives -250; position 0 leaves the child in
                // place.
                pager.translationX = -position * width / 2
            } else {
                pager.translationX = 0f
            }
        }
        page.alpha = 1f
    }


}
