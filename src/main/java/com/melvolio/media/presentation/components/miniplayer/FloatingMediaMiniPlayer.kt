/*
 * Shows a bottom mini-player bar for the current track, driven entirely by the MediaPlayerState
 * passed in, with no state of its own beyond a remembered interaction source. The state is reduced
 * once at the top into visibility, the track, a buffering flag, a Pause-versus-Play flag and a
 * progress fraction, and the layout below reads only those values. All user actions go straight
 * out through the three callbacks. MiniPlayerArtwork draws the thumbnail, loading the artwork URL
 * with Glide or falling back to a music-note glyph when the URL is blank.
 */
package com.melvolio.media.presentation.components.miniplayer

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Close
import androidx.compose.material.icons.rounded.Pause
import androidx.compose.material.icons.rounded.PlayArrow
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.melvolio.media.core.di.MediaThemeConfig
import com.melvolio.media.core.utils.extensions.toProgress
import com.melvolio.media.domain.model.MediaPlayerState
import com.melvolio.media.domain.model.MediaTrack
import com.melvolio.media.presentation.theme.LocalMediaTheme

/**
 * A floating media mini-player bar.
 */
@Composable
public fun FloatingMediaMiniPlayer(
    playerState: MediaPlayerState,
    modifier: Modifier = Modifier,
    onMiniPlayerClick: () -> Unit,
    onPlayPause: () -> Unit,
    onStop: () -> Unit,
) {
    // The theme comes from a composition local, so the colors and placeholder follow whatever
    // MediaThemeConfig an ancestor provides.
    val theme: MediaThemeConfig = LocalMediaTheme.current

    // True only in the Playing state; further down it picks the Pause icon and label, so Paused
    // and Buffering never show Pause.
    val isLoading = playerState is MediaPlayerState.Playing
    // The bar is shown in exactly three states; any other state hides it through the exit
    // animation below.
    val isVisible = playerState is MediaPlayerState.Playing ||
            playerState is MediaPlayerState.Paused ||
            playerState is MediaPlayerState.Buffering

    // Null for every state without a track; the layout then falls back to empty text and the
    // placeholder glyph instead of failing.
    val track: MediaTrack? = when (playerState) {
        is MediaPlayerState.Playing   -> playerState.track
        is MediaPlayerState.Paused    -> playerState.track
        is MediaPlayerState.Buffering -> playerState.track
        else                          -> null
    }
    // When buffering, the play/pause button shows a spinner instead of an icon, but it stays
    // clickable and still calls onPlayPause.
    val isBuffering = playerState is MediaPlayerState.Buffering

    // The fraction comes from the toProgress extension applied to position and duration; Buffering
    // and every other state report 0f, so the bar empties while buffering.
    val progress = when (playerState) {
        is MediaPlayerState.Playing -> playerState.positionMs.toProgress(playerState.durationMs)
        is MediaPlayerState.Paused   -> playerState.positionMs.toProgress(playerState.durationMs)
        else -> 0f
    }

    // Entry slides up from one full bar height below its final spot on a medium, bouncy spring and
    // fades in over 200 ms. Exit slides down over 250 ms and fades out over 200 ms. During the
    // exit the content is still drawn with the current values, so track is null and the title is
    // empty.
    AnimatedVisibility(
        visible = isVisible,
        modifier = modifier,
        enter = slideInVertically(
            initialOffsetY = { it },
            animationSpec = spring(
                dampingRatio = Spring.DampingRatioMediumBouncy,
                stiffness = Spring.StiffnessMedium,
            ),
        ) + fadeIn(animationSpec = tween(200)),
        exit = slideOutVertically(
            targetOffsetY = { it },
            animationSpec = tween(250),
        ) + fadeOut(animationSpec = tween(200)),
    ) {

        // Clickable card without ripple indication
        Surface(
            modifier = Modifier
                .navigationBarsPadding()
                .fillMaxWidth()
                .padding(horizontal = 12.dp)
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = onMiniPlayerClick,
                ),
            shape = RoundedCornerShape(16.dp),
            color = theme.surfaceColor,
            tonalElevation = 4.dp,     // Material3 tonal elevation for depth
            shadowElevation = 12.dp,
        ) {
            // The 3 dp progress line sits flush above the content row, and its track uses the
            // primary color at 15% alpha.
            Column {
                // Progress indicator — track color = theme.primaryColor at 15% alpha
                LinearProgressIndicator(
                    progress = { progress },
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(3.dp),
                    color = theme.primaryColor,
                    trackColor = theme.primaryColor.copy(alpha = 0.15f),
                    strokeCap = StrokeCap.Round,
                )

                // Laid out left to right as artwork, text, play/pause, then stop; only the text
                // column has a weight, so it takes whatever width the fixed-size items leave.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 12.dp, vertical = 10.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Artwork thumbnail
                    MiniPlayerArtwork(
                        artworkUrl = track?.artworkUrl ?: "",
                        placeholderRes = theme.artworkPlaceholder,
                        primaryColor = theme.primaryColor,
                    )

                    // This is the fixed 12 dp gap between the 44 dp artwork box and the text
                    // column.
                    Spacer(Modifier.width(12.dp))

                    // Track info
                    Column(
                        modifier = Modifier.weight(1f),
                        verticalArrangement = Arrangement.Center,
                    ) {
                        // When there is no track the title is an empty string, so the line is
                        // still laid out. Long titles are cut to one line with an ellipsis.
                        Text(
                            text = track?.title ?: "",
                            color = theme.onBackgroundColor,
                            fontSize = 14.sp,
                            fontWeight = FontWeight.SemiBold,
                            maxLines = 1,
                            overflow = TextOverflow.Ellipsis,
                        )
                        // A null track makes track?.subtitle null, and isNullOrBlank then returns
                        // true, so the subtitle row is skipped. A subtitle of spaces only is
                        // skipped as well.
                        if (!track?.subtitle.isNullOrBlank()) {
                            // The 2 dp gap belongs inside the check, so the column keeps no extra
                            // space when the subtitle is absent.
                            Spacer(Modifier.height(2.dp))
                            // The subtitle is dimmed to 60% alpha so it reads as secondary to the
                            // title.
                            Text(
                                text = track?.subtitle ?: "",
                                color = theme.onBackgroundColor.copy(alpha = 0.6f),
                                fontSize = 12.sp,
                                maxLines = 1,
                                overflow = TextOverflow.Ellipsis,
                            )
                        }
                    }

                    // Play/Pause button
                    IconButton(
                        onClick = onPlayPause,
                        modifier = Modifier
                            .size(40.dp)
                            .clip(CircleShape)
                            .background(theme.primaryColor.copy(alpha = 0.15f)),
                    ) {
                        // Buffering takes precedence, so the spinner replaces the icon whatever
                        // the other flags say.
                        if (isBuffering) {
                            // The 20 dp spinner sits inside the 40 dp circular button, whose
                            // background is the primary color at 15% alpha.
                            CircularProgressIndicator(
                                modifier = Modifier.size(20.dp),
                                color = theme.primaryColor,
                                strokeWidth = 2.dp,
                                strokeCap = StrokeCap.Round,
                            )
                        } else {
                            // In the Playing state this shows Pause with the label "Pause"; in
                            // Paused it shows PlayArrow with "Play". The label is what
                            // accessibility services read.
                            Icon(
                                imageVector = if (isLoading) Icons.Rounded.Pause else Icons.Rounded.PlayArrow,
                                contentDescription = if (isLoading) "Pause" else "Play",
                                modifier = Modifier.size(22.dp),
                                tint = theme.primaryColor,
                            )
                        }
                    }

                    // The stop button is smaller, at 36 dp against 40 dp, so this 4 dp gap keeps
                    // the two buttons apart.
                    Spacer(Modifier.width(4.dp))

                    // Stop button
                    IconButton(
                        onClick = onStop,
                        modifier = Modifier.size(36.dp),
                    ) {
                        // Stop is drawn as a close icon at 50% alpha, so it stays visually weaker
                        // than the play/pause control.
                        Icon(
                            imageVector = Icons.Rounded.Close,
                            contentDescription = "Stop",
                            modifier = Modifier.size(18.dp),
                            tint = theme.onBackgroundColor.copy(alpha = 0.5f),
                        )
                    }
                }
            }
        }
    }
}

// ─────────────────────────────────────────────────────────────────────────────
// Mini player artwork
// ─────────────────────────────────────────────────────────────────────────────

@OptIn(ExperimentalGlideComposeApi::class)
@Composable
private fun MiniPlayerArtwork(
    artworkUrl: String,
    placeholderRes: Int?,
    primaryColor: Color,
) {
    // The 20% primary tint fills the 44 dp rounded box, so the tile has a colored background
    // behind the glyph or the image.
    Box(
        modifier = Modifier
            .size(44.dp)
            .clip(RoundedCornerShape(10.dp))
            .background(primaryColor.copy(alpha = 0.2f)),
        contentAlignment = Alignment.Center,
    ) {
        // A blank URL covers both a null track, which passes "", and a track whose artworkUrl is
        // empty or whitespace.
        if (artworkUrl.isNotBlank()) {
            // The image is cropped to fill the same 44 dp rounded shape as its container.
            GlideImage(
                model = artworkUrl,
                contentDescription = "Track artwork",
                modifier = Modifier
                    .size(44.dp)
                    .clip(RoundedCornerShape(10.dp)),
                contentScale = ContentScale.Crop,
            )
        } else {
            // This glyph is the fallback whenever the URL check above fails.
            androidx.compose.material3.Text(
                text = "🎵",
                fontSize = 20.sp,
            )
        }
    }
}
