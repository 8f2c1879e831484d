/*
 * Immutable category record with an integer cat_id and a nullable title.
 */
package com.melvolio.namaj_shikkha.entity

data class EntityNamajCategories(
    val cat_id: Int,
    val title: String?,
)
