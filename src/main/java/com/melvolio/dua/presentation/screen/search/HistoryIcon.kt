/*
 * Draws the history clock icon at 20 dp, slightly larger than the 18 dp row action icons, tinted
 * with the light text colour.
 */
package com.melvolio.dua.presentation.screen.search

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.History
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.melvolio.dua.presentation.theme.DuaColorComponents

internal class HistoryIcon(private val colors: DuaColorComponents) {
    @Composable
    operator fun invoke() {
        Icon(
            imageVector = Icons.Filled.History,
            contentDescription = null,
            modifier = Modifier.size(20.dp),
            tint = colors.textColorLight
        )
    }
}
