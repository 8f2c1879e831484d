package com.melvolio.tafsirmodule.util.quranPlayer

import android.graphics.PorterDuff
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import com.dorrovia.utils.setImageTintColor
import com.melvolio.core_module.theme.ColorUtils
import com.melvolio.quranproject.R
import com.melvolio.tafsirmodule.util.mediaPlayer.PlayerUi

/**
 * Implementation of [PlayerUi] for a Quran audio player UI, providing views and drawable resources
 * for media controls, seekbar, track info, and durations.
 *
 * @property [rootView]  Root view containing all UI elements.
 */
class QuranPlayerUiImpl(
    val rootView: ViewGroup,
) : PlayerUi {
    init {
        // The non-null assertion makes construction throw if no colour model can be built for this
        // context.
        val colorModel = ColorUtils().initColorModel(rootView.context)!!

        getViewHolder().setBackgroundColor(colorModel.backgroundColorInt)

        // Play, pause, stop, next and previous are non-null views here, so a layout lacking any of
        // these ids fails when the UI is created.
        getPlayButton().setImageTintColor(colorModel.backgroundTitleColorInt)
        getPauseButton().setImageTintColor(colorModel.backgroundTitleColorInt)

        getStopButton().setImageTintColor(colorModel.backgroundTitleColorInt)

        getNextButton().setImageTintColor(colorModel.backgroundTitleColorInt)
        getPreviousButton().setImageTintColor(colorModel.backgroundTitleColorInt)

        // Title, duration texts and seek bar are optional; the safe calls let layouts without them
        // still work.
        getTitleText()?.setTextColor(colorModel.backgroundTitleColorInt)

        getCurrentDuration()?.setTextColor(colorModel.backgroundTitleColorInt)

        getTotalDuration()?.setTextColor(colorModel.backgroundTitleColorInt)

        // SRC_IN replaces the drawable's colours while keeping its shape, so track and thumb take
        // the highlight colour.
        getSeekBar()?.let { seekBar ->
            seekBar.progressDrawable.setColorFilter(
                colorModel.backgroundHighlightedTitleColorInt,
                PorterDuff.Mode.SRC_IN,
            )
            seekBar.thumb.setColorFilter(
                colorModel.backgroundHighlightedTitleColorInt,
                PorterDuff.Mode.SRC_IN,
            )
        }
    }

    /**
     * Returns the root view of the Quran player.
     */
    override fun getViewHolder(): ViewGroup = rootView

    /**
     * Returns the play button view.
     */
    override fun getPlayButton(): ImageView = rootView.findViewById(R.id.playButton)

    /**
     * Returns the pause button view.
     */
    override fun getPauseButton(): ImageView = rootView.findViewById(R.id.pauseButton)

    /**
     * Returns the stop button view.
     */
    override fun getStopButton(): ImageView = rootView.findViewById(R.id.stopButton)

    /**
     * Returns the next track button view.
     */
    override fun getNextButton(): ImageView = rootView.findViewById(R.id.forwardButton)

    /**
     * Returns the previous track button view.
     */
    override fun getPreviousButton(): ImageView = rootView.findViewById(R.id.backwardButton)

    /**
     * Returns the view displaying the title of the media.
     */
    override fun getTitleText(): TextView? = rootView.findViewById(R.id.tvTitle)

    /**
     * Returns the parent layout containing the seek bar.
     */
    override fun getSeekbarRow(): ViewGroup? = rootView.findViewById(R.id.bottomRelativeLayout)

    /**
     * Returns the seek bar view for track progression.
     */
    override fun getSeekBar(): SeekBar? = rootView.findViewById(R.id.seekBar2)

    /**
     * Returns the view displaying the current playback time.
     */
    override fun getCurrentDuration(): TextView? = rootView.findViewById(R.id.tv_time_duration)

    /**
     * Returns the view displaying the total duration of the media track.
     */
    override fun getTotalDuration(): TextView? = rootView.findViewById(R.id.tv_time)

    /**
     * Returns the play icon resource ID.
     */
    override fun getPlayIcon(): Int = R.drawable.ic_play_rc

    /**
     * Returns the pause icon resource ID.
     */
    override fun getPauseIcon(): Int = R.drawable.ic_pause_rc

    /**
     * Returns the stop icon resource ID.
     */
    override fun getStopIcon(): Int = R.drawable.ic_stop
}
