package com.melvolio.core_module.data.service.extract

import android.util.Log

/**
 * A simple thread-safe event bus that delivers the extraction completion
 * signal to every registered listener.
 *
 * ### Usage — caller side:
 * ```kotlin
 * ExtractionEventBus.notifyComplete(targetPath)
 * ```
 *
 * ### Usage — listener side:
 * ```kotlin
 * ExtractionEventBus.addListener(::onExtractionComplete)
 * // …later:
 * ExtractionEventBus.removeListener(::onExtractionComplete)
 * ```
 */
object ExtractionEventBus {

    private const val TAG = "ExtractionEventBus"

    /**
     * Removal compares by equality, so a listener that was added twice needs two removals, and a
     * different lambda instance removes nothing.
     */
    private val listeners = mutableListOf<(path: String) -> Unit>()

    /**
     * Register a new listener.  The lambda receives the extracted
     * folder path as its single argument.
     *
     * Always call [removeListener] with the **same lambda instance**
     * when it is no longer needed, otherwise you will leak.
     */
    @Synchronized
    fun addListener(listener: (path: String) -> Unit) {
        listeners.add(listener)
        Log.d(TAG, "Listener added (total: ${listeners.size})")
    }

    /**
     * Remove a previously registered listener.
     */
    @Synchronized
    fun removeListener(listener: (path: String) -> Unit) {
        listeners.remove(listener)
        Log.d(TAG, "Listener removed (total: ${listeners.size})")
    }

    /**
     * Notification dispatched to **all** currently registered
     * listeners, in insertion order.
     */
    @Synchronized
    fun notifyComplete(path: String) {
        Log.d(TAG, "Notifying ${listeners.size} listener(s) — path=$path")
        // Listeners run while the bus lock is held; iteration is over a copy, so a listener may
        // add or remove itself here.
        listeners.toList().forEach { it(path) }
    }

}
