/*
 * Callback contract that delivers an android.location.Location once it is available.
 */
package com.dorrovia.utils.listeners

import android.location.Location

interface LocationListener {
    fun onLocationReady(location: Location)
}
