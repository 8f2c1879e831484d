package com.melvolio.tafsirmodule.util

/**
 * Pairs a PendingMethod with a condition for use with thenExecute.
 */
infix fun PendingMethod.waitFor (c: Condition) = Partial(this, c)
/**
 * Hands the runnable to executeOrPending with the paired condition.
 */
infix fun Partial.thenExecute (r: Runnable) = this.pendingMethod.executeOrPending(this.c, r)

/**
 * Runs a method at once when its condition holds, else keeps it until executePendingMethods.
 */
class PendingMethod {
    private val pendings = mutableListOf<Pending>()

    fun executeOrPending(c: Condition, r: Runnable) {
        if (c.isSatisfied()) r.run() else pendings.add(Pending(c, r))
    }

    fun executePendingMethods() {
        val ready = pendings.filter { it.condition.isSatisfied() }
        pendings.removeAll(ready)
        ready.forEach { it.method.run() }
    }
}
