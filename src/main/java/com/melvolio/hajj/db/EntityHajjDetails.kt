/*
 * Row type for a details entry; is_omra separates Omra from Hajj.
 */
package com.melvolio.hajj.db

data class EntityHajjDetails(
    val id: Int,
    val cat_id: String?,
    val title: String?,
    val details: String?,
    val is_omra: Int?
)
