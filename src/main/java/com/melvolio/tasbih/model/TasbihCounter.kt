/*
 * Holds a dua's count and progress-bar state; only progressBarCounterValue is mutable.
 */
package com.melvolio.tasbih.model

data class TasbihCounter(
    val duaId: Int,
    val count: Int,
    val progressBarCurrentValue: Float,
    var progressBarCounterValue: Int
)
