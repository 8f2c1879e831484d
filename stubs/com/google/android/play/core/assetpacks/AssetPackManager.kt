// Stand-in for Play Asset Delivery (com.google.android.play:asset-delivery), which the registry
// does not serve. Without the Play Store no pack can be downloaded, so this manager serves the
// packs that ship inside the app (install-time packs, read from assets/): a fetch reports each
// pack that assets/ holds COMPLETED, and any other FAILED, to the registered listeners.
package com.google.android.play.core.assetpacks

import com.google.android.gms.tasks.Task

interface AssetPackManager {
    fun registerListener(listener: AssetPackStateUpdateListener)
    fun unregisterListener(listener: AssetPackStateUpdateListener)
    fun fetch(packNames: List<String>): Task<AssetPackStates>
}
