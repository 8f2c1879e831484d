/*
 * Holds a para's number, three name fields and its starting page under eight layouts; every field
 * is nullable, with zero or empty defaults.
 */
package com.dorrovia.tos.hafizi_quran.data.model

class Para {
    var paraNo: Int? = 0
    var nameEn: String? = ""
    var nameBn: String? = ""
    var nameAr: String? = ""
    var pageStartHafizi: Int? = 0
    var pageStartNurani: Int? = 0
    var pageStartHafiziEmdadia: Int? = 0
    var pageStartMadani: Int? = 0
    var pageStartTajweed: Int? = 0
    var pageStartNaskh: Int? = 0
    var pageStartColorHafizi: Int? = 0
    var pageStartColorMadani: Int? = 0

}
