/*
 * Callback contract that reports whether automatic or manual location was chosen.
 */
package com.dorrovia.utils.listeners

interface LocationNotifier {
    fun onAutoLocationSelected()
    fun onManualLocationSelected()
}
