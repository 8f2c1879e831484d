package com.melvolio.dua.core.activity

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.lifecycle.lifecycleScope
import com.melvolio.core_module.localization.Constants
import com.melvolio.dua.data.local.database.DuaDatabase
import com.melvolio.dua.data.repository.DuaRepositoryImpl
import com.melvolio.dua.data.util.manager.DuaDatabaseManager
import com.melvolio.dua.presentation.theme.DuaTheme
import com.melvolio.dua.core.navigation.DuaNavGraph
import com.melvolio.dua.presentation.util.LocalDuaRepository
import com.melvolio.media.application.activity.BaseMediaActivity
import kotlinx.coroutines.launch

class DuaActivity : BaseMediaActivity() {

    /**
     * Compose state read by both the splash condition and DuaApp, so flipping it ends the splash
     * and recomposes the app.
     */
    private var isAppReady by mutableStateOf(false)
    /**
     * Language at the last create or switch; onResume compares against it to detect a change.
     */
    private var lastKnownLanguage: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Install splash screen BEFORE setContent
        installSplashScreen().setKeepOnScreenCondition {
            !isAppReady
        }

        // Dismiss the splash screen once the lifecycle scope runs
        lifecycleScope.launch {
            isAppReady = true
        }

        lastKnownLanguage = Constants.LANGUAGE_CODE
        val manager = DuaDatabaseManager(this)

        // Close any existing connection so we start clean
        DuaDatabase.closeConnection()
        // Clear cache on startup so stale data doesn't persist
        com.melvolio.dua.data.local.datastore.cache.DuaCache.invalidate()

        // The database follows manager.userLanguage, while Constants.LANGUAGE_CODE only marks a
        // change. Preparation comes after the reset above, so it never runs while the previous
        // connection is open.
        val currentLang = manager.userLanguage
        val isBundled =
            com.melvolio.dua.core.util.constant.DatabaseConstantUtils.isLanguageBundledInAssets(
                currentLang
            )

        if (isBundled) {
            // Bundled language: prepare its database directly
            manager.ensureDatabaseReady(currentLang)
        } else {
            // Non-bundled language: prepare the en and bn databases instead
            manager.ensureDatabaseReady("en")
            manager.ensureDatabaseReady("bn")
        }

        setContent {
            DuaApp(isAppReady = isAppReady)
        }
    }

    override fun onMiniPlayerClicked() {
    }

    override val miniPlayerBottomPadding get() = 16.dp

    override fun onResume() {
        super.onResume()
        val current = Constants.LANGUAGE_CODE
        if (current != lastKnownLanguage) {
            lastKnownLanguage = current
            // Language changed: reset the database and cache, then recreate this activity
            DuaDatabase.closeConnection()
            com.melvolio.dua.data.local.datastore.cache.DuaCache.invalidate()
            val manager = DuaDatabaseManager(this)
            // Only a bundled language is prepared here; for any other language, en and bn are
            // prepared by onCreate, which recreate() runs again.
            if (com.melvolio.dua.core.util.constant.DatabaseConstantUtils.isLanguageBundledInAssets(
                    current
                )
            ) {
                manager.ensureDatabaseReady(current)
            }
            // Reruns onCreate, which closes the connection, clears the cache once more and records
            // the new language.
            recreate()
        } else {
            // Same language: close the connection and clear the cache so the next query opens fresh
            DuaDatabase.closeConnection()
            com.melvolio.dua.data.local.datastore.cache.DuaCache.invalidate()
        }
    }
}

@Composable
fun DuaApp(isAppReady: Boolean) {
    val context = LocalContext.current
    // Built once and reused across recompositions of DuaApp.
    val repository = remember { DuaRepositoryImpl(context) }
    DuaTheme {
        CompositionLocalProvider(LocalDuaRepository provides repository) {
            // Descendants read the repository through LocalDuaRepository; content is drawn only
            // while isAppReady is true.
            if(isAppReady){
                Surface(
                    modifier = Modifier.Companion.fillMaxSize(),
                    color = DuaTheme.colors.bgColor
                ) {
                    splashScreen()
                }
            }
        }
    }

}

/**
 * The dua screens once the splash is over: DuaNavGraph from the main screen; back from there
 * closes the activity.
 */
@Composable
fun splashScreen() {
    val activity = LocalContext.current as? android.app.Activity
    DuaNavGraph(modifier = Modifier.fillMaxSize(), onNavigateBack = { activity?.finish() })
}
