/*
 * Callbacks an implementer receives when a keyboard shows or hides.
 */
package com.melvolio.core_module

interface KeyboardInterface {
    fun onShowKeyboard()
    fun onHideKeyboard()
}
