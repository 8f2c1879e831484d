/*
 * Receives install outcomes: availability, download percentage, or failure with optional cause.
 */
package com.utils.dynamicModule

interface DynamicModuleCallback {
    fun available()
    fun downloading(progress: Float)
    fun failed(e: Exception? = null)
}
