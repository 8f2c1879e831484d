/*
 * Sealed set of three outcomes, each holding a language code, so `when` can cover every case.
 */
package com.melvolio.dua.data.util.manager

sealed class LanguageResolution {

    data class Available(val langCode: String) : LanguageResolution()

    data class NeedsDownload(val langCode: String) : LanguageResolution()

    data class Fallback(val langCode: String) : LanguageResolution()
}
