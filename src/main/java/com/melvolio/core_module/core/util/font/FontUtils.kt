/*
 * Maps a language code to a Font that holds an asset path and a scale. The private QuranLanguage
 * enum supplies the codes to compare against. The private FontType enum holds the fixed Font for
 * each language, so callers only ever see Font and returnCurrentFont.
 */
package com.melvolio.core_module.core.util.font

import java.io.FileNotFoundException

object FontUtils {
    data class Font(
        val assetFont: String?,
        val scale:Float
    )
    private enum class QuranLanguage(val langCode: String) {
        bn("bn"),
        ar("ar"),
        en("en")
    }
    private enum class FontType(val font: Font) {
        BANGLA(
            Font(
                assetFont = "fonts/bangla/Bangla.ttf",
                 scale=1.0f
            )
        ),
        ARABIC(
            Font(
                assetFont = "fonts/arabic/PDMS_Saleem_ACQuranFont_shipped.ttf",
                scale=1.0f
            )
        ),
        /**
         * English names no asset file and is the only entry with a scale other than 1.0.
         */
        ENGLISH(
            Font(
                assetFont = null,
                scale = 0.8f
            )
        )
    }
    /**
     * Language comparison always must be in [QuranLanguage]
     *do the exposed things here from class/object or enum [FontType]
     */
    @Throws(FileNotFoundException::class)
    fun returnCurrentFont(language: String?): Font {
        // The match is exact and case-sensitive, so null, "BN" or any unlisted code falls through
        // to the English font.
        return when (language) {
            QuranLanguage.bn.langCode-> {
                FontType.BANGLA.font
            }
            QuranLanguage.ar.langCode -> {
                FontType.ARABIC.font
            }
            QuranLanguage.en.langCode -> {
                FontType.ENGLISH.font
            }
            else -> {  FontType.ENGLISH.font }
        }
    }

}
