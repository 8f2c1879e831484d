/*
 * Callback that hands one search string to whoever implements it.
 */
package com.dorrovia.tos.quran.necessary.search

interface SearchPassListner {
    fun getSearch(search :String)
}
