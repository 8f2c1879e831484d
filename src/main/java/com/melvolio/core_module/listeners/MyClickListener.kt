package com.melvolio.core_module.listeners

/**
 * Single no-argument callback for a plain click action.
 */
interface MyClickListener {
    fun click()
}
