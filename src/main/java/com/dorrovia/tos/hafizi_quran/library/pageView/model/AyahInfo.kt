/*
 * Identifies one ayah by its page, surah and ayah number.
 */
package com.dorrovia.tos.hafizi_quran.library.pageView.model

data class AyahInfo(
        val page: Int,
        val surah: Int,
        val ayah: Int
)
