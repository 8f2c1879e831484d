/*
 * Shows grey placeholder rows while a dua list loads. One infinite transition drives a single
 * alpha for the whole column, so every block pulses together. The type picks the row shape,
 * itemCount sets how many rows are drawn, and Bar draws each rounded block.
 */
package com.melvolio.dua.presentation.component.state.loading

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * The loading placeholder of the dua and bookmark lists: itemCount grey blocks shaped like the rows
 * of the given type, pulsing while the data loads.
 */
@Composable
fun DuaShimmer(
    type: DuaShimmerType,
    itemCount: Int = 10,
    paddingTop: Int = 0,
    modifier: Modifier = Modifier,
) {
    val transition = rememberInfiniteTransition(label = "DuaShimmer")
    // Rises from 0.35 to 0.9 in 800 ms and falls back again, a full pulse every 1600 ms, repeating
    // for as long as the shimmer is shown.
    val alpha by transition.animateFloat(
        initialValue = 0.35f,
        targetValue = 0.9f,
        animationSpec = infiniteRepeatable(tween(800), RepeatMode.Reverse),
        label = "DuaShimmerAlpha"
    )
    // Multiplied by the pulsing alpha, the blocks end up between 0.105 and 0.27 opaque.
    val block = Color.Gray.copy(alpha = 0.3f)
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(top = paddingTop.dp, start = 16.dp, end = 16.dp)
            .alpha(alpha),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        // An itemCount of zero or below draws nothing.
        repeat(itemCount) {
            when (type) {
                // Three bars per item, each a direct child of the outer column, so 12 dp separates
                // every bar. The default 10 items give 30 bars.
                DuaShimmerType.DuaDetails -> {
                    Bar(block, 20.dp, 0.5f)
                    Bar(block, 80.dp, 1f)
                    Bar(block, 40.dp, 1f)
                }
                // The three list types share one shape: a 44 dp rounded square beside two shorter
                // text bars.
                DuaShimmerType.DuaCategory, DuaShimmerType.BookmarkFolder, DuaShimmerType.ImageTextSubtextList -> {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Box(Modifier.size(44.dp).background(block, RoundedCornerShape(8.dp)))
                        Spacer(Modifier.width(12.dp))
                        Column(verticalArrangement = Arrangement.spacedBy(6.dp)) {
                            Bar(block, 16.dp, 0.7f)
                            Bar(block, 12.dp, 0.4f)
                        }
                    }
                }
                DuaShimmerType.DuaAll -> {
                    Bar(block, 16.dp, 0.8f)
                    Bar(block, 28.dp, 1f)
                }
            }
        }
    }
}

/**
 * Fills the given fraction of the available width; 0.5f on a 328 dp row gives 164 dp.
 */
@Composable
private fun Bar(color: Color, height: Dp, widthFraction: Float) {
    Box(
        Modifier
            .fillMaxWidth(widthFraction)
            .height(height)
            .background(color, RoundedCornerShape(4.dp))
    )
}
