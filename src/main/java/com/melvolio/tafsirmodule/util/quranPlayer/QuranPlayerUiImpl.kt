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

        viewHolder.setBackgroundColor(colorModel.backgroundColorInt)

        // Play, pause, stop, next and previous are non-null views here, so a layout lacking any of
        // these ids fails when the UI is created.
        playButton.setImageTintColor(colorModel.backgroundTitleColorInt)
        pauseButton.setImageTintColor(colorModel.backgroundTitleColorInt)

        stopButton.setImageTintColor(colorModel.backgroundTitleColorInt)

        nextButton.setImageTintColor(colorModel.backgroundTitleColorInt)
        previousButton.setImageTintColor(colorModel.backgroundTitleColorInt)

        // Title, duration texts and seek bar are optional; the safe calls let layouts without them
        // still work.
        titleText?.setTextColor(colorModel.backgroundTitleColorInt)

        currentDuration?.setTextColor(colorModel.backgroundTitleColorInt)

        totalDuration?.setTextColor(colorModel.backgroundTitleColorInt)

        // SRC_IN replaces the drawable's colours while keeping its shape, so track and thumb take
        // the highlight colour.
        seekBar?.let { seekBar ->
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
    override val viewHolder: ViewGroup get() = rootView

    /**
     * Returns the play button view.
     */
    override val playButton: ImageView get() = rootView.findViewById(R.id.playButton)

    /**
     * Returns the pause button view.
     */
    override val pauseButton: ImageView get() = rootView.findViewById(R.id.pauseButton)

    /**
     * Returns the stop button view.
     */
    override val stopButton: ImageView get() = rootView.findViewById(R.id.stopButton)

    /**
     * Returns the next track button view.
     */
    override val nextButton: ImageView get() = rootView.findViewById(R.id.forwardButton)

    /**
     * Returns the previous track button view.
     */
    override val previousButton: ImageView get() = rootView.findViewById(R.id.backwardButton)

    /**
     * Returns the view displaying the title of the media.
     */
    override val titleText: TextView get() = rootView.findViewById(R.id.tvTitle)

    /**
     * Returns the parent layout containing the seek bar.
     */
    override val seekbarRow: ViewGroup get() = rootView.findViewById(R.id.bottomRelativeLayout)

    /**
     * Returns the seek bar view for track progression.
     */
    override val seekBar: SeekBar? get() = rootView.findViewById(R.id.seekBar2)

    /**
     * Returns the view displaying the current playback time.
     */
    override val currentDuration: TextView? get() = rootView.findViewById(R.id.tv_time_duration)

    /**
     * Returns the view displaying the total duration of the media track.
     */
    override val totalDuration: TextView? get() = rootView.findViewById(R.id.tv_time)

    /**
     * Returns the play icon resource ID.
     */
    override val playIcon: Int get() = R.drawable.ic_play_rc

    /**
     * Returns the pause icon resource ID.
     */
    override val pauseIcon: Int get() = R.drawable.ic_pause_rc

    /**
     * Returns the stop icon resource ID.
     */
    override val stopIcon: Int get() = R.drawable.ic_stop
}
