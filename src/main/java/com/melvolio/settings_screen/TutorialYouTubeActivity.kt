/*
 * Shows a title, a close button and a YouTube player for the video named in the intent extras,
 * using the portrait or landscape layout that matches the current orientation. For either layout,
 * setup sizes the status and navigation bar backgrounds and applies the theme colors, then the
 * player is initialized with the app's API key. The player callback cues the video only on a fresh
 * start. If the player cannot initialize, the video is opened outside the app. The close button
 * finishes with RESULT_OK.
 */
package com.melvolio.settings_screen

import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import com.google.android.youtube.player.YouTubeInitializationResult
import com.google.android.youtube.player.YouTubePlayer
import com.lorsano.ActivityOrientationYoutube
import com.melvolio.core_module.startYoutubeActivityOutside
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.core_module.theme.ColorUtils
import com.melvolio.core_module.theme.StatusNavigation
import com.melvolio.core_module.theme.StatusToolNav
import com.melvolio.salattime.databinding.ActivityTutorialBinding
import com.melvolio.salattime.databinding.ActivityTutorialLandBinding
import com.utils.getYoutubeApiKey

/**
 * Plays one YouTube video (the app's tutorial from home, or a link from the FAQ) with a title and a
 * close button. Extras: "title", "video_id", "WILL_CHANGE_ORIENTATION" (the player may turn to
 * landscape) and "KEY_CLOSE_BUTTON_TEXT" (the text of the close button, "Skip" or "Close").
 */
class TutorialYouTubeActivity : ActivityOrientationYoutube(), YouTubePlayer.OnInitializedListener {

    private var videoId: String? = null
    /**
     * Lazy, so the color model is first built inside setup.
     */
    private val colorModel: ColorModel by lazy { ColorUtils().initColorModel(this)!! }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val extras = intent.extras
        // With no video_id the player starts empty, and a failed start opens nothing.
        videoId = extras?.getString("video_id")
        val title = extras?.getString("title")
        val closeText = extras?.getString("KEY_CLOSE_BUTTON_TEXT") ?: "Close"

        // Without the extra the requested orientation is left unchanged.
        if (extras?.getBoolean("WILL_CHANGE_ORIENTATION", false) == true) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR
        }

        // The layout is picked once for each creation from the current orientation; both bindings
        // offer the same views, so one setup serves either.
        val isLandscape = resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
        if (isLandscape) {
            val binding = ActivityTutorialLandBinding.inflate(layoutInflater)
            setContentView(binding.root)
            setup(binding.parentLayout, binding.statusBg, binding.navBarBackground, binding.tvTitle, binding.tvSkip, title, closeText)
            binding.youtubePlayer.initialize(getYoutubeApiKey(), this)
        } else {
            val binding = ActivityTutorialBinding.inflate(layoutInflater)
            setContentView(binding.root)
            setup(binding.parentLayout, binding.statusBg, binding.navBarBackground, binding.tvTitle, binding.tvSkip, title, closeText)
            binding.youtubePlayer.initialize(getYoutubeApiKey(), this)
        }
    }

    private fun setup(
        parentLayout: View, statusBg: View, navBarBackground: View,
        tvTitle: android.widget.TextView, tvSkip: android.widget.TextView,
        title: String?, closeText: String
    ) {
        // The two background views are sized to the system bars because the bars are made
        // transparent and the content is drawn under them.
        val statusBarHeight = StatusToolNav.getStatusBarHeight(this)
        statusBg.layoutParams.height = statusBarHeight
        navBarBackground.layoutParams.height = StatusToolNav.getNavigationBarHeight(this, statusBarHeight)
        StatusToolNav.transparentStatusAndNavigation(this)
        StatusNavigation(this).setStatusNavigationColor(statusBg, navBarBackground)

        parentLayout.setBackgroundColor(colorModel.backgroundColorInt)
        tvTitle.text = title
        tvTitle.setTextColor(colorModel.backgroundTitleColorBoldInt)
        tvSkip.text = closeText
        tvSkip.setTextColor(colorModel.backgroundColorfulTitleColorInt)
        // Closing always reports RESULT_OK, whether or not the video was watched.
        tvSkip.setOnClickListener {
            setResult(RESULT_OK)
            finish()
        }
    }

    override fun onInitializationSuccess(
        provider: YouTubePlayer.Provider, player: YouTubePlayer, wasRestored: Boolean
    ) {
        // wasRestored means the player kept its own state, so cueing again would reload the video;
        // cueVideo loads without starting playback.
        if (!wasRestored) videoId?.let { player.cueVideo(it) }
    }

    /** Without the YouTube player service the video opens in the YouTube app or the browser. */
    override fun onInitializationFailure(
        provider: YouTubePlayer.Provider, errorReason: YouTubeInitializationResult
    ) {
        // This activity stays open behind the outside player.
        videoId?.let { startYoutubeActivityOutside(it) }
    }
}
