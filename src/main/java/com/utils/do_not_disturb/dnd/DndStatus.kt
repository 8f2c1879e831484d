package com.utils.do_not_disturb.dnd

/**
 * Pairs a Dnd with whether it is currently active.
 */
data class DndStatus(val dnd: Dnd, val isActive: Boolean)
