/*
 * Keeps one shared, indefinitely shown snackbar with a blue background and centred white text,
 * switched on or off through willShowSnackbar. updateSnackbar rewrites the text of the visible
 * snackbar, or builds a new one when none is shown. It then restarts an eight-second
 * main-dispatcher timer that dismisses the snackbar. Showing, updating and dismissing do nothing
 * while the flag is off.
 */
package com.melvolio.core_module.utils

import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.widget.TextView

import com.google.android.material.R
import com.google.android.material.snackbar.Snackbar

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

object CustomSnackbar {
    private var snackBar: Snackbar? = null
    private var snackBarDismissJob: Job? = null
    private var showSnackbar = false

    fun willShowSnackbar(showSnackbar: Boolean) {
        // Dismisses before clearing the flag, because dismissSnackbar returns early once the flag
        // is false.
        if (!showSnackbar) dismissSnackbar()
        this.showSnackbar = showSnackbar
    }

    private fun View.showCustomSnackbar(message: String = "") {
        if (!showSnackbar) return
        dismissSnackbar()
        snackBar = Snackbar.make(this, message, Snackbar.LENGTH_INDEFINITE)
        snackBar?.view
            ?.apply {
                setBackgroundColor(Color.parseColor("#2961A3"))
                getSnackBarTextView()?.apply {
                    setTextColor(Color.WHITE)
                    gravity = Gravity.CENTER
                }
            }
        snackBar?.show()
    }

    fun updateSnackbar(rootView: View, message: String) {
        if (!showSnackbar) return
        val tvSnackbarText = getSnackBarTextView()
        val existing = snackBar
        if (existing?.isShownOrQueued == true && tvSnackbarText != null) {
            if (tvSnackbarText.text?.toString() != message) {
                tvSnackbarText.text = message
            }
        } else {
            rootView.showCustomSnackbar(message)
        }

        // Cancelling the previous timer means the snackbar closes eight seconds after the latest
        // update, not the first: updates at 0 s and 5 s dismiss it at 13 s.
        snackBarDismissJob?.cancel()
        snackBarDismissJob = CoroutineScope(Dispatchers.Main).launch {
            delay(8_000)
            dismissSnackbar()
        }
    }

    fun dismissSnackbar() {
        if (!showSnackbar) return
        snackBarDismissJob?.cancel()
        snackBar?.let {
            // Any exception from dismiss is swallowed, and the reference is cleared regardless.
            try {
                if (it.isShownOrQueued) it.dismiss()
            } catch (_: Exception) {
            }
        }
        snackBar = null
    }


    /**
     * Null whenever no snackbar exists, which sends updateSnackbar down the create path.
     */
    private fun getSnackBarTextView() =
        snackBar?.view?.findViewById<TextView>(R.id.snackbar_text)

}
