/*
 * Switches the sura screen between a collapsing layout and a fixed one by toggling the app bar's
 * scroll flags and the bottom sheet's CoordinatorLayout behavior. setCoordinatorLayoutBehavior
 * captures the layout's original flags and behavior, and it must run before setBehaviour, which
 * either restores them or clears them to zero and null. A size-change listener keeps the bottom
 * sheet's lowest observed y so that setBehaviour can put it back there.
 */
package com.melvolio.tafsirmodule.ui.helper

import android.content.Context
import android.util.Log
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.appbar.AppBarLayout
import com.dorrovia.tos.quran.necessary.Utils
import com.dorrovia.utils.onSizeChanged
import com.melvolio.quranproject.databinding.ActivitySuraBinding

class FullScreenToggleHelper(private val binding: ActivitySuraBinding) {
    /**
     * Holds the flags captured in setCoordinatorLayoutBehavior and stays 0 until then, so
     * setBehaviour(true) before the capture leaves scrolling off.
     */
    private var appbarScrollFlags: Int = 0
    private var bottomBehavior: CoordinatorLayout.Behavior<*>? = null
    private var bottomBarY = 0f

    fun setCoordinatorLayoutBehavior() {
        // Save original flags
        val appBarParams = binding.appBar.appBar.layoutParams as AppBarLayout.LayoutParams
        appbarScrollFlags = appBarParams.scrollFlags

        // Save original behavior
        val bottomLayoutParams = binding.bottomSheetLayout.layoutParams as CoordinatorLayout.LayoutParams
        bottomBehavior = bottomLayoutParams.behavior

        binding.bottomSheetLayout.onSizeChanged {
            // Keeps only the largest y seen, which is the lowest position on screen.
            if (bottomBarY < binding.bottomSheetLayout.y) {
                bottomBarY = binding.bottomSheetLayout.y
            }
            Log.d("VERSES", "bottomBarY: $bottomBarY")
        }
        // Applies the stored preference at once, using the fixed layout when no preference was
        // ever saved.
        setBehaviour(binding.root.context.canExpandCollapse())
    }

    fun setBehaviour(expand: Boolean) {
        // Update appbar scroll flags
        (binding.appBar.appBar.layoutParams as AppBarLayout.LayoutParams).scrollFlags =
            if (expand) appbarScrollFlags else 0
        binding.appBar.appBar.requestLayout()

        // Update bottom bar behavior
        (binding.bottomSheetLayout.layoutParams as CoordinatorLayout.LayoutParams).behavior =
            if (expand) bottomBehavior else null
        // Puts the sheet back at its lowest recorded y in both modes.
        binding.bottomSheetLayout.y = bottomBarY
        binding.bottomSheetLayout.requestLayout()
    }

    private fun Context.canExpandCollapse(): Boolean {
        return Utils.getBoolean(this, "can_expand_collapse", false)
    }
}
