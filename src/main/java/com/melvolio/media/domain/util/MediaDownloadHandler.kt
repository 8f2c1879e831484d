/*
 * Starts, queries and cancels downloads per track; results reach the caller through the callbacks
 * object passed to download.
 */
package com.melvolio.media.domain.util

import com.melvolio.media.domain.model.MediaTrack

interface MediaDownloadHandler {
    fun isDownloading(track: MediaTrack): Boolean
    fun download(track: MediaTrack, callbacks: MediaDownloadCallbacks)
    fun cancelDownload(track: MediaTrack)
}
