package com.dorrovia.tos.quran

import android.view.View
import android.text.style.ClickableSpan
import com.dorrovia.tos.quran.necessary.Utils
import com.melvolio.quranproject.databinding.QuranVerseslist2Binding

/**
 * A verse number in the commentary drawer: a tap closes the drawer and opens that verse's details,
 * scrolled to the commentary named by scrollTo.
 */
class WordClickableSpan(
    private val word: String,
    private val binding: QuranVerseslist2Binding,
    private val activity: VersesListActivity,
    private val scrollTo: String
) : ClickableSpan() {

    override fun onClick(widget: View) {
        val verseId = Utils.getEnglishNumber(word)
        val position = activity.versesItems?.indexOfFirst { it.verse_id == verseId } ?: -1
        binding.drawerLayout.closeDrawers()
        activity.ayahDetails(position, scrollTo)
    }
}
