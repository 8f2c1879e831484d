package com.melvolio.hadith_module.hadiths.model

import java.io.Serializable

/**
 * A narrator (rabi). Field names follow the API's keys; it travels between screens as a
 * Serializable extra ("KEY_RABI").
 */
data class Rabi(
    var id: Int? = null,
    var title: String? = null,
    var title_en: String? = null,
    var title_ar: String? = null,
    var position: String? = null,
    var death_year: String? = null,
    var note: String? = null,
    var description: String? = null,
    var description_bn: String? = null,
    var total_hadith: Int? = null
) : Serializable
