/*
 * One list entry with a nullable id and title, each null when omitted.
 */
package com.melvolio.donation.model.sadaqah_list

class Data(
    val id: Int? = null,
    val title: String? = null
)
