/*
 * Supplies the two button-label lambdas of the share dua dialog. Both take their text from the
 * localized featureDua strings and use labelLarge.
 */
package com.melvolio.dua.presentation.component.dialog

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import com.melvolio.core_module.localization.Constants
import com.melvolio.dua.presentation.theme.DuaTheme

object ComposableSingletonsShareDuaDialog {

    /**
     * SemiBold, which is heavier than closeLabel below.
     */
    internal val shareLabel: @Composable RowScope.() -> Unit = {
        Text(
            text = Constants.localizedString.featureDua.share,
            style = DuaTheme.typography.labelLarge,
            fontWeight = FontWeight.SemiBold
        )
    }

    /**
     * Medium weight, unlike the SemiBold closeLabel of the download dialog.
     */
    internal val closeLabel: @Composable RowScope.() -> Unit = {
        Text(
            text = Constants.localizedString.featureDua.close,
            style = DuaTheme.typography.labelLarge,
            fontWeight = FontWeight.Medium
        )
    }
}
