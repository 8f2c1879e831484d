/*
 * Shows a count as "+N" text (3 gives "+3") inside a box rounded only on its start corners. The
 * fill and text colors come from colorModel.
 */
package com.melvolio.core_module.composable.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.melvolio.core_module.theme.ColorModel

@Composable
fun BookMarkDialogSelectedTagsRemainingCountChip(count: Int, colorModel: ColorModel){

    // Clip comes before background so the fill follows the rounded shape, and padding comes after
    // so it sits inside the colored area.
    Box(
        modifier = Modifier
            .clip(RoundedCornerShape(topStart = 14.dp, bottomStart = 14.dp))
            .background(Color(colorModel.backgroundColorSelected2Int))
            .padding(horizontal = 4.dp, vertical = 6.dp),
        contentAlignment = Alignment.TopStart,
    ){
        // maxLines = 1 keeps a large count on a single line.
        FontWiseText(
            text = "+$count",
            fontSize = 13f,
            color = Color(colorModel.backgroundTitleColorInt),
            fontWeight = FontWeight.Medium,
            maxLines = 1,
        )
    }

}
