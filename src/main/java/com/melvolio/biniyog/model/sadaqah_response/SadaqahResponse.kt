/*
 * Carries a single nullable string field named data, null by default.
 */
package com.melvolio.biniyog.model.sadaqah_response

class SadaqahResponse(
    val data: String? = null
)
