/*
 * Draws a rounded Material 3 button styled from ColorDrawableComponents, with a
 * transparent-background container, highlighted content color, a thin light border and 1dp
 * elevation. The caller supplies the row content and may pass a click handler, which does nothing
 * by default.
 */
package com.melvolio.bookmark.presentation.screen.bookmark.restore.ui

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.melvolio.core_module.presentation.theme.ColorDrawableComponents

@Composable
fun BookmarkBackupRestoreButton(
    colors: ColorDrawableComponents,
    onClick: () -> Unit = {},
    content: @Composable() RowScope.() -> Unit
) {
    Button(
        modifier = Modifier.border(
            width = 0.1.dp,
            color = colors.textColorLight,
            shape = RoundedCornerShape(16.dp)
        ),
        onClick = onClick,
        shape = RoundedCornerShape(16.dp),
        colors = ButtonDefaults.buttonColors(
            containerColor = colors.bgColorTransparent,
            contentColor = colors.textColorHighlighted
        ),
        elevation = ButtonDefaults.buttonElevation(defaultElevation = 1.dp),
        content = content
    )
}
