/*
 * Pairs a PendingMethod with a Condition between the waitFor and thenExecute calls.
 */
package com.melvolio.tafsirmodule.util

data class Partial (
    val pendingMethod: PendingMethod,
    val c: Condition
)
