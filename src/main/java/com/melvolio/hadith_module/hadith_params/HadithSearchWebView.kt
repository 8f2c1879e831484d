/*
 * Hook that setWebViewHadithSearch forwards its query to; that helper only ever passes non-null
 * strings.
 */
package com.melvolio.hadith_module.hadith_params

interface HadithSearchWebView {
    fun hadithSearchWebView(searchQuery: String?)
}
