package com.melvolio.core_module

import android.app.Activity

/** Runs [block] when the device is online; otherwise tells the user that there is no connection. */
fun Activity.whenNetworkConnected(block: () -> Unit) {
    if (isNetworkAvailable(this)) block()
    else com.melvolio.core_module.toast.CustomToast.showCustomToast(
        this, com.melvolio.core_module.localization.Constants.localizedString.checkInternet
    )
}
