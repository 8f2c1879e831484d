/*
 * Draws the dua details' bottom toolbar as one evenly spaced row of icon buttons, each wired
 * straight to a caller's callback, so the screen owns all state and this composable only reflects
 * it. The audio slot has three outcomes: it is left out when there is no audio, shows a spinner
 * while buffering, and otherwise shows a pause or play icon that follows the playing flag. Every
 * icon and the spinner take the theme's textColorColorful, which is read on each recomposition.
 */
package com.melvolio.dua.presentation.screen.dua_details.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Pause
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.outlined.Flag
import androidx.compose.material.icons.outlined.Remove
import androidx.compose.material.icons.outlined.Add
import androidx.compose.material.icons.outlined.Share
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import com.melvolio.dua.presentation.component.buttons.BookmarkButton
import com.melvolio.dua.presentation.theme.DuaTheme

/**
 * The dua details' bottom bar: share, smaller and larger text, the recitation (play or pause, a
 * spinner while it buffers; only when the dua has audio), bookmark and report.
 */
@Composable
fun DuaBottomActions(
    onShareClick: () -> Unit,
    onDecreaseClick: () -> Unit,
    onIncreaseClick: () -> Unit,
    onAudioClick: () -> Unit,
    isReadingTrackPlaying: Boolean,
    onBookmarkClick: () -> Unit,
    onReportClick: () -> Unit,
    isBookmarked: Boolean,
    isReadingTrackBuffering: Boolean,
    isAudioIconAvailable: Boolean,
    modifier: Modifier = Modifier,
) {
    // Read once here and shared by the background and the spinner; ActionIcon reads the same theme
    // value on its own.
    val colors = DuaTheme.colors
    // The background comes before navigationBarsPadding, so the toolbar colour also fills the area
    // behind the navigation bar, while the icons sit above it with 8dp and 4dp of inner padding.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(colors.toolbarColor)
            .navigationBarsPadding()
            .padding(horizontal = 8.dp, vertical = 4.dp),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.CenterVertically
    ) {
        ActionIcon(Icons.Outlined.Share, onShareClick)
        ActionIcon(Icons.Outlined.Remove, onDecreaseClick)
        ActionIcon(Icons.Outlined.Add, onIncreaseClick)
        // Without audio the row holds five items instead of six, and SpaceEvenly spreads them
        // across the same width.
        if (isAudioIconAvailable) {
            // Buffering wins over playing: when both flags are true, the spinner shows and the
            // audio button cannot be tapped until buffering ends.
            if (isReadingTrackBuffering) {
                // The 24dp spinner sits centred in a 48dp box, so the slot keeps a fixed footprint
                // while the icon is swapped out.
                Box(Modifier.size(48.dp), contentAlignment = Alignment.Center) {
                    CircularProgressIndicator(modifier = Modifier.size(24.dp), color = colors.textColorColorful)
                }
            } else {
                // The icon names the action a tap will take: Pause while the track plays,
                // PlayArrow otherwise.
                ActionIcon(if (isReadingTrackPlaying) Icons.Filled.Pause else Icons.Filled.PlayArrow, onAudioClick)
            }
        }
        // The bookmark toggle draws its own filled or empty state from isBookmarked.
        BookmarkButton(isBookmarked = isBookmarked, onClick = onBookmarkClick)
        ActionIcon(Icons.Outlined.Flag, onReportClick)
    }
}

/**
 * Wraps an icon in a clickable IconButton tinted with the theme's colourful text colour; the icon
 * has no content description.
 */
@Composable
private fun ActionIcon(icon: ImageVector, onClick: () -> Unit) {
    IconButton(onClick = onClick) {
        Icon(imageVector = icon, contentDescription = null, tint = DuaTheme.colors.textColorColorful)
    }
}
