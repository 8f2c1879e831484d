/*
 * Keeps composable lambdas as fixed values so each call site reuses the same instance: a white
 * close mark and a white login label whose text follows the language setting.
 */
package com.melvolio.muslim_bangla.presentation.screen.notification_center.my_notification

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.melvolio.core_module.isBanglaLanguage
import com.melvolio.muslim_bangla.presentation.components.common.FontWiseText

internal object ComposableSingletonsMyNotificationScreenKt {

    val closeMark: @Composable () -> Unit = {
        FontWiseText(
            text = "✕",
            textSize = 14f,
            textColor = Color.White,
        )
    }

    /**
     * The RowScope receiver fits a Row-based content slot; isBanglaLanguage is checked on each
     * composition, so the label switches between Bangla and English without being recreated.
     */
    val loginButtonLabel: @Composable RowScope.() -> Unit = {
        FontWiseText(
            text = if (isBanglaLanguage()) "লগইন" else "Login",
            textSize = 13f,
            textColor = Color.White,
        )
    }
}
