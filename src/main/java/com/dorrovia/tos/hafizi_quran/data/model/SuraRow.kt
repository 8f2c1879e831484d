/*
 * Immutable record of one sura: its number, three names and total ayah count.
 */
package com.dorrovia.tos.hafizi_quran.data.model

data class SuraRow(
    val suraNo: Int,
    val nameAr: String,
    val nameEn: String,
    val nameLocal: String,
    val totalAyah: Int
)
