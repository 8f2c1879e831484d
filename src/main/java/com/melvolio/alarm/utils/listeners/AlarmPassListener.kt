/*
 * Callback that passes an alarm on/off flag; its default body does nothing.
 */
package com.melvolio.alarm.utils.listeners

interface AlarmPassListener {
    fun setAlarmOn(isAlarmOn: Boolean) {}
}
