/*
 * Data holder for one dua record with its text, sources and audio; every field except id may be
 * null.
 */
package com.melvolio.databases

data class EntityDuas(
    val id: Int,
    val title: String?,
    val dua: String?,
    val transliteration: String?,
    val meaning: String?,
    val source: String?,
    val benefit: String?,
    val benefitSource: String?,
    val audio: String?,
    val status: Int?,
)
