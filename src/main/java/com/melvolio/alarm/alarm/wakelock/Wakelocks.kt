/*
 * Contract for taking and releasing a lock held while a service runs.
 */
package com.melvolio.alarm.alarm.wakelock

interface Wakelocks {
    fun acquireServiceLock()
    fun releaseServiceLock()
}
