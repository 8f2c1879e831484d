/*
 * Renders a dua as a clickable card holding a single line of text. The heading is the title if it
 * is usable, otherwise the dua text, otherwise a placeholder. The same title-then-dua test runs
 * twice, once to choose the text and once to choose the style. The chosen text is trimmed and
 * passed through replaceSpecialArabic before it is shown, and it is clipped to one line rather
 * than wrapped.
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
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.melvolio.core_module.core.util.converter.replaceSpecialArabic
import com.melvolio.model.DuaDetailsItem
import com.melvolio.dua.presentation.theme.DuaTheme
import com.melvolio.dua.presentation.theme.ArabicFontFamily

@Composable
fun CompactDuaItem(
    item: DuaDetailsItem,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    val colors = DuaTheme.colors
    
    // A field is usable only if it is not blank and does not contain "null" anywhere, in any case;
    // for example a title of "Null" or "annulled" is skipped and the dua text is used.
    val title = when {
        !item.title.isNullOrBlank() && !item.title.trim().lowercase().contains("null", ignoreCase = true) -> item.title
        !item.dua.isNullOrBlank() && !item.dua.trim().lowercase().contains("null", ignoreCase = true) -> item.dua
        else -> "NA"
    }
    
    // Arabic styling only when the dua text is shown in place of the title
    val topTextStyle = when {
        // These conditions must match the ones above exactly, or the Arabic style could be applied
        // to a title, or the dua text could be shown without it.
        !item.title.isNullOrBlank() && !item.title.trim().lowercase().contains("null", ignoreCase = true) ->
            DuaTheme.typography.titleSmall
        !item.dua.isNullOrBlank() && !item.dua.trim().lowercase().contains("null", ignoreCase = true) ->
            DuaTheme.typography.titleSmall.copy(
                fontFamily = ArabicFontFamily,
                fontSize = 18.sp
            )
        else ->
            DuaTheme.typography.titleSmall
    }
    
    // The shadow and the card use the same 12 dp rounded shape, so the shadow follows the card's
    // corners.
    Card(
        modifier = modifier
            .fillMaxWidth()
            .shadow(
                elevation = 2.dp,
                shape = RoundedCornerShape(12.dp),
            ),
        onClick = onClick,
        shape = RoundedCornerShape(12.dp),
        colors = CardDefaults.cardColors(containerColor = colors.bgColor)
    ) {
        title?.let { text ->
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
                text = text.trim().replaceSpecialArabic(),
                softWrap = false,
                color = colors.textColor,
                style = topTextStyle,
                maxLines = 1,
            )
        }
    }
}
