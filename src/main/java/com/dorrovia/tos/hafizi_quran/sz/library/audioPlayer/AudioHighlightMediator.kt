/*
 * Turns playback position reports into verse-highlight callbacks on UiCallbacks, reading
 * timestamps and ayah bounds fresh from MediatorCallback each time. A cursor
 * (currentTimestampIndex with previous, current and next start times) moves forward one timestamp
 * per currentPlayingTime call once playback passes the next start. When time jumps backward,
 * onGoingBack finds the cursor position again by search. Verse-by-verse mode, entered through
 * currentPlayingVerse, stops time-based tracking until reset. lockUiNotifierFor holds back
 * highlights until playback reaches a chosen ayah.
 */
package com.dorrovia.tos.hafizi_quran.sz.library.audioPlayer

import android.util.Log
import com.dorrovia.tos.hafizi_quran.sz.library.pageView.model.AyahBounds
import com.dorrovia.tos.hafizi_quran.sz.library.pageView.model.AyahInfo
import com.dorrovia.tos.hafizi_quran.sz.library.recitation.RecitationTime
import kotlin.math.max
import kotlin.math.min

class AudioHighlightMediator(
    private val uiCallbacks: UiCallbacks,
    private val mediatorCallback: MediatorCallback
) {
    /**
     * Re-read from the callback on every access, so the list can change between calls and nothing
     * is cached here.
     */
    private val recitationTimestamps
        get() = mediatorCallback.getRecitationTimestamps()

    private val currentSurahAyahBounds
        get() = mediatorCallback.getAyahBounds()

    fun getStartingTimeFor(ayahInfo: AyahInfo): Int {
        if (recitationTimestamps.isEmpty()) {
            mediatorCallback.getRecitationTimestamps()
        }
        // Ayah 1 always starts at 0, whatever the timestamps say.
        if (ayahInfo.ayah == 1) {
            return 0
        }
        return recitationTimestamps.find {
            it.sura == ayahInfo.surah && it.ayah == ayahInfo.ayah
        }?.time ?: 0
    }

    fun getEndingTimeFor(ayahInfo: AyahInfo): Int {
        if (recitationTimestamps.isEmpty()) {
            mediatorCallback.getRecitationTimestamps()
        }
        // The end is the start of the following ayah in the same surah, so the last ayah finds no
        // entry and gets 0.
        return recitationTimestamps.find {
            it.sura == ayahInfo.surah && it.ayah == (ayahInfo.ayah + 1)
        }?.time ?: 0
    }

    /**
     * Index of the next timestamp to apply; the three times below bracket the ayah now playing.
     */
    private var currentTimestampIndex = 0
    private var currentAyahStart = 0
    private var nextAyahStarting = 0
    private var previousAyahStarting = 0
    private var isVerseByVersePlaying = false

    // Highlight updates are suppressed until playback reaches this ayah.
    private var lockUiNotifierFor: AyahInfo? = null

    fun getPreviousAyahStart(): Int {
        return previousAyahStarting
    }

    fun getNextAyahStart(): Int {
        return nextAyahStarting
    }

    fun playerPaused() {
        uiCallbacks.onPlayerPaused()
    }

    fun playerStarted() {
        uiCallbacks.onPlayerStarted()
    }

    fun playerStopped() {
        Log.d(
            "AudioHighlightMediator",
            "${FINDING_NEMO}playerStopped: called"
        )
        // During verse-by-verse play, stop events are not passed on until reset clears the flag.
        if (isVerseByVersePlaying.not()) {
            uiCallbacks.onPlayerStopped()
        }
    }

    fun currentPlayingVerse(
        sura: Int,
        verse: Int
    ) {
        Log.d(
            "AudioHighlightMediator",
            "currentPlayingVerse: called"
        )
        // Once set, currentPlayingTime ignores every update until reset.
        isVerseByVersePlaying = true
        val item = currentSurahAyahBounds.find { item -> item.surah == sura && item.ayah == verse }
        item?.let {
            uiCallbacks.onPlayingVerseChanged(
                AyahInfo(
                    it.page,
                    it.surah,
                    it.ayah
                )
            )
        }
    }

    fun currentPlayingTime(
        sura: Int,
        currentTime: Int
    ) {
        if (isVerseByVersePlaying) return

        // Time went behind the current ayah start, as after a seek back, so the cursor is found
        // again by search rather than stepped.
        if (currentTime < currentAyahStart) {
            onGoingBack(sura, currentTime)
            return
        }

        // nextAyahStarting is 0 after reset, so the first update after reset always advances.
        if (nextAyahStarting > currentTime) return

        if (recitationTimestamps.isEmpty()) return
        if (currentTimestampIndex >= recitationTimestamps.size) return
        // Example: at index 3, previous becomes timestamps[2].time, current becomes
        // timestamps[3].time, the index becomes 4 and next becomes timestamps[4].time.
        val index = Math.max(currentTimestampIndex - 1, 0)
        previousAyahStarting = recitationTimestamps[index].time
        val recitationTime = recitationTimestamps[currentTimestampIndex]
        currentAyahStart = recitationTime.time
        currentTimestampIndex++
        if (currentTimestampIndex < recitationTimestamps.size) {
            val nextTime = recitationTimestamps[currentTimestampIndex]
            nextAyahStarting = nextTime.time
        }

        // The cursor has already advanced even when the surah differs; only the highlight is
        // skipped.
        if (recitationTime.sura != sura) return

        lockUiNotifierFor?.let {
            // The lock holds while its ayah is later in the same surah. Example: locked on ayah
            // 10, ayah 7 returns here, while ayah 10 or another surah clears the lock and
            // highlights.
            if (it.surah == recitationTime.sura && it.ayah > recitationTime.ayah) return
            lockUiNotifierFor = null
        }
        val item =
            currentSurahAyahBounds.find { item -> item.surah == recitationTime.sura && item.ayah == recitationTime.ayah }
        item?.let {
            Log.d(
                "AudioHighlightMediator",
                "${FINDING_NEMO}currentPlayingTime: called ${currentTime} ${recitationTime.sura} ${recitationTime.ayah} ${recitationTime.time}"
            )
            // A timestamp with ayah 999 moves the cursor but never highlights.
            if (recitationTime.ayah == 999) return
            uiCallbacks.onPlayingVerseChanged(AyahInfo(it.page, recitationTime.sura, recitationTime.ayah))
        }
    }

    private fun onGoingBack(
        sura: Int,
        currentTime: Int
    ) {
        Log.d(
            "AudioHighlightMediator",
            "${FINDING_NEMO}onGoingBack: called $currentTime"
        )
        if (recitationTimestamps.isEmpty()) return
        val index =
            recitationTimestamps.indexOfLast { it.time <= currentTime }

        // Before the first timestamp, the cursor goes back to the start and next start is the
        // first timestamp.
        if (index == -1) {
            previousAyahStarting = 0
            currentAyahStart = 0
            nextAyahStarting = recitationTimestamps[0].time
            currentTimestampIndex = 0
        } else {
            previousAyahStarting = recitationTimestamps[max(index - 1, 0)].time
            currentAyahStart = recitationTimestamps[index].time
            // min clamps at the last entry, so there next equals current.
            nextAyahStarting =
                recitationTimestamps[min(index + 1, recitationTimestamps.size - 1)].time
            // Unlike the forward path, the index points at the found entry, not past it.
            currentTimestampIndex = index
        }

        val timeDetail = recitationTimestamps[currentTimestampIndex]
        if (timeDetail.sura != sura) return

        val item =
            currentSurahAyahBounds.find { item -> item.surah == timeDetail.sura && item.ayah == timeDetail.ayah }
        item?.let {
            Log.d(
                "AudioHighlightMediator",
                "${FINDING_NEMO}onGoingBack: $index"
            )

            // A seek to 0 or before the first timestamp moves the cursor but sends no highlight.
            if (currentTime == 0) return
            if (index == -1) return
            uiCallbacks.onPlayingVerseChanged(AyahInfo(it.page, timeDetail.sura, timeDetail.ayah))
        }
    }


    fun getDataFor(sura: Int) = mediatorCallback.getDataReadyFor(sura)

    fun lockUiNotifierFor(time: Long) {
        // Locks on the first timestamp at or after the given time, or clears the lock if there is
        // none; the page is never compared.
        val ayah = recitationTimestamps.find { it.time >= time }
        lockUiNotifierFor = ayah?.let { AyahInfo(0, it.sura, it.ayah) }
    }

    fun reset() {
        Log.d(
            "AudioHighlightMediator",
            "${FINDING_NEMO}reset: called"
        )
        isVerseByVersePlaying = false
        // currentAyahStart is kept, so an update behind it still goes through onGoingBack first.
        nextAyahStarting = 0
        currentTimestampIndex = 0
        lockUiNotifierFor = null
    }

    interface UiCallbacks {
        fun onPlayingVerseChanged(ayahInfo: AyahInfo)
        fun onPlayerStarted()
        fun onPlayerPaused()
        fun onPlayerStopped()
    }

    interface MediatorCallback {
        fun getRecitationTimestamps(): List<RecitationTime>
        fun getAyahBounds(): List<AyahBounds>
        fun getDataReadyFor(sura: Int)
    }
}
