/*
 * Declares one hook, afterBackPressed, for activities handling back navigation.
 */
package com.melvolio.core_module.activity_lib

interface BackPressed {
    fun afterBackPressed()
}
