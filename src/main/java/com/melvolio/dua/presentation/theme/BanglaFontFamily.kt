/*
 * Builds Compose Material 3 typography and a set of extra dua text styles from one Boolean
 * language flag. duaTypography chooses the Bangla or platform default font family and multiplies
 * every slot's font size by 1.25 for Bangla, leaving line height, letter spacing and weight as
 * written. duaTextStyles applies the same flag only to choose the body font, while its Arabic
 * style is fixed. The font families are top-level values shared by both functions, and each call
 * returns newly built style objects.
 */
package com.melvolio.dua.presentation.theme

import android.util.Log
import androidx.compose.material3.Typography
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.melvolio.dua.R

/**
 * Only a Normal-weight face is declared, so styles that ask for Medium or Light weight resolve
 * through Compose's weight matching against this single face.
 */
val BanglaFontFamily = FontFamily(
    Font(R.font.bangla_font, weight = FontWeight.Normal)
)

/**
 * The English path uses the platform's default family, so no bundled font resource is needed for
 * it.
 */
val EnglishFontFamily = FontFamily.Default

/**
 * Used only by the Arabic dua style, whatever the language flag is.
 */
val ArabicFontFamily = FontFamily(
    Font(R.font.noorehuda, weight = FontWeight.Normal)
)

/**
 * Font sizes are scaled by multiplying sp values, for example bodyMedium 14sp becomes 17.5sp and
 * titleMedium 15sp becomes 18.75sp for Bangla, while their line heights stay at 20sp and 24sp.
 */
fun duaTypography(isBangla: Boolean): Typography {
    // The same Bangla-or-default choice is repeated in duaTextStyles, so changing the font rule
    // means editing both places.
    val chosen = if (isBangla) BanglaFontFamily else EnglishFontFamily
    // 1.0 keeps the English sizes exactly as written.
    val scale = if (isBangla) 1.25f else 1.0f

    // Logs at debug level on every call, so this runs again each time the typography is rebuilt.
    Log.d("DuaTypography", "isBangla=$isBangla, scale=$scale")
    // All fifteen Material 3 slots are set explicitly with the chosen family; only the three label
    // slots use Medium weight, and every other slot uses Normal.
    return Typography(
        displayLarge = TextStyle(
            fontFamily = chosen,
            fontWeight = FontWeight.Normal,
            fontSize = 56.sp * scale,
            lineHeight = 64.sp,   // don't scale line height
            letterSpacing = 0.sp
        ),
        displayMedium = TextStyle(
            fontFamily = chosen,
            fontWeight = FontWeight.Normal,
            fontSize = 44.sp * scale,
            lineHeight = 52.sp,
            letterSpacing = 0.sp
        ),
        displaySmall = TextStyle(
            fontFamily = chosen,
            fontWeight = FontWeight.Normal,
            fontSize = 36.sp * scale,
            lineHeight = 44.sp,
            letterSpacing = 0.sp
        ),
        headlineLarge = TextStyle(
            fontFamily = chosen,
            fontWeight = FontWeight.Normal,
            fontSize = 32.sp * scale,
            lineHeight = 40.sp,
            letterSpacing = 0.sp
        ),
        headlineMedium = TextStyle(
            fontFamily = chosen,
            fontWeight = FontWeight.Normal,
            fontSize = 28.sp * scale,
            lineHeight = 36.sp,
            letterSpacing = 0.sp
        ),
        headlineSmall = TextStyle(
            fontFamily = chosen,
            fontWeight = FontWeight.Normal,
            fontSize = 24.sp * scale,
            lineHeight = 32.sp,
            letterSpacing = 0.sp
        ),
        titleLarge = TextStyle(
            fontFamily = chosen,
            fontWeight = FontWeight.Normal,
            fontSize = 20.sp * scale,
            lineHeight = 28.sp,
            letterSpacing = 0.sp
        ),
        titleMedium = TextStyle(
            fontFamily = chosen,
            fontWeight = FontWeight.Normal,
            fontSize = 15.sp * scale,
            lineHeight = 24.sp,
            letterSpacing = 0.15.sp
        ),
        titleSmall = TextStyle(
            fontFamily = chosen,
            fontWeight = FontWeight.Normal,
            fontSize = 14.sp * scale,
            lineHeight = 20.sp,
            letterSpacing = 0.1.sp
        ),
        bodyLarge = TextStyle(
            fontFamily = chosen,
            fontWeight = FontWeight.Normal,
            fontSize = 16.sp * scale,
            lineHeight = 24.sp,
            letterSpacing = 0.5.sp
        ),
        bodyMedium = TextStyle(
            fontFamily = chosen,
            fontWeight = FontWeight.Normal,
            fontSize = 14.sp * scale,
            lineHeight = 20.sp,
            letterSpacing = 0.25.sp
        ),
        bodySmall = TextStyle(
            fontFamily = chosen,
            fontWeight = FontWeight.Normal,
            fontSize = 12.sp * scale,
            lineHeight = 16.sp,
            letterSpacing = 0.4.sp
        ),
        labelLarge = TextStyle(
            fontFamily = chosen,
            fontWeight = FontWeight.Medium,
            fontSize = 14.sp * scale,
            lineHeight = 20.sp,
            letterSpacing = 0.1.sp
        ),
        labelMedium = TextStyle(
            fontFamily = chosen,
            fontWeight = FontWeight.Medium,
            fontSize = 12.sp * scale,
            lineHeight = 16.sp,
            letterSpacing = 0.5.sp
        ),
        labelSmall = TextStyle(
            fontFamily = chosen,
            fontWeight = FontWeight.Medium,
            fontSize = 11.sp * scale,
            lineHeight = 16.sp,
            letterSpacing = 0.5.sp
        )
    )
}


/**
 * Extra styles for dua content outside Typography. None of these sizes use the Bangla scale, so a
 * transliterationText of 14sp stays 14sp even when Typography bodyMedium becomes 17.5sp.
 */
fun duaTextStyles(isBangla: Boolean): DuaTextStyles {
    // Unlike duaTypography, no scale is derived here, so the language flag changes only the
    // typeface and not the size.
    val bodyFont = if (isBangla) BanglaFontFamily else EnglishFontFamily

    // The Arabic style ignores the flag entirely, and sourceText is the only style built here with
    // Light weight.
    return DuaTextStyles(
        arabicDuaText = TextStyle(
            fontFamily = ArabicFontFamily,
            fontSize = 20.sp,
            fontWeight = FontWeight.Normal,
            lineHeight = 32.sp,
            letterSpacing = 0.sp
        ),
        transliterationText = TextStyle(
            fontFamily = bodyFont, // body style uses the same font logic (Bangla vs English)
            fontSize = 14.sp,
            fontWeight = FontWeight.Normal,
            lineHeight = 22.sp,
            letterSpacing = 0.25.sp
        ),
        meaningText = TextStyle(
            fontFamily = bodyFont, // same body font logic
            fontSize = 15.sp,
            fontWeight = FontWeight.Normal,
            lineHeight = 24.sp,
            letterSpacing = 0.15.sp
        ),
        sourceText = TextStyle(
            fontFamily = bodyFont, // body font, smaller and light weight
            fontSize = 12.sp,
            fontWeight = FontWeight.Light,
            lineHeight = 18.sp,
            letterSpacing = 0.4.sp
        )
    )
}
