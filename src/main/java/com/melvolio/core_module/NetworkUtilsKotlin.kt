/*
 * Tells whether the device is online; the receiver form and the alias both end in one check that
 * tries network capabilities first, then the older connection flag.
 */
package com.melvolio.core_module

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

@JvmName("isNetworkAvailableFor")
fun Context.isNetworkAvailable(): Boolean = isNetworkAvailable(this)

/**
 * True when the active network has internet access.
 */
fun isNetworkAvailable(context: Context?): Boolean {
    val cm = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
    val network = cm.activeNetwork ?: return false
    if (cm.getNetworkCapabilities(network)?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true) return true
    // Reached when capabilities are missing or lack internet; the legacy connected flag can still
    // answer true.
    @Suppress("DEPRECATION")
    return cm.activeNetworkInfo?.isConnected == true
}

fun isNetworkConnected(context: Context?): Boolean = isNetworkAvailable(context)
