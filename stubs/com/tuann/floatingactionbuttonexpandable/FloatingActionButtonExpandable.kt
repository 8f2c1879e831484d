// Stand-in for com.github.imtuann:FloatingActionButtonExpandable (JitPack only, not served by the registry):
// a rounded button with an icon and a label that hides (collapse) and shows (expand) again. Only the members
// that the app calls.
package com.tuann.floatingactionbuttonexpandable

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

/**
 * A horizontal row of an icon and a label on a rounded background, where each styling property
 * passes straight to its view. collapse and expand only change whether the label is shown. expand
 * shows it at once, and collapse hides it after an animation of duration milliseconds that changes
 * nothing.
 */
class FloatingActionButtonExpandable @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val iconView = ImageView(context)
    private val labelView = TextView(context)
    private val background = GradientDrawable().apply { cornerRadius = 100f * resources.displayMetrics.density }

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        val pad = (12 * resources.displayMetrics.density).toInt()
        setPadding(pad, pad, pad, pad)
        setBackground(background)
        addView(iconView)
        addView(labelView)
        isClickable = true
    }

    var isExpanded: Boolean = true
        set(value) {
            field = value
            labelView.visibility = if (value) View.VISIBLE else View.GONE
        }

    /** Length of the expand/collapse animation in milliseconds. */
    var duration: Long = 100

    var content: String = ""
        set(value) {
            field = value
            labelView.text = value
        }

    var textColor: Int = 0
        set(value) {
            field = value
            labelView.setTextColor(value)
        }

    var backgroundButtonColor: Int = 0
        set(value) {
            field = value
            background.setColor(value)
        }

    var typeface: Typeface? = null
        set(value) {
            field = value
            labelView.typeface = value
        }

    fun setIconActionButton(drawable: Drawable) {
        iconView.setImageDrawable(drawable)
    }

    fun collapse() {
        if (!isExpanded) return
        animate().setDuration(duration).withEndAction { isExpanded = false }.start()
    }

    fun expand() {
        if (isExpanded) return
        isExpanded = true
        animate().setDuration(duration).start()
    }
}
