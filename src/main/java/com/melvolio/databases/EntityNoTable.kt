/*
 * Data holder pairing a nullable id with nullable text.
 */
package com.melvolio.databases

data class EntityNoTable(
    val id: Int?,
    val text: String?,
)
