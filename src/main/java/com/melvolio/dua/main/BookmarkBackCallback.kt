/*
 * Handles the back gesture on the bookmark screen: with a folder open it closes the folder,
 * otherwise it hands control back to the activity.
 */
package com.melvolio.dua.main

import androidx.activity.OnBackPressedCallback
import androidx.compose.runtime.MutableState

class BookmarkBackCallback(
    private val fragment: DuaBookmarkFragment,
    private val selectedTagState: MutableState<String?>
) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        // Inside a folder, back returns to the folder list
        if (selectedTagState.value != null) {
            fragment.duaActivity.accessBackPress {
                selectedTagState.value = null
            }
        } else {
            // Turning this callback off means later back presses are no longer intercepted by it.
            isEnabled = false
            fragment.duaActivity.afterBackPressed()
        }
    }
}
