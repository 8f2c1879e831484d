/*
 * Connects playback events to the Quran player views and an optional verse scroller, choosing
 * behaviour by the PlayingStrategy stored on each MediaItem. onItemChange must run first for an
 * item, because it records the strategy that onDurationChange, seekForward and seekBackward switch
 * on. For full-sura playback, position updates look up cached per-sura verse timings. They scroll
 * the list, retitle the player and store the current, next and previous verse starts that the seek
 * methods jump to. clear resets all of this state.
 */
package com.melvolio.tafsirmodule.util.quranPlayer

import android.view.View
import androidx.media3.common.MediaItem
import androidx.media3.session.MediaController
import com.dorrovia.tos.common.recitation.RecitationTime
import com.dorrovia.utils.Utils
import com.dorrovia.utils.helpers.ReciterHelper
import com.melvolio.tafsirmodule.util.mediaPlayer.PlayerUi
import com.melvolio.tafsirmodule.util.mediaPlayer.UiMediatorCallback

class QuranUiPlayerMediatorCallback(
    private val recitationHelper: ReciterHelper,
    private var ui: PlayerUi,
    private val scroller: QuranVerseRvScroller?,
) : UiMediatorCallback {
    /**
     * Per-sura timing lists, kept in reverse of the helper's order and filled on first lookup.
     */
    private val suraVerseTiming: HashMap<Int, List<RecitationTime>> = hashMapOf()

    /**
     * Ayah last passed to the scroller, so each verse is scrolled to once while it plays; -1 means
     * none yet.
     */
    private var lastScrolledVerse: Int = -1

    /**
     * Verse start positions in milliseconds, set by scrollToPlayingVerse and null until full-sura
     * playback has matched a verse.
     */
    private var nextAyahStarting: Int? = null
    private var previousAyahStarting: Int? = null
    private var currentAyahStarting: Int? = null

    private var strategy: PlayingStrategy? = null

    fun clear() {
        suraVerseTiming.clear()
        lastScrolledVerse = -1

        nextAyahStarting = null
        previousAyahStarting = null
        currentAyahStarting = null

        strategy = null
    }

    override fun onItemChange(mediaItem: MediaItem) {
        strategy = mediaItem.getStrategy()
        ui.titleText?.text = mediaItem.mediaMetadata.title

        if (strategy is PlayWithinRange) {
            // Range items use a six-character id made of a three-digit sura and a three-digit
            // ayah, so "002255" gives sura 2, ayah 255; a shorter or non-numeric id throws here.
            val sura = mediaItem.mediaId.slice(0..2).toInt()
            val ayah = mediaItem.mediaId.slice(3..5).toInt()

            scroller?.scrollTo(sura = sura, verse = ayah)

            // Range items hide the seek row and time labels, and any other strategy shows them
            // again.
            ui.seekbarRow?.visibility = View.GONE
            ui.currentDuration?.visibility = View.GONE
            ui.totalDuration?.visibility = View.GONE
        } else {
            ui.seekbarRow?.visibility = View.VISIBLE
            ui.currentDuration?.visibility = View.VISIBLE
            ui.totalDuration?.visibility = View.VISIBLE
        }
    }

    override fun onDurationChange(
        mediaItem: MediaItem,
        currentDuration: Long,
        totalDuration: Long,
    ) {
        // Still inside the current ayah, nothing to update
        if (currentAyahStarting != null &&
            nextAyahStarting != null &&
            currentDuration >= currentAyahStarting!! + 100 &&
            currentDuration < nextAyahStarting!!
        ) {
            // The window opens 100 ms after the verse start, so the first 100 ms of a verse are
            // still recomputed; on the last verse nextAyahStarting is Int.MAX_VALUE, so every
            // later update returns here.
            return
        }

        // Only full-sura playback tracks verses by position; other strategies ignore position
        // updates.
        when (strategy) {
            is PlayFullSura -> {
                scrollToPlayingVerse(mediaItem, currentDuration)
            }

            else -> {

            }
        }
    }

    override fun seekForward(controller: MediaController): Boolean {
        return when (strategy) {
            is PlayFullSura -> {
                // True only when a next-verse start is known and was sought to.
                val next = nextAyahStarting
                if (next != null) controller.seekTo(next.toLong())
                next != null
            }

            is PlayWithinRange -> {
                // Steps forward until the current id differs from the starting one, passing
                // neighbouring items that share it; returns true whenever a current item exists,
                // even if no later item was reached.
                controller.currentMediaItem?.mediaId?.let { currentSura ->
                    while (controller.hasNextMediaItem()) {
                        controller.seekToNextMediaItem()
                        if (controller.currentMediaItem?.mediaId != currentSura) {
                            break
                        }
                    }
                    true
                } ?: false
            }

            else -> {
                false
            }
        }
    }

    override fun seekBackward(controller: MediaController): Boolean {
        return when (strategy) {
            is PlayFullSura -> {
                // On the first verse this start is -200, as set in scrollToPlayingVerse.
                val next = previousAyahStarting
                if (next != null) controller.seekTo(next.toLong())
                next != null
            }

            is PlayWithinRange -> {
                // Mirrors seekForward, stepping back past items that share the current id.
                controller.currentMediaItem?.mediaId?.let { currentSura ->
                    while (controller.hasPreviousMediaItem()) {
                        controller.seekToPreviousMediaItem()
                        if (controller.currentMediaItem?.mediaId != currentSura) {
                            break
                        }
                    }
                    true
                } ?: false
            }

            else -> {
                false
            }
        }
    }

    private fun scrollToPlayingVerse(
        mediaItem: MediaItem,
        currentPosition: Long,
    ): RecitationTime? {
        val sura =
            mediaItem.mediaId.let {
                // Only a three-character id, a bare sura number, has timings; longer range ids
                // give null.
                if (it.length == 3) {
                    it.toInt()
                } else {
                    return null
                }
            }

        var timings: List<RecitationTime>? = suraVerseTiming[sura]
        // An empty cached list is fetched again; a null from the helper leaves the cache unchanged
        // and returns null.
        if (timings.isNullOrEmpty()) {
            timings =
                recitationHelper.getRecitationTimes(sura)?.reversed()
                    ?.also { suraVerseTiming[sura] = it } ?: return null
        }

        // Timings are reversed, so the first one not after the position is the playing verse
        return timings
            .firstOrNull { currentPosition >= it.time }
            ?.also { playingTiming ->
                if (playingTiming.ayah != lastScrolledVerse) {
                    scroller?.scrollTo(sura = playingTiming.sura, verse = playingTiming.ayah)
                    lastScrolledVerse = playingTiming.ayah
                }

                ui.titleText?.let {
                    it.text = mediaItem.mediaMetadata.title.toString() + " " +
                        Utils.getLocalizedNumber(" (${playingTiming.sura}:${playingTiming.ayah})")
                }

                // Example: starts of 0, 4000 and 9000 ms are stored as 9000, 4000, 0; position
                // 6000 matches 4000, so current is 4000, next 9000 and previous 0.
                currentAyahStarting = playingTiming.time

                // Int.MAX_VALUE marks the last verse of the sura.
                nextAyahStarting =
                    timings.firstOrNull {
                        it.sura == playingTiming.sura &&
                            it.ayah == playingTiming.ayah + 1
                    }?.time
                        ?: Int.MAX_VALUE

                // -200 marks the first verse, which has no earlier start.
                previousAyahStarting =
                    timings.firstOrNull {
                        it.sura == playingTiming.sura &&
                            it.ayah == playingTiming.ayah - 1
                    }?.time
                        ?: -200
            }
    }
}
