/*
 * Turns a plain function into a LiveData Observer whose equality and hash code follow the wrapped
 * function rather than the wrapper.
 */
package com.dorrovia.tos.quran

import androidx.lifecycle.Observer

internal class DialogAyahRangeSelectorObserver<T>(
    private val function: (T) -> Unit
) : Observer<T> {

    override fun onChanged(value: T) {

        function.invoke(value)
    }

    // observers wrapping the same function are equal
    override fun equals(other: Any?): Boolean =
        other is DialogAyahRangeSelectorObserver<*> && function == other.function

    override fun hashCode(): Int = function.hashCode()

}
