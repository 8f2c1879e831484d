/*
 * Loads detail rows for a whole sura number through UpdateWithDetail.getDetailsFor, without
 * attaching them to verses.
 */
package com.melvolio.tafsirmodule.data.db

import com.melvolio.tafsirmodule.data.usecase.UpdateWithDetail

suspend fun TafsirDatabaseImpl.getVerseWithoutLinkingDetailsAsync(suraNo: Int): List<UpdateWithDetail.Detail> =
    UpdateWithDetail.getDetailsFor(dbAccessor,suraNo)
