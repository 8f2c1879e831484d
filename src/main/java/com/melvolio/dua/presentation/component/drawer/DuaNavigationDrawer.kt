/*
 * Builds a modal navigation drawer whose sheet lists dua categories, each shown as an expandable
 * item with its duas, while the caller's screen goes in content. The drawer keeps no state of its
 * own. Which category is open, the duas for each category and the search text all come in as
 * parameters. Clicks go back up by category id, or by category and dua id. The caller owns the
 * DrawerState, which rememberDuaDrawerState creates closed by default.
 */
package com.melvolio.dua.presentation.component.drawer

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.DrawerState
import androidx.compose.material3.DrawerValue
import androidx.compose.material3.ModalDrawerSheet
import androidx.compose.material3.ModalNavigationDrawer
import androidx.compose.material3.rememberDrawerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.melvolio.model.DuaCategoryItem
import com.melvolio.model.DuaDetailsItem
import com.melvolio.dua.presentation.component.expandable.ExpandableCategoryItem
import com.melvolio.dua.presentation.theme.DuaTheme

/** Modal drawer that shows the category tree. */
@Composable
fun DuaNavigationDrawer(
    drawerState: DrawerState,
    categories: List<DuaCategoryItem>,
    expandedCategoryId: String?,
    categoryDuasMap: Map<String, List<DuaDetailsItem>>,
    searchQuery: String,
    onSearchQueryChange: (String) -> Unit,
    onCategoryClick: (String) -> Unit,
    onDuaClick: (categoryId: String, duaId: String) -> Unit,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit
) {
    val colors = DuaTheme.colors

    ModalNavigationDrawer(
        drawerState = drawerState,
        modifier = modifier,
        drawerContent = {
            ModalDrawerSheet(
                drawerContainerColor = colors.bgColor,
                modifier = Modifier.width(300.dp),
                windowInsets = WindowInsets(0, 0, 0, 0)
            ) {
                // The sheet's window insets are set to zero, so this column paints bgColor up to
                // the top edge, and statusBarsPadding then moves its children below the status
                // bar.
                Column(
                    modifier = Modifier
                        .fillMaxHeight()
                        .background(colors.bgColor)
                        .statusBarsPadding()
                ) {
                    Spacer(Modifier.height(12.dp))

                    LazyColumn(
                        modifier = Modifier.fillMaxWidth()
                    ) {
                        // Items are keyed by category id, so each item's state stays with its
                        // category when the list changes; ids must be unique because LazyColumn
                        // rejects duplicate keys.
                        items(
                            count = categories.size,
                            key = { categories[it].id }
                        ) { index ->
                            val category = categories[index]
                            // Only the category whose id equals expandedCategoryId is expanded, so
                            // at most one is open, and a null id leaves all of them collapsed.
                            val isExpanded = expandedCategoryId == category.id
                            // A category with no entry in the map gets an empty list rather than
                            // null.
                            val duas = categoryDuasMap[category.id] ?: emptyList()

                            // The lambdas capture category.id, so the child reports only the dua
                            // id. For example, tapping dua "d3" inside category "c1" calls
                            // onDuaClick("c1", "d3").
                            ExpandableCategoryItem(
                                category = category,
                                duas = duas,
                                isExpanded = isExpanded,
                                searchQuery = searchQuery,
                                onCategoryClick = {
                                    onCategoryClick(category.id)
                                },
                                onDuaClick = { duaId ->
                                    onDuaClick(category.id, duaId)
                                }
                            )
                        }
                    }
                }
            }
        },
        content = content
    )
}

@Composable
fun rememberDuaDrawerState(
    initialValue: DrawerValue = DrawerValue.Closed
): DrawerState {
    // initialValue is read only when the state is first created; later changes to it have no
    // effect on an already remembered state.
    return rememberDrawerState(initialValue = initialValue)
}
