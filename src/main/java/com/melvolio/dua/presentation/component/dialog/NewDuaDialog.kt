/*
 * A composable that takes download-now and later callbacks plus a modifier, and reads the Dua
 * theme colors.
 */
package com.melvolio.dua.presentation.component.dialog

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.melvolio.dua.presentation.theme.DuaTheme

@Composable
fun NewDuaDialog(
    onDownloadNow: () -> Unit,
    onLater: () -> Unit,
    modifier: Modifier = Modifier
) {
    val colors = DuaTheme.colors
}
