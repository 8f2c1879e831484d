/*
 * Identifies an ayah by page, surah and number; equality compares all three.
 */
package com.dorrovia.tos.hafizi_quran.sz.library.pageView.model

internal data class AyahInfo(val page: Int, val surah: Int, val ayah: Int)
