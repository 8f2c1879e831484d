/*
 * Single-method callback; every implementer must supply afterComplete, which has no default.
 */
package com.melvolio.alarm.utils.listeners

interface CompleteListener {
    fun afterComplete()
}
