/*
 * Loads the duas bookmarked under one tag and publishes them as a read-only state stream for the
 * screen. Loading starts in init and can be rerun through loadDuas. Each run sets the loading
 * flag, turns the tag's bookmarked ids into duas off the main thread, then publishes either the
 * list or an error message.
 */
package com.melvolio.dua.presentation.screen.bookmark.dua_list

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.melvolio.core_module.server_backup_restore.BookmarkManager
import com.melvolio.core_module.server_backup_restore.CategoryType
import com.melvolio.dua.data.repository.DuaRepositoryImpl
import com.melvolio.dua.presentation.util.text.localization.AppLocalization
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class BookmarkDuaListViewModel(application: Application, private val repository: DuaRepositoryImpl, private val tagName: String) : AndroidViewModel(application) {
    private val _state = MutableStateFlow(BookmarkDuaListState()); val state: StateFlow<BookmarkDuaListState> = _state.asStateFlow()
    init { loadDuas() }
    fun loadDuas() {
        viewModelScope.launch {
            // Clearing error here keeps a message from an earlier failed run from showing during a
            // new load.
            _state.update { it.copy(isLoading = true, error = null) }
            try {
                val list = withContext(Dispatchers.IO) {
                    val ids = BookmarkManager.getValuesByTag(getApplication(), tagName, CategoryType.DUA)
                    // Bookmarked ids that fail to resolve are skipped
                    ids.mapNotNull { try { repository.getDuaById(it) } catch (e: Exception) { null } }
                }
                _state.update { it.copy(duas = list, isLoading = false) }
            } catch (e: Exception) {
                // Only failures outside the per-id lookups land here, such as reading the
                // bookmarks; an exception with no message falls back to the localized text.
                _state.update { it.copy(isLoading = false, error = e.message ?: AppLocalization.failedToLoadText) }
            }
        }
    }
    companion object { fun create(application: Application, repository: DuaRepositoryImpl, tagName: String) = BookmarkDuaListViewModel(application, repository, tagName) }
}
