/*
 * Turns one whole sura into Media3 items that all point at the same local file in the reciter's
 * audio folder. The list holds repeat + 1 identical items, each titled with the sura name and
 * carrying this strategy in its metadata extras.
 */
package com.melvolio.tafsirmodule.util.quranPlayer

import android.net.Uri
import android.os.Bundle

import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata

import com.dorrovia.tos.common.recitation.Reciter
import com.melvolio.core_module.isBanglaLanguage

import java.io.File
import java.util.Locale

data class PlayFullSura(val sura: Int, val repeat: Int, val suraName: String = "") :
    PlayingStrategy() {
    fun toMediaItems(reciter: Reciter): List<MediaItem> {
        val list = mutableListOf<MediaItem>()

        // Sura 2 gives folder/002.mp3, and Locale.US keeps the padded digits ASCII whatever the
        // device language.
        val file = String.format(Locale.US, reciter.audioFolder + "/%03d.mp3", sura)

        val uri = Uri.fromFile(File(file))

        // A repeat of 0 gives one item and 2 gives three, while -1 or less gives an empty list.
        repeat(repeat + 1) {
            val bundle = Bundle().apply {
                // The strategy travels inside the item, which is why PlayingStrategy is
                // Serializable.
                putSerializable("playingStrategy", this@PlayFullSura)
            }
            val mediaMetadata = MediaMetadata.Builder()
                .setTitle(suraName)
                .setArtist(if (isBanglaLanguage()) reciter.nameBn else reciter.name)
                .setExtras(bundle)
                .setArtworkUri(getArtWork())
                .build()

            val mediaItem = MediaItem.Builder()
                .setUri(uri)
                .setMediaId(String.format("%03d", sura))
                .setMediaMetadata(mediaMetadata)
                .build()
            list.add(mediaItem)
        }

        return list
    }

}
