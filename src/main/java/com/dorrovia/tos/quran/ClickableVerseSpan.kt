/*
 * Makes the verse numbers in drawer text tappable and tints them with the primary color. A tap
 * closes the left drawer if it is open, scrolls the verse list to the tapped verse, and opens that
 * verse's details, passing along the scroll target it was built with.
 */
package com.dorrovia.tos.quran

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

import androidx.core.content.ContextCompat

import com.melvolio.quranproject.R
import com.melvolio.quranproject.databinding.QuranVerseslist2Binding

class ClickableVerseSpan(
    var mWord: String?,
    private val binding: QuranVerseslist2Binding,
    private val activity: VersesListActivity,
    private val scrollTo: String
) : ClickableSpan() {


    override fun onClick(widget: View) {

        if (binding.drawerLayout.isDrawerOpen(binding.leftDrawer)) {
            binding.drawerLayout.closeDrawer(binding.leftDrawer)
        }
        // mWord holds a 1-based verse number as text, so "5" becomes list position 4; a null or
        // non-numeric word throws here.
        val i = mWord!!.toInt() - 1
        val viewHolder = binding.rvSura.getChildAt(0)
        // Center the verse vertically in the list
        val offset = binding.rvSura.height / 2 - (viewHolder?.height
            ?: 0) / 2
        // The first visible row's height stands in for the target row's height. For example, a
        // 1800 px list with a 600 px row gives offset 600, and an empty list gives offset 900.
        activity.rvSuraLayoutManager.scrollToPositionWithOffset(i, offset)
        activity.ayahDetails(i, scrollTo)

    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.color = ContextCompat.getColor(activity, R.color.primaryColor)
    }

}
