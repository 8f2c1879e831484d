/*
 * Applies UpdateWithAnnotations to each verse as async children of the receiver scope.
 */
package com.melvolio.tafsirmodule.data.db

import com.melvolio.quranproject.model.Verse
import com.melvolio.tafsirmodule.data.usecase.UpdateWithAnnotations
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

// Annotates verses in batches of 20, each batch concurrently.
suspend fun CoroutineScope.linkTranslationWithTika(verseList: List<Verse>) {
    // awaitAll holds back the next chunk, so 45 verses run as 20, 20, then 5.
    verseList.chunked(20).forEach {
        it.map {
            async {
                UpdateWithAnnotations(it)
            }
        }.awaitAll()
    }
}
