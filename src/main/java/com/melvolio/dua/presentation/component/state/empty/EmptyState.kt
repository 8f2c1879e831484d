/*
 * Draws a centred placeholder for screens with nothing to show: an optional tinted icon, a title,
 * and a smaller secondary line that appears only when a message is given. Three wrappers set the
 * icon and the localized title for bookmarks, search and categories. The search wrapper builds its
 * message from the query. The categories wrapper always passes a restart hint. Each wrapper calls
 * isBanglaLanguage when it composes to choose between its Bangla and English literals.
 */
package com.melvolio.dua.presentation.component.state.empty

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Folder
import androidx.compose.material.icons.outlined.MenuBook
import androidx.compose.material.icons.outlined.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.melvolio.core_module.isBanglaLanguage
import com.melvolio.core_module.localization.Constants
import com.melvolio.dua.presentation.theme.DuaTheme

@Composable
fun EmptyState(
    modifier: Modifier = Modifier,
    icon: ImageVector = Icons.Outlined.MenuBook,
    title: String = Constants.localizedString.featureDua.noDuaFound,
    message: String = "",
    showIcon: Boolean = true
) {
    val colors = DuaTheme.colors

    // fillMaxSize is appended to the caller's modifier, so the box fills whatever bounds the
    // parent allows and centres the padded column inside them.
    Box(
        modifier = modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        Column(
            modifier = Modifier.padding(32.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // When showIcon is false the 16dp spacer is skipped as well, so the title has no gap
            // above it.
            if (showIcon) {
                Icon(
                    imageVector = icon,
                    contentDescription = null,
                    modifier = Modifier.size(64.dp),
                    tint = colors.textColor.copy(alpha = 0.7f)
                )

                Spacer(modifier = Modifier.height(16.dp))
            }

            Text(
                text = title,
                style = DuaTheme.typography.bodyLarge,
                color = colors.textColor,
                textAlign = TextAlign.Center
            )

            // With the default empty message, neither the 6dp spacer nor the second Text is added,
            // so only the title shows.
            if (message.isNotEmpty()) {
                Spacer(modifier = Modifier.height(6.dp))
                Text(
                    text = message,
                    textAlign = TextAlign.Center,
                    color = colors.textColorLight,
                    style = DuaTheme.typography.bodySmall,
                )
            }
        }
    }
}

@Composable
fun NoBookmarksState(
    modifier: Modifier = Modifier
) {
    // No message is passed, so this state shows only the folder icon and the title.
    EmptyState(
        modifier = modifier,
        icon = Icons.Outlined.Folder,
        title = Constants.localizedString.featureDua.noBookmarkFound
    )
}

@Composable
fun NoSearchResultsState(
    modifier: Modifier = Modifier,
    query: String = ""
) {
    // For example, the query "morning" in English gives "No dua found for 'morning'". A blank
    // query gives an empty message, which EmptyState then leaves out.
    val message = if (query.isNotEmpty()) {
        if (isBanglaLanguage())
            "'$query' এর জন্য কোনো দু'আ খুঁজে পাওয়া যায়নি"
        else
            "No dua found for '$query'"
    } else {
        ""
    }

    EmptyState(
        modifier = modifier,
        icon = Icons.Outlined.Search,
        title = Constants.localizedString.featureDua.noSearchResultFound,
        message = message
    )
}

@Composable
fun NoCategoriesState(
    modifier: Modifier = Modifier
) {
    // Unlike the other wrappers, this one always supplies a message, so the secondary line appears
    // in either language.
    EmptyState(
        modifier = modifier,
        icon = Icons.Outlined.MenuBook,
        title = Constants.localizedString.featureDua.noCategoryFound,
        message = if (isBanglaLanguage()) "আপ্যসটি বন্ধ করে আবার চালুকরেন" else "Restart the application"
    )
}
