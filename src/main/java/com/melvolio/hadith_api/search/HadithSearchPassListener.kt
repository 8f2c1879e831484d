package com.melvolio.hadith_api.search

/**
 * All three arguments default to empty strings, which mean "not set".
 */
fun interface HadithSearchPassListener {
    fun getSearch(searchQuery: String = "", bookId: String = "", hadithId: String = "")
}
