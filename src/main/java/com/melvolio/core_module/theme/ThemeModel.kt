/*
 * Holds one theme_list.json entry read by ColorUtils, and a missing theme key falls back to
 * DEFAULT_THEME.
 */
package com.melvolio.core_module.theme

data class ThemeModel(
        val theme: String = DEFAULT_THEME,
)
