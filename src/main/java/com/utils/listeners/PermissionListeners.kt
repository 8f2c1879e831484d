/*
 * Permission callback with one method for granted and one for needed.
 */
package com.utils.listeners

interface PermissionListeners {
    fun onPermissionGranted()
    fun onPermissionNeeded()
}
