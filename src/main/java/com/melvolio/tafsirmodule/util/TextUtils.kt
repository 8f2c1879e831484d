/*
 * Auto-links a TextView's text and fires clickable spans directly on touch down; also parses HTML
 * strings into Spanned text.
 */
package com.melvolio.tafsirmodule.util

import android.text.Html
import android.text.Spanned
import android.text.style.ClickableSpan
import android.text.util.Linkify
import android.view.MotionEvent
import android.widget.TextView

// Dispatches taps on clickable spans manually instead of using a movement method
fun TextView.fixTextClippingIssue() {
    // The mask takes effect on later setText calls, turning URLs, emails and phone numbers into
    // spans that the listener can find.
    this.autoLinkMask = Linkify.ALL
    this.setOnTouchListener { view, event ->
        if (view is TextView && event.action == MotionEvent.ACTION_DOWN) {
            // Removing padding and adding scroll turns view coordinates into text-layout
            // coordinates.
            val x = (event.x - view.totalPaddingLeft + view.scrollX).toInt()
            val y = (event.y - view.totalPaddingTop + view.scrollY).toInt()
            val layout = view.layout
            val line = layout.getLineForVertical(y)
            val offset = layout.getOffsetForHorizontal(line, x.toFloat())

            if (view.text is Spanned) {
                val link = (view.text as Spanned).getSpans(
                    offset,
                    offset,
                    ClickableSpan::class.java
                )
                // Only the first span at the tapped character fires, and true consumes the down
                // event.
                if (link.isNotEmpty()) {
                    link[0].onClick(view)
                    return@setOnTouchListener true
                }
            }
        }
        // Other touches stay unconsumed, so default handling continues.
        false
    }
}

fun String.toHtml(): Spanned {
    return Html.fromHtml(
        this,
        Html.FROM_HTML_MODE_COMPACT
    )
}
