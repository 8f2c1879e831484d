/*
 * Centers an error message above a retry button in a column. The caller decides what the button
 * does and where the column sits.
 */
package com.melvolio.dua.presentation.component.state.error

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.melvolio.dua.presentation.theme.DuaTheme

/**
 * What a dua screen shows when its data failed to load: the message and a "try again" button that
 * runs onRetry.
 */
@Composable
fun ErrorState(
    message: String,
    onRetry: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The padding is added after the caller's modifier, so it applies inside any size or alignment
    // the caller set.
    Column(
        modifier = modifier.padding(24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center
    ) {
        // A long message wraps and stays centered over the button.
        Text(
            text = message,
            color = DuaTheme.colors.textColor,
            style = DuaTheme.typography.bodyLarge,
            textAlign = TextAlign.Center
        )
        Spacer(Modifier.height(16.dp))
        Button(onClick = onRetry, content = ComposableSingletonsErrorState.retryButtonLabelLarge)
    }
}
