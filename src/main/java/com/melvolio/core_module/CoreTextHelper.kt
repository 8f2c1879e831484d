package com.melvolio.core_module

import android.text.SpannableStringBuilder
import android.view.View
import com.melvolio.core_module.localization.Constants
import com.google.android.material.snackbar.Snackbar

/** The string as a SpannableStringBuilder, ready for spans to be added. */
fun String.toSpnb(): SpannableStringBuilder = SpannableStringBuilder(this)

/** Tells the user, on this view's screen, that the request failed for want of a connection. */
fun View.showNetworkConnectivityMessage() {
    Snackbar.make(this, Constants.localizedString.checkInternet, Snackbar.LENGTH_LONG).show()
}
