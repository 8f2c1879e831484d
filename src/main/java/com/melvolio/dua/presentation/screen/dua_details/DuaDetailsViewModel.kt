/*
 * Drives a screen that pages through a list of duas and keeps all of its UI state in one state
 * flow. Construction sets the title and starts loadDuas, which fetches duas in one of three ways:
 * from bookmarks under a tag, from every dua, or from one category. It maps them to EntityDuas and
 * settles the starting page, the bookmarked ids and the title. The screen then sends
 * DuaDetailsEvent values to onEvent, which moves the page, sets dialog and sheet flags, edits the
 * bookmarked id set, changes and stores the text size, or reloads. getFormattedDuaText reads the
 * current dua from the same state to build text for sharing or copying.
 */
package com.melvolio.dua.presentation.screen.dua_details

import android.app.Application
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.melvolio.core_module.isBanglaLanguage
import com.melvolio.core_module.core_params.setupDuaReport
import com.melvolio.core_module.localization.Constants
import com.melvolio.core_module.server_backup_restore.BookmarkManager
import com.melvolio.core_module.server_backup_restore.CategoryType
import com.melvolio.dua.data.model.entity.EntityDuas
import com.melvolio.dua.data.repository.DuaRepositoryImpl
import com.melvolio.dua.presentation.util.bookmark.DuaBookMarkUtil
import com.melvolio.dua.presentation.util.storage.getDuaTextSizeMultiplier
import com.melvolio.dua.presentation.util.storage.setDuaTextSizeMultiplier
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * ViewModel for Dua details screen
 * Manages state and business logic for dua details display and navigation
 */
class DuaDetailsViewModel(
    application: Application,
    private val repository: DuaRepositoryImpl,
    private val categoryId: String,
    private val initialDuaId: String,
    private val searchText: String = "",
    private val categoryTitle: String = "",
    private val isBookmark: Boolean = false,
    private val tagName: String = ""
) : AndroidViewModel(application) {

    /**
     * Starts with the search text and the text size multiplier read from storage, so the saved
     * size applies before any dua has loaded.
     */
    private val _state = MutableStateFlow(
        DuaDetailsState(
            searchText = searchText,
            textSizeMultiplier = getDuaTextSizeMultiplier(application)
        )
    )
    /**
     * Read-only view for the screen; every change goes through _state.update inside this class.
     */
    val state: StateFlow<DuaDetailsState> = _state.asStateFlow()

    /**
     * The caller's title shows while loading runs in a coroutine; loadDuas later replaces it with
     * the title it settles on.
     */
    init {
        // Set initial title immediately
        _state.update { it.copy(categoryTitle = categoryTitle) }
        // Load duas
        loadDuas()
    }

    /**
     * Each event maps to one state change or helper call; the flag events only set or clear a
     * boolean and leave the screen to act on it.
     */
    fun onEvent(event: DuaDetailsEvent) {
        when (event) {
            is DuaDetailsEvent.OnPageChange -> updateCurrentPage(event.pageIndex)
            is DuaDetailsEvent.OnBookmarkToggle -> _state.update { it.copy(showBookmarkDialog = true) }
            is DuaDetailsEvent.OnBookmarkDialogDismiss -> _state.update { it.copy(showBookmarkDialog = false) }
            is DuaDetailsEvent.OnBookmarkChanged -> {
                // With no current dua the whole handler returns and nothing changes.
                val currentDuaId = _state.value.currentDua?.id?.toString() ?: return
                // Only the in-memory set changes here; adding an id already present or removing an
                // absent one leaves the set as it was, and the dialog closes either way.
                val newIds = if (event.isBookmarked) {
                    _state.value.bookmarkedDuaIds + currentDuaId
                } else {
                    _state.value.bookmarkedDuaIds - currentDuaId
                }
                _state.update {
                    it.copy(
                        bookmarkedDuaIds = newIds,
                        showBookmarkDialog = false
                    )
                }
            }
            is DuaDetailsEvent.OnShareClick -> _state.update { it.copy(showShareSheet = true) }
            is DuaDetailsEvent.OnShareDismiss -> _state.update { it.copy(showShareSheet = false) }
            is DuaDetailsEvent.OnCopyText -> {
                _state.update { it.copy(showCopySuccess = true) }
            }
            is DuaDetailsEvent.OnCopySuccessDismiss -> _state.update { it.copy(showCopySuccess = false) }
            is DuaDetailsEvent.OnRetry -> loadDuas()
            is DuaDetailsEvent.OnNavigatePrevious -> navigatePrevious()
            is DuaDetailsEvent.OnNavigateNext -> navigateNext()
            is DuaDetailsEvent.OnTextSizeIncrease -> increaseTextSize()
            is DuaDetailsEvent.OnTextSizeDecrease -> decreaseTextSize()
            is DuaDetailsEvent.OnReportClick -> {
                Log.d("DuaDetails", "Report clicked - TODO")
                // Report the current dua, titled by its title or else its text
                val currentDua = _state.value.currentDua
                // Nothing is reported when no dua is current.
                if (currentDua != null) {
                    val title = currentDua.title?.takeIf { it.isNotBlank() } ?: currentDua.dua?.trim().toString()
                    setupDuaReport(title)
                }
            }
            is DuaDetailsEvent.OnAudioStarted -> _state.update { it.copy(isAudioPlaying = true) }
            is DuaDetailsEvent.OnAudioStopped -> _state.update { it.copy(isAudioPlaying = false) }
        }
    }

    private fun loadDuas() {
        // Runs on viewModelScope, so it ends with the ViewModel; OnRetry calls it again, and each
        // run first sets loading and clears the last error.
        viewModelScope.launch {
            _state.update { it.copy(isLoading = true, error = null) }
            try {
                Log.d("DuaDetails", "Loading duas — categoryId=$categoryId isBookmark=$isBookmark tagName=$tagName")

                val app = getApplication<Application>()
                // Bookmark mode needs both isBookmark and a non-blank tagName; with a blank tag
                // the load falls through to the ALL or category rules.
                val duas = when {
                    // Bookmark/tag mode: load only the duas for the selected tag
                    isBookmark && tagName.isNotBlank() -> {
                        val bookmarkedIds = BookmarkManager.getValuesByTag(app, tagName, CategoryType.DUA)
                        // Duas that fail to load are skipped
                        bookmarkedIds.mapNotNull {
                            // Only these per-id lookups are caught here; an exception from
                            // getValuesByTag or the other repository calls reaches the outer catch
                            // and shows an error state instead.
                            try {
                                repository.getDuaById(it)
                            } catch (e: Exception) {
                                null
                            }
                        }
                    }
                    // Normal mode
                    categoryId == "ALL" -> repository.getAllDuas()
                    else -> repository.getDuasByCategoryId(categoryId)
                }
                Log.d("DuaDetails", "Loaded ${duas.size} duas")

                // Map DuaDetailsItem to EntityDuas (domain model for UI)
                val entityDuas = duas.map { item ->
                    EntityDuas(
                        id = item.id.toIntOrNull() ?: 0,
                        title = item.title,
                        dua = item.dua,
                        transliteration = item.transliteration,
                        meaning = item.meaning,
                        source = item.source,
                        benefit = item.benefit,
                        benefitSource = item.benefitSource,
                        audio = item.audio,
                        status = 1 // Only active duas (status 1) are read
                    )
                }

                // Ids are compared as strings after the Int conversion, and ids that failed
                // toIntOrNull were mapped to 0. For ids 5, 9, 12 and initialDuaId "9" the start
                // page is 1; an unknown id gives -1, which becomes page 0.
                val initialIndex = entityDuas.indexOfFirst { it.id.toString() == initialDuaId }.takeIf { it >= 0 } ?: 0

                // Precompute bookmarked IDs once
                val bookmarked = entityDuas.mapNotNull { dua ->
                    val idStr = dua.id.toString()
                    // Storage is queried once per dua on each load; after that the set changes
                    // only through OnBookmarkChanged.
                    if (DuaBookMarkUtil.isDuaBookmarked(getApplication(), idStr)) idStr else null
                }.toSet()

                // The first matching rule wins, so the tag name is used only when no title was
                // passed, and the repository is asked for a category title only outside bookmark
                // and ALL modes.
                val activeTitle = when {
                    // Always prefer the caller-supplied title
                    categoryTitle.isNotEmpty() -> categoryTitle
                    // Bookmark mode with only tagName (no title passed)
                    isBookmark && tagName.isNotBlank() -> tagName
                    categoryId == "ALL" -> if (isBanglaLanguage()) "সকল দু'আ" else "All Dua"
                    else -> try {
                        // A missing category and a failed lookup both fall back to the localized
                        // generic dua label, so a title problem never turns the load into an
                        // error.
                        repository.getCategoryById(categoryId)?.title
                            ?: Constants.localizedString.mDua
                    } catch (e: Exception) {
                        Constants.localizedString.mDua
                    }
                }

                // One update writes the list, start page, bookmarks and title together, so the
                // screen never sees the new list paired with an old index.
                _state.update {
                    it.copy(
                        duas = entityDuas,
                        currentDuaIndex = initialIndex,
                        bookmarkedDuaIds = bookmarked,
                        isLoading = false,
                        error = null,
                        categoryTitle = activeTitle
                    )
                }
            } catch (e: Exception) {
                Log.e("DuaDetails", "Error loading duas", e)
                // Keeps whatever duas and index were already in state; only the loading flag and
                // message change, and a null exception message falls back to fixed text.
                _state.update {
                    it.copy(
                        isLoading = false,
                        error = e.message ?: "Failed to load duas"
                    )
                }
            }
        }
    }

    private fun updateCurrentPage(pageIndex: Int) {
        // Out-of-range pages are ignored, which keeps the index inside the list; on an empty list
        // no page is accepted.
        if (pageIndex >= 0 && pageIndex < _state.value.duas.size) {
            _state.update { it.copy(currentDuaIndex = pageIndex) }
        }
    }

    private fun navigatePrevious() {
        val currentIndex = _state.value.currentDuaIndex
        // On the first page the index stays at 0.
        if (currentIndex > 0) {
            _state.update { it.copy(currentDuaIndex = currentIndex - 1) }
        }
    }

    private fun navigateNext() {
        val currentIndex = _state.value.currentDuaIndex
        // On the last page nothing happens; with an empty list the bound is -1, so the index is
        // left alone.
        if (currentIndex < _state.value.duas.size - 1) {
            _state.update { it.copy(currentDuaIndex = currentIndex + 1) }
        }
    }

    private fun increaseTextSize() {
        // Steps of 0.1 up to 1.5; for example 1.45 becomes 1.55 and is clamped to 1.5. The value
        // stored afterwards is read back from state, so it is the clamped one.
        _state.update {
            it.copy(
                textSizeMultiplier = (it.textSizeMultiplier + 0.1f).coerceAtMost(1.5f)
            )
        }
        // Persist the change
        setDuaTextSizeMultiplier(getApplication(), _state.value.textSizeMultiplier)
    }

    private fun decreaseTextSize() {
        // Steps of 0.1 down to 0.7; for example 0.75 becomes 0.65 and is clamped to 0.7, and that
        // clamped value is what gets stored.
        _state.update {
            it.copy(
                textSizeMultiplier = (it.textSizeMultiplier - 0.1f).coerceAtLeast(0.7f)
            )
        }
        // Persist the change
        setDuaTextSizeMultiplier(getApplication(), _state.value.textSizeMultiplier)
    }

    /**
     * Get formatted dua text for sharing/copying
     */
    fun getFormattedDuaText(
        includeArabic: Boolean = true,
        includeTransliteration: Boolean = true,
        includeMeaning: Boolean = true,
        includeSource: Boolean = true,
        includeFajilat: Boolean = true
    ): String {
        // Returns an empty string when no dua is current.
        val currentDua = _state.value.currentDua ?: return ""

        // Each section written ends with a blank line, and the final trim drops the trailing
        // whitespace; with only a meaning and a source in English the result is the Meaning line,
        // a blank line, then the Source line.
        return buildString {
            // The title is written only when includeArabic is on and the Arabic text is not blank,
            // so a dua with a title but no Arabic text is shared without its title.
            if (includeArabic && !currentDua.dua.isNullOrBlank()) {
                val guidText = currentDua.title
                if (!guidText.isNullOrBlank()) {
                    append("${currentDua.title}")
                    append("\n\n")
                }
            }
            if (includeArabic && !currentDua.dua.isNullOrBlank()) {
                append("${currentDua.dua}")
                append("\n\n")
            }
            if (includeTransliteration && !currentDua.transliteration.isNullOrBlank()) {
                // Labels switch between Bangla and English by the current language, and a
                // requested section with blank content is left out.
                append("${if(isBanglaLanguage()) "উচ্চারণ: " else "Transliteration: "}${currentDua.transliteration}")
                append("\n\n")
            }
            if (includeMeaning && !currentDua.meaning.isNullOrBlank()) {
                append("${if(isBanglaLanguage()) "অর্থ: " else "Meaning: "}${currentDua.meaning}")
                append("\n\n")
            }
            if (includeSource && !currentDua.source.isNullOrBlank()) {
                append("${if(isBanglaLanguage()) "সূত্র: " else "Source: "}${currentDua.source}")
                append("\n\n")
            }
            if (includeFajilat && !currentDua.benefit.isNullOrBlank()) {
                // The benefit block adds its own source line right after the benefit text, using
                // the same Bangla or English label as the dua's source section.
                append(Constants.localizedString.featureDua.benefitsAndDescription + ": ${currentDua.benefit}")
                append("\n\n")
                append("${if(isBanglaLanguage()) "সূত্র: " else "Source: "}${currentDua.benefitSource}")
                append("\n")
            }
        }.trim()
    }

    companion object {
        /**
         * Factory method to create ViewModel with Application
         */
        fun create(
            application: Application,
            repository: DuaRepositoryImpl,
            categoryId: String,
            initialDuaId: String,
            searchText: String = "",
            categoryTitle: String = "",
            isBookmark: Boolean = false,
            tagName: String = ""
        ): DuaDetailsViewModel {
            // Passes each argument to the constructor by name, with defaults matching the
            // constructor's.
            return DuaDetailsViewModel(
                application = application,
                repository = repository,
                categoryId = categoryId,
                initialDuaId = initialDuaId,
                searchText = searchText,
                categoryTitle = categoryTitle,
                isBookmark = isBookmark,
                tagName = tagName
            )
        }
    }
}
