/*
 * Deprecated enum that names one reciter by its string code.
 */
package com.dorrovia.tos.databases.reciter

@Deprecated("use com.dorrovia.tos.hafizi_quran.sz.library.recitation.reciter")
enum class SupportedReciter(
    val reciterName: String
) {
    ALI_JABER("ali_jaber")
}
