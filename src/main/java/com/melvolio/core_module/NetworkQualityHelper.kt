package com.melvolio.core_module

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

/**
 * How good the active connection is, from its estimated download bandwidth: none (or no internet
 * capability) is OFFLINE; under 150 kbps VERY_POOR, under 550 POOR, under 2000 MODERATE, else GOOD.
 */
fun Context.getNetworkQuality(): NetworkQuality {
    val manager = getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        ?: return NetworkQuality.OFFLINE
    val capabilities = manager.getNetworkCapabilities(manager.activeNetwork)
    if (capabilities == null || !capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)) {
        return NetworkQuality.OFFLINE
    }
    val kbps = capabilities.linkDownstreamBandwidthKbps
    return when {
        kbps <= 0 -> NetworkQuality.MODERATE
        kbps < 150 -> NetworkQuality.VERY_POOR
        kbps < 550 -> NetworkQuality.POOR
        kbps < 2000 -> NetworkQuality.MODERATE
        else -> NetworkQuality.GOOD
    }
}
