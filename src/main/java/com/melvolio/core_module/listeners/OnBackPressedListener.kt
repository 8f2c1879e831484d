/*
 * A single callback for receivers of a back-press event.
 */
package com.melvolio.core_module.listeners

interface OnBackPressedListener {
    fun onBackPressed()
}
