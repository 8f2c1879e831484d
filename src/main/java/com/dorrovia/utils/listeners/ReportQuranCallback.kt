/*
 * Callback contract that receives QuranDetails together with a surah name.
 */
package com.dorrovia.utils.listeners

import com.dorrovia.tos.quran.model.QuranDetails

interface ReportQuranCallback {
    fun reportQuran(quranDetails: QuranDetails, surahName: String)
}
