/*
 * Wraps a nullable list of Data entries, which is null unless one is supplied.
 */
package com.melvolio.donation.model.sadaqah_list

class SadaqahData( // data list
    val data: List<Data>? = null,
)
