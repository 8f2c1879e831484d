package com.melvolio.dua.presentation.component.dialog

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import com.melvolio.dua.presentation.theme.DuaTheme

object ComposableSingletonsDuaUpdateDialog {

    /**
     * Always shows the Bangla text whatever the app language, unlike the language-checked label in
     * the download dialog.
     */
    internal val updateNowLabel: @Composable RowScope.() -> Unit = {
        Text(
            text = "এখন ডাউনলোড করুন",
            style = DuaTheme.typography.labelLarge,
            fontWeight = FontWeight.SemiBold
        )
    }

    /**
     * Also fixed Bangla text with medium weight, marking it as the lesser action.
     */
    internal val laterLabel: @Composable RowScope.() -> Unit = {
        Text(
            text = "পরে করব",
            style = DuaTheme.typography.labelLarge,
            fontWeight = FontWeight.Medium
        )
    }
}
