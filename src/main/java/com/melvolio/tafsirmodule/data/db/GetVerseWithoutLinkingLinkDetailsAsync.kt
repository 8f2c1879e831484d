/*
 * Attaches already loaded detail rows to a mutable verse list through UpdateWithDetail.invoke, so
 * it needs no database instance.
 */
package com.melvolio.tafsirmodule.data.db

import com.melvolio.quranproject.model.Verse
import com.melvolio.tafsirmodule.data.usecase.UpdateWithDetail

suspend fun getVerseWithoutLinkingLinkDetailsAsync(
    verses : MutableList<Verse>, details:  List<UpdateWithDetail.Detail>
) = UpdateWithDetail.invoke(verses,details)
