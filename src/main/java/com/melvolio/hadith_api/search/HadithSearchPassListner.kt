/*
 * Callback passing a search query, book id and hadith id, each defaulting to an empty string.
 */
package com.melvolio.hadith_api.search

interface HadithSearchPassListner {
    fun getSearch(searchQuery: String = "", bookId: String = "", hadithId: String = "")
}
