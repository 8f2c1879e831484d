package com.melvolio.core_module.data.service.extract

import android.content.Context

class ExtractionBroadcastReceiver() {
    companion object {

        /**
         * Called when extraction completes.
         * Notifies every registered listener.
         */
        fun sendSuccess(context: Context, path: String) {
            // Runs on the caller's thread, and the context is unused, so listeners run inside the
            // worker's IO coroutine rather than on the main thread.
            ExtractionEventBus.notifyComplete(path)
        }
    }

}
