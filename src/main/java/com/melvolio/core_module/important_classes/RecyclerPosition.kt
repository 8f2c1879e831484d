/*
 * Immutable pair of flags, both false unless passed in.
 */
package com.melvolio.core_module.important_classes

data class RecyclerPosition(
    val isTopFromPosition : Boolean = false,
    val isPositionVisible : Boolean = false
)
