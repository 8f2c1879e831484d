package com.melvolio.dua.presentation.util.font

import androidx.compose.ui.text.font.FontFamily
import com.melvolio.core_module.isBanglaLanguage
import com.melvolio.dua.presentation.theme.BanglaFontFamily
import com.melvolio.dua.presentation.theme.EnglishFontFamily

/**
 * The font of the dua screens' non-Arabic text: the Bangla font in Bangla, else the English one;
 * read on every use, so it follows a language change.
 */
object FontUtils {
    val fontForText: FontFamily
        get() = if (isBanglaLanguage()) BanglaFontFamily else EnglishFontFamily
}
