/*
 * Callback that passes a String; its default body ignores it, so overriding is optional.
 */
package com.melvolio.alarm.utils.listeners

interface StringPassListener {
    fun getString(data: String) {}
}
