package com.dorrovia.utils.fab

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.widget.TextView

/**
 * A button of the FAB menu: Clans' FloatingActionButton under the name the layouts use, whose
 * label (the TextView the menu attaches beside it) also takes styled text and a typeface.
 */
class FloatingActionButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : com.github.clans.fab.FloatingActionButton(context, attrs, defStyleAttr) {

    private val labelView: TextView?
        get() = getTag(com.github.clans.fab.R.id.fab_label) as? TextView

    fun setLabelText(text: CharSequence) {
        super.setLabelText(text.toString())
        labelView?.text = text
    }

    fun setTypeface(typeface: Typeface?) {
        labelView?.typeface = typeface
    }
}
