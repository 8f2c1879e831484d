/*
 * Fills in a verse's translations, either by querying the repository once per selected translator
 * for a single verse on the IO dispatcher, or by grouping an already loaded batch of translations
 * by verse number and handing each verse its group. Both paths replace verseDetail.translations
 * rather than adding to it.
 */
package com.melvolio.tafsirmodule.data.usecase

import android.content.Context
import com.dorrovia.tos.quran.necessary.multiple_translations.ChooseTranslator
import com.melvolio.quranproject.model.Verse
import com.melvolio.quranproject.model.VerseTranslation
import com.melvolio.tafsirmodule.data.db.TranslationRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object UpdateWithTranslation {
    suspend fun invoke(context: Context, translationDatabase: TranslationRepository, verse: Verse) =
        withContext(Dispatchers.IO) {
            val list = arrayListOf<VerseTranslation>()
            ChooseTranslator(context).selectedTranslators.forEach {
                // A translator with no stored row for this verse is skipped, so the list can be
                // shorter than the selection; the order follows selectedTranslators.
                val answer = translationDatabase.getTranslation(verse, it)
                if (answer != null) list.add(answer)
            }
            verse.verseDetail.translations = list
        }

    fun updateWithTranslations(verse: List<Verse>, translations: List<VerseTranslation>) {
        val verseMap: MutableMap<Int, MutableList<VerseTranslation>> = mutableMapOf()

        // The keys are verse numbers alone, and each group keeps its input order.
        translations.forEach { translation ->
            verseMap.getOrPut(translation.verseNo) { mutableListOf() }.add(translation)
        }

        verse.forEach { verseObj ->
            verseObj.verseDetail.translations = verseMap[verseObj.verseNo] ?: listOf()
        }
    }
}
