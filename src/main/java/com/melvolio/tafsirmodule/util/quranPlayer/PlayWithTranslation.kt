/*
 * Builds Media3 items for a sura's translation audio, locating the file through Downloader by a
 * three-digit folder and file name. As with a full sura, one item is repeated repeat + 1 times and
 * carries this strategy in its extras, but no artist is set.
 */
package com.melvolio.tafsirmodule.util.quranPlayer

import android.net.Uri
import android.os.Bundle

import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata

import com.dorrovia.tos.quran.necessary.Downloader

import java.util.Locale

data class PlayWithTranslation(val sura: Int, val suraName: String, val repeat: Int = 0) :
    PlayingStrategy() {

    fun toMediaItems(): List<MediaItem> {
        val list = mutableListOf<MediaItem>()

        // The !! throws if Downloader returns null, so the file lookup must succeed before any
        // item is built.
        val file = Downloader.getFile(
            String.format(Locale.US, "%03d", sura),
            String.format(Locale.US, "%03d.mp3", sura),
            true
        )!!
        val uri = Uri.fromFile(file)

        // A repeat of 0 plays once; each pass adds an identical item rather than using player
        // repeat.
        repeat(repeat + 1) {
            val bundle = Bundle().apply {
                putSerializable("playingStrategy", this@PlayWithTranslation)
            }

            val mediaMetadata = MediaMetadata.Builder()
                .setTitle(suraName)
                .setExtras(bundle)
                .setArtworkUri(getArtWork())
                .build()

            val mediaItem = MediaItem.Builder()
                .setMediaId(String.format("%03d", sura))
                .setUri(uri)
                .setMediaMetadata(mediaMetadata)
                .build()
            list.add(mediaItem)
        }

        return list
    }

}
