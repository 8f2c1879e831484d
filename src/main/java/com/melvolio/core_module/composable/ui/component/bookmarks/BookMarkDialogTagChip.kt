/*
 * Renders one removable tag as a rounded pill holding the tag text, cut to a single line, followed
 * by a small close icon whose tap calls onRemove. The background and both foreground colors come
 * from the given ColorModel's toolbar color and toolbar title color, so the chip follows the
 * toolbar theme.
 */
package com.melvolio.core_module.composable.ui.component.bookmarks

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.melvolio.core_module.composable.ui.component.FontWiseText
import com.melvolio.core_module.isBanglaLanguage
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.core_module.utils.VectorIcons

@Composable
internal fun BookMarkDialogTagChip(
    tag: String,
    colorModel: ColorModel,
    onRemove: () -> Unit,
) {
    // When the app language is not Bangla and the tag equals this exact escaped literal, the chip
    // shows "Read Later" instead. In Bangla, and for any other tag, the text is shown as passed.
    // Only the label changes, and onRemove still refers to the original tag.
    val displayTag =
        if (!isBanglaLanguage() && tag == "\u09aa\u09b0\u09c7 \u09aa\u09dc\u09ac") "Read Later" else tag
    Row(
        modifier = Modifier
            .clip(RoundedCornerShape(16.dp))
            .background(Color(colorModel.toolbarColorInt))
            .padding(horizontal = 10.dp, vertical = 6.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        // One line with an ellipsis keeps a long tag from wrapping and making the chip taller.
        FontWiseText(
            text = displayTag,
            fontSize = 13f,
            color = Color(colorModel.toolbarTitleColorInt),
            fontWeight = FontWeight.Medium,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis
        )
        Spacer(Modifier.width(6.dp))
        // Only this 14 dp icon takes clicks, so taps on the text do nothing, and
        // contentDescription gives screen readers a label for it.
        Icon(
            imageVector = VectorIcons.close,
            contentDescription = "Remove",
            modifier = Modifier
                .size(14.dp)
                .clickable(onClick = onRemove),
            tint = Color(colorModel.toolbarTitleColorInt),
        )
    }
}
