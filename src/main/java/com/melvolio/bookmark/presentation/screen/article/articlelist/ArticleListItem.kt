/*
 * Renders one article as a themed card whose whole inner column is the tap target; every colour
 * comes from the passed ColorDrawableComponents, so the card follows the current theme.
 */
package com.melvolio.bookmark.presentation.screen.article.articlelist

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.melvolio.bookmark.domain.model.article.Article
import com.melvolio.bookmark.presentation.components.common.FontWiseText
import com.melvolio.core_module.composable.ui.component.ThemeCard
import com.melvolio.core_module.presentation.theme.ColorDrawableComponents

/**
 * One bookmarked article or blog post: its title and excerpt in a card; a tap runs onClick.
 */
@Composable
fun ArticleListItem(
    components: ColorDrawableComponents,
    article: Article,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The caller's modifier goes on the card, widened here to full width, so outer spacing from a
    // list surrounds the card itself.
    ThemeCard(
        isLightTheme = components.isLightTheme,
        modifier = modifier.fillMaxWidth(),
        cardColor = components.bgColor,
        shadowColor = components.textColorColorful,
        shape = RoundedCornerShape(12.dp)
    ) {
        // clickable comes before padding, so the 12dp padding lies inside the touch area and taps
        // near the card edge still count.
        Column(modifier = Modifier.fillMaxWidth().clickable(onClick = onClick).padding(12.dp)) {
            // A null title or excerpt renders as empty text, keeping both text slots and the
            // spacer in place.
            FontWiseText(
                text = article.title.orEmpty(),
                textSize = 16f,
                textColor = components.textColorBold,
                fontWeight = FontWeight.Bold,
                maxLines = 2,
                overflow = TextOverflow.Ellipsis
            )
            Spacer(Modifier.height(6.dp))
            FontWiseText(
                text = article.excerpt.orEmpty(),
                textSize = 14f,
                textColor = components.textColorLight,
                maxLines = 3,
                overflow = TextOverflow.Ellipsis
            )
        }
    }
}
