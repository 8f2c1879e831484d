/*
 * Expands a verse range of one sura into clipped Media3 items over a single reciter file.
 * ReciterHelper's timings give each clip's start and end. Without timings it falls back to
 * PlayFullSura. The whole range plays rangeInfo.repeat + 1 times, and each verse plays repeatEach
 * + 1 times in a row within it.
 */
package com.melvolio.tafsirmodule.util.quranPlayer

import android.net.Uri
import android.os.Bundle

import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata

import com.dorrovia.tos.common.recitation.Reciter
import com.dorrovia.tos.hafizi_quran.library.audioPlayer.RangeInfo
import com.dorrovia.utils.Utils
import com.dorrovia.utils.helpers.ReciterHelper
import com.melvolio.core_module.isBanglaLanguage

import java.io.File
import java.util.Locale

data class PlayWithinRange(val rangeInfo: RangeInfo) : PlayingStrategy() {
    fun toMediaItems(reciter: Reciter, recitationHelper: ReciterHelper): List<MediaItem> {
        val list = mutableListOf<MediaItem>()

        val file = String.format(Locale.US, reciter.audioFolder + "/%03d.mp3", rangeInfo.sura)

        val uri = Uri.fromFile(File(file))

        // orEmpty makes a null timing list take the same fallback as an empty one.
        val recitationTimes = recitationHelper.getRecitationTimes(rangeInfo.sura).orEmpty()

        // Without timing data the whole sura is played instead of single verses
        if (recitationTimes.isEmpty()) {
            return PlayFullSura(rangeInfo.sura, rangeInfo.repeat, rangeInfo.suraName).toMediaItems(reciter)
        }

        repeat(rangeInfo.repeat + 1) {
            // If ayahStarting exceeds ayahEnding, a pass adds no items.
            for (i in rangeInfo.ayahStarting..rangeInfo.ayahEnding) {
                // A verse with no timing entry starts at 0, the beginning of the file.
                val startingTime = recitationTimes.find { it.sura == rangeInfo.sura && it.ayah == i }?.time ?: 0
                // The next verse's start ends this one, so verse 5 at 12000 ms and verse 6 at
                // 19500 ms clip verse 5 to 12000–19500. A verse without a timed successor gets
                // Int.MAX_VALUE as its end.
                val endTime = recitationTimes.find { it.sura == rangeInfo.sura && it.ayah == i + 1 }?.time ?: Int.MAX_VALUE

                val clippingConfiguration = MediaItem.ClippingConfiguration.Builder()
                    .setStartPositionMs(startingTime.toLong())
                    .setEndPositionMs(endTime.toLong())
                    .build()

                // Sura and verse go into the extras so a listener can tell which verse is playing.
                val bundle = Bundle().apply {
                    putString("suraName",rangeInfo.suraName)
                    putInt("sura",rangeInfo.sura)
                    putInt("verse",i)
                    putSerializable("playingStrategy", this@PlayWithinRange)
                }

                val mediaMetadata = MediaMetadata.Builder()
                    .setTitle("${rangeInfo.suraName} (${Utils.getLocalizedNumber(rangeInfo.sura)}:${Utils.getLocalizedNumber(i)})")
                    .setArtist(if (isBanglaLanguage()) reciter.nameBn else reciter.name)
                    .setExtras(bundle)
                    .setArtworkUri(getArtWork())
                    .build()

                // With repeatEach 1 and repeat 1, verses 1..2 play as 1,1,2,2,1,1,2,2.
                repeat(rangeInfo.repeatEach + 1) {
                    val mediaItem = MediaItem.Builder()
                        .setUri(uri)
                        .setClippingConfiguration(clippingConfiguration)
                        .setMediaMetadata(mediaMetadata)
                        .setMediaId(String.format("%03d%03d", rangeInfo.sura, i))
                        .build()

                    list.add(mediaItem)
                }
            }
        }

        return list
    }

}
