/*
 * Fetches a sura's translations from the translation database and stores them in the caller's
 * reference holder, replacing its element.
 */
package com.melvolio.tafsirmodule.data.db

import com.melvolio.quranproject.model.VerseTranslation
import kotlin.jvm.internal.Ref

internal suspend fun loadTranslations(
    translations: Ref.ObjectRef<List<VerseTranslation>>, database: TafsirDatabaseImpl, suraNo: Int
) {
    translations.element =
        database.translationDatabase.getTranslationFor(suraNo)
}
