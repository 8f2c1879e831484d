package com.melvolio.model

/**
 * One country of prayer_time.db's all_countries table.
 */
class Countries {
    var id = 0
    var countryCode: String? = null
    var countryName: String? = null
}
