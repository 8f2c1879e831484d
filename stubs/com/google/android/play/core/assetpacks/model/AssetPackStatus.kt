// Stand-in for Play Asset Delivery (com.google.android.play:asset-delivery), which the registry
// does not serve: the status codes of an asset pack, with the values the Play library uses.
package com.google.android.play.core.assetpacks.model

object AssetPackStatus {
    const val PENDING = 1
    const val DOWNLOADING = 2
    const val TRANSFERRING = 3
    const val COMPLETED = 4
    const val FAILED = 5
    const val CANCELED = 6
}
