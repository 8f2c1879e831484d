/*
 * Immutable entry record with an id, a nullable cat_id and nullable text fields.
 */
package com.melvolio.namaj_shikkha.entity

data class EntityNamajShikkha(
    val id: Int,
    val cat_id: Int?,
    val title: String?,
    val details: String?,
    val source: String?,
)
