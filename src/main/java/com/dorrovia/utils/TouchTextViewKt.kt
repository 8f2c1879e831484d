/*
 * Touch listener that finds the clickable span under the finger in a TextView, reports press and
 * release through onSelect, and fires the span's onClick on release. Spans are looked up in the
 * builder given at construction, so it must be the text the view shows or the offsets will not
 * line up.
 */
package com.dorrovia.utils

import android.text.SpannableStringBuilder
import android.text.style.ClickableSpan
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.widget.TextView

class TouchTextViewKt(
    private val spannable: SpannableStringBuilder,
    private var onSelect: ((Boolean, Int, Int) -> Unit)? = null
) : View.OnTouchListener {

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        val action = event.action

        if (v !is TextView) {
            Log.d("TOUCH", "v !is TextView")
            return false
        }
        Log.d("TOUCH", "action: $action")

        var x = event.x.toInt()
        var y = event.y.toInt()

        // Converts view coordinates into layout coordinates by removing padding and adding scroll,
        // so the touch maps to the right line and character offset.
        x -= v.totalPaddingLeft
        y -= v.totalPaddingTop
        x += v.scrollX
        y += v.scrollY

        val layout = v.layout
        val line = layout.getLineForVertical(y)
        val off = layout.getOffsetForHorizontal(line, x.toFloat())


        val link = spannable.getSpans(off, off, ClickableSpan::class.java)

        Log.d("TOUCH", "link size: ${link.size}")

        return if (link.isNotEmpty()) {

            val startOfSpan = spannable.getSpanStart(link[0])
            val endOfSpan = spannable.getSpanEnd(link[0])

            Log.d("TOUCH", "$startOfSpan, $endOfSpan")

            // DOWN selects the span, UP deselects it and clicks it, and any other action, such as
            // MOVE or CANCEL, deselects it; touches on a link are consumed.
            when (action) {
                MotionEvent.ACTION_DOWN -> {
                    Log.d("TOUCH", "onDown")
                    setSpanColor(true, startOfSpan, endOfSpan)
                }
                MotionEvent.ACTION_UP -> {
                    Log.d("TOUCH", "onUp")
                    setSpanColor(false, startOfSpan, endOfSpan)
                    link[0].onClick(v)
                }
                else -> setSpanColor(false, startOfSpan, endOfSpan)
            }
            true
        } else {
            // No link is under the touch, so deselect with -1 bounds and let the event pass on.
            setSpanColor(false)
            false
        }
    }

    private fun setSpanColor(shouldSelect: Boolean, spanStart: Int = -1, spanEnd: Int = -1) {
        onSelect?.invoke(shouldSelect, spanStart, spanEnd)
    }
}
