/*
 * Describes one audio clip and turns it into Media3 items. toMediaItems builds one clipping window
 * and one metadata object, then emits repeat + 1 identical items that share them, so a repeat of 2
 * queues the same range three times.
 */
package com.melvolio.tafsirmodule.util.mediaPlayer

import android.net.Uri
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata

data class Audio(
    val src: Uri,
    val title: String = "",
    val author: String = "",
    val starting: Long = 0L,
    val ending: Long = Long.MAX_VALUE,
    val repeat: Int = 0,
) {
    fun toMediaItems(): List<MediaItem> {
        // An ending of Long.MAX_VALUE is mapped to C.TIME_END_OF_SOURCE, so by default the clip
        // plays to the end of the source.
        val clip =
            MediaItem.ClippingConfiguration
                .Builder()
                .setStartPositionMs(starting)
                .setEndPositionMs(if (ending == Long.MAX_VALUE) C.TIME_END_OF_SOURCE else ending)
                .build()

        // A blank title or author becomes null, so the metadata leaves that field out instead of
        // storing an empty string.
        val metadata =
            MediaMetadata
                .Builder()
                .setTitle(title.ifBlank { null })
                .setArtist(author.ifBlank { null })
                .build()

        // one item for the first play plus one per repeat
        return (0..repeat).map {
            MediaItem
                .Builder()
                .setUri(src)
                .setMediaMetadata(metadata)
                .setClippingConfiguration(clip)
                .build()
        }
    }
}
