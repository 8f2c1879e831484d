/*
 * Loads the duas of one category through the repository and publishes the result as a read-only
 * StateFlow of CategoryDetailsState. Nothing loads until loadDuas is called. Each call first sets
 * isLoading and clears the error. It then either stores the fetched list or records an error
 * message, and both paths turn isLoading off. create is a plain factory that passes its arguments
 * straight to the constructor.
 */
package com.melvolio.dua.presentation.screen.category.category_wise_dua

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.melvolio.dua.data.repository.DuaRepositoryImpl
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class CategoryDetailsViewModel(
    private val repository: DuaRepositoryImpl,
    private val categoryId: String
) : ViewModel() {

    /**
     * Only this class writes the state; observers get the read-only view below.
     */
    private val _state = MutableStateFlow(CategoryDetailsState())
    val state: StateFlow<CategoryDetailsState> = _state.asStateFlow()

    fun loadDuas() {

        // Runs in viewModelScope, so the load is cancelled when the ViewModel is cleared. If
        // loadDuas is called repeatedly, the loads overlap and whichever finishes last sets the
        // final state.
        viewModelScope.launch {

            _state.update {
                it.copy(
                    isLoading = true,
                    error = null
                )
            }

            try {

                Log.d("CategoryDetails", "=== START loadDuas ===")
                Log.d("CategoryDetails", "CategoryId: '$categoryId'")

                // If this throws, the success update is skipped and the catch block runs, so the
                // previously loaded duas stay in the state.
                val duas = repository.getDuasByCategoryId(categoryId)

                Log.d("CategoryDetails", "Loaded ${duas.size} duas")

                duas.forEachIndexed { index, dua ->

                    Log.d(
                        "CategoryDetails",
                        "  [$index] id=${dua.id}, title=${dua.title}"
                    )

                }

                _state.update {
                    it.copy(
                        duas = duas,
                        isLoading = false,
                        error = null
                    )
                }

            } catch (e: Exception) {

                Log.e("CategoryDetails", "Error loading duas", e)

                _state.update {
                    it.copy(
                        isLoading = false,
                        error = e.message ?: "Failed to load duas"
                    )
                }

            }

        }

    }

    companion object {

        fun create(
            repository: DuaRepositoryImpl,
            categoryId: String
        ): CategoryDetailsViewModel {

            return CategoryDetailsViewModel(
                repository = repository,
                categoryId = categoryId
            )

        }

    }

}
