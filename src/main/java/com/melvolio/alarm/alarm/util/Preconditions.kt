/*
 * checkArgument throws IllegalArgumentException with the String.format-expanded template when its
 * condition is false; the message is formatted only on failure.
 */
package com.melvolio.alarm.alarm.util

class Preconditions {

    companion object {
        @JvmStatic
        fun checkArgument(value: Boolean, template: String, vararg args: Any) {
            if (!value) {
                throw IllegalArgumentException(
                    String.format(template, *args)
                )
            }
        }
    }
}
