/*
 * Immutable record of one dua with its text forms, source, benefit, audio and status; only id is
 * non-null.
 */
package com.melvolio.databases

data class EntityDua(

    val id: Int,
    val title: String?,
    val dua: String?,
    val transliteration: String?,
    val meaning: String?,
    val source: String?,
    val benefit: String?,
    val audio: String?,
    val status: Int?,

    )
