package com.dorrovia.tos.hafizi_quran.library.audioPlayer

import android.util.Log

import com.dorrovia.tos.common.recitation.RecitationTime
import com.dorrovia.tos.hafizi_quran.library.pageView.model.AyahBounds
import com.dorrovia.tos.hafizi_quran.library.pageView.model.AyahInfo

/**
 * AudioHighlightMediator mediates between the player and the UI: it tells the UI which [AyahInfo]
 * is currently playing and gets the [RecitationTime] list and ayah bounds from the [MediatorCallback]
 *
 * **/
class AudioHighlightMediator(private val uiCallbacks: UiCallbacks, private val mediatorCallback: MediatorCallback){


    private val recitationTimestamps
        get() = mediatorCallback.getRecitationTimestamps()

    private val currentSurahAyahBounds
        get() = mediatorCallback.getAyahBounds()


    // initially zero for bismillah to be played if any
    private var previousAyahStarting = 0
    private var currentAyahStart = 0
    private var nextAyahStarting = 0
    private var currentTimestampIndex = 0
    private var isVerseByVersePlaying = false

    // UI updates are held back until playback reaches this ayah
    private var lockUiNotifierFor: AyahInfo? = null


     fun getStartingTimeFor(ayahInfo: AyahInfo): Int {
        if (recitationTimestamps.isEmpty()){
            mediatorCallback.getRecitationTimestamps()
        }
        //Note how to handleBismillah
        if (ayahInfo.ayah==1){
            return 0
        }
        // Matches on sura and ayah only; with no entry the start is 0, the beginning of the file.
        recitationTimestamps.firstOrNull { it.sura == ayahInfo.surah && it.ayah == ayahInfo.ayah }?.let {
           return it.time
        }
        return 0
    }

     fun getEndingTimeFor(ayahInfo: AyahInfo): Int {
        if (recitationTimestamps.isEmpty()){
            mediatorCallback.getRecitationTimestamps()
        }
        // The end of an ayah is the start of the next one; the last ayah has no successor and
        // returns 0.
        recitationTimestamps.firstOrNull { it.sura == ayahInfo.surah && it.ayah == ayahInfo.ayah+1 }?.let {
            return it.time
        }
        return 0
    }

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
        Log.d("AudioHighlightMediator", "${FINDING_NEMO}playerStopped: called")
        // During verse-by-verse playback a stop between verses is not passed to the UI as a full
        // stop.
        if (!isVerseByVersePlaying)
            uiCallbacks.onPlayerStopped()
    }

     fun currentPlayingVerse(sura: Int, verse: Int) {
        Log.d("AudioHighlightMediator", "currentPlayingVerse: called")
        // Once set, time-based highlighting in currentPlayingTime is skipped until reset().
        isVerseByVersePlaying = true
        currentSurahAyahBounds.firstOrNull { it.surah == sura && it.ayah == verse }?.let {
            uiCallbacks.onPlayingVerseChanged(AyahInfo(it.page, it.surah, it.ayah))
        }
    }

     fun currentPlayingTime(sura: Int, currentTime: Int) {
        //UI update: highlight the ayah once playback reaches its timestamp
        if (isVerseByVersePlaying)
            return
        // A time before the current ayah start means a seek backwards, so the position is
        // recomputed by searching.
        if (currentTime<currentAyahStart){
            onGoingBack(sura, currentTime)
            return
        }
        // Still inside the current ayah, so nothing changes.
        if (nextAyahStarting>currentTime)
            return
        if (recitationTimestamps.isEmpty() || currentTimestampIndex>=recitationTimestamps.size)
            return
        // Index 0 has no predecessor, so it uses its own time as the previous start.
        previousAyahStarting = recitationTimestamps[(currentTimestampIndex-1).coerceAtLeast(0)].time
        recitationTimestamps[currentTimestampIndex].let {
            currentAyahStart = it.time
            // The index advances one entry per call, so a forward jump over several ayahs catches
            // up over several ticks.
            currentTimestampIndex++
            if (currentTimestampIndex<recitationTimestamps.size)
                nextAyahStarting = recitationTimestamps[currentTimestampIndex].time
            // Timestamps of another sura still move the cursor but never reach the UI.
            if (it.sura != sura){
                return
            }
            lockUiNotifierFor?.let {lock->
                if (lock.surah == it.sura && lock.ayah>it.ayah)
                    return@currentPlayingTime
                else
                    lockUiNotifierFor = null

            }
            currentSurahAyahBounds.firstOrNull { ayahBounds -> ayahBounds.surah == it.sura && ayahBounds.ayah == it.ayah}
                ?.let { ayahBound ->
                    Log.d("AudioHighlightMediator", "${FINDING_NEMO}currentPlayingTime: called $currentTime ${it.sura} ${it.ayah} ${it.time}")
                    //return if ended
                    if (it.ayah==999)
                        return
                    uiCallbacks.onPlayingVerseChanged(AyahInfo(ayahBound.page,it.sura,it.ayah))
                }
        }
    }

    private fun onGoingBack(sura: Int, currentTime: Int) {
        Log.d("AudioHighlightMediator", "${FINDING_NEMO}onGoingBack: called $currentTime")
        if (recitationTimestamps.isNotEmpty()){
            var index = -1
            // Searches backwards for the last entry starting at or before currentTime, assuming
            // times ascend.
            for (i in recitationTimestamps.size - 1 downTo 0) {
                if (recitationTimestamps[i].time<=currentTime) {
                    index = i
                    break
                }
            }
            // Before the first timestamp the cursor resets to the start with the first entry as
            // the next boundary.
            if (index==-1) {
                previousAyahStarting = 0
                currentAyahStart = 0
                nextAyahStarting = recitationTimestamps[0].time
                currentTimestampIndex = 0
            }else {
                previousAyahStarting = recitationTimestamps[(index-1).coerceAtLeast(0)].time
                currentAyahStart = recitationTimestamps[index].time
                // At the last entry the next start is clamped to its own time.
                nextAyahStarting = recitationTimestamps[(index+1).coerceAtMost(recitationTimestamps.size - 1)].time
                currentTimestampIndex = index
            }

            recitationTimestamps[currentTimestampIndex].let {
                //Calling update UI
                if (it.sura != sura)
                    return
                currentSurahAyahBounds.firstOrNull { ayahBounds -> ayahBounds.surah == it.sura && ayahBounds.ayah == it.ayah }
                    ?.let { ayahBound ->
                        Log.d("AudioHighlightMediator", "${FINDING_NEMO}onGoingBack: $index")
                        // Seeking to zero or before the first entry moves the cursor but does not
                        // highlight a verse.
                        if (currentTime != 0 && index != -1)
                            uiCallbacks.onPlayingVerseChanged(AyahInfo(ayahBound.page,it.sura,it.ayah))
                    }
            }
        }
    }

    /**
     * Asks the [MediatorCallback] to get the data ready for the given surah.
     * @param sura: The surah whose data is to be loaded.
     */
     fun getDataFor(sura: Int) {
        mediatorCallback.getDataReadyFor(sura)
    }

    /**
     * Locks the UI notifier for a specific Ayah based on its timestamp.
     *
     * This function finds the first Ayah starting at or after the given time;
     * UI updates for earlier ayahs of that surah are skipped until it is reached.
     *
     * @param time The timestamp for which to lock the UI notifier.
     */
     fun lockUiNotifierFor(time: Long) {
        // The lock uses page 0 because only sura and ayah are compared; with no entry at or after
        // time the lock is cleared.
        recitationTimestamps.firstOrNull { it.time>=time }?.let {
            lockUiNotifierFor = AyahInfo(0, it.sura, it.ayah)
        } ?: run {
            lockUiNotifierFor = null
        }
    }

     interface UiCallbacks {
        fun onPlayingVerseChanged(ayahInfo: AyahInfo)
        fun onPlayerStopped()
        fun onPlayerPaused()
        fun onPlayerStarted()
    }

     interface MediatorCallback {
        fun getRecitationTimestamps(): List<RecitationTime>
        fun getAyahBounds(): List<AyahBounds>
        fun getDataReadyFor(sura: Int)
    }

    fun reset() {
        Log.d("AudioHighlightMediator", "${FINDING_NEMO}reset: called")
        isVerseByVersePlaying = false
        // previousAyahStarting and currentAyahStart are left as they were; the next tick with a
        // lower time goes through onGoingBack.
        nextAyahStarting = 0
        currentTimestampIndex = 0
        lockUiNotifierFor = null
    }

}
