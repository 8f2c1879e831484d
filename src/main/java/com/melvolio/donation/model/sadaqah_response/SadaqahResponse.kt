/*
 * Carries one nullable string data value, which is null when not given.
 */
package com.melvolio.donation.model.sadaqah_response

class SadaqahResponse(
    val data: String? = null
)
