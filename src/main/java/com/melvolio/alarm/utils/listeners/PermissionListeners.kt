/*
 * Callbacks for the two permission outcomes, granted or needed; implementers must supply both.
 */
package com.melvolio.alarm.utils.listeners

interface PermissionListeners {
    fun onPermissionGranted()
    fun onPermissionNeeded()
}
