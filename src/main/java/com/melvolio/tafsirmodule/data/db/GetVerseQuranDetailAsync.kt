/*
 * Returns the QuranDetails rows stored for one verse id, read straight from the accessor.
 */
package com.melvolio.tafsirmodule.data.db

import com.dorrovia.tos.quran.model.QuranDetails

suspend fun TafsirDatabaseImpl.getVerseQuranDetailAsync(verseId: Int): List<QuranDetails> =
    dbAccessor.getQuranByVerseId(verseId)
