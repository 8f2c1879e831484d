package com.dorrovia.tos.hafizi_quran.data.model

/**
 * One para of the printed Quran: its name in the app language and in Arabic, and its first and
 * last page in the current mushaf layout.
 */
class ParaNew {
    var name: String? = null
    var nameAr: String? = null
    var startIndex: Int = 0
    var endIndex: Int = 0
}
