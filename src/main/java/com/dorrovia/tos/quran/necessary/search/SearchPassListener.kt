/*
 * Callback interface through which a search string is handed to an implementer.
 */
package com.dorrovia.tos.quran.necessary.search

interface SearchPassListener {

    fun getSearch(search: String): Unit
}
