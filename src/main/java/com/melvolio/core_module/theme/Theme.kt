/*
 * Keeps theme choices in preferences through Utils: an auto-theme switch, the chosen app theme
 * name and a separate light or dark Quran page theme. getThemeName decides the name that
 * ColorUtils looks up, and it swaps in dark only when auto theme is on and isNight is true.
 * getNonAutoTheme and isLightTheme always read the stored choice.
 */
package com.melvolio.core_module.theme

import android.content.Context
import android.util.Log
import com.melvolio.core_module.Utils
import java.util.Locale

const val IS_AUTO_THEME_ON = "IS_AUTO_THEME_ON"
const val KEY_THEME = "key_salat_theme"

const val THEME_LIGHT = "light"

const val THEME_DARK = "dark"

const val DEFAULT_THEME = THEME_LIGHT

/**
 * This flag is process-wide and not saved, and it starts false, so until it is set the auto theme
 * yields the stored theme.
 */
var isNight = false

fun isAutoTheme(context: Context?) = Utils.getBoolean(context, IS_AUTO_THEME_ON, false)

fun setAutoTheme(context: Context?, isAutoTheme: Boolean) = Utils.putBoolean(
    context,
    IS_AUTO_THEME_ON,
        isAutoTheme
)

private fun setTheme(context: Context?, theme: String) = Utils.putString(
    context,
    KEY_THEME,
        theme
)

fun Context?.getThemeName(): String {
    val autoTheme = isAutoTheme(this@getThemeName)
    Log.d("THEME", "isAutoTheme: $autoTheme")
    if (autoTheme) {
        if (isNight) {
            Log.d("THEME", "isNight: true")
            return THEME_DARK
        } else {
            Log.d("THEME", "isNight: false")
            // Under auto theme by day, this falls back to the stored theme, the same value the
            // non-auto path below returns.
            return Utils.getString(this@getThemeName, KEY_THEME, DEFAULT_THEME)
        }
    }
    return Utils.getString(this@getThemeName, KEY_THEME, DEFAULT_THEME)
}

fun isLightTheme(context: Context?): Boolean {
    // Names are compared with the stored theme without regard to case, so "Gray" counts as light
    // and "dark" does not, whatever isNight says.
    val themes = arrayOf(THEME_LIGHT, "green_light", "gray")
    val nonAutoTheme = getNonAutoTheme(context)
    for (str in themes) {
        if (nonAutoTheme.equals(str, ignoreCase = true)) return true
    }
    return false
}

fun getNonAutoTheme(context: Context?): String {
    return Utils.getString(
            context,
            KEY_THEME,
            DEFAULT_THEME
        )
}

/**
 * The name is stored in lowercase, so "Dark" becomes "dark" and matches THEME_DARK in later
 * comparisons.
 */
fun changeTheme(context: Context, theme: String) = setTheme(
    context,
    theme.lowercase(Locale.getDefault())
)

private fun setQuranPageTheme(context: Context?, theme: String) = Utils.putString(
    context,
    KEY_QURAN_PAGE_THEME,
        theme
)

fun getQuranPageTheme(context: Context?): String =
    Utils.getString(context, KEY_QURAN_PAGE_THEME, THEME_LIGHT)

fun isQuranLightMode(context: Context?): Boolean =
    getQuranPageTheme(context).equals(THEME_LIGHT, ignoreCase = true)

fun isQuranDarkMode(context: Context?): Boolean = !isQuranLightMode(context)

fun changeQuranPageTheme(context: Context?) {
    // Acts as a toggle: any stored value other than light, including an unexpected one, flips to
    // light.
    if (getQuranPageTheme(context).equals(THEME_LIGHT, ignoreCase = true))
        setQuranPageTheme(context, THEME_DARK)
    else
        setQuranPageTheme(context, THEME_LIGHT)
}

const val KEY_QURAN_PAGE_THEME = "key_quran_page_theme"
