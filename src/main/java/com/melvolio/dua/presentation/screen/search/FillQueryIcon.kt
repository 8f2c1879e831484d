/*
 * Draws the north-west arrow icon that puts a history entry back into the query, at 18 dp with the
 * light text colour.
 */
package com.melvolio.dua.presentation.screen.search

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.NorthWest
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.melvolio.core_module.isBanglaLanguage
import com.melvolio.dua.presentation.theme.DuaColorComponents

internal class FillQueryIcon(private val colors: DuaColorComponents) {
    @Composable
    operator fun invoke() {
        Icon(
            imageVector = Icons.Filled.NorthWest,
            contentDescription = if (isBanglaLanguage()) "টেক্সটে বসান" else "Fill query",
            modifier = Modifier.size(18.dp),
            tint = colors.textColorLight
        )
    }
}
