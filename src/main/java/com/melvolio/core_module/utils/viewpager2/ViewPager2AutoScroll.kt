package com.melvolio.core_module.utils.viewpager2

import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.viewpager2.widget.ViewPager2

object ViewPager2AutoScroll {
    private const val DEFAULT_INTERVAL_MS = 3000L

    /**
     * Turns to the next page every intervalMs while the pager is on screen, from the last page
     * back to the first. A page the user is dragging is not turned.
     */
    fun ViewPager2.autoScroll(intervalMs: Long = DEFAULT_INTERVAL_MS) {
        val handler = Handler(Looper.getMainLooper())
        var isDragging = false
        val turnPage = object : Runnable {
            override fun run() {
                val count = adapter?.itemCount ?: 0
                if (count > 1 && !isDragging) setCurrentItem((currentItem + 1) % count, true)
                handler.postDelayed(this, intervalMs)
            }
        }
        registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrollStateChanged(state: Int) {
                isDragging = state == ViewPager2.SCROLL_STATE_DRAGGING
            }
        })
        addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                handler.removeCallbacks(turnPage)
                handler.postDelayed(turnPage, intervalMs)
            }

            override fun onViewDetachedFromWindow(v: View) {
                handler.removeCallbacks(turnPage)
            }
        })
        if (isAttachedToWindow) handler.postDelayed(turnPage, intervalMs)
    }
}
