package com.melvolio.core_module.media_player

/**
 * Single no-argument completion signal.
 */
interface OnCompleteListener {
    fun onComplete()
}
