/*
 * Draws a row of round page dots on a tinted strip with rounded bottom corners, marking the
 * current page by size and color. Each dot's size comes from its distance to currentPage, so the
 * row tapers away from the active page.
 */
package com.melvolio.dua.presentation.screen.dua_details.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import com.melvolio.dua.presentation.theme.DuaColorComponents
import kotlin.math.abs

/**
 * If totalPages is zero or less, only the padded empty strip is drawn, and a currentPage outside
 * the range leaves every dot unfilled.
 */
@Composable
fun PageDotsIndicator(
    currentPage: Int,
    totalPages: Int,
    colors: DuaColorComponents,
) {
    // Both background layers use this shape, so the overlay covers exactly the base fill.
    val shape: Shape = RoundedCornerShape(
        bottomStart = 16.dp,
        bottomEnd = 16.dp,
        topStart = 0.dp,
        topEnd = 0.dp
    )
    // The overlay tints the strip toward the text color: 10% alpha in light theme, 20% in dark.
    val overlayColor = colors.textColor.copy(alpha = if (colors.isLightTheme) 0.1f else 0.2f)
    Row(
        modifier = Modifier
            .background(
                color = colors.bgColor,
                shape = shape
            )
            .background(
                color = overlayColor,
                shape = shape
            )
            .padding(horizontal = 10.dp, vertical = 2.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        repeat(totalPages) { index ->
            // Dots shrink with their distance from the current page
            val dotSize = when (abs(index - currentPage)) {
                // Example: with currentPage = 3, page 3 is 6dp, pages 2 and 4 are 4.5dp, pages 1
                // and 5 are 4.2dp, and all others 4dp.
                0 -> 6.dp
                1 -> 4.5.dp
                2 -> 4.2.dp
                else -> 4.dp
            }

            // Dots other than the current one use bgColor, so they show only against the overlay
            // tint.
            Box(
                modifier = Modifier
                    .size(dotSize)
                    .clip(CircleShape)
                    .background(if (index == currentPage) colors.textColor else colors.bgColor)
            )
            // A spacer follows every dot, including the last, so the right edge gets 3dp of extra
            // space.
            Spacer(modifier = Modifier.width(3.dp))
        }
    }
}
