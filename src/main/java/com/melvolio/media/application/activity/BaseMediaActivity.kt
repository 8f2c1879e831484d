/*
 * Gives each subclassing activity a mini player and download dialog, drawn by a ComposeView laid
 * over the window's content. Each onResume attaches the overlay once, counts the activity as
 * connected and connects the shared player controller. onStop removes the activity from that count
 * and disconnects the controller only when the count reaches zero. The overlay reads player and
 * dialog state from the activity's view model and sends user actions back to it, or to the
 * subclass through onMiniPlayerClicked.
 */
package com.melvolio.media.application.activity

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.activity.ComponentActivity
import androidx.activity.viewModels
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.melvolio.media.core.di.MediaServiceLocator
import com.melvolio.media.domain.model.MediaPlayerState
import com.melvolio.media.presentation.components.dialog.MediaDownloadDialog
import com.melvolio.media.presentation.components.miniplayer.FloatingMediaMiniPlayer
import com.melvolio.media.presentation.screen.MediaPlayerViewModel
import com.melvolio.media.presentation.screen.MediaPlayerViewModelFactory
import com.melvolio.media.presentation.theme.MediaPlayerTheme

/**
 * Base activity that attaches a floating media mini player overlay to its content view.
 */
public abstract class BaseMediaActivity : ComponentActivity() {
    /**
     * Created lazily by the factory on first access and scoped to this activity, so the overlay's
     * state collection and its callbacks use the same instance.
     */
    public val mediaViewModel: MediaPlayerViewModel by viewModels {
        MediaPlayerViewModelFactory()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * Keeps one activity from being counted twice, because onResume can run again without an
     * onStop in between (resume, pause, resume leaves the count at 1).
     */
    private var holdsConnection = false

    override fun onResume() {
        super.onResume()
        attachMiniPlayerOverlayIfNeeded()
        if (!holdsConnection) {
            holdsConnection = true
            connectedActivities++
        }
        // Runs on every resume, whether or not this activity was already counted.
        MediaServiceLocator.playerController.connect()
    }

    override fun onStop() {
        super.onStop()
        // The shared controller from MediaServiceLocator is not owned by this activity, so it is
        // disconnected only when the last connected media activity stops.
        if (holdsConnection) {
            holdsConnection = false
            // Example: A resumes (count 1), B resumes (2), A stops (1, so the controller stays
            // connected), B stops (0, so it disconnects).
            connectedActivities--
            if (connectedActivities == 0) {
                MediaServiceLocator.playerController.disconnect()
            }
        }
    }

    private companion object {
        /**
         * One counter for the whole process, shared by every instance of every subclass.
         */
        private var connectedActivities = 0
    }

    /**
     * Called when the floating mini player is clicked.
     */
    public abstract fun onMiniPlayerClicked()

    /**
     * Extra bottom spacing for the mini player (for example above a bottom navigation bar).
     *
     * Override in subclasses when needed.
     */
    public open val miniPlayerBottomPadding: Dp
        get() = 16.dp

    /**
     * Marks the overlay so a later resume finds the existing view instead of adding another.
     */
    private val OVERLAY_TAG = "media_module_mini_player_overlay"

    private fun attachMiniPlayerOverlayIfNeeded() {
        // If the content frame is absent, nothing is attached, and the next resume tries again.
        val content = findViewById<ViewGroup?>(android.R.id.content) ?: return

        // already attached
        if (content.findViewWithTag<View>(OVERLAY_TAG) != null) return

        val overlay = ComposeView(this).apply {
            tag = OVERLAY_TAG
            // Filling the parent lets the Box below cover the whole content area, so the player
            // can be aligned to its bottom edge.
            layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )

            setContent {
                MediaPlayerTheme(config = MediaServiceLocator.config.themeConfig) {
                    val playerState by mediaViewModel.playerState.collectAsState()
                    val dialogState by mediaViewModel.dialogState.collectAsState()
                    val theme = MediaServiceLocator.config.themeConfig

                    Box(
                        modifier = Modifier.fillMaxSize(),
                        contentAlignment = Alignment.TopStart
                    ) {
                        // Play/pause pauses only when the state is Playing. Any other state calls
                        // resume.
                        FloatingMediaMiniPlayer(
                            playerState = playerState,
                            modifier = Modifier
                                .align(Alignment.BottomCenter)
                                .padding(start = 12.dp, top = 0.dp, end = 12.dp, bottom = miniPlayerBottomPadding),
                            onMiniPlayerClick = { onMiniPlayerClicked() },
                            onPlayPause = {
                                if (playerState is MediaPlayerState.Playing) mediaViewModel.pause() else mediaViewModel.resume()
                            },
                            onStop = { mediaViewModel.stop() }
                        )

                        // Each dialog callback passes its track to the matching view model method.
                        // Dismissing the dialog counts as cancelling the download.
                        MediaDownloadDialog(
                            dialogState = dialogState,
                            primaryColor = theme.primaryColor,
                            onDownloadConfirmed = { track -> mediaViewModel.onConfirmDownload(track) },
                            onRetryDownload = { track -> mediaViewModel.onRetryDownload(track) },
                            onDialogDismissed = { track -> mediaViewModel.onCancelDownload(track) }
                        )
                    }
                }
            }
        }

        // Added as the last child, so it draws above the views the subclass set as content.
        content.addView(overlay)
    }
}
