package com.melvolio.tafsirmodule.util

/**
 * Pairs a PendingMethod with a condition for use with thenExecute.
 */
infix fun PendingMethod.waitFor (c: Condition) = Partial(this, c)
/**
 * Hands the runnable to executeOrPending with the paired condition.
 */
infix fun Partial.thenExecute (r: Runnable) = this.pendingMethod.executeOrPending(this.c, r)
