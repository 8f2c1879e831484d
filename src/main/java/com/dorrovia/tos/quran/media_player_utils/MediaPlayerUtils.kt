/*
 * Drives a recitation player panel: it binds the views inside rootView to a shared
 * MusicServiceConnection, sends play, pause, stop and seek commands through its transport
 * controls, and reflects playback state and metadata back into icons, times and the seek bar.
 * create() must run first; it wires the observers, starts a 100 ms position poll on the
 * main-thread handler and tears both down on ON_DESTROY. Each changed position flows through
 * mediaDurationCurrentPosition into onDurationUpdated, which updates the time display, scrolls the
 * verse list to the ayah found in recitationTimes and runs the ayah-range repeat loop. Repeat and
 * range state lives in the companion object, so every instance in the process shares it.
 */
package com.dorrovia.tos.quran.media_player_utils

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
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

import com.dorrovia.tos.common.Constants
import com.dorrovia.tos.common.recitation.RecitationTime
import com.dorrovia.tos.quran.VersesListActivity
import com.dorrovia.utils.callbacks.OnCompleteListener
import com.dorrovia.utils.setImageTintColor
import com.melvolio.core_module.media_player.MusicServiceConnection
import com.melvolio.core_module.media_player.NOTHING_PLAYING
import com.melvolio.core_module.media_player.Server
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.core_module.theme.ColorUtils
import com.melvolio.core_module.theme.DrawableUtils
import com.melvolio.quranproject.R

import java.util.concurrent.TimeUnit
import kotlin.math.floor

/**
 * bottomLayout is the view shown whenever the player panel is hidden, and hidden whenever the
 * panel is shown.
 */
class MediaPlayerUtils(
    private val context: Context,
    private val lifecycleOwner: LifecycleOwner,
    private var currentMediaId: String,
    private val rootView: View,
    private var bottomLayout: View
) {
    /**
     * Both hold the latest polled position in ms. forward() steps from timeElapsed, while
     * backward() and ayah jumps step from startTime, and the next poll overwrites both.
     */
    private var timeElapsed: Long = 0L
    private var startTime: Long = 0L
    /**
     * Built lazily by the getters near the end of the class, then reused for this instance's
     * lifetime.
     */
    private var colorModel: ColorModel? = null
    private var colorUtils: ColorUtils? = null
    private var drawableUtils: DrawableUtils? = null

    /**
     * Assigned in create(). Every later read of connector is guarded by isConnectorConnect, which
     * only turns true once create() has subscribed to isConnected().
     */
    private lateinit var connector: MusicServiceConnection
    /**
     * Re-read from connector before each command rather than cached once.
     */
    private lateinit var transportControls: MediaControllerCompat.TransportControls
    /**
     * Set only by playbackStateObserver; the poll and mediaMetadataObserver read it.
     */
    private lateinit var playbackState: PlaybackStateCompat

    // Root View
    private val mainLayout: LinearLayout = rootView.findViewById(R.id.popupContainer3)

    // Views
    private val tvTitle: TextView = rootView.findViewById(R.id.tvTitle)
    private val tvDuration: TextView = rootView.findViewById(R.id.tv_time_duration)
    private val tvTotalTime: TextView = rootView.findViewById(R.id.tv_time)
    private val backward: ImageView = rootView.findViewById(R.id.backward)
    private val forward: ImageView = rootView.findViewById(R.id.forward)
    private val ivPlayPause: ImageView = rootView.findViewById(R.id.play)
    private val ivStop: ImageView = rootView.findViewById(R.id.stop)
    private val seekBar: SeekBar = rootView.findViewById(R.id.seekBar3)
    /**
     * Media length in ms from metadata; 0 means not yet known, or that completion was already
     * reported for this track.
     */
    private var finalTime = 0L
    /**
     * Mirrors connector.isConnected(). While it is false, every transport command is skipped, so
     * calls made before connection only update local fields.
     */
    private var isConnectorConnect = false
    /**
     * True when the last metadata's media id equals currentMediaId, ignoring case. It gates
     * showUi, play/pause toggling and verse scrolling.
     */
    private var isSameMediaId = false

    /**
     * Skip steps in ms, used by the arrows when no recitation times are loaded.
     */
    private val forwardTime = 10000
    private val backwardTime = 10000
    private var uri: String = ""


    /**
     * Current position in ms. The poll writes it, and create() observes it to drive
     * onDurationUpdated.
     */
    private val mediaDurationCurrentPosition = MutableLiveData<Long>().apply { postValue(0L) }


    // Observers
    private val playbackStateObserver = Observer<PlaybackStateCompat> {
        playbackState = it
        // Before connection the state is only stored; the isConnected observer replays it once the
        // connection is up.
        if (isConnectorConnect) {
            updatePlaybackState(playbackState, connector.nowPlaying.value ?: NOTHING_PLAYING)
        }


    }

    fun create() {
        // apply the theme colors
        setupColor()

        // connect with the server
        val serverComponent = ComponentName(context, Server::class.java)
        // The connection instance is obtained through getInstance. Observers are added with
        // observeForever, so they are removed when lifecycleOwner is destroyed.
        val connector =
            MusicServiceConnection.getInstance(context, serverComponent)

        // observing the playback state & duration
        connector.playbackState.observeForever(playbackStateObserver)
        // Metadata changes also go through updatePlaybackState, paired with the last stored
        // playback state.
        connector.nowPlaying.observeForever(mediaMetadataObserver)

        // start polling the playback position
        checkPlaybackPosition()

        this.connector = connector

        lifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) {
                connector.playbackState.removeObserver(playbackStateObserver)
                connector.nowPlaying.removeObserver(mediaMetadataObserver)
                // Clearing the shared handler ends the self-reposting position poll.
                handler.removeCallbacksAndMessages(null)
            }
        })

        // Bound to lifecycleOwner, so it needs no manual removal. On connect it replays the
        // current state and metadata into the UI, when both exist.
        connector.isConnected().observe(lifecycleOwner) { isConnected ->
            isConnectorConnect = isConnected
            connector.nowPlaying.value?.let {
                connector.playbackState.value?.let { it1 ->
                    updatePlaybackState(
                        it1,
                        it
                    )
                }
            }
        }

        mediaDurationCurrentPosition.observe(lifecycleOwner) {
            onDurationUpdated(it)
        }

        ivPlayPause.setOnClickListener {
            updateTransportControl()
        }


        ivStop.setOnClickListener {
            // Stop the media first and then hide the ui
            stop(currentMediaId)
        }

        // Arrow taps run 150 ms later through handlerWithCallback.
        forward.setOnClickListener {
            handlerWithCallback {
                forward()
            }
        }

        backward.setOnClickListener {

            handlerWithCallback {
                backward()
            }

        }


        seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Progress is in whole seconds, because seekBar.max is the duration / 1000, hence
                // the * 1000. A drag to the very end is ignored: with max 125, progress 125 sends
                // nothing.
                if (fromUser && progress < seekBar.max)
                    if (isConnectorConnect)
                        seekTo(currentMediaId, progress.toLong() * 1000)
            }

            // Notification that the user has started a touch gesture
            override fun onStartTrackingTouch(arg0: SeekBar) {}

            // Notification that the user has finished a touch gesture
            override fun onStopTrackingTouch(arg0: SeekBar) {
            }
        })

    }

    /**
     * Posts on a new main-looper Handler rather than the shared handler, so the ON_DESTROY cleanup
     * in create() does not remove these delayed calls.
     */
    private fun handlerWithCallback(callabck: () -> Unit) {
        Handler(Looper.getMainLooper()).postDelayed({
            callabck()
        }, 150)

    }

    /**
     * Receives each changed polled position in ms, not the media length.
     */
    private fun onDurationUpdated(duration: Long) {
        timeElapsed = duration
        startTime = duration

        tvDuration.text = timestampToMSS(duration)

        // Whole seconds, matching seekBar.max. Reaching max hides the panel instead of moving the
        // thumb: for example, 125000 ms with max 125.
        val d = duration.toInt() / 1000


        if (d == seekBar.max) {
            hideUi()
        } else {
            seekBar.progress = d
        }


        // Verse tracking follows only the media id this instance started.
        if (isSameMediaPlaying()) {
            goToCurrentAyah(duration)
        }


        // Range repeat is skipped for translation playback and at position 0.
        if (!isTranslation) {
            if (duration != 0L) {


                // Counts repeats. With totalRepeatCount 2, this seeks back to playbackStartingTime
                // twice, as repeated goes 0, 1, and on the next pass it stops. Ticks past the end
                // before a seek back lands neither count nor stop.
                if (duration < playbackEndingTime) {
                    // A position back inside the range re-arms unwantedMethodInvocation. As a
                    // result, each crossing of playbackEndingTime triggers one seek or one stop,
                    // even though the poll keeps reporting positions past the end until the seek
                    // lands.
                    unwantedMethodInvocation = 0
                } else if (repeated < totalRepeatCount) {
                    if (unwantedMethodInvocation == 0) {

                        repeated++
                        unwantedMethodInvocation++

                        Log.d(TAG, "onDurationUpdated: $repeated / $totalRepeatCount")
                        seekTo(currentMediaId, playbackStartingTime)

                    }


                } else if (unwantedMethodInvocation == 0) {
                    Log.d(TAG, "onDurationUpdated: stop")
                    // stop() also resets the range through resetRepeatInfo, so the next playback
                    // starts with full-track defaults.
                    stop(currentMediaId)
                }
            }
        }

    }

    /**
     * With recitation times loaded, this steps to the previous ayah's start. Otherwise it moves
     * back 10 s only if the result stays above 0, so at 8000 or 10000 ms nothing happens.
     */
    private fun backward() {
        if (recitationTimes != null && recitationTimes!!.isNotEmpty()) {
            backwardForwardWithTimestamp(-1)
        } else {
            if (startTime.toInt() - backwardTime > 0) {
                startTime -= backwardTime
                seekTo(currentMediaId, startTime)
            }
        }

    }

    /**
     * Steps to the next ayah, or moves 10 s ahead only while that stays within finalTime. With
     * finalTime 60000, a position of 52000 does not move.
     */
    private fun forward() {

        if (recitationTimes != null && recitationTimes!!.isNotEmpty()) {
            backwardForwardWithTimestamp(+1)
        } else {


            if (timeElapsed + forwardTime <= finalTime) {
                timeElapsed += forwardTime
                seekTo(currentMediaId, timeElapsed)
            }
        }


    }

    /**
     * Finds the ayah at startTime, adds the offset and seeks to that ayah's first entry. Nothing
     * happens when no entry starts at or before startTime, or when the target ayah has no entry;
     * going back from ayah 1, for example, looks for ayah 0.
     */
    private fun backwardForwardWithTimestamp(backwardOrForward: Int) {


        val currentAyah = getCurrentReciterWithDuration(startTime)?.ayah?.plus(backwardOrForward)

        val time = this.recitationTimes?.firstOrNull {

            it.ayah == currentAyah
        }

            if (time != null) {
                seekTo(currentMediaId, time.time.toLong())

                }


}

/**
 * Only prepares the media through prepareFromUri, with the title and media id carried in the
 * bundle under the Constants keys. The seek bar and times are shown only for full-sura playback as
 * set by setRepeatInformation, and isTranslation goes into the shared companion state.
 */
fun play(mediaId: String, uri: String, title: String, isTranslation: Boolean=false) {
    Log.d(TAG, "play: called 1")
    this.uri = uri
    currentMediaId = mediaId
    Companion.isTranslation=isTranslation
    if (isPlayingFullSura){

        seekBar.visibility=View.VISIBLE
        tvDuration.visibility=View.VISIBLE
        tvTotalTime.visibility=View.VISIBLE
    }else{

        seekBar.visibility=View.GONE
        tvDuration.visibility=View.GONE
        tvTotalTime.visibility=View.GONE

    }


    if (isConnectorConnect) {
        transportControls = connector.transportControls
        val bundle = Bundle()
        bundle.putString(Constants.NOTIFICATION_TITLE, title)
        bundle.putString(Constants.MEDIA_ID, mediaId)
        transportControls.prepareFromUri(Uri.parse(uri), bundle)

        // change the play icon into pause icon
        ivPlayPause.setImageResource(R.mipmap.quran_ic_pause)
        // Takes effect only if the last metadata already matched this mediaId; otherwise
        // updatePlaybackState shows the panel once playback reports playing.
        showUi()
    }
}
/**
 * Set only by the listener overload of play and not cleared here, so a later call of the other
 * overload still reports completion to it.
 */
private var onCompleteListener: OnCompleteListener?= null

    /**
     * Unlike the other overload, this leaves isTranslation and view visibility as they are. It
     * calls onStart only when the command was actually sent.
     */
    fun play(mediaId: String, uri: String, title: String, onCompleteListener: OnCompleteListener) {
        Log.d(TAG, "play: called 2")
        this.uri = uri
        this.onCompleteListener = onCompleteListener
        currentMediaId = mediaId

        if (isConnectorConnect) {
            transportControls = connector.transportControls
            val bundle = Bundle()
            bundle.putString(Constants.NOTIFICATION_TITLE, title)
            bundle.putString(Constants.MEDIA_ID, mediaId)
            transportControls.prepareFromUri(Uri.parse(uri), bundle)
            onCompleteListener.onStart()

            // change the play icon into pause icon
            ivPlayPause.setImageResource(R.mipmap.quran_ic_pause)
            showUi()
        }
    }

    /**
     * Restores the companion defaults. Long.MAX_VALUE for playbackEndingTime means not yet known,
     * and updatePlaybackState replaces it with the media length.
     */
    private fun resetRepeatInfo() {
        unwantedMethodInvocation = 0
        playbackStartingTime = 0L
        playbackEndingTime = Long.MAX_VALUE
        totalRepeatCount = 0
        repeated = 0
        isTranslation = false
        isPlayingFullSura=true
    }

    /**
     * Requires context to be a VersesListActivity, since the cast below runs whether or not the
     * player is connected.
     */
    fun stop(mediaId: String) {


        resetRepeatInfo()




        currentMediaId = mediaId
        if (isConnectorConnect) {
            transportControls = connector.transportControls
            transportControls.stop()
            hideUi()
        }


        (context as VersesListActivity).clearRecyclerViewPosition()
    }

    /**
     * progress is an absolute position in ms; without a connection, only currentMediaId changes.
     */
    fun seekTo(mediaId: String, progress: Long) {
        currentMediaId = mediaId
        if (isConnectorConnect) {
            transportControls = connector.transportControls
            transportControls.seekTo(progress)
        }
    }

    /**
     * Toggles only while the service reports playing, buffering or paused for the same media. In
     * the stopped or none states, a tap does nothing.
     */
    private fun updateTransportControl() {
        if (isConnectorConnect) {
            transportControls = connector.transportControls

            val playbackState = connector.playbackState.value ?: return

            if (playbackState.state == PlaybackStateCompat.STATE_PLAYING
                || playbackState.state == PlaybackStateCompat.STATE_BUFFERING
                || playbackState.state == PlaybackStateCompat.STATE_PAUSED
            ) {

                if (isSameMediaPlaying()) {

                    val pbState = connector.playbackState.value ?: return

                    if (pbState.state == PlaybackStateCompat.STATE_PLAYING
                        || pbState.state == PlaybackStateCompat.STATE_BUFFERING
                    ) {

                        // just pause the player
                        ivPlayPause.setImageResource(R.mipmap.quran_ic_play)
                        transportControls.pause()
                    } else {


                        ivPlayPause.setImageResource(R.mipmap.quran_ic_pause)
                        transportControls.play()
                    }
                }
            }

        }
    }

    /**
     * Runs on connect and on every state or metadata change, not on each poll.
     */
    private fun updatePlaybackState(
        playbackState: PlaybackStateCompat,
        mediaMetadata: MediaMetadataCompat
    ) {
        // Metadata without a media id compares as not equal.
        isSameMediaId =
            mediaMetadata.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID)
                .equals(currentMediaId, ignoreCase = true)

        mediaMetadata.getLong(MediaMetadataCompat.METADATA_KEY_DURATION).apply {

            printDuration("AYAH", "updatePlaybackState", this)

            // A duration of 0 or less leaves the previous length in place. For example, 125400 ms
            // sets finalTime to 125400 and seekBar.max to 125; playbackEndingTime takes the length
            // only while it is still at its Long.MAX_VALUE default.
            if(this > 0 )
            {
                tvTotalTime.text = timestampToMSS(this)
                finalTime = this


                seekBar.max = (finalTime / 1000).toInt()
                if (playbackEndingTime == Long.MAX_VALUE) {
                    playbackEndingTime = this
                }
            }
        }






        if (playbackState.state == PlaybackStateCompat.STATE_PLAYING || playbackState.state == PlaybackStateCompat.STATE_BUFFERING) {
            showUi()
            ivPlayPause.setImageResource(R.mipmap.quran_ic_pause)
        } else {
            ivPlayPause.setImageResource(R.mipmap.quran_ic_play)
        }

        // Stopped or none hides the panel after the icon update.
        if (playbackState.state == PlaybackStateCompat.STATE_STOPPED || playbackState.state == PlaybackStateCompat.STATE_NONE) {
            hideUi()
        }


        // the current track has reached its end
        var currentDuration = mediaDurationCurrentPosition.value


        // Compares the last polled position with finalTime. finalTime is zeroed first, so the
        // listener fires once until new metadata sets the length again.
        if (currentDuration != null && finalTime != 0L)
            if (isSameMediaId) {
                if (currentDuration >= finalTime) {
                    Log.e("TAGGGWW", "mediaDurationCurrentPosition: $currentDuration"+ "finalTime :"+ finalTime )
                    finalTime = 0L
                    (context as VersesListActivity).clearRecyclerViewPosition()

                    onCompleteListener?.let {
                        it.onComplete()
                    }
                }
            }
    }

    private fun isSameMediaPlaying(): Boolean {
        return isSameMediaId
    }

    // Polls the current playback position and publishes it to mediaDurationCurrentPosition.
   private fun checkPlaybackPosition(): Boolean = handler.postDelayed({
        // Example: a position of 5000, a last update 300 ms ago and speed 1.0 give 5300.
        val currentPosition = playbackState.let {
            if (it.state == PlaybackStateCompat.STATE_PLAYING) {
                // Calculate the elapsed time between the last position update and now and unless
                // paused, we can assume (delta * speed) + current position is approximately the
                // latest position.
                val timeDelta =
                    SystemClock.elapsedRealtime() - it.lastPositionUpdateTime
                (it.position + timeDelta * it.playbackSpeed).toLong()
            } else {
                it.position
            }
        }
        // Publishing only changes keeps a paused player from re-running onDurationUpdated on every
        // tick.
        if (mediaDurationCurrentPosition.value != currentPosition) {
            mediaDurationCurrentPosition.postValue(currentPosition)

        }
        // Reposts itself every 100 ms, so polling continues until lifecycleOwner is destroyed.
        checkPlaybackPosition()

    }, 100)


    /**
     * Used by the poll; ON_DESTROY clears everything queued on it.
     */
    private val handler = Handler(Looper.getMainLooper())

    /**
     * Companion state is per process, so every instance reads and writes the same repeat range,
     * counters and flags.
     */
    companion object {
        private const val LONG_END = Long.MAX_VALUE
        // 0 means armed: the next crossing of playbackEndingTime may seek back or stop.
        private var unwantedMethodInvocation = 0
        private var playbackStartingTime: Long = 0L
        private var playbackEndingTime: Long = LONG_END
        private const val TAG = "MediaPlayerUtils"
        private var totalRepeatCount = 0
        private var repeated = 0
        private var isPlayingFullSura = true
        private var isTranslation = false
    }

    /**
     * Metadata changes reuse the last stored playback state.
     */
    private val mediaMetadataObserver = Observer<MediaMetadataCompat> {
        updatePlaybackState(playbackState, it)
    }

    private fun isTransportControlAvailable() =
        isConnectorConnect && ::transportControls.isInitialized

    /**
     * Example: 125400 ms gives 125 s, so minutes 2 and seconds 5 go into the duration_format
     * resource. A negative position yields duration_unknown.
     */
    private fun timestampToMSS(position: Long): String {
        // position in seconds
        val totalSeconds = floor(position / 1E3).toInt()

        // extract minutes
        val minutes = totalSeconds / 60

        // extract seconds
        val remainingSeconds = totalSeconds - (minutes * 60)

        return when {
            position < 0 -> rootView.context.getString(R.string.duration_unknown)
            else -> String.format(
                rootView.context.getString(R.string.duration_format),
                minutes,
                remainingSeconds
            )
        }
    }

    /**
     * Swaps the player panel in for bottomLayout, but only when the current metadata matches
     * currentMediaId.
     */
    private fun showUi() {
        if (isSameMediaPlaying()) {


            rootView.visibility = View.VISIBLE
            bottomLayout.visibility = View.GONE
        }
    }

    /**
     * Unconditional; it also resets the thumb to 0 so the next track starts from the left.
     */
    private fun hideUi() {
        Log.d(TAG, "hideUi: called")
        seekBar.progress=0
        rootView.visibility = View.GONE
        bottomLayout.visibility = View.VISIBLE
    }






     /**
      * Colors come from the cached ColorModel. The background color goes to the panel, the title
      * color to the texts, icons, thumb and filled progress, and the selected color to the
      * unfilled track.
      */
     private fun setupColor() {
         val colorModel = getColorModel()
         val drawableUtils = getDrawableUtils()

         val bgColor = colorModel.backgroundColorInt
         val titleColor = colorModel.backgroundColorfulTitleColorInt
         val selectedColor = colorModel.backgroundColorSelectedInt

         mainLayout.setBackgroundColor(bgColor)

         tvTitle.setTextColor(titleColor)
         tvDuration.setTextColor(titleColor)
         tvTotalTime.setTextColor(titleColor)

         AppCompatResources.getDrawable(context, R.drawable.ic_seekbar_thumb)!!.let {


             val wrappedDrawable = DrawableCompat.wrap(it)

             DrawableCompat.setTint(wrappedDrawable, titleColor)

             seekBar.thumb = wrappedDrawable

             val rectDrawable = drawableUtils.getRectNormalDrawable(selectedColor, 20)
             val rectSelectedDrawable = drawableUtils.getRectNormalDrawable(titleColor, 20)
             // Clipped horizontally from the left, so the title-colored rect shows only up to the
             // current progress.
             val clipDrawable = ClipDrawable(rectSelectedDrawable, Gravity.LEFT, ClipDrawable.HORIZONTAL)

             val layers = arrayOf(rectDrawable, clipDrawable, clipDrawable)
             val layerDrawable = LayerDrawable(layers)

             seekBar.progressDrawable = layerDrawable

             // ivBackground() is called once per view, so each view gets the result of its own
             // getAdaptiveRippleDrawable call.
             ivPlayPause.background = ivBackground()
             ivStop.background = ivBackground()
             backward.background = ivBackground()
             forward.background = ivBackground()

             setImageTintColor(ivPlayPause, titleColor)
             setImageTintColor(ivStop, titleColor)
             setImageTintColor(backward, titleColor)
             setImageTintColor(forward, titleColor)

         }
    }

    private fun ivBackground(): Drawable {
        val backgroundColor = getColorModel().backgroundColorInt
        val bgSelectedColor = getColorModel().backgroundColorSelectedInt
        val bgDrawable = getDrawableUtils().getAdaptiveRippleDrawable(backgroundColor, bgSelectedColor)

        return bgDrawable
    }

    private fun getColorUtils(): ColorUtils {
        if (colorUtils == null) {
            colorUtils = ColorUtils()
        }
        return colorUtils!!
    }

    /**
     * Built once from context, so this instance does not pick up later theme changes.
     */
    private fun getColorModel(): ColorModel {
        if (colorModel == null) {
            colorModel = getColorUtils().initColorModel(context)
        }
        return colorModel!!
    }

    private fun getDrawableUtils(): DrawableUtils {
        if (drawableUtils == null) {
            drawableUtils = DrawableUtils()
        }
        return drawableUtils!!
    }


    private var recitationTimes: List<RecitationTime>? = null

    /**
     * Reads recitationTimes, so setReciterTimes must load them first. Otherwise it logs and keeps
     * the defaults from resetRepeatInfo, meaning full-track play with no repeat.
     */
    fun setRepeatInformation(fromAyah: Int, toAyah: Int, repeat: Int) {
        resetRepeatInfo()

        val times = recitationTimes
        if (times.isNullOrEmpty()) {
            Log.e("MediaPlayerUtils", "setRepeatInformation: recitationTimes empty, skipping repeat setup")
            return
        }

        // Starts at fromAyah's time, or at the first entry's time if fromAyah is absent.
        playbackStartingTime =
            (times.firstOrNull { it.ayah == fromAyah }?.time ?: times.first().time).toLong()

        // Ends where ayah toAyah + 1 starts. For example, ayahs 1, 2 and 3 at 0, 4000 and 9000
        // with fromAyah 2 and toAyah 2 give a range of 4000 to 9000. With toAyah 3 there is no
        // successor, so the end stays at Long.MAX_VALUE until updatePlaybackState sets the media
        // length.
        playbackEndingTime =
            times.firstOrNull { it.ayah == toAyah + 1 }?.time?.toLong() ?: playbackEndingTime

        // True only for ranges from ayah 1 to the last entry's ayah; only then does play() show
        // the seek bar and times.
        isPlayingFullSura = fromAyah == 1 && times.last().ayah == toAyah

        startTime = 0
        // Zero-based; for fromAyah 1 it is 0, and no seek is queued.
        lastReadPosition = fromAyah - 1
        totalRepeatCount = repeat

        if (lastReadPosition > 0) {
            handlerWithCallback {
                updateDurationWithPos(lastReadPosition)
            }
        }
    }



    private val noPosition = -1
    private var lastReadPosition = noPosition
    /**
     * lastReadPosition is a zero-based ayah index. Values above 0 queue a seek to ayah
     * lastReadPosition + 1 after 150 ms.
     */
    fun setReciterTimes(recitationTimes: List<RecitationTime>?, lastReadPosition: Int = noPosition) {

        // Null or empty input clears the stored times, which switches the arrows back to 10 s
        // steps; lastReadPosition is left as it is.
        if (recitationTimes.isNullOrEmpty()) {
            Log.e("RECITATION_TIME", "Received NULL or EMPTY recitationTimes")
            this.recitationTimes = null
            return
        }

        this.recitationTimes = recitationTimes
        this.lastReadPosition = lastReadPosition

        Log.d("RECITATION_TIME", "Loaded recitationTimes size = ${recitationTimes.size}")

        if (lastReadPosition > 0) {
            handlerWithCallback {
                updateDurationWithPos(lastReadPosition)
            }
        }
    }

    fun clearReciterTimes() {
        recitationTimes = null
        lastReadPosition = noPosition
    }


    /**
     * Last ayah scrolled to. storedCurrentAyah keeps the last ayah found, so positions before the
     * first entry keep the previous value.
     */
    private var currentAyah = 0

    private var storedCurrentAyah = 0

    /**
     * Scrolls the verse list only when the ayah changes. For example, ayahs 1, 2 and 3 at 0, 4000
     * and 9000 with a position of 5000 give ayah 2 and list position 1, sent once while the
     * position stays in ayah 2.
     */
    private fun goToCurrentAyah(currentDuration: Long) {

        if (recitationTimes != null) {
            val time = this.getCurrentReciterWithDuration(currentDuration)
            storedCurrentAyah = time?.ayah ?: storedCurrentAyah
            Log.d("PROGRESS", "currentAyah: $currentAyah")
            Log.d("PROGRESS", "storedCurrentAyah: $storedCurrentAyah")
            if (currentAyah != storedCurrentAyah) {
                currentAyah = storedCurrentAyah
                time?.let { printDuration("AYAH", "time", it.time.toLong()) }
                printDuration("AYAH", "currentTime", currentDuration)
                Log.d("AYAH", "currentAyah: $currentAyah")
                Log.d("AYAH", "storedCurrentAyah: $storedCurrentAyah")

                // Unlike stop(), this checks the context type before scrolling.
                if (context is VersesListActivity) {
                    val pos = currentAyah - 1
                    Log.d("AYAH", "pos: $pos")
                    context.setRecyclerViewPosition(pos)

                }
            }


        }

    }


    /**
     * Logs minutes and remaining seconds without padding; 125400 ms, for example, logs as 2:5.
     */
    private fun printDuration(tag1: String, tag2: String, duration: Long) {
        Log.d(
            tag1,
            "$tag2=> ${TimeUnit.MILLISECONDS.toMinutes(duration)}:${TimeUnit.MILLISECONDS.toSeconds(
                duration
            ) - TimeUnit.MINUTES.toSeconds(
                TimeUnit.MILLISECONDS.toMinutes(
                    duration
                )
            )}"
        )
    }


    /**
     * pos is zero-based, so pos 1 seeks to ayah 2's time; nothing happens if that ayah has no
     * entry.
     */
    private fun updateDurationWithPos(pos: Int) {

        val ayah = pos + 1
        val duration = this.recitationTimes?.find {
            return@find it.ayah == ayah
        }?.time

        Log.d("POS", "duration: $duration")
        if (duration != null) {
            seekTo(currentMediaId, duration.toLong())
        }
    }

    /**
     * Returns the last entry whose time is at or before currentDuration. This assumes
     * recitationTimes is ordered by time. For example, with times 0, 4000 and 9000, a duration of
     * 4000 maps to the entry at 4000.
     */
    private fun getCurrentReciterWithDuration(currentDuration: Long): RecitationTime? {
        // reversed() copies the list on every call, and this runs on each changed poll position.
        return this.recitationTimes?.reversed()?.find {
            return@find (it.time <= currentDuration)

        }
    }

}
