/*
 * Process-wide, synchronized list of DatabaseCloseListener objects: requestClose asks each one to
 * close, and areAllClosed polls them.
 */
package com.melvolio.core_module.core.util.registry

import com.melvolio.core_module.core.util.listener.DatabaseCloseListener

object DatabaseCloseRegistry {

    private val listeners = mutableListOf<DatabaseCloseListener>()

    @Synchronized
    fun register(listener: DatabaseCloseListener) {
        // Skips duplicates, so one listener is never asked twice per request.
        if (!listeners.contains(listener))
            listeners.add(listener)
    }

    @Synchronized
    fun unregister(listener: DatabaseCloseListener) {
        listeners.remove(listener)
    }

    @Synchronized
    fun requestClose() {
        listeners.forEach { it.onCloseRequested() }
    }

    /**
     * True when the list is empty.
     */
    @Synchronized
    fun areAllClosed(): Boolean =
        listeners.all { it.isFullyClosed() }

    @Synchronized
    fun isEmpty(): Boolean =
        listeners.isEmpty()
}
