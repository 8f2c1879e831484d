/*
 * Callback that receives the query, book id and hadith number.
 */
package com.melvolio.hadith_api.search

interface HadithSearchPassListener {
    fun getSearch(searchQuery: String = "", bookId: String = "", hadithId: String = "")
}
