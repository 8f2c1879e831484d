/*
 * Runs an in-screen audio player panel for a media service. It finds the control views inside
 * rootView, sends play, pause, seek and stop requests through the connection's transport controls,
 * and mirrors playback state and metadata back onto the views. Construction only looks the views
 * up, so create() must run next to register the observers, start a 100 ms main-thread position
 * poll and wire the buttons. Every polled position goes through onDurationUpdated, which updates
 * the labels and seek bar, reports the recited ayah to the verse list and applies the repeat range
 * held in the companion object. Service requests are dropped while disconnected.
 */
package com.dorrovia.media_player_utils

import android.content.ComponentName
import android.content.Context
import android.graphics.drawable.ClipDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.MediaMetadataCompat.METADATA_KEY_DURATION
import android.support.v4.media.MediaMetadataCompat.METADATA_KEY_MEDIA_ID
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.support.v4.media.session.PlaybackStateCompat.STATE_BUFFERING
import android.support.v4.media.session.PlaybackStateCompat.STATE_NONE
import android.support.v4.media.session.PlaybackStateCompat.STATE_PAUSED
import android.support.v4.media.session.PlaybackStateCompat.STATE_PLAYING
import android.support.v4.media.session.PlaybackStateCompat.STATE_STOPPED
import android.util.Log
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.graphics.drawable.DrawableCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.dorrovia.tos.common.recitation.RecitationTime
import com.dorrovia.tos.quran.VersesListActivity
import com.dorrovia.utils.Constants
import com.dorrovia.utils.setImageTintColor
import com.dorrovia.utils.callbacks.OnCompleteListener
import com.melvolio.core_module.media_player.EMPTY_PLAYBACK_STATE
import com.melvolio.core_module.media_player.MusicServiceConnection
import com.melvolio.core_module.media_player.NOTHING_PLAYING
import com.melvolio.core_module.media_player.Server
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.core_module.theme.ColorUtils
import com.melvolio.core_module.theme.DrawableUtils
import com.melvolio.quranproject.R
import java.util.concurrent.TimeUnit
import kotlin.math.floor

private const val TAG = "MediaPlayerUtils"

/**
 * bottomLayout is shown whenever the panel (rootView) is hidden, and hidden whenever the panel is
 * shown.
 */
class MediaPlayerUtils(private val context: Context, private val lifecycleOwner: LifecycleOwner, private var currentMediaId: String, private val rootView: View, private var bottomLayout: View) {
    private lateinit var connector: MusicServiceConnection
    /**
     * Holds the latest state from the service, with null replaced by EMPTY_PLAYBACK_STATE. The
     * position poll and the metadata observer read it, so the state observer must assign it before
     * either of them touches it.
     */
    private lateinit var playbackState: PlaybackStateCompat
    private val handler = Handler(Looper.getMainLooper())
    private lateinit var mainLayout: LinearLayout
    private var colorModel: ColorModel? = null
    private var colorUtils: ColorUtils? = null
    private var drawableUtils: DrawableUtils? = null

    private lateinit var tvTitle: TextView
    private lateinit var tvDuration: TextView
    private lateinit var tvTotalTime: TextView
    private lateinit var backward: ImageView
    private lateinit var forward: ImageView
    private lateinit var ivPlayPause: ImageView
    private lateinit var ivStop: ImageView
    private lateinit var seekBar: SeekBar

    private val forwardTime = 10000
    private val backwardTime = 10000

    private var uri: String = ""
    /**
     * Holds the ayah number last sent to the verse list. It is compared with storedCurrentAyah so
     * that the list is updated only when the ayah changes.
     */
    private var currentAyah = 0
    /**
     * Holds the media duration in ms from the metadata. It caps forward skips and marks
     * completion, and it is zeroed once completion fires.
     */
    private var finalTime = 0L
    /**
     * startTime and timeElapsed both take each polled position. Backward steps move startTime and
     * forward steps move timeElapsed.
     */
    private var startTime = 0L
    private val mediaDurationCurrentPosition = MutableLiveData<Long>().apply { postValue(0L) }
    /**
     * Mirrors the connection's isConnected. play, stop, seekTo, the play/pause toggle and the
     * state observer all check it first.
     */
    private var isConnectorConnect = false

    private var timeElapsed = 0L
    /**
     * True when the metadata's media id matches currentMediaId, ignoring case. It gates showing
     * the panel, following the ayah and detecting completion.
     */
    private var isSameMediaId = false

    private var onCompleteListener: OnCompleteListener? = null
    private var transportControls: MediaControllerCompat.TransportControls? = null

    /**
     * A null state becomes EMPTY_PLAYBACK_STATE. The views are refreshed only while connected,
     * pairing the state with the current metadata or with NOTHING_PLAYING.
     */
    private val playbackStateObserver = Observer<PlaybackStateCompat> {
        playbackState = it ?: EMPTY_PLAYBACK_STATE

        if (isConnectorConnect) {
            val metadata = connector.nowPlaying.value ?: NOTHING_PLAYING
            updatePlaybackState(playbackState, metadata)
        }
    }

    private val mediaMetadataObserver = Observer<MediaMetadataCompat> {
        updatePlaybackState(playbackState, it)
    }

    // repeat state shared by all instances
    companion object {
        private const val TAG = "MediaPlayerUtils"
        /**
         * Sentinel meaning that no end mark is set yet; updatePlaybackState replaces it with the
         * media duration.
         */
        private const val LONG_END = Long.MAX_VALUE
        private var playbackEndingTime = LONG_END
        /**
         * totalRepeatCount is the number of seek-backs allowed, and repeated counts those done so
         * far.
         */
        private var totalRepeatCount = 0
        private var repeated = 0
        /**
         * Set to 1 by a seek-back and put back to 0 when a tick falls before playbackEndingTime.
         */
        private var unwantedMethodInvocation = 0
        private var playbackStartingTime = 0L
        /**
         * False when the repeat range is narrower than the whole sura; play() then hides the seek
         * bar and both time labels.
         */
        private var isPlayingFullSura: Boolean = true
        private var isTranslation = false
    }


    /**
     * Sentinel for no last-read position. lastReadPosition is a zero-based ayah index, so ayah n
     * is stored as n - 1.
     */
    private val noPosition = -1
    private var recitationTimes: List<RecitationTime>? = null
    private var lastReadPosition = noPosition
    private var storedCurrentAyah: Int = 0


    init {
        findViews()
    }

    fun create() {
        setupColor()
        // Both observers are registered with observeForever. They are removed, and the position
        // poll is cancelled, when lifecycleOwner is destroyed.
        val mediaConnector = MusicServiceConnection.getInstance(context, ComponentName(context, Server::class.java))

        mediaConnector.playbackState.observeForever(playbackStateObserver)

        mediaConnector.nowPlaying.observeForever(mediaMetadataObserver)

        lifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) {
                mediaConnector.playbackState.removeObserver(playbackStateObserver)
                mediaConnector.nowPlaying.removeObserver(mediaMetadataObserver)
                handler.removeCallbacksAndMessages(null)
            }
        })

        // The poll starts before connector is assigned; it reads only playbackState, not
        // connector.
        checkPlaybackPosition()
        connector = mediaConnector
        // This observer is tied to lifecycleOwner. On each change of connection state, the panel
        // is redrawn from the current state and metadata when both exist.
        connector.isConnected().observe(lifecycleOwner) {
            isConnectorConnect = it
            val nowPlaying = connector.nowPlaying.value
            if (nowPlaying != null) {
                val playBackState = connector.playbackState.value
                playBackState?.let { it1 -> updatePlaybackState(it1, nowPlaying) }
            }
        }

        // Because this observer is bound to lifecycleOwner, positions reach onDurationUpdated only
        // while the owner is at least STARTED. While the owner is inactive, only the latest value
        // is delivered later.
        mediaDurationCurrentPosition.observe(lifecycleOwner) {
            onDurationUpdated(it)
        }


        ivPlayPause.setOnClickListener {
            updateTransportControl()
        }

        ivStop.setOnClickListener {
            stop(currentMediaId)
        }

        forward.setOnClickListener {
            // Both skip buttons act 150 ms after the tap, through handlerWithCallback.
            handlerWithCallback { forward() }
        }

        backward.setOnClickListener {
            handlerWithCallback { backward() }
        }

        seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seek: SeekBar, progress: Int, fromUser: Boolean) {
                // progress is in seconds, so 42 becomes a seek to 42 000 ms. Progress set by the
                // poll is ignored through fromUser, and dragging onto the last second (max) sends
                // no seek.
                if (fromUser && progress < seekBar.max && isConnectorConnect) {
                    seekTo(currentMediaId, progress * 1000L)
                }
            }

            override fun onStartTrackingTouch(arg0: SeekBar) {}
            override fun onStopTrackingTouch(arg0: SeekBar) {}
        })

    }

    /**
     * Runs the block on the main thread after 150 ms, using a Handler separate from the poll's.
     */
    private fun handlerWithCallback(callabck: () -> Unit) {
        Handler(Looper.getMainLooper()).postDelayed({
            callabck()
        }, 150)
    }

    private fun onDurationUpdated(currentDuration: Long) {
        // Both skip bases are reset to the polled position on every tick, so the next skip starts
        // from where playback is.
        timeElapsed = currentDuration
        startTime = timeElapsed
        tvDuration.text = timestampToMSS(currentDuration)
        // Converts to whole seconds, so 125 400 ms becomes 125. With a 125 400 ms duration, max is
        // also 125, so the last second hides the panel instead of setting the progress.
        val elapsed = currentDuration.toInt() / 1000
        if (elapsed != seekBar.max) {
            seekBar.progress = elapsed
        } else {
            hideUi()
        }
        if (isSameMediaPlaying())
            goToCurrentAyah(currentDuration)
        if (isTranslation) return
        // A zero position is ignored by the repeat logic.
        if (currentDuration != 0L) {
            // Falling back before the end mark, for example once a seek-back lands, re-arms the
            // check.
            if (currentDuration < playbackEndingTime) unwantedMethodInvocation = 0
            else {
                // The bar seeks back while repeated is below totalRepeatCount. With
                // totalRepeatCount 2, it seeks back twice and stops on the third pass over
                // the end. Ticks past the end before a seek back lands neither count nor stop.
                if (repeated < totalRepeatCount) {
                    if (unwantedMethodInvocation == 0) {
                        repeated++
                        unwantedMethodInvocation++
                        Log.d(TAG, "onDurationUpdated: $repeated / $totalRepeatCount")
                        seekTo(currentMediaId, playbackStartingTime)
                    }
                } else if (unwantedMethodInvocation == 0) {
                    Log.d(TAG, "onDurationUpdated: stop")
                    stop(currentMediaId)
                }
            }
        }
    }


    /**
     * With recitation times, this steps to the previous ayah's start. Otherwise it steps back 10
     * 000 ms only when more than 10 000 ms have played: from 15 000 it seeks to 5 000, while from
     * 8 000 nothing happens.
     */
    internal fun backward() {
        if (!recitationTimes.isNullOrEmpty()) {
            backwardForwardWithTimestamp(-1)
        } else {
            if (startTime.toInt() - backwardTime > 0) {
                startTime -= backwardTime
                seekTo(currentMediaId, startTime)
            }
        }
    }

    /**
     * With recitation times, this steps to the next ayah's start. Otherwise it steps ahead 10 000
     * ms only when the target stays within finalTime: with finalTime 60 000, a position of 45 000
     * seeks to 55 000, while 55 000 does nothing.
     */
    internal fun forward() {
        if (!recitationTimes.isNullOrEmpty()) {
            backwardForwardWithTimestamp(1)
        } else {
            if (timeElapsed + forwardTime <= finalTime) {
                timeElapsed += forwardTime
                seekTo(currentMediaId, timeElapsed)
            }
        }
    }

    /**
     * Finds the ayah playing at startTime and seeks to the start of the ayah before it (-1) or
     * after it (+1). With ayahs 1 to 3 at 0, 4 000 and 9 000 and startTime 5 000, +1 seeks to 9
     * 000. Nothing happens when no ayah matches startTime or the neighbouring ayah has no entry.
     */
    private fun backwardForwardWithTimestamp(backwardOrForward: Int) {
        val recitationTime = getCurrentReciterWithDuration(startTime)
        val backwardForwardValue = recitationTime?.ayah?.plus(backwardOrForward)
        val availableValue = recitationTimes?.find { it.ayah == backwardForwardValue }
        availableValue?.let {
            seekTo(currentMediaId, it.time.toLong())
        }
    }

    /**
     * Sends the media id and title in the bundle given to prepareFromUri and sets the pause icon
     * in advance. The seek bar and time labels follow isPlayingFullSura from the last
     * setRepeatInformation. While disconnected, only the fields change and no request is sent.
     * showUi reveals the panel only if the last metadata already matches currentMediaId.
     */
    fun play(mediaId: String, uri: String, title: String, isTranslation: Boolean = false) {
        Log.d(TAG, "play: called 1")
        this.uri = uri
        currentMediaId = mediaId
        Companion.isTranslation = isTranslation
        if (isPlayingFullSura) {
            seekBar.visibility = View.VISIBLE
            tvDuration.visibility = View.VISIBLE
            tvTotalTime.visibility = View.VISIBLE
        } else {
            seekBar.visibility = View.GONE
            tvDuration.visibility = View.GONE
            tvTotalTime.visibility = View.GONE
        }
        if (isConnectorConnect) {
            transportControls = connector.transportControls
            val bundle = Bundle().apply {
                putString(Constants.NOTIFICATION_TITLE, title)
                putString(Constants.MEDIA_ID, mediaId)
            }
            transportControls?.prepareFromUri(Uri.parse(uri), bundle)
            ivPlayPause.setImageResource(R.mipmap.quran_ic_pause)
            showUi()
        }
    }

    /**
     * Sends the same request as the other overload, but also stores the listener that
     * updatePlaybackState calls on completion. It leaves isTranslation and the visibility of the
     * seek bar and labels unchanged.
     */
    fun play(mediaId: String, uri: String, title: String, onCompleteListener: OnCompleteListener) {
        Log.d(TAG, "play: called 2")
        this.uri = uri
        this.onCompleteListener = onCompleteListener
        currentMediaId = mediaId
        if (isConnectorConnect) {
            transportControls = connector.transportControls
            val bundle = Bundle().apply {
                putString(Constants.NOTIFICATION_TITLE, title)
                putString(Constants.MEDIA_ID, mediaId)
            }
            transportControls?.prepareFromUri(Uri.parse(uri), bundle)
            ivPlayPause.setImageResource(R.mipmap.quran_ic_pause)
            showUi()
        }
    }

    /**
     * Returns the shared repeat state to its defaults: no end mark, no repeats, whole-sura display
     * and not a translation.
     */
    private fun resetRepeatInfo() {
        unwantedMethodInvocation = 0
        playbackStartingTime = 0L
        playbackEndingTime = LONG_END
        totalRepeatCount = 0
        repeated = 0
        isTranslation = false
        isPlayingFullSura = true
    }

    /**
     * The repeat state is reset and clearRecyclerViewPosition is called even while disconnected.
     * context must be a VersesListActivity, or the cast at the end throws.
     */
    fun stop(mediaId: String) {
        resetRepeatInfo()
        this.currentMediaId = mediaId
        if (isConnectorConnect) {
            transportControls = connector.transportControls
            transportControls?.stop()
            hideUi()
        }
        (context as VersesListActivity).clearRecyclerViewPosition()
    }


    /**
     * progress is in milliseconds. While disconnected the seek is dropped, but currentMediaId is
     * still updated.
     */
    fun seekTo(mediaId: String, progress: Long) {
        this.currentMediaId = mediaId
        if (isConnectorConnect) {
            transportControls = connector.transportControls
            transportControls?.seekTo(progress)
        }
    }

    /**
     * Acts only when the service reports a paused, playing or buffering state for this player's
     * media. Playing or buffering pauses and shows the play icon; paused resumes and shows the
     * pause icon.
     */
    private fun updateTransportControl() {
        if (isConnectorConnect) {
            transportControls = connector.transportControls
            if (connector.playbackState.value != null &&
                    (connector.playbackState.value!!.state == STATE_PAUSED ||
                            connector.playbackState.value!!.state == STATE_PLAYING ||
                            connector.playbackState.value!!.state == STATE_BUFFERING) &&
                    isSameMediaPlaying()) {

                val playbackStateCompat = connector.playbackState.value
                if (playbackStateCompat != null) {
                    if (playbackStateCompat.state == STATE_BUFFERING || playbackStateCompat.state == STATE_PLAYING) {
                        ivPlayPause.setImageResource(R.mipmap.quran_ic_play)
                        transportControls?.pause()
                    } else {
                        ivPlayPause.setImageResource(R.mipmap.quran_ic_pause)
                        transportControls?.play()
                    }
                }
            }
        }
    }

    /**
     * Applies one pair of state and metadata to the views. A positive duration sets the total
     * label, finalTime and seekBar.max in seconds. It also becomes the repeat end mark if none is
     * set, so without a range the end mark is the end of the media.
     */
    private fun updatePlaybackState(playbackState: PlaybackStateCompat, mediaMetadata: MediaMetadataCompat) {
        isSameMediaId = mediaMetadata.getString(METADATA_KEY_MEDIA_ID).equals(currentMediaId, true)
        val duration = mediaMetadata.getLong(METADATA_KEY_DURATION)
        printDuration("DREG_AYAH","updatePlaybackState",duration)
        if (duration > 0) {
            tvTotalTime.text = timestampToMSS(duration)
            finalTime = duration
            seekBar.max = (duration / 1000).toInt()

            if (playbackEndingTime == LONG_END) playbackEndingTime = duration
        }

        if (playbackState.state == STATE_PLAYING || playbackState.state == STATE_BUFFERING) {
            showUi()
            ivPlayPause.setImageResource(R.mipmap.quran_ic_pause)
        } else {
            ivPlayPause.setImageResource(R.mipmap.quran_ic_play)
        }

        if (playbackState.state == STATE_STOPPED || playbackState.state == STATE_NONE) {
            hideUi()
        }

        // Completion is detected when this media's polled position has reached finalTime.
        // finalTime is then zeroed, so this check stays false until a later update with a positive
        // duration sets it again.
        if ((mediaDurationCurrentPosition.value != null && finalTime != 0L && isSameMediaId && mediaDurationCurrentPosition.value!! >= finalTime)) {
            Log.e("TAGGGWW", "mediaDurationCurrentPosition: ${mediaDurationCurrentPosition.value}" + "finalTime :$finalTime")
            finalTime = 0L
            (context as VersesListActivity).clearRecyclerViewPosition()
            onCompleteListener?.onComplete()
        }
    }

    private fun isSameMediaPlaying(): Boolean {
        return isSameMediaId
    }

    /**
     * Posts itself again on every run, so it polls on the main thread until lifecycleOwner is
     * destroyed. While playing, it extrapolates the position: 5 000 ms at the last update plus 200 ms
     * elapsed at speed 1.0 gives 5 200.
     */
    private fun checkPlaybackPosition(): Boolean = handler.postDelayed({
        val currPosition = if (playbackState.state != STATE_PLAYING) {
            playbackState.position
        } else {
            val timeDelta = SystemClock.elapsedRealtime() - playbackState.lastPositionUpdateTime
            (playbackState.position + (timeDelta * playbackState.playbackSpeed)).toLong()
        }
        // Posts only on change, so a paused player does not rerun onDurationUpdated every 100 ms.
        if (mediaDurationCurrentPosition.value == null || mediaDurationCurrentPosition.value != currPosition)
            mediaDurationCurrentPosition.postValue(currPosition)
        checkPlaybackPosition()
    }, 100)

    /**
     * Check if it's possible to use [transportControls].
     */
    private fun isTransportControlAvailable(): Boolean = isConnectorConnect && (transportControls != null)

    /**
     * Formats ms as minutes and seconds through the duration_format resource: 125 400 ms gives 125
     * s, which becomes 2 and 5. Negative input gives the duration_unknown string instead.
     */
    private fun timestampToMSS(position: Long): String {
        val totalSeconds = floor(position / 1e3).toInt()
        val minutes = totalSeconds / 60
        val remainingSeconds = totalSeconds - (minutes * 60)
        return if (position < 0) rootView.context.getString(R.string.duration_unknown)
        else rootView.context.getString(R.string.duration_format).format(minutes, remainingSeconds)
    }

    private fun showUi() {
        if (isSameMediaPlaying()) {
            rootView.visibility = View.VISIBLE
            bottomLayout.visibility = View.GONE
        }
    }

    /**
     * Also resets progress to 0, and it acts whatever the media id.
     */
    private fun hideUi() {
        Log.d(TAG, "hideUi: called")
        seekBar.progress = 0
        rootView.visibility = View.GONE
        bottomLayout.visibility = View.VISIBLE
    }

    private fun findViews() {
        mainLayout = rootView.findViewById(R.id.popupContainer3)

        tvTitle = rootView.findViewById(R.id.tvTitle)
        tvDuration = rootView.findViewById(R.id.tv_time_duration)
        tvTotalTime = rootView.findViewById(R.id.tv_time)

        backward = rootView.findViewById(R.id.backward)
        forward = rootView.findViewById(R.id.forward)
        ivPlayPause = rootView.findViewById(R.id.play)
        ivStop = rootView.findViewById(R.id.stop)
        seekBar = rootView.findViewById(R.id.seekBar3)

    }

    private fun setupColor() {
        val colorModel = getColorModel()
        val drawableUtils = getDrawableUtils()

        val backgroundColor = colorModel.backgroundColorInt
        val backgroundColorfulTextColor = colorModel.backgroundColorfulTitleColorInt
        val backgroundColorSelected = colorModel.backgroundColorSelectedInt

        mainLayout.setBackgroundColor(backgroundColor)
        tvTitle.setTextColor(backgroundColorfulTextColor)
        tvDuration.setTextColor(backgroundColorfulTextColor)
        tvTotalTime.setTextColor(backgroundColorfulTextColor)
        //SeekBar
        val thumb = AppCompatResources.getDrawable(context, R.drawable.ic_seekbar_thumb)!!
        val wrapDrawable = DrawableCompat.wrap(thumb)
        DrawableCompat.setTint(wrapDrawable, backgroundColorfulTextColor)
        seekBar.thumb = wrapDrawable

        val backgroundDrw = drawableUtils.getRectNormalDrawable(backgroundColorSelected, 20)
        val progressDrw = drawableUtils.getRectNormalDrawable(backgroundColorfulTextColor, 20)
        // Clipped from the left, this layer shows the progress colour over the layer-0 track as
        // the seek bar's level grows.
        val progressDrwStart = ClipDrawable(progressDrw, Gravity.LEFT, ClipDrawable.HORIZONTAL)

        val layersDrw = arrayOfNulls<Drawable>(3)
        layersDrw[0] = backgroundDrw
        layersDrw[1] = progressDrwStart
        layersDrw[2] = progressDrwStart

        val progressLayersDrw = LayerDrawable(layersDrw)
        seekBar.progressDrawable = progressLayersDrw

        //IV Background
        ivPlayPause.background = ivBackground()
        ivStop.background = ivBackground()
        backward.background = ivBackground()
        forward.background = ivBackground()
        //IV Color Tint
        ivPlayPause.setImageTintColor(backgroundColorfulTextColor)
        ivStop.setImageTintColor(backgroundColorfulTextColor)
        backward.setImageTintColor(backgroundColorfulTextColor)
        forward.setImageTintColor(backgroundColorfulTextColor)
    }

    private fun ivBackground(): Drawable {
        val backgroundColor = getColorModel().backgroundColorInt
        val backgroundColorSelected = getColorModel().backgroundColorSelectedInt
        return getDrawableUtils().getAdaptiveRippleDrawable(backgroundColor, backgroundColorSelected)
    }

    /**
     * Creates the instance on first use and returns the cached one afterwards; the two getters
     * below work the same way.
     */
    private fun getColorUtils(): ColorUtils {
        if (colorUtils == null) colorUtils = ColorUtils()
        return colorUtils!!
    }

    private fun getColorModel(): ColorModel {
        if (colorModel == null) colorModel = getColorUtils().initColorModel(context)
        return colorModel!!
    }

    private fun getDrawableUtils(): DrawableUtils {
        if (drawableUtils == null) drawableUtils = DrawableUtils()
        return drawableUtils!!
    }

    /**
     * Sets up a repeat of ayahs fromAyah to toAyah with repeat seek-backs. With ayahs 1 to 4 at 0,
     * 4 000, 9 000 and 15 000, the call (2, 3, 2) gives a start of 4 000 and an end of 15 000 (the
     * start of ayah 4). It turns whole-sura display off and, 150 ms later, seeks to 4 000. An
     * unknown fromAyah falls back to the first entry. When toAyah is the last ayah, there is no
     * next entry, so the end mark stays unset until the media duration fills it.
     */
    fun setRepeatInformation(fromAyah: Int, toAyah: Int, repeat: Int) {
        resetRepeatInfo()
        val fromRecitationTime = recitationTimes?.firstOrNull { it.ayah == fromAyah } ?: recitationTimes?.firstOrNull()
        playbackStartingTime = fromRecitationTime?.time?.toLong() ?: 0L
        val toRecitationTime = recitationTimes?.find { it.ayah == toAyah + 1 }
        toRecitationTime?.let { playbackEndingTime = it.time.toLong() }
        // Whole-sura display needs fromAyah 1 and a toAyah equal to the last entry's ayah.
        isPlayingFullSura = if (fromAyah == 1 && recitationTimes?.lastOrNull()?.ayah == toAyah) true else false
        startTime = 0L
        lastReadPosition = fromAyah - 1
        totalRepeatCount = repeat
        if (lastReadPosition > 0) handlerWithCallback { updateDurationWithPos(lastReadPosition) }

    }

    /**
     * Installs the ayah timing table. A lastReadPosition above 0 seeks, 150 ms later, to the start
     * of ayah lastReadPosition + 1; a value of 0 or noPosition leaves playback where it is.
     */
    fun setReciterTimes(recitationTimes: List<RecitationTime>?, lastReadPosition: Int = noPosition) {
        this.recitationTimes = recitationTimes
        this.lastReadPosition = lastReadPosition
        Log.d("DREG_RECITRATION_TIME", "is_null_recitationTimes: ${recitationTimes.isNullOrEmpty()}")
        if (lastReadPosition > 0) handlerWithCallback { updateDurationWithPos(lastReadPosition) }
    }

    /**
     * Without a table, skips fall back to fixed 10 000 ms steps and goToCurrentAyah does nothing.
     */
    fun clearReciterTimes() {
        this.recitationTimes=null
        this.lastReadPosition=noPosition
    }

    /**
     * Finds the ayah at the given position. When it differs from the last ayah sent, this passes
     * ayah - 1 to setRecyclerViewPosition. recitationTime is non-null at the !! because
     * storedCurrentAyah only moves away from currentAyah when an entry was found.
     */
    private fun goToCurrentAyah(currentDuration: Long) {
        if (recitationTimes != null) {
            val recitationTime = getCurrentReciterWithDuration(currentDuration)
            storedCurrentAyah = recitationTime?.ayah ?: storedCurrentAyah
            Log.d("DREG_PROGRESS", "currentAyah: $currentAyah")
            Log.d("DREG_PROGRESS", "storedCurrentAyah: $storedCurrentAyah")
            if (currentAyah != storedCurrentAyah) {
                currentAyah = storedCurrentAyah
                printDuration("DREG_AYAH","time",recitationTime!!.time.toLong())
                printDuration("DREG_AYAH","currentTime",currentDuration)
                Log.d("DREG_AYAH","currentAyah: $currentAyah")
                Log.d("DREG_AYAH","storedCurrentAyah: $storedCurrentAyah")
                if (context is VersesListActivity) {
                    val pos = currentAyah - 1
                    Log.d("DREG_AYAH", "pos: $pos")
                    (context as VersesListActivity).setRecyclerViewPosition(pos)
                }
            }
        }
    }

    /**
     * Logs ms as minutes:seconds, so 125 400 becomes 2:5.
     */
    private fun printDuration(tag1: String, tag2 :String,duration: Long) {
        Log.d(tag1, tag2+"=> ${TimeUnit.MILLISECONDS.toMinutes(duration)}:${TimeUnit.MILLISECONDS.toSeconds(duration) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(duration))}")
    }

    /**
     * position is zero-based, so 2 looks up ayah 3; when there is no entry, no seek is made.
     */
    private fun updateDurationWithPos(position: Int) {
        val ayahNo = position + 1
        val duration = recitationTimes?.firstOrNull { it.ayah == ayahNo }?.time
        Log.d("DREG_POS", "duration: $duration")
        duration?.let { seekTo(currentMediaId, duration.toLong()) }
    }


    /**
     * Picks the last entry that starts at or before the given time. This relies on the list
     * being sorted by ascending time. For example, with entries at 0, 4 000 and 9 000, a time of 5
     * 000 gives the 4 000 entry, and a time of 0 gives the 0 entry.
     */
    private fun getCurrentReciterWithDuration(currentDuration: Long): RecitationTime? =
        recitationTimes?.lastOrNull { it.time <= currentDuration }

}
