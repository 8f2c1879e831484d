/*
 * Serves dua categories and dua details for the current language, reading from the in-memory
 * DuaCache when it holds data for that language and otherwise from a DuaDbAccessor opened for it.
 * Every suspend call switches to Dispatchers.IO, and the Flow variants wrap one such call in a
 * single emission. currentLanguage resolves the language through DuaDatabaseManager, and accessor
 * clears the cache whenever its language differs. The cached reads follow one order: check for a
 * language mismatch, try the cache, then query the database and store the result tagged with the
 * language. Query failures are logged or silently turned into empty lists, null, false or an empty
 * string.
 */
package com.melvolio.dua.data.repository

import android.content.Context
import android.util.Log
import com.melvolio.dua.data.local.database.DuaDbAccessor
import com.melvolio.dua.data.local.datastore.cache.DuaCache
import com.melvolio.model.DuaCategoryItem
import com.melvolio.model.DuaDetailsItem
import com.melvolio.dua.data.util.manager.DuaDatabaseManager
import com.melvolio.dua.data.util.manager.LanguageResolution
import com.melvolio.dua.presentation.util.bookmark.DuaBookMarkUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

class DuaRepositoryImpl(private val context: Context) {

    /**
     * Builds a new DuaDatabaseManager on each call; Available and Fallback give their own
     * langCode, while NeedsDownload never yields its own code and uses getFallbackLanguage
     * instead.
     */
    private fun currentLanguage(): String {
        val dbManager = DuaDatabaseManager(context)
        return when (val resolution = dbManager.resolveEffectiveLanguage()) {
            is LanguageResolution.Available    -> resolution.langCode
            is LanguageResolution.Fallback     -> resolution.langCode
            is LanguageResolution.NeedsDownload -> dbManager.getFallbackLanguage()
        }
    }

    /**
     * Every database query goes through here, so even methods without an explicit mismatch check
     * clear a cache held under another language before the accessor for the current one is opened.
     */
    private fun accessor(): DuaDbAccessor {
        val lang = currentLanguage()
        if (DuaCache.isLanguageMismatch(lang)) {
            Log.d("DuaRepository", "Language changed → invalidating cache")
            DuaCache.invalidate()
        }
        return DuaDbAccessor(context, lang)
    }

    // ── Categories ────────────────────────────────────────────────────────────

    suspend fun getAllCategories(): List<DuaCategoryItem> = withContext(Dispatchers.IO) {
        // The language is checked before the cache is read, so a list cached under another
        // language is cleared rather than returned.
        if (DuaCache.isLanguageMismatch(currentLanguage())) DuaCache.invalidate()
        // A null from getCategories means nothing is cached; a cached empty list is still a hit
        // and is returned as is.
        DuaCache.getCategories()?.let {
            Log.d("DuaRepository", "getAllCategories: cache hit (${it.size})")
            return@withContext it
        }
        try {
            accessor()
                .getAllDuaCategoryItemsDuaAsDua()
                .filterNotNull()
                .also {
                    // The language is resolved again here rather than reused, so the stored list
                    // is tagged with whatever language resolves at store time.
                    DuaCache.setCategories(it, currentLanguage())
                    Log.d("DuaRepository", "getAllCategories: DB hit (${it.size})")
                }
        } catch (e: Exception) {
            Log.e("DuaRepository", "getAllCategories error", e)
            // Failures are not cached, so the next call tries the database again.
            emptyList()
        }
    }

    /**
     * Emits exactly once and completes; flowOn keeps the emitting block on IO.
     */
    fun getAllCategoriesFlow(): Flow<List<DuaCategoryItem>> =
        kotlinx.coroutines.flow.flow { emit(getAllCategories()) }.flowOn(Dispatchers.IO)

    suspend fun getCategoriesByMenuKey(menuKey: String): List<DuaCategoryItem> =
        withContext(Dispatchers.IO) {
            // Neither reads nor fills the cache, and errors become an empty list without logging.
            try { accessor().getAllDuaCategoryByMenuKey(menuKey) }
            catch (e: Exception) { emptyList() }
        }

    suspend fun getCategoryById(categoryId: String): DuaCategoryItem? =
        withContext(Dispatchers.IO) {
            if (DuaCache.isLanguageMismatch(currentLanguage())) DuaCache.invalidate()
            // Searches the cached category list first; if no list is cached or the id is not in
            // it, the database is asked, so an id missing from the cache can still be found.
            DuaCache.getCategories()?.find { it.id == categoryId }?.let { return@withContext it }
            try { accessor().getCategoryById(categoryId) }
            catch (e: Exception) { null }
        }

    // ── Duas by category ──────────────────────────────────────────────────────

    suspend fun getDuasByCategoryId(categoryId: String): List<DuaDetailsItem> =
        withContext(Dispatchers.IO) {
            if (DuaCache.isLanguageMismatch(currentLanguage())) DuaCache.invalidate()
            // The cache is keyed by category id, so each category keeps its own list and a hit for
            // one says nothing about another.
            DuaCache.getDuasForCategory(categoryId)?.let {
                Log.d("DuaRepository", "getDuasByCategoryId: cache hit cat=$categoryId (${it.size})")
                return@withContext it
            }
            try {
                accessor().getAllDuaByCategoryId(categoryId).also { list ->
                    DuaCache.setDuasForCategory(categoryId, list, currentLanguage())
                    Log.d("DuaRepository", "getDuasByCategoryId: DB hit cat=$categoryId (${list.size})")
                }
            } catch (e: Exception) {
                Log.e("DuaRepository", "getDuasByCategoryId error", e)
                emptyList()
            }
        }

    fun getDuasByCategoryIdFlow(categoryId: String): Flow<List<DuaDetailsItem>> =
        kotlinx.coroutines.flow.flow { emit(getDuasByCategoryId(categoryId)) }.flowOn(Dispatchers.IO)

    /** Loads the category's duas through the accessor's context-aware query, bypassing the cache. */
    suspend fun getDuasByCategoryIdWithContext(categoryId: String): List<DuaDetailsItem> =
        withContext(Dispatchers.IO) {
            try { accessor().getDuaByCategoryIdAsDua(context, categoryId) }
            catch (e: Exception) { emptyList() }
        }

    suspend fun searchDuasInCategory(categoryId: String, searchQuery: String): List<DuaDetailsItem> =
        withContext(Dispatchers.IO) {
            // Same accessor method name as the call above, but this overload takes the search
            // query; the results are never cached.
            try { accessor().getDuaByCategoryIdAsDua(categoryId, searchQuery) }
            catch (e: Exception) { emptyList() }
        }

    // ── Single dua ────────────────────────────────────────────────────────────

    suspend fun getDuaById(duaId: String): DuaDetailsItem? = withContext(Dispatchers.IO) {
        try { accessor().getDuaById(duaId) }
        catch (e: Exception) { null }
    }

    suspend fun isDuaExists(categoryId: String, duaId: String): Boolean =
        withContext(Dispatchers.IO) {
            try { accessor().isDuaExists(categoryId, duaId) }
            catch (e: Exception) { false }
        }

    suspend fun getCategoryIdByDuaId(duaId: Int): String = withContext(Dispatchers.IO) {
        // Any exception yields an empty string rather than throwing or returning null.
        try { accessor().getCatIdByDuaId(duaId) }
        catch (e: Exception) { "" }
    }

    suspend fun doesTableExist(tableName: String): Boolean = withContext(Dispatchers.IO) {
        try { accessor().doesExistsTable(tableName) }
        catch (e: Exception) { false }
    }

    // ── Bookmarks ─────────────────────────────────────────────────────────────

    // Bookmark list/add/remove are stubs that return defaults.
    suspend fun getBookmarkedDuas(): List<DuaDetailsItem> = withContext(Dispatchers.IO) {
        try {
            emptyList()
        } catch (e: Exception) {
            emptyList()
        }
    }

    suspend fun addToBookmark(duaId: String): Boolean = withContext(Dispatchers.IO) {
        false
    }

    suspend fun removeFromBookmark(duaId: String): Boolean = withContext(Dispatchers.IO) {
        false
    }

    suspend fun isBookmarked(duaId: String): Boolean = withContext(Dispatchers.IO) {
        try {
            // Bookmark state comes from DuaBookMarkUtil with the context; an exception reports the
            // dua as not bookmarked.
            DuaBookMarkUtil.isDuaBookmarked(context, duaId)
        } catch (e: Exception) {
            false
        }
    }

    // ── Search ───────────────────────────────────────────────

    suspend fun searchDuas(query: String): List<DuaDetailsItem> = withContext(Dispatchers.IO) {
        // Blank queries, including whitespace-only ones, return nothing without touching the cache
        // or the database.
        if (query.isBlank()) return@withContext emptyList()

        try {
            if (DuaCache.isLanguageMismatch(currentLanguage())) DuaCache.invalidate()
            // Use cache if ALL duas are already loaded in memory
            DuaCache.getAllDuas()?.let { cached ->
                val q = query.lowercase()
                // Matches a lowercased substring across six text fields; a null field gives null,
                // which is not equal to true, so it is skipped. For example, the query "Mercy"
                // becomes "mercy" and matches a meaning containing "MERCY". distinctBy keeps the
                // first item for each id.
                return@withContext cached.filter { dua ->
                    listOf(
                        dua.title, dua.dua, dua.transliteration,
                        dua.meaning, dua.source, dua.benefit
                    ).any { it?.lowercase()?.contains(q) == true }
                }.distinctBy { it.id }.also {
                    Log.d("DuaRepository", "searchDuas: in-memory hit, ${it.size} results for '$query'")
                }
            }

            // Fallback: load all and filter
            getAllDuas().filter { dua ->
                val q = query.lowercase()
                // Reached only when no full list is cached; getAllDuas loads and caches it, so
                // later searches take the in-memory branch above. The query is lowercased once per
                // dua here rather than once per search.
                listOf(
                    dua.title, dua.dua, dua.transliteration,
                    dua.meaning, dua.source, dua.benefit
                ).any { it?.lowercase()?.contains(q) == true }
            }.distinctBy { it.id }.also {
                Log.d("DuaRepository", "searchDuas: DB hit, ${it.size} results for '$query'")
            }

        } catch (e: Exception) {
            Log.e("DuaRepository", "searchDuas error", e)
            emptyList()
        }
    }

    suspend fun searchCategories(query: String): List<DuaCategoryItem> =
        withContext(Dispatchers.IO) {
            // Only titles are matched, using ignoreCase; an empty query matches every category
            // with a non-null title, because any string contains the empty string.
            try { getAllCategories().filter { it.title?.contains(query, ignoreCase = true) == true } }
            catch (e: Exception) { emptyList() }
        }

    suspend fun getAllDuas(): List<DuaDetailsItem> = withContext(Dispatchers.IO) {
        if (DuaCache.isLanguageMismatch(currentLanguage())) DuaCache.invalidate()
        DuaCache.getAllDuas()?.let {
            Log.d("DuaRepository", "getAllDuas: cache hit (${it.size})")
            return@withContext it
        }
        try {
            // Duplicates are removed by id before caching, so the cached list and every search
            // over it hold one item per id; rows with ids 3, 3 and 5 become 3 and 5, keeping the
            // first row with id 3.
            accessor().getAllDuas().distinctBy { it.id }.also {
                DuaCache.setAllDuas(it, currentLanguage())
                Log.d("DuaRepository", "getAllDuas: DB hit (${it.size})")
            }
        } catch (e: Exception) {
            Log.e("DuaRepository", "getAllDuas error", e)
            // The error is logged and nothing is cached, so an empty result here leaves getAllDuas
            // to query again on the next call.
            emptyList()
        }
    }
}
