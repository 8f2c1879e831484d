// Stand-in for Play Asset Delivery (com.google.android.play:asset-delivery), which the registry
// does not serve: the state of one asset pack as reported to an AssetPackStateUpdateListener.
package com.google.android.play.core.assetpacks

class AssetPackState(
    private val name: String,
    private val status: Int,
    private val errorCode: Int,
    private val bytesDownloaded: Long,
    private val totalBytesToDownload: Long
) {
    fun name(): String = name
    fun status(): Int = status
    fun errorCode(): Int = errorCode
    fun bytesDownloaded(): Long = bytesDownloaded
    fun totalBytesToDownload(): Long = totalBytesToDownload
}
