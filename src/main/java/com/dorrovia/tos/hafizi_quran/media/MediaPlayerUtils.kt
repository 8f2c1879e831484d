/*
 * Drives a popup audio player view over a shared media service connection, keeping its buttons,
 * seek bar and time labels in step with playback state and metadata delivered as LiveData.
 * create() must run first: it wires observers to the lifecycle owner, starts a 100 ms loop that
 * estimates the playback position and posts it to a LiveData, and attaches click and seek
 * listeners. Each posted position updates the labels, the seek bar and the highlight mediator, and
 * for a segment begun with startPlaying it decides whether to repeat or stop. Play, seek and stop
 * requests reach the service only once the connection reports connected; before that they only
 * record the media id.
 */
package com.dorrovia.tos.hafizi_quran.media

import android.content.ComponentName
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.ClipDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.util.Log
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.widget.ImageViewCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.dorrovia.tos.common.Constants
import com.dorrovia.tos.hafizi_quran.library.audioPlayer.AudioHighlightMediator
import com.dorrovia.tos.hafizi_quran.library.audioPlayer.PlayingMediaInfo
import com.melvolio.core_module.media_player.MusicServiceConnection
import com.melvolio.core_module.media_player.NOTHING_PLAYING
import com.melvolio.core_module.media_player.OnCompleteListener
import com.melvolio.core_module.media_player.Server
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.core_module.theme.ColorUtils
import com.melvolio.core_module.theme.DrawableUtils
import com.melvolio.quranproject.R

private const val TAG = "MediaPlayerUtils"

/**
 * rootView must contain views with the ids looked up below, since the lookups run during
 * construction. currentMediaId is the target of the stop, forward, backward and seek-bar actions.
 * fabPlayButton is shown whenever the popup is hidden, and the other way round.
 */
class MediaPlayerUtils(
    private val context: Context,
    private val lifecycleOwner: LifecycleOwner,
    private var currentMediaId: String,
    private val rootView: View,
    private val fabPlayButton:View
) {

    /**
     * Assigned in create(). Every other use sits behind isConnectorConnect, which only becomes
     * true through an observer that create() registers.
     */
    private lateinit var connector: MusicServiceConnection
    private var currentDuration = 0
    /**
     * Track duration in ms from metadata. It stays 0 until metadata with a positive duration
     * arrives, and it is reset to 0 after the completion callback fires.
     */
    private var finalTime: Long = 0


    private var onCompleteListener: OnCompleteListener? = null

    /**
     * Main-looper handler shared by the polling loop and the ON_DESTROY cleanup that cancels it.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Mirrors connector.isConnected() and gates every transport call.
     */
    private var isConnectorConnect: Boolean = false
    private lateinit var playbackState: PlaybackStateCompat
    private lateinit var transportControls: MediaControllerCompat.TransportControls

    private val mainLayout = rootView.findViewById<LinearLayout>(R.id.popupContainer)
    private val tvTitle = rootView.findViewById<TextView>(R.id.tvTitle)
    private val tvDuration = rootView.findViewById<TextView>(R.id.tv_time_duration)
    private val tvTotalTime = rootView.findViewById<TextView>(R.id.tv_time)
    private val backward = rootView.findViewById<ImageView>(R.id.backwardButton)
    private val forward = rootView.findViewById<ImageView>(R.id.forwardButton)
    private val ivPlayPause = rootView.findViewById<ImageView>(R.id.playButton)
    private val ivStop = rootView.findViewById<ImageView>(R.id.stopButton)
    private val seekBar = rootView.findViewById<SeekBar>(R.id.seekBar2)
    private val forwardTime = 500
    private val backwardTime = 500
    private var colorUtils: ColorUtils? = null
    private var colorModel: ColorModel? = null
    private var drawableUtils: DrawableUtils? = null


    /**
     * True when the latest metadata's media id equals currentMediaId, ignoring case. Showing the
     * popup, the play/pause toggle and the completion callback all depend on it.
     */
    private var isSameMediaId = false

    /**
     * postValue delivers asynchronously, so value can still be null when first read; the null
     * checks further down cover that.
     */
    private val mediaDurationCurrentPosition = MutableLiveData<Long>().apply { postValue(0) }
    private var timeElapsed = 0L
    private var startTime = 0L

    /**
     * The segment set by startPlaying, cleared by stop(). Its repeated counter is changed in place
     * as repeats happen.
     */
    private var currentMediaInfo: PlayingMediaInfo? = null
    /**
     * Passed to the highlight mediator with each position. play() fills it from mediaId.toInt(),
     * which throws for a non-numeric id.
     */
    private var currentSurah = 1
    /**
     * Stays 0 while the position is before the segment end. It becomes 1 once a seek back or stop
     * has been handled past the end, so later updates past the end do nothing until the position
     * falls below endingTime again.
     */
    private var unwantedMethodInvocation = 0

    var audioHighlightMediator: AudioHighlightMediator? = null

    /**
     * Stores the state even before the connection is up, so the polling loop has something to
     * read. The UI refreshes only once connected, falling back to NOTHING_PLAYING when there is no
     * metadata.
     */
    private val playbackStateObserver = Observer<PlaybackStateCompat> {
        playbackState = it
        if (isConnectorConnect) {
            updatePlaybackState(playbackState, connector.nowPlaying.value ?: NOTHING_PLAYING)
        }
    }
    /**
     * Relies on playbackState having been assigned before the first metadata arrives.
     */
    private val mediaMetadataObserver = Observer<MediaMetadataCompat> {
        updatePlaybackState(playbackState, it)
    }

    /**
     * Call it once. A second call starts another polling loop and attaches further listeners.
     */
    fun create() {

        setupColor()
        connector = MusicServiceConnection.getInstance(
            context, ComponentName(context, Server::class.java)
        )
        // These observers are tied to the lifecycle owner and are removed when it is destroyed.
        connector.playbackState.observe(lifecycleOwner, playbackStateObserver)
        connector.nowPlaying.observe(lifecycleOwner, mediaMetadataObserver)
        // The first poll runs after 100 ms and then reschedules itself.
        checkPlaybackPosition()
        // Without this, the self-rescheduling poll would keep running and keep this object
        // reachable after the owner is gone.
        lifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) handler.removeCallbacksAndMessages(null)
        })
        // On a connection change, the UI refreshes only when both a state and metadata exist;
        // return@observe skips the call otherwise.
        connector.isConnected().observe(lifecycleOwner) {
            isConnectorConnect = it
            updatePlaybackState(
                connector.playbackState.value ?: return@observe,
                connector.nowPlaying.value ?: return@observe
            )
        }

        mediaDurationCurrentPosition.observe(lifecycleOwner) {
            timeElapsed = it
            startTime = it
            tvDuration.text = timestampToMSS(it)
            // Whole seconds, matching the seek bar's max, which is also in seconds: 65,400 ms
            // gives 65.
            val position = it.toInt() / 1000

            // Once the position reaches the duration, the popup is hidden instead of the bar
            // moving.
            if (it >= finalTime) {
                hideUi()
            } else {
                seekBar.progress = position
            }
            currentDuration = it.toInt()
            audioHighlightMediator?.currentPlayingTime(
                currentSurah,
                currentDuration
            )
            currentMediaInfo?.let { currentMediaInfo ->

                if (it < currentMediaInfo.endingTime) {
                    // Inside the segment the flag is reset, so the next pass beyond the end is
                    // handled again.
                    unwantedMethodInvocation = 0
                } else {

                    // The segment plays once and is then repeated totalRepeatCount more times:
                    // with totalRepeatCount = 2 it seeks back while repeated is 0 or 1, so
                    // three plays in all, then stops. Updates past the end before a seek back
                    // lands neither count nor stop.
                    if (currentMediaInfo.repeated < currentMediaInfo.totalRepeatCount) {
                        if (unwantedMethodInvocation == 0) {
                            currentMediaInfo.repeated++
                            unwantedMethodInvocation += 1
                            seekTo(
                                currentMediaInfo.mediaID,
                                currentMediaInfo.startingTime
                            )

                        }

                    } else if (unwantedMethodInvocation == 0) {
                        // stop() clears currentMediaInfo, so later position updates skip this
                        // block entirely.
                        stop(currentMediaInfo.mediaID)
                    }

                }
            }
        }

        // The toggle only acts for the media this instance started, and only in the buffering,
        // playing or paused states.
        ivPlayPause.setOnClickListener {
            updateTransportControl()
        }

        // Targets whatever id play, seek or stop last recorded.
        ivStop.setOnClickListener {
            stop(currentMediaId)

        }

        // Jumps to the ayah boundaries reported by the mediator. With no mediator set, the button
        // does nothing.
        forward.setOnClickListener {

            audioHighlightMediator?.let { audioHighlightMediator ->
                seekTo(currentMediaId, audioHighlightMediator.getNextAyahStart().toLong())
            }
        }

        backward.setOnClickListener {
            audioHighlightMediator?.let { audioHighlightMediator ->
                seekTo(currentMediaId, audioHighlightMediator.getPreviousAyahStart().toLong())
            }
        }

        seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar1: SeekBar, progress: Int, fromUser: Boolean) {
                // fromUser excludes the progress the position observer sets in code, so those
                // updates do not seek. Progress is converted from seconds to ms: 42 becomes
                // 42,000. A drag to exactly max is ignored.
                if (fromUser && progress < seekBar.max && isConnectorConnect) {
                    seekTo(currentMediaId, progress * 1000L)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
    }


    private fun updatePlaybackState(
        playbackState: PlaybackStateCompat,
        mediaMetadata: MediaMetadataCompat
    ) {
        val mediaId = mediaMetadata.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID)
        // A null media id compares unequal, because currentMediaId is never null.
        isSameMediaId = mediaId.equals(currentMediaId, ignoreCase = true)
        val duration = mediaMetadata.getLong(MediaMetadataCompat.METADATA_KEY_DURATION)
        // Metadata with no positive duration leaves the previous duration, label and seek bar max
        // unchanged.
        if (duration > 0) {
            tvTotalTime.text = timestampToMSS(duration)
            finalTime = duration
            // A duration of 185,900 ms gives a max of 185.
            seekBar.max = (duration / 1000).toInt()
            if (currentMediaInfo != null) {
                // A segment whose endingTime still holds 10000000L gets an end 100 ms before the
                // track end: a duration of 185,900 gives 185,800.
                if (currentMediaInfo?.endingTime == 10000000L) {
                    currentMediaInfo?.endingTime = duration - 100
                }
            }


        }
        // Buffering counts as playing. Every other state except paused falls to the else branch,
        // which also shows the play icon.
        when (playbackState.state) {
            PlaybackStateCompat.STATE_PAUSED -> {
                ivPlayPause.setImageResource(R.drawable.ic_play_rc)
                audioHighlightMediator?.playerPaused()
            }
            PlaybackStateCompat.STATE_PLAYING, PlaybackStateCompat.STATE_BUFFERING -> {
                showUi()
                ivPlayPause.setImageResource(R.drawable.ic_pause_rc)
                audioHighlightMediator?.playerStarted()
            }
            else -> {
                ivPlayPause.setImageResource(R.drawable.ic_play_rc)
                audioHighlightMediator?.playerPaused()
            }
        }
        // Notify completion once the position of the current media has reached its end.
        if (mediaDurationCurrentPosition.value != null && finalTime != 0L && isSameMediaId) {
            if (mediaDurationCurrentPosition.value!! >= finalTime) {
                // Clearing finalTime makes the completion fire once, until metadata supplies a
                // duration again.
                finalTime = 0
                onCompleteListener?.onComplete()
                audioHighlightMediator?.playerStopped()
            }
        }

    }

    /**
     * Alias for the flag computed in updatePlaybackState.
     */
    private val isSameMediaPlaying: Boolean
        get() = isSameMediaId

    /**
     * Polls on the main looper every 100 ms until the owner is destroyed. It reads playbackState,
     * so it relies on the playbackState observer having assigned it before the first run.
     */
    private fun checkPlaybackPosition(): Boolean = handler.postDelayed(
        {
            val currPosition =
                if (playbackState.state == PlaybackStateCompat.STATE_PLAYING) {
                    // Estimate the current position from the time elapsed since the last
                    // position update and the playback speed, instead of querying the controller.
                    val timeDelta = SystemClock.elapsedRealtime() -
                            playbackState.lastPositionUpdateTime
                    (playbackState.position + (timeDelta * playbackState.playbackSpeed)).toLong()
                } else {
                    playbackState.position
                }
            // Posting only on change keeps a paused player from re-running the position observer
            // every 100 ms.
            if (mediaDurationCurrentPosition.value == null || mediaDurationCurrentPosition.value!! != currPosition) mediaDurationCurrentPosition.postValue(
                currPosition
            )
            checkPlaybackPosition()
        }, 100
    )

    private val isTransportControlAvailable
        get() = isConnectorConnect && this::transportControls.isInitialized


    /**
     * Floors to whole seconds, then splits into minutes and seconds for the format resource.
     * 125,700 ms gives 125 s, which is 2 minutes and 5 seconds. A negative position yields the
     * unknown-duration string.
     */
    private fun timestampToMSS(position: Long): String {

        val totalSeconds = Math.floor(position / 1E3).toInt()

        val minutes = totalSeconds / 60
        val remainingSeconds = totalSeconds - (minutes * 60)

        return if (position < 0) {
            rootView.context.getString(R.string.duration_unknown)
        } else rootView.context.getString(R.string.duration_format)
            .format(minutes, remainingSeconds)


    }

    /**
     * The id and listener are recorded even when not connected, but the prepare request goes out
     * only when connected. The listener fires from updatePlaybackState once the position reaches
     * the duration.
     */
    fun play(
        mediaId: String,
        uri: String,
        title: String,
        onCompleteListener: OnCompleteListener
    ) {
        currentMediaId = mediaId
        currentSurah = mediaId.toInt()
        this.onCompleteListener = onCompleteListener
        if (isConnectorConnect) {
            transportControls = connector.transportControls
            val bundle = Bundle()
            bundle.putString(Constants.NOTIFICATION_TITLE, title)
            bundle.putString(Constants.MEDIA_ID, mediaId)
            transportControls.prepareFromUri(Uri.parse(uri), bundle)

            ivPlayPause.setImageResource(R.drawable.ic_pause_rc)
            showUi()
        }
    }

    /**
     * Same as the overload above, except that it keeps whatever completion listener was set
     * before.
     */
    fun play(
        mediaId: String,
        uri: String,
        title: String,
    ) {
        currentMediaId = mediaId
        currentSurah = mediaId.toInt()
        if (isConnectorConnect) {
            transportControls = connector.transportControls
            val bundle = Bundle()
            bundle.putString(Constants.NOTIFICATION_TITLE, title)
            bundle.putString(Constants.MEDIA_ID, mediaId)
            transportControls.prepareFromUri(Uri.parse(uri), bundle)
            ivPlayPause.setImageResource(R.drawable.ic_pause_rc)
            showUi()
        }
    }

    /**
     * Issues the seek right after the prepare request, in the same call.
     */
    @Deprecated("")
    fun playFrom(
        starting: Long,
        mediaId: String,
        uri: String,
        title: String,
    ) {
        currentMediaId = mediaId
        currentSurah = mediaId.toInt()
        if (isConnectorConnect) {
            transportControls = connector.transportControls
            val bundle = Bundle()
            bundle.putString(Constants.NOTIFICATION_TITLE, title)
            bundle.putString(Constants.MEDIA_ID, mediaId)
            Log.d("MediaPlayerUtils", "playFrom: $starting")
            transportControls.prepareFromUri(Uri.parse(uri), bundle)
            transportControls.seekTo(starting)
            ivPlayPause.setImageResource(R.drawable.ic_pause_rc)
            showUi()
        }
    }

    /**
     * Starts a repeatable segment. The repeat and stop decisions happen in the position observer,
     * which compares positions against startingTime and endingTime. Counters are reset before the
     * request is sent.
     */
    fun startPlaying(info: PlayingMediaInfo) {
        currentMediaInfo = info
        currentMediaId = info.mediaID
        currentSurah = info.sura
        unwantedMethodInvocation = 0
        if (isConnectorConnect) {

            transportControls = connector.transportControls
            val bundle = Bundle()
            bundle.putString(Constants.NOTIFICATION_TITLE, info.notificationTitle)
            bundle.putString(Constants.MEDIA_ID, info.mediaID)
            Log.d("MediaPlayerUtils", "playFrom: ${info.startingTime}")
            transportControls.prepareFromUri(Uri.parse(info.uri), bundle)
            transportControls.seekTo(info.startingTime)
            ivPlayPause.setImageResource(R.drawable.ic_pause_rc)
            showUi()
        }
    }

    /**
     * Paused also counts as playing here. It returns false until a first state has been observed.
     */
    val isPlaying: Boolean
        get() {
            if (::playbackState.isInitialized) {
                return playbackState.state == PlaybackStateCompat.STATE_PLAYING || playbackState.state == PlaybackStateCompat.STATE_PAUSED
            }
            return false
        }

    /**
     * The segment is always cleared, but the popup is hidden and the mediator notified only when
     * connected.
     */
    fun stop(mediaId: String) {
        currentMediaId = mediaId
        currentMediaInfo = null
        unwantedMethodInvocation = 0
        if (isConnectorConnect) {
            transportControls = connector.transportControls
            transportControls.stop()
            hideUi()
            audioHighlightMediator?.playerStopped()
        }
    }

    /**
     * progress is in ms. The id is recorded even when the connection is not up.
     */
    fun seekTo(mediaId: String, progress: Long) {
        currentMediaId = mediaId
        if (isConnectorConnect) {
            transportControls = connector.transportControls
            transportControls.seekTo(progress)
        }
    }

    /**
     * The state is read again inside the same-media branch before choosing between pause and play,
     * and the icon is swapped before the command is sent.
     */
    fun updateTransportControl() {
        if (isConnectorConnect) {
            transportControls = connector.transportControls
            val pbState = connector.playbackState.value?: return
            when (pbState.state) {
                PlaybackStateCompat.STATE_BUFFERING,
                PlaybackStateCompat.STATE_PLAYING,
                PlaybackStateCompat.STATE_PAUSED -> {
                    if (isSameMediaPlaying) {
                        val pbState = connector.playbackState.value ?: return
                        when (pbState.state) {
                            PlaybackStateCompat.STATE_PLAYING, PlaybackStateCompat.STATE_BUFFERING -> {
                                ivPlayPause.setImageResource(R.drawable.ic_play_rc)
                                transportControls.pause()
                            }
                            else -> {
                                ivPlayPause.setImageResource(R.drawable.ic_pause_rc)
                                transportControls.play()
                            }
                        }
                    }

                }
            }

        }
    }

    /**
     * Shows the popup only when the current metadata belongs to currentMediaId.
     */
    private fun showUi(){
        if (isSameMediaPlaying) {
            rootView.visibility = View.VISIBLE
            fabPlayButton.visibility = View.GONE
        }
    }
    private fun hideUi() {
        rootView.visibility = View.GONE
        fabPlayButton.visibility = View.VISIBLE
    }

    /**
     * Colors come from the color model's toolbar values. The seek bar's progress drawable layers a
     * plain bar under clipped copies in the selected color, which are revealed from the left in
     * proportion to their level.
     */
    private fun setupColor() {
        val backgroundColor = getColorModel().toolbarColorInt
        val normalColor = getColorModel().toolbarTitleColorInt
        val selectedColor = getColorModel().toolbarSubTitleColorInt

        mainLayout.setBackgroundColor(backgroundColor)
        tvTitle.setTextColor(normalColor)
        tvDuration.setTextColor(normalColor)
        tvTotalTime.setTextColor(normalColor)

        var thumb =
            AppCompatResources.getDrawable(context, R.drawable.ic_seekbar_thumb)
        // Throws if the thumb resource cannot be loaded.
        thumb = DrawableCompat.wrap(thumb!!)
        DrawableCompat.setTint(thumb, normalColor)
        seekBar.thumb = thumb

        val normalDrawable: Drawable =
            getDrawableUtils().getRectNormalDrawable(normalColor, 20)
        var middleLineDrawable: Drawable = getDrawableUtils().getRectNormalDrawable(selectedColor, 20)


        middleLineDrawable = ClipDrawable(
            middleLineDrawable, Gravity.LEFT,
            ClipDrawable.HORIZONTAL
        )

        val drawables = arrayOf(
            normalDrawable,
            middleLineDrawable,
            middleLineDrawable
        )
        val layerDrawable =
            LayerDrawable(drawables)
        seekBar.progressDrawable = layerDrawable
        ImageViewCompat.setImageTintList(ivPlayPause, ColorStateList.valueOf(normalColor))
        ImageViewCompat.setImageTintList(ivStop, ColorStateList.valueOf(normalColor))
        ImageViewCompat.setImageTintList(backward, ColorStateList.valueOf(normalColor))
        ImageViewCompat.setImageTintList(forward, ColorStateList.valueOf(normalColor))

    }

    private fun getColorUtils(): ColorUtils {
        if (colorUtils == null) colorUtils = ColorUtils()
        return colorUtils!!
    }

    /**
     * Created lazily and cached. Throws if initColorModel returns null.
     */
    private fun getColorModel(): ColorModel {
        if (colorModel == null) colorModel = getColorUtils().initColorModel(context)!!
        return colorModel!!
    }

    /**
     * Created on first use and reused afterwards.
     */
    private fun getDrawableUtils(): DrawableUtils {
        if (drawableUtils == null) drawableUtils = DrawableUtils()
        return drawableUtils!!
    }
}
