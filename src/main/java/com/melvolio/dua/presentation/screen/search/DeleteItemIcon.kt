/*
 * Draws the close icon for deleting a history entry, at 18 dp and tinted with the light text
 * colour from the given colors.
 */
package com.melvolio.dua.presentation.screen.search

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.melvolio.core_module.isBanglaLanguage
import com.melvolio.dua.presentation.theme.DuaColorComponents

internal class DeleteItemIcon(private val colors: DuaColorComponents) {
    @Composable
    operator fun invoke() {
        Icon(
            imageVector = Icons.Filled.Close,
            contentDescription = if (isBanglaLanguage()) "মুছুন" else "Delete",
            modifier = Modifier.size(18.dp),
            tint = colors.textColorLight
        )
    }
}
