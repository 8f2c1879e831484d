/*
 * Callback that passes an Int; its default body ignores it, so overriding is optional.
 */
package com.melvolio.alarm.utils.listeners

interface PositionPassListener {
    fun getPosition(data: Int) {}
}
