package com.utils.callbacks

/**
 * Declares one no-argument callback for when a manual location is selected.
 */
interface ManualLocationCallbackListener {
    fun onLocationSelected()
}
