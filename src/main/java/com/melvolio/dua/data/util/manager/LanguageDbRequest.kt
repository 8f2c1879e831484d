/*
 * Sealed set of three outcomes, each holding a language code, so a `when` over them can be
 * exhaustive.
 */
package com.melvolio.dua.data.util.manager

sealed class LanguageDbRequest {

    data class AlreadyAvailable(val langCode: String) : LanguageDbRequest()

    data class CanDownload(val langCode: String) : LanguageDbRequest()

    data class NotAvailable(val langCode: String) : LanguageDbRequest()
}
