/*
 * Walks the TabLayout's first child, the strip of tab views, and restyles each TextView inside
 * each tab: a font asset chosen by Constants.LANGUAGE_CODE and a size scaled by increaseDecrease.
 */
package com.melvolio.core_module.presentation.components.tab

import android.graphics.Typeface
import android.util.TypedValue
import android.view.ViewGroup
import android.widget.TextView

import com.google.android.material.tabs.TabLayout
import com.melvolio.core_module.increaseDecrease
import com.melvolio.core_module.core.util.font.FontUtils
import com.melvolio.core_module.localization.Constants

// Applies the current language font and the scaled text size to every tab label.
fun TabLayout.customizeTabDesign() {
    for (i1 in 0..(this.getChildAt(0) as ViewGroup).childCount) {
        // Nullable cast because getChildAt gives null at an index with no child; those entries are
        // skipped.
        val tab = (this.getChildAt(0) as ViewGroup).getChildAt(i1) as ViewGroup?
        if (tab != null) {
            for (i2 in 0..tab.childCount) {
                val tabSelect = tab.getChildAt(i2)
                if (tabSelect is TextView) {
                    FontUtils.returnCurrentFont(Constants.LANGUAGE_CODE).assetFont?.let { mAssetFont ->
                        tabSelect.typeface =
                            Typeface.createFromAsset(context.assets, mAssetFont )
                    }

                    // Sized in sp from a base of 17, so a factor of 1.2 gives 20.4sp.
                    tabSelect.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17f * increaseDecrease)
                }
            }
        }
    }
}
