/*
 * Draws circular progress spinners colored from DuaTheme. One fills its parent and centers a 48 dp
 * spinner, with an optional message below it. The other is a bare spinner sized by the caller.
 * Both use the same two theme colors for arc and track.
 */
package com.melvolio.dua.presentation.component.state.loading

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.melvolio.dua.presentation.theme.DuaTheme

/**
 * Full-size, centered loading indicator with an optional themed message
 */

@Composable
fun LoadingIndicator(
    modifier: Modifier = Modifier,
    message: String = "লোড হচ্ছে...",
    showMessage: Boolean = true
) {
    // Arc, track and message colors all come from the current DuaTheme.
    val colors = DuaTheme.colors
    
    // fillMaxSize is chained after the caller's modifier, so the box takes all space the parent
    // allows and centers the column within it.
    Box(
        modifier = modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        Column(
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            CircularProgressIndicator(
                modifier = Modifier.size(48.dp),
                color = colors.textColorColorful,
                trackColor = colors.bgColorSelected
            )
            
            // When showMessage is false, both the spacer and the text are skipped, which leaves
            // only the spinner.
            if (showMessage) {
                Spacer(modifier = Modifier.height(16.dp))
                Text(
                    text = message,
                    color = colors.textColorLight,
                    style = DuaTheme.typography.bodyMedium,
                    textAlign = TextAlign.Center
                )
            }
        }
    }
}

/**
 * Compact loading indicator with a configurable size in dp
 */
@Composable
fun CompactLoadingIndicator(
    modifier: Modifier = Modifier,
    size: Int = 24
) {
    val colors = DuaTheme.colors
    
    // The default size of 24 gives a 24 dp spinner with a thinner 2 dp stroke.
    CircularProgressIndicator(
        modifier = modifier.size(size.dp),
        color = colors.textColorColorful,
        strokeWidth = 2.dp,
        trackColor = colors.bgColorSelected
    )
}
