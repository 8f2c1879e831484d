/*
 * Plain id-and-text pair with no Room entity annotation; both values are nullable.
 */
package com.melvolio.dua.data.model.entity

data class EntityNoTable(
    val id: Int?,
    val text: String?
)
