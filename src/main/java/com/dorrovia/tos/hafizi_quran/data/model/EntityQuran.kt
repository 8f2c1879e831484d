/*
 * Holds one quran_lists row as read-only values; toQuran copies each of its six fields onto a
 * newly created Quran, which is the mutable form.
 */
package com.dorrovia.tos.hafizi_quran.data.model

/** A row of quran_lists: one printed Quran edition. */
data class EntityQuran(
    val id: Int,
    val title: String,
    val author: String,
    val type: String,
    val destination: String,
    val totalPages: Int
) {
    fun toQuran(): Quran = Quran().also {
        it.id = id
        it.title = title
        it.author = author
        it.type = type
        it.destination = destination
        it.totalPages = totalPages
    }
}
