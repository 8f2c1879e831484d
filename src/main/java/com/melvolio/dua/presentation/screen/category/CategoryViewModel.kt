/*
 * Holds the category screen's state: it loads categories from the repository, maps each one to
 * EntityCategories and keeps a filtered copy that follows the search query. All updates replace a
 * single CategoryState held in a MutableStateFlow, which the UI reads only through the read-only
 * state. A load runs when the view model is built, on retry, on refresh and whenever the cache
 * invalidation signal emits a changed value. After each successful load, any active query is
 * applied again so the filtered list matches the search text.
 */
package com.melvolio.dua.presentation.screen.category

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.melvolio.dua.data.local.datastore.cache.DuaCache
import com.melvolio.dua.data.model.entity.EntityCategories
import com.melvolio.dua.data.repository.DuaRepositoryImpl
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.launch

class CategoryViewModel(
    private val repository: DuaRepositoryImpl
) : ViewModel() {

    private val _state = MutableStateFlow(CategoryState())
    val state: StateFlow<CategoryState> = _state.asStateFlow()

    private val TAG = "CategoryViewModel"

    init {
        loadCategories()
        observeCacheInvalidation()
    }

    private fun observeCacheInvalidation() {
        viewModelScope.launch {
            // drop(1) skips the first value this collector receives, so subscribing does not start
            // a second load right after the one in init; distinctUntilChanged ignores repeated
            // equal values.
            DuaCache.invalidationSignal
                .drop(1)
                .distinctUntilChanged()
                .collect {
                    Log.d(TAG, "Cache invalidated — reloading categories")
                    loadCategories(forceRefresh = true)
                }
        }
    }

    fun onEvent(event: CategoryEvent) {
        // OnCategoryClick changes no state here.
        when (event) {
            is CategoryEvent.OnCategoryClick -> { }
            is CategoryEvent.OnSearchQueryChange -> handleSearchQueryChange(event.query)
            is CategoryEvent.OnRetry -> loadCategories()
            is CategoryEvent.OnRefresh -> loadCategories(forceRefresh = true)
            is CategoryEvent.OnClearSearch -> clearSearch()
        }
    }

    fun loadCategories(forceRefresh: Boolean = false) {
        viewModelScope.launch {
            // Clearing error here hides the previous failure message while a retry or refresh is
            // loading.
            _state.value = _state.value.copy(isLoading = true, error = null)
            try {
                val categories = repository.getAllCategories()
                Log.d(TAG, "Loaded ${categories.size} categories")
                
                // Convert DuaCategoryItem to EntityCategories
                val entityCategories = categories.map { category ->
                    EntityCategories(
                        category.id.toIntOrNull() ?: 0,
                        null,
                        category.title,
                        1,
                        category.total_duas,
                        category.thumbnail
                    )
                }
                
                // Both lists are reset to the full result. An id that does not parse as Int was
                // mapped to 0 above.
                _state.value = _state.value.copy(
                    categories = entityCategories,
                    filteredCategories = entityCategories,
                    isLoading = false,
                    error = null
                )
                
                // Re-apply search if there's an active query
                if (_state.value.searchQuery.isNotEmpty()) {
                    filterCategories(_state.value.searchQuery)
                }
            } catch (exception: Exception) {
                // The previous categories stay in place. The exception message is shown, or the
                // fixed text if the message is null.
                _state.value = _state.value.copy(
                    isLoading = false,
                    error = exception.message ?: "Failed to load categories"
                )
            }
        }
    }

    private fun handleSearchQueryChange(query: String) {
        // The raw query is stored for the search field, while filtering uses the cleaned form.
        _state.value = _state.value.copy(searchQuery = query)
        filterCategories(query)
    }

    private fun filterCategories(query: String) {
        // For example, " Dua's " becomes "Duas", which matches the title "Morning Duas"
        // case-insensitively. A null title never matches.
        val trimmedQuery = query.trim().replace("'", "")
        if (trimmedQuery.isEmpty()) {
            // An empty or blank query shows every category.
            _state.value = _state.value.copy(filteredCategories = _state.value.categories)
            return
        }

        val filtered = _state.value.categories.filter { category ->
            category.title?.contains(trimmedQuery, ignoreCase = true) == true
        }
        _state.value = _state.value.copy(filteredCategories = filtered)
    }

    private fun clearSearch() {
        // The full list is restored directly, without running the filter again.
        _state.value = _state.value.copy(
            searchQuery = "",
            filteredCategories = _state.value.categories
        )
    }

    companion object {
        fun create(repository: DuaRepositoryImpl): CategoryViewModel {
            return CategoryViewModel(repository)
        }
    }
}
