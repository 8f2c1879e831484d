/*
 * Loads one verse's detail rows by handing the database accessor to
 * UpdateWithDetail.getDetailsForId.
 */
package com.melvolio.tafsirmodule.data.db

import com.melvolio.tafsirmodule.data.usecase.UpdateWithDetail

suspend fun TafsirDatabaseImpl.getVerseDetailsAsync(verseId: Int): List<UpdateWithDetail.Detail> =
    UpdateWithDetail.getDetailsForId(dbAccessor, verseId)
