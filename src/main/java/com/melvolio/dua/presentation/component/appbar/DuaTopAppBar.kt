/*
 * Draws a Material 3 top app bar in DuaTheme colors: the title on one line, an optional back
 * button, and the actions row passed in by the caller.
 */
package com.melvolio.dua.presentation.component.appbar

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import com.melvolio.dua.presentation.theme.DuaTheme

/**
 * The dua screens' top bar: the title, a back arrow when isBack (it runs onBackClick), and the
 * screen's actions at the end.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DuaTopAppBar(
    title: String,
    modifier: Modifier = Modifier,
    isBack: Boolean = false,
    onBackClick: () -> Unit = {},
    actions: @Composable RowScope.() -> Unit = ComposableSingletonsDuaTopAppBar.emptyActions,
) {
    // Read once here, so the container, title, navigation icon and action icons all follow the
    // same theme colors.
    val colors = DuaTheme.colors
    // The title is cut with an ellipsis past one line. The navigation and action icons take the
    // title color, so they match on the toolbar background.
    TopAppBar(
        modifier = modifier,
        title = {
            Text(
                text = title,
                color = colors.toolbarTitleColor,
                style = DuaTheme.typography.titleLarge,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
        },
        navigationIcon = {
            if (isBack) {
                // Only composed when isBack is true. With the default false, the navigation slot
                // stays empty and onBackClick is never called.
                IconButton(onClick = onBackClick, content = ComposableSingletonsDuaTopAppBar.backIcon)
            }
        },
        actions = actions,
        colors = TopAppBarDefaults.topAppBarColors(
            containerColor = colors.toolbarColor,
            navigationIconContentColor = colors.toolbarTitleColor,
            actionIconContentColor = colors.toolbarTitleColor
        )
    )
}
