/*
 * Draws a Material3 Card whose depth depends on the theme. In the light theme the card uses its
 * own elevation. In the dark theme a tinted shadow modifier gives the card its depth instead.
 */
package com.melvolio.core_module.composable.ui.component

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

@Composable
fun ThemeCard(
    isLightTheme: Boolean,
    modifier: Modifier = Modifier,
    cardColor: Color,
    shadowColor: Color,
    shape: Shape = CardDefaults.shape,
    cardElevation: Int = 2,
    content: @Composable ColumnScope.() -> Unit
) {
    // Pressed elevation equals resting elevation, so pressing does not lift the card, and
    // shadowColor is not used in this branch.
    if(isLightTheme){
        Card(
            modifier = modifier,
            shape = shape,
            colors = CardDefaults.cardColors(
                containerColor = cardColor
            ),
            elevation = CardDefaults.cardElevation(
                defaultElevation = cardElevation.dp,
                pressedElevation = cardElevation.dp
            ),
            content = content
        )
    }else{
        // The shadow is four times cardElevation, so the default 2 gives 8.dp, tinted with
        // shadowColor and unclipped. The card's own resting elevation is 0.dp, so only this shadow
        // shows until a press raises it to the same 8.dp.
        Card(
            modifier = modifier.shadow(
                elevation = (cardElevation * 4).dp,
                shape = shape,
                clip = false,
                ambientColor = shadowColor,
                spotColor = shadowColor
            ),
            shape = shape,
            colors = CardDefaults.cardColors(containerColor = cardColor),
            elevation = CardDefaults.cardElevation(
                defaultElevation = 0.dp,
                pressedElevation = (cardElevation * 4).dp
            ),
            content = content
        )
    }
}
