/*
 * Loads verse translations from Room databases and wraps each row as a VerseTranslation with a
 * custom font span applied. The table names "bn_muhi" and "bn_taqi" are served by their own
 * database classes, whose DAOs are created lazily. Any other name opens a generic
 * TranslationDatabase through a synchronized, name-keyed cache in the companion object. Sura-wide
 * lookups run on the IO dispatcher and gather results from each selected translator. The
 * single-verse lookup runs on whatever thread calls it.
 */
package com.melvolio.tafsirmodule.data.db

import android.content.Context
import android.util.Log

import androidx.room.Room

import com.dorrovia.tos.common.Constants
import com.dorrovia.tos.quran.databases.translations.BnMuhiDatabase
import com.dorrovia.tos.quran.databases.translations.BnTaqiDatabase
import com.dorrovia.tos.quran.databases.translations.TranslationDao
import com.dorrovia.tos.quran.databases.translations.TranslationDatabase
import com.dorrovia.tos.quran.model.Translator
import com.dorrovia.tos.quran.necessary.multiple_translations.ChooseTranslator
import com.dorrovia.utils.Utils
import com.melvolio.quranproject.model.Verse
import com.melvolio.quranproject.model.VerseTranslation

import java.io.File
import java.util.WeakHashMap

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class TranslationRepository(private val context: Context) {

    // DAOs of the translations that have their own database classes
    private val bnMuhiDao by lazy {
        BnMuhiDatabase.getReferences(context).getTranslationDao()
    }

    private val bnTaqiDao by lazy {
        BnTaqiDatabase.getReferences(context).getTranslationDao()
    }

    /**
     * DAO of a translation database looked up by its name
     */
    private fun translationDao(databaseName: String): TranslationDao {
        // getDao either returns the cached database for this name or builds, caches and returns a
        // new one, so repeated calls reuse one instance.
        val translatorTable: TranslationDatabase = getDao(context, databaseName)
        return translatorTable.getTranslationDao()
    }

    /**
     * Fetch translation for a specific verse
     */
    fun getTranslation(verse: Verse, translator: Translator): VerseTranslation? {
        // Sura and verse numbers are passed to the DAO as strings, so sura 2 verse 255 queries
        // with "2" and "255". A null table_name reaches the else branch and throws a
        // NullPointerException at the !!.
        val translation = when (translator.table_name) {
            "bn_muhi" -> bnMuhiDao.getTranslationBySuraIdVerseId(verse.suraNo.toString(), verse.verseNo.toString())
            "bn_taqi" -> bnTaqiDao.getTranslationBySuraIdVerseId(verse.suraNo.toString(), verse.verseNo.toString())
            else -> translationDao(translator.table_name!!)
                .getTranslationBySuraIdVerseId(verse.suraNo.toString(), verse.verseNo.toString())
        }

        // No matching row gives null. A null content becomes an empty string, while a null suraId
        // or verseId throws at the !!.
        return translation?.let {
            VerseTranslation(
                translator,
                it.id,
                it.suraId!!,
                it.verseId!!,
                it.content ?: ""
            ).applyCustomFontSpan(context)
        }
    }

    /**
     * Fetch all translations of a sura from every selected translator
     */
    suspend fun getTranslationFor(sura: Int): List<VerseTranslation> {
        val translations = mutableListOf<VerseTranslation>()
        // Each translator's results are appended in turn, so the list holds all of one
        // translator's verses before the next translator's. An empty selection returns an empty
        // list.
        ChooseTranslator(context).selectedTranslators.forEach { translator ->
            translations.addAll(getTranslations(sura, translator))
        }
        return translations
    }

    /**
     * Fetch translations for a specific sura and translator on the IO dispatcher
     */
    private suspend fun getTranslations(sura: Int, translator: Translator): List<VerseTranslation> {
        // The DAO queries and the span building run on Dispatchers.IO, so the caller's dispatcher
        // is not blocked by disk reads.
        return withContext(Dispatchers.IO) {
            val verseTranslations = when (translator.table_name) {
                "bn_muhi" -> bnMuhiDao.getTranslationsBySuraId(sura)
                "bn_taqi" -> bnTaqiDao.getTranslationsBySuraId(sura)
                else -> translationDao(translator.table_name!!).getTranslationsBySuraId(sura)
            }

            verseTranslations.map { entry ->
                VerseTranslation(
                    translator,
                    entry.id,
                    entry.suraId!!,
                    entry.verseId!!,
                    entry.content ?: ""
                ).applyCustomFontSpan(context)
            }
        }
    }

    companion object {
        private const val TAG = "TranslationDatabase"
        /**
         * Built databases are cached by database name and shared by every repository instance,
         * because they live in the companion object.
         */
        private val dbDaoMap = WeakHashMap<String, TranslationDatabase>()

        /**
         * The lock on the companion makes the lookup-then-build atomic, so two threads asking for
         * the same name cannot each build a database.
         */
        @Synchronized
        private fun getDao(context: Context, databaseName: String): TranslationDatabase {
            return dbDaoMap[databaseName] ?: run {
                // For a name x, the bundled asset is "databases/quran/x.db" and the downloaded
                // copy is x.db in QURAN_DATABASES_FOLDER.
                val dbAsset = "databases/quran/$databaseName.db"
                val dbFile = File("${Constants.QURAN_DATABASES_FOLDER}/$databaseName.db")

                val databaseBuilder = Room.databaseBuilder(
                    context,
                    TranslationDatabase::class.java,
                    databaseName
                ).apply {
                    // A downloaded file takes precedence over the bundled asset. If neither
                    // exists, no prepackaged source is set, and Room creates an empty database
                    // under this name.
                    when {
                        dbFile.exists() -> {
                            Log.d(TAG, "dbFile: ${dbFile.absolutePath}")
                            Log.d(TAG, "dbFile.$databaseName.exists: ${dbFile.exists()}")
                            createFromFile(dbFile)
                        }
                        Utils.isAssetExists(dbAsset) -> {
                            Log.d(TAG, "dbAsset: $dbAsset")
                            Log.d(TAG, "dbAsset.$databaseName.exists: true")
                            createFromAsset(dbAsset)
                        }
                    }
                    // When the schema version does not match and no migration is given, Room drops
                    // and recreates the database. Main-thread queries are allowed so that the
                    // non-suspending getTranslation works when called from the UI thread.
                    fallbackToDestructiveMigration()
                    allowMainThreadQueries()
                }

                // The database is stored in the cache only after build() returns, so a failed
                // build leaves no entry.
                databaseBuilder.build().also {
                    dbDaoMap[databaseName] = it
                }
            }
        }
    }
}
