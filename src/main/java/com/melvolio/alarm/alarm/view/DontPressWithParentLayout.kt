package com.melvolio.alarm.alarm.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

/** A layout that does not show itself pressed when only its parent (the whole row) is pressed. */
class DontPressWithParentLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    override fun setPressed(pressed: Boolean) {
        if (pressed && (parent as? View)?.isPressed == true) return
        super.setPressed(pressed)
    }
}
