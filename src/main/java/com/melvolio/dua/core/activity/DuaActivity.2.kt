package com.melvolio.dua.core.activity

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import com.melvolio.dua.data.repository.DuaRepositoryImpl
import com.melvolio.dua.presentation.theme.DuaTheme
import com.melvolio.dua.presentation.util.LocalDuaRepository
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.delay

@AndroidEntryPoint
class DuaActivity: ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            // Plain remember keeps this flag across recompositions but not across a configuration
            // change, so recreating the activity restarts it at true.
            val showSplash = remember { mutableStateOf( true) }
            DuaApp(
                isAppReady = showSplash.value,
            )
            // Keyed on the remembered state holder, which never changes, so this runs once per
            // composition and flips the flag after 1000 ms.
            LaunchedEffect(showSplash) {
                delay(1000)
                showSplash.value = false
            }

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
