/*
 * Single no-argument hook, afterComplete, for notifying a caller.
 */
package com.utils.listeners

interface CompleteListener {
    fun afterComplete()
}
