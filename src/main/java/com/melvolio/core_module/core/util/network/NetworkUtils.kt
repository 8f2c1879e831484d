/*
 * Runs the callback only when isNetworkAvailable reports a connection; otherwise it shows the
 * localized checkInternet toast and skips the callback.
 */
package com.melvolio.core_module.core.util.network

import android.content.Context
import com.melvolio.core_module.isNetworkAvailable
import com.melvolio.core_module.localization.Constants
import com.melvolio.core_module.showShortToast

fun Context.networkConnectionCallbacks(onConnected: () -> Unit) {
    if(isNetworkAvailable(this))
        onConnected()
    else
        showShortToast(
            Constants.localizedString.checkInternet
        )
}
