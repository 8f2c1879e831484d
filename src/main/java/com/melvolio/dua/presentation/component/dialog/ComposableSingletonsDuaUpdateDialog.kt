package com.melvolio.dua.presentation.component.dialog

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import com.melvolio.core_module.isBanglaLanguage
import com.melvolio.dua.presentation.theme.DuaTheme

object ComposableSingletonsDuaUpdateDialog {

    /**
     * Shows the Bangla or English text by the app language, like the label in the download dialog.
     */
    internal val updateNowLabel: @Composable RowScope.() -> Unit = {
        Text(
            text = if (isBanglaLanguage()) "এখন ডাউনলোড করুন" else "Update Now",
            style = DuaTheme.typography.labelLarge,
            fontWeight = FontWeight.SemiBold
        )
    }

    /**
     * Also by the app language, with medium weight, marking it as the lesser action.
     */
    internal val laterLabel: @Composable RowScope.() -> Unit = {
        Text(
            text = if (isBanglaLanguage()) "পরে করব" else "Later",
            style = DuaTheme.typography.labelLarge,
            fontWeight = FontWeight.Medium
        )
    }
}
