/*
 * Holds one sura's number, its Arabic, English and local names, and its ayah count.
 */
package com.dorrovia.tos.hafizi_quran.sz.data.model

data class SuraRow(
    val suraNo: Int,
    val nameAr: String,
    val nameEn: String,
    val nameLocal: String,
    val totalAyah: Int
)
