/*
 * Shows itemCount placeholder rows, each a circle beside two bars, inside one column whose alpha
 * pulses. Because the alpha is on the column, every row fades in and out together. The block
 * colour is the theme's light text colour at 30% alpha, and the pulse multiplies on top of that.
 */
package com.melvolio.muslim_bangla.presentation.components.common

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
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.unit.dp
import com.melvolio.core_module.presentation.theme.ColorDrawableComponents

/**
 * The notification centre's loading placeholder: rows shaped like notifications (an icon, a title
 * and a time line), pulsing while the first page loads.
 */
@Composable
fun ShimmerNotificationList(
    colorDrawableComponents: ColorDrawableComponents,
    itemCount: Int = 8,
) {
    // Remembered across recompositions; the labels only name the animations for tooling.
    val transition = rememberInfiniteTransition(label = "ShimmerNotificationList")
    // Reverse mode goes 0.35 to 0.9 in 800 ms and back again, a full cycle of 1.6 s that never
    // stops while composed.
    val alpha by transition.animateFloat(
        initialValue = 0.35f,
        targetValue = 0.9f,
        animationSpec = infiniteRepeatable(tween(800), RepeatMode.Reverse),
        label = "ShimmerNotificationListAlpha"
    )
    // With the pulse applied, a block's opacity runs from about 0.3 × 0.35 ≈ 0.11 up to 0.3 × 0.9
    // = 0.27.
    val block = colorDrawableComponents.textColorLight.copy(alpha = 0.3f)
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 8.dp)
            .alpha(alpha),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        // An itemCount of zero or less draws no rows, leaving only the padded, empty column.
        repeat(itemCount) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // A 40 dp circle standing in for the notification icon.
                Box(Modifier.size(40.dp).background(block, CircleShape))
                Spacer(Modifier.width(12.dp))
                Column(verticalArrangement = Arrangement.spacedBy(6.dp)) {
                    Box(Modifier.fillMaxWidth().height(16.dp).background(block, RoundedCornerShape(4.dp)))
                    // At 40% of the width, this shorter bar stands in for the time line under the
                    // full-width title bar.
                    Box(Modifier.fillMaxWidth(0.4f).height(12.dp).background(block, RoundedCornerShape(4.dp)))
                }
            }
        }
    }
}
