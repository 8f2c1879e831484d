/*
 * Overwrites each verse's verseAr in place with TajweedUtils output, using async children of the
 * receiver scope.
 */
package com.melvolio.tafsirmodule.data.db

import com.dorrovia.utils.tajweed.TajweedUtils
import com.melvolio.quranproject.model.Verse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

// Colors the Arabic text in batches of 20, each batch concurrently.
suspend fun CoroutineScope.updateWithTajweedColor(verseList: List<Verse>) {
    // Each chunk's writes finish before the next chunk starts, and the updated text is visible
    // once this returns.
    verseList.chunked(20).forEach {
        it.map {
            async {
                it.verseAr =
                    TajweedUtils.getTajweedTextIgnorePreference(it.verseAr)
            }
        }.awaitAll()
    }
}
