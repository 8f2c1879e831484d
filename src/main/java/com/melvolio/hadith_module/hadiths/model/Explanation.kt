/*
 * Mutable, Serializable holder of an explanation's id, title and reference, all defaulting to
 * null.
 */
package com.melvolio.hadith_module.hadiths.model

import java.io.Serializable

data class Explanation(
    var id: Int? = null,
    var title: String? = null,
    var reference: String? = null
) : Serializable
