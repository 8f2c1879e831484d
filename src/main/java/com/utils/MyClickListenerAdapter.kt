/*
 * Adapts a no-argument lambda to MyClickListener, where click runs the lambda. Equality and
 * hashing follow the wrapped function, so two adapters around the same lambda compare equal.
 */
package com.utils

import com.utils.listeners.MyClickListener
import kotlin.jvm.internal.FunctionAdapter

private class MyClickListenerAdapter(
    private val function: () -> Unit
) : MyClickListener, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    override fun click() {
        function.invoke()
    }

    override fun equals(other: Any?): Boolean {
        // Any other object that is both a listener and a function adapter, wrapping an equal
        // function, counts as equal.
        return if (other is MyClickListener && other is FunctionAdapter) {
            getFunctionDelegate() == other.getFunctionDelegate()
        } else false
    }

    override fun hashCode(): Int = getFunctionDelegate().hashCode()

}
