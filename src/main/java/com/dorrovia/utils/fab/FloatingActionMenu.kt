package com.dorrovia.utils.fab

import android.content.Context
import android.util.AttributeSet

/** The Quran screens' FAB menu: Clans' FloatingActionMenu under the name their layouts use. */
class FloatingActionMenu @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : com.github.clans.fab.FloatingActionMenu(context, attrs, defStyleAttr)
