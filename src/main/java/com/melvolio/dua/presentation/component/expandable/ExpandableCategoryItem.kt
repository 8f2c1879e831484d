/*
 * Draws one collapsible category: a clickable title row and, beneath it, the filtered list of its
 * duas, indented and animated in and out with isExpanded. The composable keeps no open state of
 * its own; the caller flips isExpanded in response to onCategoryClick.
 */
package com.melvolio.dua.presentation.component.expandable

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.melvolio.dua.presentation.theme.DuaTheme
import com.melvolio.model.DuaCategoryItem
import com.melvolio.model.DuaDetailsItem

/**
 * A category of the dua drawer: its title opens or closes it (onCategoryClick); open, it lists its
 * duas (those whose title holds searchQuery when one is typed), and a dua reports its id.
 */
@Composable
fun ExpandableCategoryItem(
    category: DuaCategoryItem,
    duas: List<DuaDetailsItem>,
    isExpanded: Boolean,
    searchQuery: String,
    onCategoryClick: () -> Unit,
    onDuaClick: (String) -> Unit,
) {
    val colors = DuaTheme.colors
    Column(modifier = Modifier.fillMaxWidth()) {
        Text(
            text = category.title.orEmpty(),
            color = colors.textColorBold,
            style = DuaTheme.typography.titleMedium,
            modifier = Modifier
                .fillMaxWidth()
                .clickable(onClick = onCategoryClick)
                .padding(horizontal = 16.dp, vertical = 12.dp)
        )
        // The dua rows leave the composition once collapsed, so the filter below only runs while
        // the category is open.
        AnimatedVisibility(visible = isExpanded) {
            Column {
                // A blank query shows every dua. Otherwise the title must contain the query,
                // ignoring case, so "sleep" keeps "Before Sleep". A dua with no title counts as
                // empty and only shows when the query is blank.
                duas.filter { searchQuery.isBlank() || it.title.orEmpty().contains(searchQuery, ignoreCase = true) }
                    .forEach { dua ->
                        Text(
                            text = dua.title.orEmpty(),
                            color = colors.textColor,
                            style = DuaTheme.typography.bodyMedium,
                            modifier = Modifier
                                .fillMaxWidth()
                                .clickable { onDuaClick(dua.id) }
                                .padding(start = 32.dp, end = 16.dp, top = 8.dp, bottom = 8.dp)
                        )
                    }
            }
        }
    }
}
