// Stand-in for Play Asset Delivery (com.google.android.play:asset-delivery), which the registry
// does not serve: the result of a fetch request, the states of the requested packs by name.
package com.google.android.play.core.assetpacks

class AssetPackStates(private val packStates: Map<String, AssetPackState>)
