/*
 * Extension that checks a view on every global layout pass and reports soft-keyboard appearance
 * changes to a callback.
 */
package com.utils.listeners

import android.graphics.Rect
import android.util.Log
import android.view.View

fun View.keyboardDetection(onKeyboardVisibilityChanged: (Boolean) -> Unit) {
    // Captured per call, so the callback fires only on transitions.
    var isKeyboardVisible = false

    viewTreeObserver.addOnGlobalLayoutListener {
        val rect = Rect()
        getWindowVisibleDisplayFrame(rect)

        val screenHeight = rootView.height
        val keypadHeight = screenHeight - rect.bottom

        Log.d("DREG", "keypadHeight = $keypadHeight")

        // Counts as visible above 15%: a 2000 px root with 400 px hidden gives 400 > 300.
        if (keypadHeight > screenHeight * 0.15) { // Keyboard is visible
            if (!isKeyboardVisible) {
                isKeyboardVisible = true
                onKeyboardVisibilityChanged(true)
            }
        } else { // Keyboard is hidden
            if (isKeyboardVisible) {
                isKeyboardVisible = false
                onKeyboardVisibilityChanged(false)
            }
        }
    }

}
