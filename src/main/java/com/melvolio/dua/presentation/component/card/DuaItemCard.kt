/*
 * Renders a tappable, full-width card with a single-line title, colored from DuaTheme, and passes
 * taps to the caller's onClick.
 */
package com.melvolio.dua.presentation.component.card

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.melvolio.dua.presentation.theme.DuaTheme

@Composable
fun DuaItemCard(title: String,
                onClick: () -> Unit, modifier: Modifier = Modifier) {
    val colors = DuaTheme.colors

    // Only vertical padding is added (6dp above and below), so stacked cards sit 12dp apart while
    // their edges stay aligned with the parent.
    Card(onClick = onClick,
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 0.dp, vertical = 6.dp),
        shape = RoundedCornerShape(12.dp),
        colors = CardDefaults.cardColors(containerColor = colors.bgColor),
        elevation = CardDefaults.cardElevation(defaultElevation = 2.dp, pressedElevation = 4.dp)
    ) {
        // A long title is cut off at one line, so the card stays one line of titleSmall tall.
        Text(
            text = title,
            modifier = Modifier.padding(16.dp),
            color = colors.textColor,
            maxLines = 1,
            style = DuaTheme.typography.titleSmall
        )

    }

}
