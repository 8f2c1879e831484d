/*
 * Renders a lazy column of dua categories, each row showing its title with an optional dua count
 * and a divider. A tap passes the category's id as a string and its title back through
 * onCategoryClick.
 */
package com.melvolio.dua.presentation.screen.category.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.melvolio.dua.data.model.entity.EntityCategories
import com.melvolio.dua.presentation.theme.DuaTheme
import com.melvolio.dua.presentation.theme.toBengaliDigits

/**
 * The dua categories, one row each with its title and number of duas; a row reports its id and
 * title through onCategoryClick.
 */
@Composable
fun CategoryList(
    categories: List<EntityCategories>,
    onCategoryClick: (String, String) -> Unit,
    modifier: Modifier = Modifier,
) {
    val colors = DuaTheme.colors
    LazyColumn(modifier = modifier.fillMaxSize()) {
        // Items are keyed by id, so ids must be unique within the list or Compose throws.
        items(categories, key = { it.id }) { category ->
            val title = category.title.orEmpty()
            // The title has already been turned into an empty string when null, so the click
            // reports an empty title rather than null.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { onCategoryClick(category.id.toString(), title) }
                    .padding(horizontal = 16.dp, vertical = 12.dp)
            ) {
                Text(text = title, color = colors.textColor, style = DuaTheme.typography.titleMedium)
                // There is no count line at all when totalDuas is null, while a count of zero
                // still shows.
                category.totalDuas?.let {
                    Text(text = "${it.toBengaliDigits()} দু'আ", color = colors.textColorLight, style = DuaTheme.typography.bodySmall)
                }
            }
            HorizontalDivider(color = colors.bgColorSelected)
        }
    }
}
