/*
 * Draws a search bar as a top app bar: a single-line text field fills the title, a clear icon sits
 * on the left and a text button on the right. The field is controlled, so it shows only the
 * `query` passed in and reports each edit through `onQueryChange`. The caller must pass the new
 * value back, or typed text will not appear. The icon calls `onDismiss`, and the button hands the
 * current query to `onSearch`.
 */
package com.melvolio.bookmark.presentation.screen.article.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * The opt-in is needed because Material3 marks `TopAppBar` as experimental.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SearchBarArticleListSearchbar(
    query: String,
    onQueryChange: (String) -> Unit,
    onSearch: (String) -> Unit,
    onDismiss: () -> Unit
) {
    TopAppBar(
        title = {
            TextField(
                value = query,
                onValueChange = onQueryChange,
                modifier = Modifier.fillMaxWidth(),
                singleLine = true,
                placeholder = { Text("ค้นหาบทความ...") },
                colors = TextFieldDefaults.colors(
                    unfocusedContainerColor = MaterialTheme.colorScheme.surface,
                    focusedContainerColor = MaterialTheme.colorScheme.surface,
                )
            )
        },
        navigationIcon = {
            IconButton(onClick = onDismiss) {
                Icon(
                    imageVector = Icons.Default.Clear,
                    contentDescription = "ปิด"
                )
            }
        },
        actions = {
            TextButton(
                onClick = { onSearch(query) }
            ) {
                Text("ค้นหา")
            }
        }
    )
}
