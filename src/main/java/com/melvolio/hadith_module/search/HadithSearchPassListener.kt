/*
 * Receives a submitted hadith search; an empty book id means all books.
 */
package com.melvolio.hadith_module.search

interface HadithSearchPassListener {
    fun getSearch(searchQuery: String = "", bookId: String = "", hadithId: String = "")
}
