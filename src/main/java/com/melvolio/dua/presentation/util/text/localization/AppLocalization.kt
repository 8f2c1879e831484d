package com.melvolio.dua.presentation.util.text.localization

import com.melvolio.core_module.isBanglaLanguage

/**
 * The dua bookmark screens' messages in the current language (Bangla, else English); each read
 * checks the language again.
 */
object AppLocalization {

    val anErrorOccurredText: String
        get() = if (isBanglaLanguage()) "একটি ত্রুটি হয়েছে" else "An error occurred"

    val noBookmarkInTagText: String
        get() = if (isBanglaLanguage()) "এই ফোল্ডারে কোন বুকমার্ক নেই" else "No bookmarks in this folder"

    val failedToLoadText: String
        get() = if (isBanglaLanguage()) "লোড করা যায়নি" else "Failed to load"
}
