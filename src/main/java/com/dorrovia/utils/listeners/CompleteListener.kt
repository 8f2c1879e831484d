/*
 * Callback contract with a single no-argument hook called after something completes.
 */
package com.dorrovia.utils.listeners

interface CompleteListener {
    fun afterComplete()
}
