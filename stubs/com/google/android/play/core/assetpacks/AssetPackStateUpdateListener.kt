// Stand-in for Play Asset Delivery (com.google.android.play:asset-delivery), which the registry
// does not serve: receives the state changes of asset packs.
package com.google.android.play.core.assetpacks

fun interface AssetPackStateUpdateListener {
    fun onStateUpdate(state: AssetPackState)
}
