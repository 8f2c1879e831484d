package com.melvolio.core_module

import android.app.Activity
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.view.View
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import androidx.core.widget.NestedScrollView
import com.melvolio.core_module.custom_typeface.CustomTypefaceSpan

/** The text at sizeProportion (when given) drawn in typeface. */
fun String.format(sizeProportion: Float?, typeface: Typeface): SpannableStringBuilder =
    format(sizeProportion).apply {
        setSpan(CustomTypefaceSpan(typeface), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

/** Starts (true) or stops (false) a gentle endless pulse of the view, e.g. a "time ends" label. */
fun View.pulseAnimation(willPulse: Boolean) {
    if (!willPulse) {
        clearAnimation()
        return
    }
    if (animation != null) return
    startAnimation(
        ScaleAnimation(
            1f, 1.08f, 1f, 1.08f,
            Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f
        ).apply {
            duration = 600
            repeatMode = Animation.REVERSE
            repeatCount = Animation.INFINITE
        }
    )
}

/** Scrolls the scroll view so that view (inside it) comes to its top; onComplete runs once it rests. */
fun scrollViewToTop(nestedScrollView: NestedScrollView, view: View, onComplete: () -> Unit) {
    var top = 0
    var current: View? = view
    while (current != null && current !== nestedScrollView) {
        top += current.top
        current = current.parent as? View
    }
    nestedScrollView.smoothScrollTo(0, top)
    whenScrollRests(nestedScrollView, onComplete)
}

/** onComplete runs each time a scroll of this view comes to rest, while the activity is active. */
fun NestedScrollView.setOnScrollCompleteListener(activity: Activity, onComplete: () -> Unit) {
    val rest = Runnable { if (activity.isActivityActive()) onComplete() }
    setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, _, _, _, _ ->
        v.removeCallbacks(rest)
        v.postDelayed(rest, SCROLL_REST_MS)
    })
}

private const val SCROLL_REST_MS = 150L

private fun whenScrollRests(view: View, onComplete: () -> Unit) {
    var lastY = view.scrollY
    view.postDelayed(object : Runnable {
        override fun run() {
            if (view.scrollY == lastY) onComplete()
            else {
                lastY = view.scrollY
                view.postDelayed(this, SCROLL_REST_MS)
            }
        }
    }, SCROLL_REST_MS)
}
