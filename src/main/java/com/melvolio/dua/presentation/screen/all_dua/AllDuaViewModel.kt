/*
 * Loads every dua from the repository into a StateFlow of AllDuaState, and reloads whenever the
 * shared cache signals invalidation. Construction starts the first load and the invalidation
 * watcher, both in viewModelScope, so they stop when the ViewModel is cleared. Each load sets
 * isLoading and clears the error first, then stores either the list or the exception message.
 */
package com.melvolio.dua.presentation.screen.all_dua

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.melvolio.dua.data.local.datastore.cache.DuaCache
import com.melvolio.dua.data.repository.DuaRepositoryImpl
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.launch

class AllDuaViewModel(
    private val repository: DuaRepositoryImpl,
) : ViewModel() {

    private val _state = MutableStateFlow(AllDuaState())
    val state: StateFlow<AllDuaState> = _state.asStateFlow()

    init {
        loadAllDuas()
        observeCacheInvalidation()
    }

    private fun observeCacheInvalidation() {
        viewModelScope.launch {
            // Skip the current signal value; reload only on later invalidations.
            DuaCache.invalidationSignal
                .drop(1)
                .distinctUntilChanged()
                .collect {
                    Log.d("AllDuaViewModel", "Cache invalidated — reloading duas")
                    loadAllDuas()
                }
        }
    }

    fun loadAllDuas() {
        // Each call launches its own coroutine and earlier ones are not cancelled, so when loads
        // overlap, whichever finishes last sets the state.
        viewModelScope.launch {
            _state.value = _state.value.copy(isLoading = true, error = null)
            try {
                val list = repository.getAllDuas()
                _state.value = _state.value.copy(
                    duas = list,
                    isLoading = false,
                    error = null,
                )
            } catch (e: Exception) {
                // The previously loaded duas are kept on failure, so the screen can still show
                // them beside the error.
                _state.value = _state.value.copy(
                    isLoading = false,
                    error = e.message ?: "Failed to load duas",
                )
            }
        }
    }

    fun retry() {
        loadAllDuas()
    }

    companion object {
        fun create(repository: DuaRepositoryImpl): AllDuaViewModel = AllDuaViewModel(repository)
    }
}
