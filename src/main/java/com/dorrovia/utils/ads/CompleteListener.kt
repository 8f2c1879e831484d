/*
 * Declares a single no-argument callback, afterComplete, for implementers to run.
 */
package com.dorrovia.utils.ads

interface CompleteListener {
    fun afterComplete()
}
