/*
 * Single no-argument hook for a granted location permission.
 */
package com.utils.listeners

interface LocationPermissionListener {
    fun onPermissionGranted()
}
