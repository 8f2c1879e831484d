/*
 * Wraps a possibly null value with presence checks and defaults; absent, fromNullable and of all
 * just call the constructor.
 */
package com.melvolio.alarm.alarm.util

data class Optional<T>(val of: T?) {

    fun isPresent(): Boolean {
        return of != null
    }

    fun get(): T {
        // Throws NullPointerException when empty, so check isPresent first or use getOrNull.
        return this.of!!
    }

    fun getOrNull(): T? {
        return of
    }

    fun or(defaultValue: T): T {
        return if (of == null) defaultValue else of
    }

    fun <O> map(function: (T, T) -> O): Optional<O> {
        return if (this.of != null) Optional(function(this.of, of)) else absent()
    }

    companion object {
        @JvmStatic
        fun <T> absent(): Optional<T> {
            return Optional(null)
        }

        @JvmStatic
        fun <T> fromNullable(value: T?): Optional<T> {
            return Optional(value)
        }

        @JvmStatic
        fun <T> of(value: T): Optional<T> {
            return Optional(value)
        }
    }
}
