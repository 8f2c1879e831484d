/*
 * Maps a language code to the font asset path and text scale for Quran text. "bn" and "ar" get
 * their bundled font files, while "en", null and any unknown code all get the English entry.
 */
package com.dorrovia.tos.quran

import java.io.FileNotFoundException

object FontUtils {
    @Throws(FileNotFoundException::class)
    fun returnCurrentFont(language:String?): Font {
         return when (language) {
             QuranLanguage.bn.langCode -> {
                 FontType.BANGLA.font
             }
             QuranLanguage.ar.langCode -> {
                 FontType.ARABIC.font
             }
             QuranLanguage.en.langCode -> {
                 FontType.ENGLISH.font
             }
             else -> {
                 // Null or unmatched codes land here, so the result is never null.
                 FontType.ENGLISH.font
             }
         }
    }

    private enum class QuranLanguage(val langCode: String) {
        bn("bn"),
        ar("ar"),
        en("en")
    }

    data class Font(val assetFont: String?, val scale: Float)
    private enum class FontType(val font: Font){
        /**
         * The English entry names no asset file and scales text to 0.8.
         */
        BANGLA(Font("fonts/bangla/Bangla.ttf", 1F)),
        ARABIC(Font("fonts/arabic/PDMS_Saleem_ACQuranFont_shipped.ttf", 1F)),
        ENGLISH(Font(null, 0.8F))
    }



}
