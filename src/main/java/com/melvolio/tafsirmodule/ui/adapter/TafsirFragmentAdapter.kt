/*
 * Shows one FragmentTafsir page per verse in a ViewPager2: 6236 pages, where position is the verse
 * ID minus one. scrollToSection stores a target verse and a section key and then moves the pager,
 * so that createFragment can give the key to that verse's page when it builds it. The share and
 * tafsir-selection commands go to the page now shown, which currentTafsir finds.
 */
package com.melvolio.tafsirmodule.ui.adapter

import android.util.Log

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

import com.melvolio.tafsirmodule.ui.view.FragmentTafsir

import java.util.HashMap

class TafsirFragmentAdapter(fa: FragmentActivity, private val viewPager: ViewPager2) : FragmentStateAdapter(fa) {

    private val TAG = "TafsirFragmentAdapter"
    /**
     * Keyed by position, not verse ID, and holds strong references. Entries are only added, never
     * removed.
     */
    private val tafsirHashMap = HashMap<Int, FragmentTafsir>()
    /**
     * Has no effect until scrollToSection sets verseID, because createFragment checks verseID
     * first.
     */
    private var scrollToKey = "SCROLL_TO_TOP"
    private var verseID: Int? = null
    private val fragmentManager = fa.supportFragmentManager

    override fun getItemCount(): Int = 6236

    override fun createFragment(position: Int): Fragment {
        val verseID = position + 1
        Log.d(TAG, "createFragment: verseID: $verseID, this.verseID: ${this.verseID}")
        val tafsirFragment = FragmentTafsir(verseID = verseID)
        tafsirHashMap[position] = tafsirFragment
        // Only a newly built page gets the key. If the target verse's page already exists, moving
        // the pager builds nothing and the key is not delivered.
        if (this.verseID != null && this.verseID == verseID) {
            tafsirFragment.scrollToValue = scrollToKey
        }
        return tafsirFragment
    }

    fun scrollToSection(verseID: Int, scrollTo: String) {
        this.scrollToKey = scrollTo
        this.verseID = verseID
        // Verse 7 goes to position 6.
        viewPager.currentItem = verseID - 1
    }

    fun openTafsirChangeDialog(){
        currentTafsir()?.openTafsirSelectionDialog()
    }

    fun shareTafsir(){
        currentTafsir()?.shareVerse()
    }

    private fun currentTafsir(): FragmentTafsir? {
        val position = viewPager.currentItem
        return tafsirHashMap[position]
            ?: fragmentManager.findFragmentByTag("f${getItemId(position)}") as? FragmentTafsir
    }
}
