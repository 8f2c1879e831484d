/*
 * Supplies two reusable composable lambdas for a retry button's row content, each drawing one Text
 * whose string is picked by isBanglaLanguage() and styled from DuaTheme typography.
 */
package com.melvolio.dua.presentation.component.state.error

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.melvolio.core_module.isBanglaLanguage
import com.melvolio.dua.presentation.theme.DuaTheme

// Shared "try again" button contents used by the error state composables
internal object ComposableSingletonsErrorState {

    /**
     * Uses labelLarge; the language check runs inside the lambda on each composition, not once
     * when the object is created.
     */
    val retryButtonLabelLarge: @Composable RowScope.() -> Unit = {
        Text(
            text = if (isBanglaLanguage())
                "\u09aa\u09c1\u09a8\u09b0\u09be\u09af\u09bc \u099a\u09c7\u09b7\u09cd\u099f\u09be \u0995\u09b0\u09c1\u09a8"
            else
                "Please try again",
            style = DuaTheme.typography.labelLarge
        )
    }

    /**
     * Same text choice with labelSmall; the escaped string is repeated here, so both copies must
     * be edited together.
     */
    val retryButtonLabelSmall: @Composable RowScope.() -> Unit = {
        Text(
            text = if (isBanglaLanguage())
                "\u09aa\u09c1\u09a8\u09b0\u09be\u09af\u09bc \u099a\u09c7\u09b7\u09cd\u099f\u09be \u0995\u09b0\u09c1\u09a8"
            else
                "Please try again",
            style = DuaTheme.typography.labelSmall
        )
    }
}
