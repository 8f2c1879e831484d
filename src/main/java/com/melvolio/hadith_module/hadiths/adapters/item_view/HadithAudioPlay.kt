/*
 * Drives a compact audio player for one hadith clip using ExoPlayer, playing only the window
 * between a start and an end position within a longer audio file. Control enters through
 * initialize, which saves the window and then builds and starts the player; seek bar, buttons, a
 * polling coroutine and player events all measure progress against that same window. A lifecycle
 * observer registered at construction ties network monitoring, call-state listening and audio
 * focus to the activity's lifecycle. Pauses caused by calls, focus loss or the activity going to
 * the background are flagged so that only those pauses resume automatically.
 */
package com.melvolio.hadith_module.hadiths.adapters.item_view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.net.Uri
import android.os.Build
import android.telephony.PhoneStateListener
import android.telephony.TelephonyCallback
import android.telephony.TelephonyManager
import android.view.View
import android.widget.SeekBar

import androidx.activity.result.ActivityResultLauncher
import androidx.annotation.RequiresApi
import androidx.appcompat.app.AppCompatActivity
import androidx.core.net.toUri
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.exoplayer.upstream.DefaultLoadErrorHandlingPolicy
import androidx.media3.exoplayer.upstream.LoadErrorHandlingPolicy

import com.melvolio.core_module.formatTimeMs
import com.melvolio.core_module.getLocalizedDigit
import com.melvolio.core_module.getProgress
import com.melvolio.core_module.isFromAPI
import com.melvolio.core_module.isNetworkAvailable
import com.melvolio.core_module.permissions.READ_PHONE_STATE_PERMISSION
import com.melvolio.core_module.permissions.isAllPermissionsGranted
import com.melvolio.core_module.permissions.requestPermission
import com.melvolio.core_module.setCustomColors
import com.melvolio.core_module.setImageTintColor
import com.melvolio.core_module.toast.CustomToast.showCustomToast
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.core_module.theme.DrawableUtils
import com.melvolio.hadith_module.R
import com.melvolio.hadith_module.databinding.LayoutHadithAudioPlayerBinding

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * Holds one ExoPlayer at a time; each initialize call releases the previous player before building
 * a new one, so the same view can be reused for different hadiths.
 */
class HadithAudioPlay(
    private val activity: AppCompatActivity,
    private val binding: LayoutHadithAudioPlayerBinding,
    private val colorModel: ColorModel,
    private val drawableUtils: DrawableUtils,
    private val permissionLauncher: ActivityResultLauncher<Array<String>>,
) {

    /**
     * Null before initialize, after any stop and after release; every method touching it
     * null-checks, so controls do nothing while no clip is loaded.
     */
    private var player: ExoPlayer? = null

    /**
     * Coroutine that polls playback position; at most one runs, because startSeekBarUpdate cancels
     * the old one first.
     */
    private var updateJob: Job? = null

    /**
     * Start and end of the playable window in milliseconds of the source file; the seek bar's 0 to
     * 100 maps onto this range, not onto the whole file.
     */
    private var seekStartMs: Long = 0L

    private var seekEndMs: Long = 0L

    private var hadithNo: CharSequence? = null

    /**
     * When null the scroll-to-position button is hidden in setupPlayer.
     */
    private var onScrollToPosition: (() -> Unit)? = null

    /**
     * Skip step for the forward and backward buttons, 5 seconds.
     */
    val backwardForwardMs = 5000

    private val audioManager: AudioManager =
        activity.getSystemService(AppCompatActivity.AUDIO_SERVICE) as AudioManager

    /**
     * Set only on API 26 and above; kept so the same request object can be abandoned later.
     */
    private var audioFocusRequest: AudioFocusRequest? = null

    /**
     * Focus loss pauses through the system path so that a later focus gain can resume; a gain only
     * resumes audio that was paused that way.
     */
    private val audioFocusListener =
        AudioManager.OnAudioFocusChangeListener { focusChange ->
            when (focusChange) {
                AudioManager.AUDIOFOCUS_LOSS, AudioManager.AUDIOFOCUS_LOSS_TRANSIENT -> {
                    // Call, alarm, etc. → pause
                    pauseAudioBySystem()
                }
                AudioManager.AUDIOFOCUS_GAIN -> {
                    playAudioBySystem()
                }
            }
        }

    /**
     * On API 26 and above the request uses media usage with delayed gain allowed, so focus may
     * arrive later as an AUDIOFOCUS_GAIN callback; older versions use the stream-based call with
     * the same listener.
     */
    private fun onCreateRequestAudioFocus() {
        if (isFromAPI(Build.VERSION_CODES.O)) {
            audioFocusRequest =
                AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN)
                    .setAudioAttributes(
                        AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_MEDIA)
                            .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC).build()
                    ).setAcceptsDelayedFocusGain(true)
                    .setOnAudioFocusChangeListener(audioFocusListener).build()

            audioManager.requestAudioFocus(audioFocusRequest!!)
        } else {
            audioManager.requestAudioFocus(
                audioFocusListener, AudioManager.STREAM_MUSIC,
                AudioManager.AUDIOFOCUS_GAIN
            )
        }
    }

    /**
     * Mirrors onCreateRequestAudioFocus: the request object on API 26 and above, the listener
     * below it.
     */
    private fun onDestroyAbandonAudioFocus() {
        if (isFromAPI(Build.VERSION_CODES.O)) {
            audioFocusRequest?.let { request ->
                audioManager.abandonAudioFocusRequest(request)
                audioFocusRequest = null
            }
        } else {
            audioManager.abandonAudioFocus(audioFocusListener)
        }
    }

    /**
     * Separates automatic pauses from user pauses: a pause from the play button leaves it false,
     * so a call ending or the activity resuming will not restart playback the user stopped.
     */
    private var isAudioPausedBySystem = false

    /**
     * Sets the flag only if audio was actually playing, so an already paused clip stays paused
     * after the interruption ends.
     */
    private fun pauseAudioBySystem() {
        player?.let { exoPlayer ->
            if (exoPlayer.isPlaying) {
                pauseAudio(exoPlayer)
                isAudioPausedBySystem = true
            }
        }
    }

    /**
     * Resumes only when an earlier system pause set the flag; the flag is cleared even if the
     * player has since been released, so a stale flag cannot restart a new clip.
     */
    private fun playAudioBySystem() {
        if (isAudioPausedBySystem) {
            player?.let { exoPlayer ->
                if (!exoPlayer.isPlaying) {
                    playAudio(exoPlayer)
                }
            }
            isAudioPausedBySystem = false
        }
    }

    private var networkCallback: ConnectivityManager.NetworkCallback? = null

    private var connectivityManager: ConnectivityManager? = null

    /**
     * Watches for any network with internet capability so a stream that failed or stalled offline
     * can continue once connectivity returns.
     */
    private fun onCreateNetwork() {
        connectivityManager =
            activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        networkCallback = object : ConnectivityManager.NetworkCallback() {
            // The callback runs off the main thread, and the player and views must be touched on
            // the main thread, hence runOnUiThread.
            override fun onAvailable(network: Network) {
                super.onAvailable(network)
                activity.runOnUiThread {
                    resumeAudioIfBuffering()
                }
            }

            // A player in an error state needs prepare again before it can load; a player stuck
            // buffering is told to play, which also restarts the seek bar polling.
            fun resumeAudioIfBuffering() {
                player?.let { exo ->
                    if (exo.playerError != null) {
                        exo.prepare()
                    }
                    if (exo.playbackState == Player.STATE_BUFFERING) {
                        playAudio(exo)
                    }
                }
            }
        }

        val networkRequest = NetworkRequest.Builder()
            .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            .build()

        if (networkCallback != null && connectivityManager != null) {
            connectivityManager?.registerNetworkCallback(networkRequest, networkCallback!!)
        }
    }

    /**
     * Unregister errors, for example when registration never happened, are swallowed so activity
     * teardown continues.
     */
    private fun onDestroyNetwork() {
        if (networkCallback != null) {
            try {
                connectivityManager?.unregisterNetworkCallback(networkCallback!!)
            } catch (_: Exception) {
            }
        }
    }

    /**
     * Without phone-state permission it asks for it and registers nothing; call-based pausing then
     * starts only when this runs again after the grant.
     */
    fun onCreateTelephony() {
        if (activity.isAllPermissionsGranted(READ_PHONE_STATE_PERMISSION)) {
            telephonyManager =
                activity.getSystemService(AppCompatActivity.TELEPHONY_SERVICE) as TelephonyManager
            if (isFromAPI(Build.VERSION_CODES.S)) {
                // API 31 and above uses TelephonyCallback on the main executor; older versions use
                // the deprecated PhoneStateListener, and both route into handleCallState.
                callback = object : TelephonyCallback(), TelephonyCallback.CallStateListener {
                    override fun onCallStateChanged(state: Int) {
                        handleCallState(state)
                    }
                }
                if (callback != null && telephonyManager != null) {
                    telephonyManager!!.registerTelephonyCallback(
                        activity.mainExecutor,
                        callback!!
                    )
                }
            } else {
                listener = object : PhoneStateListener() {
                    override fun onCallStateChanged(state: Int, phoneNumber: String?) {
                        handleCallState(state)
                    }
                }
                telephonyManager?.listen(listener, PhoneStateListener.LISTEN_CALL_STATE)
            }
        } else {
            activity.requestPermission(permissionLauncher, READ_PHONE_STATE_PERMISSION)
        }
    }

    @Suppress("DEPRECATION")
    private var listener: PhoneStateListener? = null

    private var telephonyManager: TelephonyManager? = null

    @RequiresApi(Build.VERSION_CODES.S)
    private var callback: TelephonyCallback? = null

    /**
     * Removes whichever call-state listener onCreateTelephony registered for this API level.
     */
    @RequiresApi(Build.VERSION_CODES.S)
    private fun onDestroyTelephony() {
        if (isFromAPI(Build.VERSION_CODES.S)) {
            if (callback != null && telephonyManager != null) {
                telephonyManager!!.unregisterTelephonyCallback(callback!!)
            }
        } else {
            if (listener != null) {
                telephonyManager?.listen(listener, PhoneStateListener.LISTEN_NONE)
            }
        }
    }

    /**
     * Ringing or an active call pauses as a system pause; idle resumes only audio that the call
     * paused.
     */
    fun handleCallState(state: Int) {
        when (state) {
            TelephonyManager.CALL_STATE_RINGING, TelephonyManager.CALL_STATE_OFFHOOK -> {
                pauseAudioBySystem()
            }

            TelephonyManager.CALL_STATE_IDLE -> {
                playAudioBySystem()
            }
        }
    }

    /**
     * Observer driving all system hookups: created on onCreate, torn down on onDestroy, with a
     * background pause and foreground resume in between.
     */
    private val lifecycleObserver = object : DefaultLifecycleObserver {

        override fun onStart(owner: LifecycleOwner) {
            super.onStart(owner)
        }

        override fun onStop(owner: LifecycleOwner) {
            super.onStop(owner)
        }

        // Adding the observer in init replays onCreate if the activity is already past that state,
        // so these registrations still happen when the player is built later.
        override fun onCreate(owner: LifecycleOwner) {
            onCreateNetwork()
            onCreateTelephony()
            onCreateRequestAudioFocus()
        }

        // Releases listeners, focus and the player, hides the view and detaches the observer so it
        // holds no reference to the destroyed activity.
        override fun onDestroy(owner: LifecycleOwner) {
            onDestroyNetwork()
            onDestroyTelephony()
            onDestroyAbandonAudioFocus()
            stopAudio()
            activity.lifecycle.removeObserver(this)
        }

        // Going to the background pauses playing audio and flags it, so onResume restarts it.
        override fun onPause(owner: LifecycleOwner) {
            pauseAudioBySystem()

        }

        override fun onResume(owner: LifecycleOwner) {
            playAudioBySystem()
        }
    }

    init {
        activity.lifecycle.addObserver(lifecycleObserver)
    }

    /**
     * Entry point for a clip; audioUrl is the full file and startMs/endMs the window in it.
     * Without phone-state permission it only requests it and returns, so nothing plays until
     * initialize is called again.
     */
    fun initialize(
        audioUrl: String,
        startMs: Long,
        endMs: Long,
        hadithNo: CharSequence,
        onScrollToPosition: (() -> Unit)? = null,
    ) {
        val allPermissionGranted = activity.isAllPermissionsGranted(READ_PHONE_STATE_PERMISSION)
        if (!allPermissionGranted) {
            activity.requestPermission(permissionLauncher, READ_PHONE_STATE_PERMISSION)
            return
        }
        // Releases any previous clip before the window fields are overwritten, because
        // stopAudioInternal seeks using the old seekStartMs.
        stopAudioInternal()

        this.seekStartMs = startMs
        this.seekEndMs = endMs
        this.hadithNo = hadithNo
        this.onScrollToPosition = onScrollToPosition

        // Clips shorter than 5 seconds are rejected with a toast and the view is hidden; for
        // example start 10000 and end 14000 give 4000 and are rejected, while an end before the
        // start gives a negative duration and is rejected too.
        val durationMs = endMs - startMs
        val minDurationMs = 5000L

        if (durationMs < minDurationMs) {
            showCustomToast(
                activity,
                "\u0985\u09a1\u09bf\u0993 \u09ab\u09be\u0987\u09b2\u09c7 \u09b8\u09ae\u09b8\u09cd\u09af\u09be \u09b0\u09df\u09c7\u099b\u09c7\u0964"
            )
            binding.root.visibility = View.GONE
            return
        }
        val uri = audioUrl.toUri()

        initializeHadithAudio(uri)
    }

    /**
     * Builds the player with a retry policy and UI listener, styles the view, then starts
     * playback; seeking to seekStartMs happens before any play call.
     */
    private fun initializeHadithAudio(audioUri: Uri) {
        val loadErrorPolicy = object : DefaultLoadErrorHandlingPolicy() {
            // Never gives up on loading because of the retry count; the delay below decides
            // whether a retry happens at all.
            override fun getMinimumLoadableRetryCount(dataType: Int): Int {
                return Int.MAX_VALUE // retry forever
            }

            // Retries every 3 seconds while a network is reported; when offline, C.TIME_UNSET lets
            // the error surface, and the network callback calls prepare again once connectivity
            // returns.
            override fun getRetryDelayMsFor(loadErrorInfo: LoadErrorHandlingPolicy.LoadErrorInfo): Long {
                val context = activity
                if (isNetworkAvailable(context)) {
                    return 3_000L // retry after 3s while the network is available
                }
                return C.TIME_UNSET // no retry while offline
            }
        }

        player = ExoPlayer.Builder(activity)
            .setMediaSourceFactory(
                DefaultMediaSourceFactory(activity)
                    .setLoadErrorHandlingPolicy(loadErrorPolicy))
            .build().apply {
                setMediaItem(MediaItem.fromUri(audioUri))
                prepare()
                // Playback would start on its own once ready; playAudio below also calls play, and
                // it updates the button and starts polling.
                playWhenReady = true
                seekTo(seekStartMs)
                // The listener keeps the spinner, play button and seek bar in step with the
                // player; onEvents also enforces the end of the window on every batch of player
                // events.
                addListener(object : Player.Listener {
                    override fun onPlaybackStateChanged(state: Int) {
                        when (state) {
                            Player.STATE_BUFFERING -> {
                                binding.progressBar.visibility = View.VISIBLE
                                binding.playButton.visibility = View.GONE
                                updateSeekBarUI()
                            }

                            Player.STATE_READY -> {
                                binding.progressBar.visibility = View.GONE
                                binding.playButton.visibility = View.VISIBLE

                                updateSeekBarUI()

                                // In the ready state the icon follows whether the player is
                                // actually playing, which covers play without user action as well
                                // as buffering that ended while paused.
                                player?.let { exo ->
                                    binding.playButton.setImageResource(if (exo.isPlaying) R.mipmap.ic_straight_pause else R.mipmap.ic_straight_play)
                                }
                            }

                            // Reaching the end of the file before seekEndMs also stops and hides
                            // the player.
                            Player.STATE_ENDED -> {
                                stopAudio()
                            }

                            Player.STATE_IDLE -> {
                                updateSeekBarUI()
                            }
                        }
                    }

                    override fun onEvents(
                        player: Player,
                        events: Player.Events
                    ) {
                        val current = player.currentPosition
                        // Stops as soon as any event reports a position at or beyond the window
                        // end, alongside the 300 ms polling loop, so the end is caught even when
                        // polling is not running.
                        if (current >= seekEndMs) {
                            stopAudio()
                        } else {
                            updateSeekBarUI()
                        }
                    }

                    override fun onIsPlayingChanged(isPlaying: Boolean) {
                        updateSeekBarUI()
                    }
                })
            }
        // Runs after player is assigned, so the current time label is computed from the player's
        // real position.
        setupPlayer()

        player?.let { playAudio(it) }
    }

    /**
     * Applies theme colours to the container, labels, seek bar and buttons, fills in labels, and
     * wires the controls.
     */
    private fun setupPlayer() {
        with(binding) {
            root.visibility = View.VISIBLE
            root.setBackgroundColor(colorModel.toolbarColorInt)
            tvHadithNo.setTextColor(colorModel.toolbarTitleColorInt)
            tvCurrentMs.setTextColor(colorModel.toolbarTitleColorInt)
            tvEndMs.setTextColor(colorModel.toolbarTitleColorInt)
            setCustomColors(
                seekBar,
                colorModel.toolbarTitleColorInt,
                colorModel.toolbarSubTitleColorInt,
                colorModel.toolbarTitleColorInt
            )

            listOf(
                backwardButton,
                playButton,
                forwardButton,
                stopButton,
                ivScrollToPos
            ).forEach {
                it.setImageTintColor(colorModel.toolbarTitleColorInt)
                it.background = drawableUtils.getAdaptiveRippleDrawable(
                    colorModel.toolbarColorInt,
                    colorModel.statusBarColorInt,
                    drawableUtils.dpToPx(8F)
                )
            }

            // Tints the loading spinner with the title colour.
            progressBar.indeterminateDrawable?.colorFilter =
                PorterDuffColorFilter(colorModel.toolbarTitleColorInt, PorterDuff.Mode.MULTIPLY)

            // Spinner shows and play button hides until the listener sees STATE_READY.
            binding.progressBar.visibility = View.VISIBLE
            binding.playButton.visibility = View.GONE

            tvHadithNo.text = hadithNo
            playButton.setImageResource(R.mipmap.ic_straight_play)
            // Times are shown relative to the window start, clamped at zero; for a window 10000 to
            // 30000 the end label shows the formatted 20000.
            tvCurrentMs.text = getLocalizedDigit(
                player?.currentPosition?.let {
                    formatTimeMs((it - seekStartMs).coerceAtLeast(0))
                } ?: formatTimeMs()
            )
            tvEndMs.text =
                getLocalizedDigit(formatTimeMs((seekEndMs - seekStartMs).coerceAtLeast(0)))

            ivScrollToPos.visibility = if (onScrollToPosition == null) View.GONE else View.VISIBLE
            binding.ivScrollToPos.setOnClickListener {
                onScrollToPosition?.invoke()
            }

            playButton.setOnClickListener { togglePlayPause() }
            stopButton.setOnClickListener { stopAudio() }
            forwardButton.setOnClickListener { forwardAudio() }
            backwardButton.setOnClickListener { backwardAudio() }

            // The seek bar is a 0 to 100 percentage of the window, not of the file.
            binding.seekBar.max = 100
            binding.seekBar.progress = 0

            binding.seekBar.setOnSeekBarChangeListener(object :
                SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(
                    seekBar: SeekBar?,
                    progress: Int, fromUser: Boolean
                ) {
                    if (fromUser) updatePlayerBySeekbarProgress(progress)
                }

                override fun onStartTrackingTouch(seekBar: SeekBar?) {}

                // Seeks again at release so the final thumb position is applied even if the last
                // progress change was missed.
                override fun onStopTrackingTouch(seekBar: SeekBar?) {
                    seekBar?.let { updatePlayerBySeekbarProgress(it.progress) }
                }
            })
        }
    }

    @SuppressLint("DefaultLocale")
    private fun updatePlayerBySeekbarProgress(progress: Int) {
        // Converts a percentage to a file position; with window 10000 to 30000, progress 25 gives
        // 10000 + 25 * 20000 / 100.0 = 15000, then clamps to the window.
        val position =
            (seekStartMs + progress * (seekEndMs - seekStartMs) / 100.0).toLong()

        player?.seekTo(position.coerceIn(seekStartMs, seekEndMs))
    }

    private fun togglePlayPause() {
        player?.let { exo ->
            if (exo.isPlaying) {
                pauseAudio(exo)
            } else {
                playAudio(exo)
            }
        }
    }

    /**
     * Public so the network callback and button toggle share one start path: the icon switches to
     * pause and polling starts.
     */
    fun playAudio(player: ExoPlayer) {
        // 🔥 if finished → restart
        if (player.currentPosition >= seekEndMs) {
            // A position at or past the window end restarts from the window start instead of
            // playing past it.
            player.seekTo(seekStartMs)
        }
        player.play()
        binding.playButton.setImageResource(R.mipmap.ic_straight_pause)
        startSeekBarUpdate()
    }

    private fun pauseAudio(player: ExoPlayer) {
        player.pause()
        binding.playButton.setImageResource(R.mipmap.ic_straight_play)
        stopSeekBarUpdate()
    }

    /**
     * Full stop used by the stop button, the end of the window and onDestroy: releases the player
     * and hides the whole view.
     */
    private fun stopAudio() {
        stopAudioInternal()
        binding.root.visibility = View.GONE
    }

    @SuppressLint("SetTextI18n", "UnsafeOptInUsageError")
    private fun stopAudioInternal() {
        player?.pause()
        player?.seekTo(seekStartMs)
        stopSeekBarUpdate()
        binding.seekBar.progress = 0
        player?.release()
        player = null
    }

    private fun forwardAudio() {
        player?.let { exo ->
            if (exo.currentPosition + backwardForwardMs < seekEndMs) {
                // Moves only when the jump stays inside the window: with end 30000 and position
                // 27000, 32000 is not below 30000 so nothing happens.
                exo.seekTo((exo.currentPosition + backwardForwardMs).coerceAtMost(seekEndMs))
                updateSeekBarUI()
            }
        }
    }

    /**
     * Always moves back, clamped to the window start: at 12000 with start 10000 the seek lands on
     * 10000, not 7000.
     */
    private fun backwardAudio() {
        player?.let { exo ->
            exo.seekTo((exo.currentPosition - backwardForwardMs).coerceAtLeast(seekStartMs))
            updateSeekBarUI()
        }
    }

    /**
     * Cancels any earlier job first so repeated play calls never leave two polling loops running.
     */
    private fun startSeekBarUpdate() {
        stopSeekBarUpdate()
        player?.let { exo ->
            updateJob = activity.lifecycleScope.launch {
                // Ends once stopAudio nulls the player or the activity's lifecycle scope is
                // cancelled; stopAudio also cancels this job from inside it.
                while (isActive && player != null) {
                    val current = exo.currentPosition

                    if (current >= seekEndMs) {
                        stopAudio()
                    } else {
                        updateSeekBarUI()
                    }
                    // Polls about three times a second; the seek bar and the window end check are
                    // only this precise while the loop runs.
                    delay(300)
                }
            }
        }
    }

    private fun stopSeekBarUpdate() {
        updateJob?.cancel()
        updateJob = null
    }

    @SuppressLint("SetTextI18n")
    private fun updateSeekBarUI() {
        // With no player it falls back to the window start, so the bar reads zero.
        val current = player?.currentPosition ?: seekStartMs
        // Clamped to 0 to 100 so a position outside the window cannot set the bar out of range.
        val progress = getProgress(seekStartMs, seekEndMs, current).coerceIn(0, 100)

        binding.seekBar.progress = progress
        binding.tvCurrentMs.text =
            getLocalizedDigit(formatTimeMs((current - seekStartMs).coerceAtLeast(0)))
    }

    /**
     * For the owning screen to release the player, leaving listener and focus cleanup to the
     * lifecycle observer.
     */
    @SuppressLint("UnsafeOptInUsageError")
    fun release() {
        stopAudioInternal()
    }
}
