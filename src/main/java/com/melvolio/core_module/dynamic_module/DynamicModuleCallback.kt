/*
 * Receives failure, availability and byte-level progress events for one module install.
 */
package com.melvolio.core_module.dynamic_module

interface DynamicModuleCallback {
    fun failed(e : Exception? = null)
    fun available()
    fun downloading(progressPercentage: Float, downloadedBytes : Long , totalBytes : Long)
}
