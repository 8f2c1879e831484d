/*
 * Drives DuaMainViewModel under Robolectric against the bundled Bangla dua database and opens the
 * sleep category from its drawer. It then edits a copy of the database file, moves it over the
 * original and sends the extraction success broadcast. Finally it closes and reopens the category
 * and expects the edited title, so the view model must read the new file and not rows it held
 * before. Static language and cache state outlive the test, so they are reset before it runs and
 * restored afterwards.
 */
package com.melvolio.dua

import android.database.sqlite.SQLiteDatabase
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import com.melvolio.FromHome
import com.melvolio.FromHome.waitFor
import com.melvolio.core_module.data.service.extract.ExtractionBroadcastReceiver
import com.melvolio.core_module.localization.Constants
import com.melvolio.dua.data.local.database.DuaDatabase
import com.melvolio.dua.data.local.datastore.cache.DuaCache
import com.melvolio.dua.data.repository.DuaRepositoryImpl
import com.melvolio.dua.data.util.manager.DuaDatabaseManager
import com.melvolio.dua.presentation.screen.main.DuaMainEvent
import com.melvolio.dua.presentation.screen.main.DuaMainViewModel
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/**
 * The dua main screen's drawer: a category's duas, read again once a new dua database is
 * extracted.
 */
@RunWith(RobolectricTestRunner::class)
class DuaMainDrawerTest {

    /**
     * Read when the test class is built, before the test sets "bn", so that stop() can put the
     * shared static back.
     */
    private val language = Constants.LANGUAGE_CODE
    /**
     * Owns the view model, so clearing the store in stop() ends the view model's scope.
     */
    private val store = ViewModelStore()

    @After
    fun stop() {
        store.clear()
        Constants.LANGUAGE_CODE = language
        FromHome.close()
    }

    @Test
    fun categoryOpenedAgainAfterANewDatabaseShowsItsDuas() {
        FromHome.startBackend()
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(*com.utils.Constants.STORAGE_PERMISSIONS)
        Constants.LANGUAGE_CODE = "bn"
        // As the dua screen starts: a clean connection and cache, the bundled database in place.
        DuaDatabase.closeConnection()
        // The connection is closed and the cache emptied before the database is made ready, so
        // rows from an earlier test are not reused.
        DuaCache.invalidate()
        DuaDatabaseManager(app).ensureDatabaseReady("bn")
        val repository = DuaRepositoryImpl(app)
        // A factory is needed because the view model is built through
        // DuaMainViewModel.create(repository, app).
        val viewModel = ViewModelProvider(store, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                DuaMainViewModel.create(repository, app) as T
        })[DuaMainViewModel::class.java]
        // A lambda, so that each waitFor poll reads the latest state.
        val state = { viewModel.state.value }
        assertTrue(waitFor { state().drawerCategories.isNotEmpty() })
        // first throws if no drawer category has this title.
        val sleep = state().drawerCategories.first { it.title == "ঘুম অধ্যায়" }.id
        // orEmpty gives an empty list until the category's duas are loaded, so the membership
        // checks just stay false.
        val titles = { state().categoryDuasMap[sleep].orEmpty().map { it.title } }

        viewModel.onEvent(DuaMainEvent.OnDrawerCategoryClick(sleep))
        assertTrue(waitFor { "ঘুমানোর দু'আ" in titles() })

        // A new version of the database is downloaded and extracted over the old one.
        val dbFile = DuaDatabaseManager.getDbFile("bn")
        // The copy goes to a ".new" sibling file, overwriting any file left there before.
        val extracted = File(dbFile.path + ".new").also { dbFile.copyTo(it, true) }
        SQLiteDatabase.openDatabase(extracted.path, null, SQLiteDatabase.OPEN_READWRITE).use {
            // Only the row with id 1 changes. The final check expects this new title under the
            // sleep category.
            it.execSQL("UPDATE duas SET title = ? WHERE id = 1", arrayOf("ঘুমানোর আগের দু'আ"))
        }
        // renameTo returns false if the move fails, so the assertion stops the test before the
        // broadcast is sent.
        assertTrue(extracted.renameTo(dbFile))
        ExtractionBroadcastReceiver.sendSuccess(app, DuaDatabaseManager.getDbFolder().path)
        assertTrue(waitFor { state().showDownloadSuccess })

        // The category closed and opened again lists the new database's duas.
        viewModel.onEvent(DuaMainEvent.OnDrawerCategoryClick(sleep))
        // The first click closes the category and the second opens it again, which should read the
        // duas again.
        viewModel.onEvent(DuaMainEvent.OnDrawerCategoryClick(sleep))
        val shown = waitFor { "ঘুমানোর আগের দু'আ" in titles() }
        // The titles are the failure message, so a failed run shows what was listed instead.
        assertTrue(titles().toString(), shown)
    }
}
