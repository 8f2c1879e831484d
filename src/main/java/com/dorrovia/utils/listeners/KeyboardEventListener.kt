/*
 * Adds a global-layout listener that compares the root view's height with the visible window frame
 * on every layout pass and decides whether the soft keyboard is up. The callback fires only on
 * transitions between hidden and shown, never on repeated layouts in the same state.
 */
package com.dorrovia.utils.listeners

import android.graphics.Rect
import android.util.Log
import android.view.View
import android.view.ViewTreeObserver

fun View.keyboardDetection(onKeyboardVisibilityChanged: (Boolean) -> Unit) {
    // Captured by the listener lambda, so it persists across layout passes and starts as hidden.
    var keyboardShown: Boolean = false
    viewTreeObserver.addOnGlobalLayoutListener(ViewTreeObserver.OnGlobalLayoutListener {
        val visibleDisplayFrame = Rect()
        getWindowVisibleDisplayFrame(visibleDisplayFrame)
        // For example, a root height of 2000 and a frame bottom of 1200 give 800, which exceeds
        // the threshold of 300, so the keyboard counts as shown.
        val heightDiff = rootView.height - visibleDisplayFrame.bottom

        Log.d("DREG", "keypadHeight = $heightDiff")
        // The keyboard counts as shown once it covers more than 15% of the root view
        val estimatedkeyboardHeight = rootView.height * 0.15
        if (heightDiff > estimatedkeyboardHeight) {
            if (!keyboardShown) {
                keyboardShown = true
                onKeyboardVisibilityChanged(keyboardShown)
            }
        } else if (keyboardShown) {
            keyboardShown = false
            onKeyboardVisibilityChanged(keyboardShown)
        }
    })
}
