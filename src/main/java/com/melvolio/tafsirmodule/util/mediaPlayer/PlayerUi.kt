/*
 * Declares the views and drawable ids a player screen must supply so UiPlayerMediator can drive
 * them. The duration labels and seek bar are nullable and may be absent, while the container,
 * buttons and title are required.
 */
package com.melvolio.tafsirmodule.util.mediaPlayer

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import androidx.annotation.DrawableRes

interface PlayerUi {
    val viewHolder: ViewGroup
    val currentDuration: TextView?
    val totalDuration: TextView?
    val seekBar: SeekBar?
    val seekbarRow: ViewGroup

    val stopButton: ImageView
    val pauseButton: ImageView
    val playButton: ImageView

    @get:DrawableRes
    val pauseIcon: Int

    @get:DrawableRes
    val playIcon: Int

    @get:DrawableRes
    val stopIcon: Int

    val titleText: TextView

    val nextButton: ImageView

    val previousButton: ImageView
}
