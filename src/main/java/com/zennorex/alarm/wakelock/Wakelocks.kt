/*
 * Declares a paired acquire and release of a service lock.
 */
package com.zennorex.alarm.wakelock

interface Wakelocks {
    fun acquireServiceLock()
    fun releaseServiceLock()
}
