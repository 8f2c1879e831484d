/*
 * Callback that hands a ready android.location.Location to its caller.
 */
package com.utils.listeners

import android.location.Location

interface LocationListener {
    fun onLocationReady(location: Location)
}
