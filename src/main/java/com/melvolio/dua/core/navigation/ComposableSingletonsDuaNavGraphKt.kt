package com.melvolio.dua.core.navigation

import androidx.compose.runtime.Composable

// Entry content shown for the download screen route.
internal object ComposableSingletonsDuaNavGraph {

    /**
     * Kept in an object so one lambda instance is reused; the route argument is ignored.
     */
    val downloadScreenEntry: @Composable (DownloadScreenRoute) -> Unit = {
        com.melvolio.dua.presentation.screen.download.DownLoadBanglaAudioScreen()
    }
}
