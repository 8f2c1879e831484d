package com.dorrovia.utils.fab

import android.content.Context
import android.util.AttributeSet

/** A button of the FAB menu: Clans' FloatingActionButton under the name the layouts use. */
class FloatingActionButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : com.github.clans.fab.FloatingActionButton(context, attrs, defStyleAttr)
