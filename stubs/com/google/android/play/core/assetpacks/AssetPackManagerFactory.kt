// Stand-in for Play Asset Delivery (com.google.android.play:asset-delivery), which the registry
// does not serve: gives the local AssetPackManager (packs shipped inside the app's assets: a pack is
// the folder of its name under assets/; one that assets/ doesn't hold is unavailable).
package com.google.android.play.core.assetpacks

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.play.core.assetpacks.model.AssetPackStatus

object AssetPackManagerFactory {
    @JvmStatic
    fun getInstance(context: Context): AssetPackManager = LocalAssetPackManager(context.applicationContext)

    private class LocalAssetPackManager(private val context: Context) : AssetPackManager {
        private val listeners = mutableListOf<AssetPackStateUpdateListener>()
        private val mainHandler = Handler(Looper.getMainLooper())

        override fun registerListener(listener: AssetPackStateUpdateListener) {
            synchronized(listeners) { if (listener !in listeners) listeners.add(listener) }
        }

        override fun unregisterListener(listener: AssetPackStateUpdateListener) {
            synchronized(listeners) { listeners.remove(listener) }
        }

        override fun fetch(packNames: List<String>): Task<AssetPackStates> {
            // A pack that assets/ doesn't hold fails with the Play library's PACK_UNAVAILABLE (-2).
            val states = packNames.associateWith {
                if (context.assets.list(it).isNullOrEmpty()) AssetPackState(it, AssetPackStatus.FAILED, -2, 0L, 0L)
                else AssetPackState(it, AssetPackStatus.COMPLETED, 0, 0L, 0L)
            }
            // Listeners hear of the packs on the main thread, as with the Play library.
            mainHandler.post {
                for (state in states.values) {
                    val current = synchronized(listeners) { listeners.toList() }
                    current.forEach { it.onStateUpdate(state) }
                }
            }
            return Tasks.forResult(AssetPackStates(states))
        }
    }
}
