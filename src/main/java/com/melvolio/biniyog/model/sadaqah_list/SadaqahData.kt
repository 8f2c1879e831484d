/*
 * Wraps a nullable list of Data entries; the list defaults to null.
 */
package com.melvolio.biniyog.model.sadaqah_list

class SadaqahData(
    val data: List<Data>? = null
)
