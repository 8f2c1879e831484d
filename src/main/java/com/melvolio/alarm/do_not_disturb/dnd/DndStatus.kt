/*
 * Pairs a Dnd value with a flag saying whether it is active.
 */
package com.melvolio.alarm.do_not_disturb.dnd

data class DndStatus(val dnd: Dnd, val isActive: Boolean)
