/*
 * Lists the closed set of actions the dua details screen can send. Because the class is sealed, a
 * `when` over it can be exhaustive. Actions without data are singleton objects, and actions that
 * carry values are data classes.
 */
package com.melvolio.dua.presentation.screen.dua_details

sealed class DuaDetailsEvent {
    data class OnPageChange(val pageIndex: Int) : DuaDetailsEvent()
    object OnBookmarkToggle : DuaDetailsEvent()
    object OnBookmarkDialogDismiss : DuaDetailsEvent()
    object OnShareDismiss : DuaDetailsEvent()
    data class OnBookmarkChanged(val isBookmarked: Boolean) : DuaDetailsEvent()

    /**
     * Every flag defaults to true, so OnCopyText() with no arguments asks for all four parts.
     */
    data class OnCopyText(
        val includeArabic: Boolean = true,
        val includeTransliteration: Boolean = true,
        val includeMeaning: Boolean = true,
        val includeSource: Boolean = true
    ) : DuaDetailsEvent()
    object OnCopySuccessDismiss : DuaDetailsEvent()

    object OnShareClick : DuaDetailsEvent()
    object OnTextSizeIncrease : DuaDetailsEvent()
    object OnTextSizeDecrease : DuaDetailsEvent()
    object OnNavigateNext : DuaDetailsEvent()
    object OnNavigatePrevious : DuaDetailsEvent()

    object OnRetry : DuaDetailsEvent()

    object OnAudioStarted : DuaDetailsEvent()
    object OnAudioStopped : DuaDetailsEvent()
    object OnReportClick : DuaDetailsEvent()
}
