/*
 * Merges loaded translations into a mutable verse list through
 * UpdateWithTranslation.updateWithTranslations, as a top-level function rather than a database
 * extension.
 */
package com.melvolio.tafsirmodule.data.db

import com.melvolio.quranproject.model.Verse
import com.melvolio.quranproject.model.VerseTranslation
import com.melvolio.tafsirmodule.data.usecase.UpdateWithTranslation

suspend fun getVerseWithoutLinkingLinkTranslationAsync(
    verses : MutableList<Verse>, translations :  List<VerseTranslation>
)=UpdateWithTranslation.updateWithTranslations(verses, translations)
