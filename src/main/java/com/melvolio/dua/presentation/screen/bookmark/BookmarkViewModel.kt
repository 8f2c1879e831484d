/*
 * Loads the bookmark tags used by duas and exposes each one, with its count of bookmarked values,
 * through a single observable state. Construction starts the first load, and onEvent sends retry
 * and refresh to that same loader. Each load writes the loading flags, then either the result or
 * an error, into the one state flow. Counting runs on the IO dispatcher, while state updates
 * happen in the view model's scope.
 */
package com.melvolio.dua.presentation.screen.bookmark

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.melvolio.core_module.server_backup_restore.BookmarkManager
import com.melvolio.core_module.server_backup_restore.CategoryType
import com.melvolio.dua.data.repository.DuaRepositoryImpl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

/**
 * ViewModel for bookmark tags
 */
class BookmarkViewModel(
    application: Application,
    private val repository: DuaRepositoryImpl
) : AndroidViewModel(application) {
    
    /**
     * Only this class writes the state; observers get the read-only view below.
     */
    private val _state = MutableStateFlow(BookmarkState())
    val state: StateFlow<BookmarkState> = _state.asStateFlow()
    
    init {
        // Marks this as an initial load, so the state can tell a first load apart from a refresh.
        loadTags(isInitial = true)
    }
    
    fun onEvent(event: BookmarkEvent) {
        when (event) {
            is BookmarkEvent.OnTagClick -> {
                // No state change
            }
            is BookmarkEvent.OnRetry -> loadTags(isInitial = true)
            is BookmarkEvent.OnRefresh -> loadTags()
        }
    }
    
    /**
     * Each call launches its own coroutine and nothing cancels earlier ones, so overlapping loads
     * can finish in any order and the last one to finish sets the state.
     */
    fun loadTags(isInitial: Boolean = false) {
        viewModelScope.launch {
            try {
                // Clearing the error here hides a previous failure while the retry is loading.
                _state.update {
                    it.copy(
                        isLoading = true,
                        isInitialLoad = isInitial,
                        error = null
                    )
                }
                
                val tagCounts = withContext(Dispatchers.IO) {
                    // Values are counted only in the DUA category, so a tag used only by other
                    // categories gets count zero and is dropped below.
                    val tags = BookmarkManager.getAllTags(getApplication())
                    
                    // Calculate count for each tag, keeping only non-empty tags
                    tags.mapNotNull { tag ->
                        val count = BookmarkManager.getValuesByTag(
                            getApplication(),
                            tag,
                            CategoryType.DUA
                        ).size
                        
                        // Example: tag A with 3 values and tag B with 0 give the list [(A, 3)].
                        if (count > 0) {
                            Pair(tag, count)
                        } else {
                            null
                        }
                    }
                }
                
                // Replaces the whole list and clears both loading flags in one update.
                _state.update {
                    it.copy(
                        foldersWithCount = tagCounts,
                        isLoading = false,
                        isInitialLoad = false
                    )
                }
            } catch (e: Exception) {
                // Any exception from reading or counting tags lands here; the previous
                // foldersWithCount stays, and a fixed fallback message is used when the exception
                // has no message.
                _state.update {
                    it.copy(
                        isLoading = false,
                        isInitialLoad = false,
                        error = e.message ?: "লোড ব্যর্থ হয়েছে"
                    )
                }
            }
        }
    }
    
    companion object {
        fun create(
            application: Application,
            repository: DuaRepositoryImpl
        ): BookmarkViewModel {
            // Returns a new instance on every call.
            return BookmarkViewModel(application, repository)
        }
    }
}
