/*
 * Reports a TextView's lineCount once, just before its next draw, when the layout has been
 * computed. The pre-draw listener removes itself on its first call, and returning true lets that
 * draw go ahead.
 */
package com.dorrovia.utils.spannable

import android.view.ViewTreeObserver
import android.widget.TextView

fun TextView.getLineCount(onLineCount: (Int) -> Unit) {
    viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
        override fun onPreDraw(): Boolean {
            viewTreeObserver.removeOnPreDrawListener(this)

            onLineCount(lineCount)
            return true
        }
    })
}
