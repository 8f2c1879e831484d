/*
 * Drives the article detail screen by reading an article id from saved state at creation and
 * loading that article through the use case in viewModelScope. The result is published as Idle,
 * Loading, Success or Error through a read-only StateFlow. Both retry and the init block reuse the
 * same saved id. The companion factory builds the ViewModel with a SavedStateHandle taken from the
 * creation extras.
 */
package com.melvolio.bookmark.presentation.screen.article.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.melvolio.bookmark.domain.usecase.article.GetArticleByIdUseCase
import com.melvolio.bookmark.presentation.screen.article.state.ArticleDetailUiState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class ArticleDetailViewModel(
    private val getArticleByIdUseCase: GetArticleByIdUseCase,
    private val savedStateHandle: SavedStateHandle,
) : ViewModel() {

    private val _uiState = MutableStateFlow<ArticleDetailUiState>(ArticleDetailUiState.Idle)
    val uiState: StateFlow<ArticleDetailUiState> = _uiState.asStateFlow()

    /**
     * Read once at construction. It is null when the arguments lack "articleId", which sends init
     * straight to Error and makes retry a no-op.
     */
    private val articleId: Int? = savedStateHandle["articleId"]

    init {
        if (articleId != null) {
            loadArticle(articleId)
        } else {
            _uiState.value = ArticleDetailUiState.Error("Article ID not found")
        }
    }

    /**
     * Load article using provided ID
     */
    fun loadArticle(id: Int) {
        // Only a Loading state blocks a new call, so overlapping requests are dropped, while
        // Success or Error still allow reloading.
        if (_uiState.value is ArticleDetailUiState.Loading) return

        viewModelScope.launch {
            // Set Loading state
            _uiState.value = ArticleDetailUiState.Loading

            // The use case returns a Result, so exactly one of the two branches below replaces
            // Loading with a final state.
            getArticleByIdUseCase(id)
                .onSuccess { article ->
                    // Set success state with Article domain model
                    _uiState.value = ArticleDetailUiState.Success(article)
                }
                .onFailure { error ->
                    // Set error state
                    _uiState.value = ArticleDetailUiState.Error(
                        message = error.message ?: "Failed to load article",
                        throwable = error
                    )
                }
        }
    }

    /**
     * Retry loading from existing ID
     */
    fun retry() {
        // Without a saved id this does nothing, and the Error state from init stays in place.
        articleId?.let { loadArticle(it) }
    }

    companion object {
        /**
         * Factory for Manual DI using ViewModelProvider.Factory
         */
        fun provideFactory(
            getArticleByIdUseCase: GetArticleByIdUseCase
        ): ViewModelProvider.Factory = viewModelFactory {
            initializer {
                // createSavedStateHandle reads from the creation extras, so navigation arguments
                // such as "articleId" reach the init block.
                ArticleDetailViewModel(
                    getArticleByIdUseCase = getArticleByIdUseCase,
                    savedStateHandle = createSavedStateHandle()
                )
            }
        }
    }
}
