/*
 * Lists dua downloads from a DownloadViewModel: a header counting active and finished ones, an
 * optional error line, and one row per download with its file name, status and a progress bar. The
 * view model is created through a local factory, and its uiState and downloads flows are collected
 * separately.
 */
package com.melvolio.dua.presentation.screen.download

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.melvolio.core_module.isBanglaLanguage
import com.melvolio.dua.presentation.theme.DuaTheme

/**
 * The dua downloads (databases and recitations): how many are active and done, and each download
 * with its status and progress.
 */
@Composable
fun DownLoadBanglaAudioScreen(modifier: Modifier = Modifier) {
    // Uses the application context, so the view model, which can outlive this screen, holds no
    // activity.
    val context = LocalContext.current.applicationContext
    // Remembered with the context as key, so recomposition does not create a new factory.
    val factory = remember(context) {
        // Ignores modelClass and always builds DownloadViewModel, hence the unchecked cast.
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = DownloadViewModel(context) as T
        }
    }
    // Returns the existing instance from the current ViewModelStoreOwner when there is one; the
    // factory only runs the first time.
    val viewModel: DownloadViewModel = viewModel(factory = factory)
    val state by viewModel.uiState.collectAsState()
    val downloads by viewModel.downloads.collectAsState()
    val colors = DuaTheme.colors
    val bangla = isBanglaLanguage()

    Column(modifier = modifier.fillMaxSize().background(colors.bgColor).padding(16.dp)) {
        // The header language follows isBanglaLanguage, read on each composition.
        Text(
            text = if (bangla) "ডাউনলোড: চলমান ${state.statistics.activeDownloads}, সম্পন্ন ${state.statistics.completed}"
            else "Downloads: ${state.statistics.activeDownloads} active, ${state.statistics.completed} done",
            color = colors.textColorBold,
            style = DuaTheme.typography.titleMedium
        )
        state.errorMessage?.let { Text(text = it, color = colors.textColorColorful) }
        LazyColumn(modifier = Modifier.fillMaxSize()) {
            // Keyed by download id, so each id must appear only once in the list.
            items(downloads, key = { it.id }) { item ->
                Column(modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp)) {
                    Row { Text(text = item.fileName, color = colors.textColor) }
                    Text(text = item.status.name, color = colors.textColorLight, style = DuaTheme.typography.bodySmall)
                    // Divides by 100, so a progress of 45 fills 0.45 of the bar.
                    LinearProgressIndicator(progress = { item.progress / 100f }, modifier = Modifier.fillMaxWidth())
                }
            }
        }
    }
}
