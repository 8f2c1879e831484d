package com.melvolio.model

/**
 * One place of prayer_time.db's city tables (all_cities, or the Bangladesh upazila table): its
 * name (placeNameOther is the English name of a Bangladesh place), coordinates, time zone id and,
 * when the city has its own, the calculation method (calcMethod; null means the country's).
 */
class Cities {
    var id = 0
    var countryCode: String? = null
    var placeName: String? = null
    var placeNameOther: String? = null
    var calcMethod: String? = null
    var latitude = 0.0
    var longitude = 0.0
    var timeZoneStr: String? = null
}
