/*
 * Fetches a sura's words from the word database into the caller's reference holder, overwriting
 * its previous element.
 */
package com.melvolio.tafsirmodule.data.db

import com.melvolio.quranproject.model.VerseWord
import kotlin.jvm.internal.Ref

internal suspend fun loadWords(
    words: Ref.ObjectRef<List<VerseWord>>, database: TafsirDatabaseImpl, suraNo: Int
) {
    words.element =
        database.wordDb.getWordsFor(suraNo)
}
