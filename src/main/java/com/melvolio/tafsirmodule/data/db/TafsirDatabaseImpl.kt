/*
 * Builds Verse objects for the tafsir module from the Quran database accessors, a word-by-word
 * store and a translation repository. Loading a whole sura fetches the verse rows, words,
 * translations and details at the same time on the IO dispatcher. It waits for all four, then runs
 * three linking steps at the same time on one shared verse list. Tajweed colouring and annotation
 * linking are separate methods that change an already built list. The single-verse path builds one
 * Verse and applies every step in turn, and a synchronized companion getter hands out one shared
 * instance.
 */
package com.melvolio.tafsirmodule.data.db

import android.content.Context
import android.text.SpannableStringBuilder
import android.util.Log
import com.dorrovia.tos.common.Constants
import com.dorrovia.tos.common.bookmark.QuranBookmarkUtil
import com.dorrovia.tos.quran.databases.hafizi_quran.HafiziQuranDbAccessor
import com.dorrovia.tos.quran.databases.quran.QuranDbAccessor
import com.dorrovia.tos.quran.model.QuranDetails
import com.dorrovia.utils.tajweed.TajweedUtils
import com.melvolio.quranproject.model.Verse
import com.melvolio.tafsirmodule.data.model.SuraInfo
import com.melvolio.tafsirmodule.data.model.VerseDetail
import com.melvolio.tafsirmodule.data.usecase.GetSuraInfo
import com.melvolio.tafsirmodule.data.usecase.UpdateWithAnnotations
import com.melvolio.tafsirmodule.data.usecase.UpdateWithDetail
import com.melvolio.tafsirmodule.data.usecase.UpdateWithTranslation
import com.melvolio.tafsirmodule.data.usecase.UpdateWithWordByWord
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext

class TafsirDatabaseImpl private constructor(internal val context: Context) :
    TafsirDatabase {

    /**
     * Created eagerly because the word-by-word store is built on top of it right away.
     */
    internal val dbAccessor = QuranDbAccessor(context)
    internal val wordDb = WordByWordDbImpl(dbAccessor)

    /**
     * Created lazily, so these two accessors are only built the first time a method touches them.
     */
    internal val hafiziQuranDbAccessor by lazy { HafiziQuranDbAccessor(context) }
    internal val translationDatabase by lazy { TranslationRepository(context) }


    override suspend fun getSuraInfo() = withContext(Dispatchers.IO) {
        hafiziQuranDbAccessor.getAllSuras()
    }

    /**
     * A missing name yields the text "null", because toString is called on the nullable trimmed
     * result.
     */
    override suspend fun getSuraName(suraNo: Int) = withContext(Dispatchers.IO) {
        hafiziQuranDbAccessor.getSuraNameById(suraNo).let {
            if (Constants.isBanglaFontSupported)
                it?.trim()
            else
                it?.trim()?.trim()
        }.toString()
    }

    override suspend fun getTotalVerses(suraNo: Int): Int = withContext(Dispatchers.IO) {
        dbAccessor.getVersesCount(suraNo.toString())
    }

    /**
     * Unlike the neighbouring lookups, this one does not switch to the IO dispatcher itself.
     */
    override suspend fun getSuraInfo(suraNo: Int): SuraInfo? {
        return GetSuraInfo.invoke(dbAccessor, suraNo)
    }

    // Loads all data of the sura in parallel, then links it to the verses in parallel.
    suspend fun getVerseWithoutLinking(suraNo: Int): List<Verse> = withContext(Dispatchers.IO) {
        val dbStartTime = System.currentTimeMillis()
        // Each row becomes a Verse with an empty VerseDetail and a per-verse bookmark lookup; the
        // other data is attached in the linking phase below.
        val quranDetailsAsync = async {
            // getSuraName does its own context switch, so calling it inside this async block is
            // allowed.
            val suraName = getSuraName(suraNo)
            dbAccessor.getAllVersesBySuraId(suraNo).map { quranDetail ->
                val verseId = quranDetail.verse_id.toInt()
                Verse(
                    quranDetail.id.toInt(),
                    quranDetail.sura_id.toInt(),
                    verseId,
                    SpannableStringBuilder(quranDetail.arabic_content),
                    suraName,
                    quranDetail.transliteration.trim { it <= ' ' },
                    VerseDetail(),
                    QuranBookmarkUtil.run { context.isQuranBookmarked(suraNo, verseId) },
                )
            }
        }
        val wordsAsync = async { wordDb.getWordsFor(suraNo) }
        val translationsAsync = async { translationDatabase.getTranslationFor(suraNo) }
        val detailsAsync = async { UpdateWithDetail.getDetailsFor(dbAccessor, suraNo) }

        // getCompleted throws if a Deferred has not finished, so all four must complete here
        // before any result is read.
        awaitAll(
            quranDetailsAsync, wordsAsync, translationsAsync, detailsAsync
        )
        Log.d(TAG, "getVerseWithoutLinking: db took: " + (System.currentTimeMillis() - dbStartTime) + "ms")

        val linkStartTime = System.currentTimeMillis()
        // The linkers' return values are discarded, so the returned list carries only what they
        // set on these same Verse objects.
        val verses = quranDetailsAsync.getCompleted()
        val linkWordByWordAsync = async {
            UpdateWithWordByWord.linkWithWords(context, verses, wordsAsync.getCompleted())
        }
        val linkTranslationAsync = async {
            UpdateWithTranslation.updateWithTranslations(verses, translationsAsync.getCompleted())
        }
        val linkDetailsAsync = async {
            UpdateWithDetail.invoke(verses, detailsAsync.getCompleted())
        }

        awaitAll(
            linkWordByWordAsync, linkTranslationAsync, linkDetailsAsync
        )
        Log.d(TAG, "getVerseWithoutLinking: linking took: " + (System.currentTimeMillis() - linkStartTime) + "ms")
        verses
    }

    suspend fun updateWithTajweedColor(verseList: List<Verse>) {
        val startTime = System.currentTimeMillis()
        // Unconfined starts the loop in the caller's thread; nothing inside suspends, so the whole
        // pass runs there.
        withContext(Dispatchers.Unconfined) {
            // Each verse's Arabic text is replaced by its coloured version, so running this twice
            // colours text that is already coloured.
            verseList.forEach { verse ->
                verse.verseAr = TajweedUtils.getTajweedTextIgnorePreference(verse.verseAr)
            }
        }
        Log.d(TAG, "updateWithTajweedColor: took: " + (System.currentTimeMillis() - startTime) + "ms")
    }

    suspend fun linkTranslationWithTika(verseList: List<Verse>) {
        // Annotation linking runs on the Default dispatcher, one verse after another.
        withContext(Dispatchers.Default) {
            verseList.forEach { verse ->
                UpdateWithAnnotations.invoke(verse)
            }
        }
    }

    override suspend fun getQuranDetail(suraNo: Int, verseNo: Int): QuranDetails? =
        withContext(Dispatchers.IO) {
            // getOrNull(0) keeps only the first matching row and gives null when the query finds
            // none.
            dbAccessor.getQuranBySuraIdVerseId(suraNo.toString(), verseNo.toString()).getOrNull(0)
        }

    override suspend fun getVerse(verseID: Int): Verse? = withContext(Dispatchers.IO) {
        // The row and its details are fetched at the same time, and both must finish before
        // getCompleted is read.
        val quranDetailDeffer = async { dbAccessor.getQuranByVerseId(verseID) }
        val verseDetailDeferred = async { UpdateWithDetail.getDetailsForId(dbAccessor, verseID) }

        awaitAll(
            quranDetailDeffer, verseDetailDeferred
        )
        // With no row for the id, null is returned and the detail result is dropped.
        if (quranDetailDeffer.getCompleted().isEmpty()) {
            return@withContext null
        }

        val quranDetail = quranDetailDeffer.getCompleted()[0]

        val suraName = getSuraName(quranDetail.sura_id.toInt())
        val id = quranDetail.id.toInt()
        val suraId = quranDetail.sura_id.toInt()
        val verseId = quranDetail.verse_id.toInt()
        // This path colours the Arabic text straight away, whereas the whole-sura path leaves that
        // to updateWithTajweedColor.
        val arabic = TajweedUtils.getTajweedTextIgnorePreference(
            SpannableStringBuilder(quranDetail.arabic_content)
        )
        val verseTranslation = quranDetail.transliteration.trim { it <= ' ' }
        val isBookmarked =
            QuranBookmarkUtil.run { context.isQuranBookmarked(suraId, verseId) }
        val verse = Verse(
            id,
            suraId,
            verseId,
            arabic,
            suraName,
            verseTranslation,
            VerseDetail(),
            isBookmarked,
        )
        // Words, translation, details and annotations are applied in this order to the single
        // verse.
        UpdateWithWordByWord.invoke(context, wordDb, verse)
        UpdateWithTranslation.invoke(context, translationDatabase, verse)
        // The detail step takes a list, so the single verse is wrapped in a one-item list.
        UpdateWithDetail.invoke(arrayListOf(verse), verseDetailDeferred.getCompleted())
        UpdateWithAnnotations.invoke(verse)
        verse
    }

    companion object {
        private const val TAG = "TafsirDatabase"

        /**
         * Holds the shared instance once created; it is never reset.
         */
        private var INSTANCE: TafsirDatabaseImpl? = null

        @Synchronized
        fun getInstance(context: Context): TafsirDatabaseImpl {
            // @Synchronized stops two threads from both seeing null and creating two instances.
            if (INSTANCE == null) {
                // The application context is stored so the singleton keeps no Activity alive.
                INSTANCE = TafsirDatabaseImpl(context.applicationContext)
            }
            return INSTANCE!!
        }
    }
}
