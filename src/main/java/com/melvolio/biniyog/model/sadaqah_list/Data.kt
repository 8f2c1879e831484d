/*
 * One list entry, holding a nullable id and title, each null by default.
 */
package com.melvolio.biniyog.model.sadaqah_list

class Data(
    val id: Int? = null,
    val title: String? = null
)
