/*
 * Keeps a player view in sync with a MediaController. A 200 ms main-thread polling loop derives a
 * PlayerState from the controller and posts it to LiveData, whose observer swaps the play and
 * pause buttons or hides the view. While playback is playing, each tick also pushes the position
 * and duration into the labels, the seek bar and the callback. Polling starts on ON_RESUME or when
 * playback begins, and ON_PAUSE cancels the pending tick. The next and previous buttons offer the
 * seek to the callback first, and it can consume it.
 */
package com.melvolio.tafsirmodule.util.mediaPlayer

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.widget.SeekBar
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.session.MediaController
import com.dorrovia.utils.Utils
import com.melvolio.core_module.isBanglaLanguage
import kotlin.time.DurationUnit
import kotlin.time.toDuration

open class UiPlayerMediator(
    owner: LifecycleOwner,
    private val ui: PlayerUi,
    private val controller: MediaController,
    private val mediatorCallback: UiMediatorCallback,
) : Player.Listener {

    /**
     * Polling ticks and the delayed hide run on the main looper, so these runnables can touch
     * views directly.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Keeps the most recently scheduled tick so that ON_PAUSE can remove it.
     */
    private var playbackStateObserver: Runnable? = null
    private val playerStateLiveData = MutableLiveData<PlayerState>(PlayerState.STOPPED)
    /**
     * Set while the user drags the seek bar, so a STOPPED reading during the drag does not
     * schedule a hide.
     */
    private var userSeeking = false


    /**
     * Posted 500 ms after a STOPPED state and removed on PLAYING, so a brief stop that is followed
     * by playback does not hide the view.
     */
    private val delayedHide = Runnable {
        onStopPlaying()
    }

    init {
        owner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_PAUSE -> {
                    playbackStateObserver?.let { runnable -> handler.removeCallbacks(runnable) }
                }

                Lifecycle.Event.ON_RESUME -> {
                    observePlaybackState()
                }

                else -> {}
            }
        })


        // LiveData delivers only while the owner is at least started, so button changes follow the
        // lifecycle.
        playerStateLiveData.observe(owner) { state ->
            onPlayerStateChanged(state)
        }

        // Stop hides the view at once instead of waiting for the polling loop to read STOPPED.
        ui.stopButton.setOnClickListener {
            controller.stop()
            onStopPlaying()
        }
        ui.nextButton.setOnClickListener {
            seekToNextItem()
        }
        ui.previousButton.setOnClickListener {
            seekToPreviousItem()
        }

        ui.seekBar?.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            // Only user drags seek the controller. Updates made by onProgress arrive with fromUser
            // false, so they don't loop back into seekTo. Progress is in milliseconds because
            // onProgress sets max to the duration.
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                if (fromUser) {
                    controller.seekTo(progress.toLong())
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                userSeeking = true
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                userSeeking = false
            }
        })
    }


    /**
     * Suffixes are chosen once, when the mediator is built.
     */
    private val hourSuffix = if (isBanglaLanguage()) "ঘ" else "h"
    private val minuteSuffix = if (isBanglaLanguage()) "মি" else "m"
    private val secondSuffix = if (isBanglaLanguage()) "সে" else "s"


    /**
     * Each tick reschedules itself only while the state is PLAYING. Once paused or stopped, the
     * loop ends after publishing that state, and onIsPlayingChanged or ON_RESUME starts it again.
     */
    private fun observePlaybackState() {
        playbackStateObserver = Runnable {
            val state = getCurrentState()
            // Posting only on a change means observers fire on transitions, not on every 200 ms
            // tick.
            if (state != playerStateLiveData.value)
                playerStateLiveData.postValue(state)

            if (state == PlayerState.PLAYING) {
                val currentDuration = controller.currentPosition
                val totalDuration = controller.duration
                onProgress(currentDuration, totalDuration)

                observePlaybackState()
            }
        }
        playbackStateObserver?.let { handler.postDelayed(it, 200) }


    }


    fun onPlayerStateChanged(state: PlayerState) {
        when (state) {
            PlayerState.PLAYING -> {
                // Cancelling the pending hide keeps the view visible when playback resumes within
                // the 500 ms window.
                handler.removeCallbacks(delayedHide)
                onStartPlaying()
            }

            PlayerState.PAUSED -> {
                onPaused()
            }

            PlayerState.STOPPED -> {
                if (!userSeeking)
                    handler.postDelayed(delayedHide, 500)
            }
        }
    }

    override fun onIsPlayingChanged(isPlaying: Boolean) {
        super.onIsPlayingChanged(isPlaying)
        // Only the start of playback restarts polling; stopping is noticed by the loop itself.
        if (isPlaying) {
            observePlaybackState()
        }
    }

    override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
        super.onMediaItemTransition(mediaItem, reason)
        Log.d(TAG, "onMediaItemTransition: ${mediaItem?.mediaId}")
        // A null item is not forwarded to the callback.
        mediaItem?.let {
            mediatorCallback.onItemChange(mediaItem)
        }
    }


    private fun seekToNextItem() {
        // A false result falls back to the controller's seekForward, which moves the position by
        // the player's seek-forward increment.
        if (!mediatorCallback.seekForward(controller)) {
            controller.seekForward()
        }
    }

    private fun seekToPreviousItem() {
        if (!mediatorCallback.seekBackward(controller)) {
            controller.seekBack()
        }
    }

    /**
     * Also reports the current item each time PLAYING is entered, so onItemChange can fire more
     * than once for the same item.
     */
    private fun onStartPlaying() {
        Log.d(TAG, "onStartPlaying: called")
        ui.viewHolder.visibility = View.VISIBLE
        ui.pauseButton.setImageResource(ui.pauseIcon)
        ui.playButton.visibility = View.INVISIBLE
        ui.pauseButton.visibility = View.VISIBLE
        // This listener is set again on each entry; the play button gets its listener in onPaused.
        ui.pauseButton.setOnClickListener { controller.pause() }

        controller.currentMediaItem?.let { mediatorCallback.onItemChange(it) }

    }

    private fun onPaused() {
        ui.viewHolder.visibility = View.VISIBLE
        ui.playButton.setImageResource(ui.playIcon)
        ui.pauseButton.visibility = View.INVISIBLE
        ui.playButton.visibility = View.VISIBLE
        ui.playButton.setOnClickListener { controller.play() }
    }

    private fun onStopPlaying() {
        // GONE removes the view from the layout, and resetting the play icon prepares it for the
        // next time it is shown.
        ui.viewHolder.visibility = View.GONE
        ui.playButton.setImageResource(ui.playIcon)
    }

    /**
     * Example: progress 65000 and length 3725000 give the labels 1m : 5s and 1h : 2m : 5s before
     * number localization. The seek bar then gets max 3725000 and progress 65000.
     */
    private fun onProgress(progress: Long, length: Long) {
        ui.currentDuration?.text = toReadableDuration(progress)
        ui.totalDuration?.text = toReadableDuration(length)

        // toInt keeps the milliseconds exact only up to Int.MAX_VALUE, about 24.8 days.
        ui.seekBar?.max = length.toInt()
        ui.seekBar?.progress = progress.toInt()

        controller.currentMediaItem?.let {
            mediatorCallback.onDurationChange(it, controller.currentPosition, controller.duration)
        }
    }

    /**
     * Buffering, idle and ended all map to STOPPED, which schedules the 500 ms hide.
     */
    private fun getCurrentState(): UiPlayerMediator.PlayerState {
        return when {
            controller.playbackState == Player.STATE_READY && controller.playWhenReady -> {
                UiPlayerMediator.PlayerState.PLAYING
            }

            controller.playbackState == Player.STATE_READY -> {
                UiPlayerMediator.PlayerState.PAUSED
            }

            else -> {
                UiPlayerMediator.PlayerState.STOPPED
            }
        }
    }

    @SuppressLint("DefaultLocale")
    private fun toReadableDuration(duration: Long): String {
        val d = duration.toDuration(DurationUnit.MILLISECONDS)

        val hours = d.inWholeHours
        val minutes = d.inWholeMinutes % 60
        val seconds = d.inWholeSeconds % 60

        val stringBuilder = StringBuilder()
        if (hours > 0)
            stringBuilder.append(hours).append("$hourSuffix : ")
        if (minutes > 0)
            stringBuilder.append(minutes).append("$minuteSuffix : ")
        if (seconds > 0)
            stringBuilder.append(seconds).append("$secondSuffix")

        return Utils.getLocalizedNumber(stringBuilder.toString())

    }

    enum class PlayerState {
        PAUSED,
        PLAYING,
        STOPPED
    }

    companion object {
        private const val TAG = "UiController"
    }
}
