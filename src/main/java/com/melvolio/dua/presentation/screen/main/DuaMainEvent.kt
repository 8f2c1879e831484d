package com.melvolio.dua.presentation.screen.main

/**
 * Represents user actions or events triggered from the UI that affect
 * the DuaMainScreen logic (search, drawer, retry, etc.).
 */
sealed class DuaMainEvent {
    // --- Navigation events ---
    data class OnTabSelected(val tabIndex: Int) : DuaMainEvent()
    object OnDrawerOpen : DuaMainEvent()
    object OnDrawerClose : DuaMainEvent()
    /**
     * Carries both ids so the handler can open a dua inside its own category.
     */
    data class OnDrawerDuaClick(val categoryId: String, val duaId: String) : DuaMainEvent()
    data class OnDrawerCategoryClick(val categoryId: String) : DuaMainEvent()
    object OnBackPress : DuaMainEvent()

    // --- Search experience events ---
    object OnSearchActivate : DuaMainEvent()
    object OnSearchDeactivate : DuaMainEvent()
    data class OnSearchQueryChange(val query: String) : DuaMainEvent()
    /**
     * Distinct from OnSearchQueryChange, which fires on every keystroke; this fires when a query
     * is submitted.
     */
    data class OnSearchSubmit(val query: String) : DuaMainEvent()
    object OnSearchClear : DuaMainEvent()

    // --- Feedback & messaging ---
    object OnErrorDismiss : DuaMainEvent()
    object OnRetry : DuaMainEvent()

    // --- Update checking ---
    object OnUpdateLaterClick : DuaMainEvent()
    /**
     * Sent once the up-to-date message has been displayed, so it is not shown again.
     */
    object OnUpToDateMessageShown : DuaMainEvent()
    object OnCheckForUpdates : DuaMainEvent()

    // --- Language database management ---
    object OnDownloadLanguageDb : DuaMainEvent()
    /**
     * Skip, cancel and dismiss are separate events because each ends the language download flow at
     * a different stage.
     */
    object OnSkipLanguageDownload : DuaMainEvent()
    object OnCancelDownload : DuaMainEvent()
    object OnLanguageNotAvailableDismiss : DuaMainEvent()
    object OnStartDuaDownload : DuaMainEvent()
    object OnDownloadSuccessDismiss : DuaMainEvent()
}
