/*
 * Supplies four composable button-label lambdas for the dua download dialog. Each draws one Text
 * in the Dua theme's labelLarge style and varies only its text source and font weight.
 */
package com.melvolio.dua.presentation.component.dialog

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import com.melvolio.core_module.isBanglaLanguage
import com.melvolio.core_module.localization.Constants
import com.melvolio.dua.presentation.theme.DuaTheme

/**
 * Button label lambdas used by the dua download dialog.
 *
 * Keeping them in a single object lets the same lambda instance be reused
 * across recompositions.
 */
object ComposableSingletonsDuaDownloadDialog {

    /**
     * The text is chosen by isBanglaLanguage() each time the lambda composes. The SemiBold weight
     * sets it apart from the Medium-weight laterLabel.
     */
    internal val updateNowLabel: @Composable RowScope.() -> Unit = {
        Text(
            text = if (isBanglaLanguage()) "এখন ডাউনলোড করুন" else "Update Now",
            style = DuaTheme.typography.labelLarge,
            fontWeight = FontWeight.SemiBold
        )
    }

    /**
     * Uses the same language check as updateNowLabel, but with Medium weight.
     */
    internal val laterLabel: @Composable RowScope.() -> Unit = {
        Text(
            text = if (isBanglaLanguage()) "পরে করব" else "Later",
            style = DuaTheme.typography.labelLarge,
            fontWeight = FontWeight.Medium
        )
    }

    /**
     * Takes its text from the shared localized strings, not an inline language check. No
     * fontWeight is passed, so the labelLarge style's weight applies.
     */
    internal val cancelLabel: @Composable RowScope.() -> Unit = {
        Text(
            text = Constants.localizedString.cancel,
            style = DuaTheme.typography.labelLarge
        )
    }

    /**
     * Shares its text source with the share dialog's closeLabel, but is SemiBold here.
     */
    internal val closeLabel: @Composable RowScope.() -> Unit = {
        Text(
            text = Constants.localizedString.featureDua.close,
            style = DuaTheme.typography.labelLarge,
            fontWeight = FontWeight.SemiBold
        )
    }
}
