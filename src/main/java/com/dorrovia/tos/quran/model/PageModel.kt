/*
 * Holds one page's number, sura id and page break, all as strings.
 */
package com.dorrovia.tos.quran.model

data class PageModel(
    var pageNo: String,
    var suraId: String,
    var pageBreak: String
)
