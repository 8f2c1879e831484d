/*
 * Shows one FragmentSura page per sura in a ViewPager2 and passes commands on to the sura pages
 * that are currently alive. Page position is the sura number minus one, so sura 2 is position 1.
 * createFragment records each new page in a map and hands it any pending scroll intent for its
 * sura. The public methods find pages through that map and do nothing for a sura whose page is not
 * alive.
 */
package com.melvolio.tafsirmodule.ui.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

import com.melvolio.tafsirmodule.ui.helper.AutoScrollHelper
import com.melvolio.tafsirmodule.ui.view.FragmentSura

import java.lang.ref.WeakReference

class SuraViewPagerAdapter(fa: FragmentActivity, private val viewPager: ViewPager2) : FragmentStateAdapter(fa) {

    /**
     * Weak references, so fragments the pager drops are not kept alive here. A lookup returns null for
     * suras that are not currently live.
     */
    private val suraFragmentMap = HashMap<Int, WeakReference<FragmentSura>>()
    /**
     * Pending scroll target, set by scrollToVerse and read by createFragment for a page that the
     * page change is about to build.
     */
    private var scrollIntent: FragmentSura.ScrollIntent? = null

    private fun getFragment(sura: Int): FragmentSura? {
        return suraFragmentMap[sura]?.get()
    }

    /**
     * Returns 1 when the sura's page is not alive.
     */
    fun getLastReadVerse(sura: Int): Int {
        return getFragment(sura)?.getLastReadVerse() ?: 1
    }

    /**
     * The stored intent reaches a page the pager has not built yet, and the direct call reaches a
     * page that already exists. A verse of zero or less clears the intent but is still passed to
     * the direct call.
     */
    fun scrollToVerse(sura: Int, verse: Int, action: String? = null, navigateToSura: Boolean = true) {
        if (navigateToSura) {
            this.scrollIntent =
                if (verse > 0) FragmentSura.ScrollIntent(suraNo = sura, verse = verse, action = action) else null
            viewPager.setCurrentItem(sura - 1, false)
        }
        getFragment(sura)?.scrollToVerse(verse)
    }

    /**
     * Map entries are never removed, so keys of pages that were dropped stay in the map, and their
     * null lookups are skipped.
     */
    fun reloadVerseLists(){
        suraFragmentMap.keys.forEach { sura ->
            getFragment(sura)?.reloadList()
        }
    }

    fun notifyDatasetChanged() {
        suraFragmentMap.keys.forEach { sura ->
            getFragment(sura)?.notifyDatasetChanged()
        }
    }

    fun autoScroll(sura: Int, autoScrollHelper: AutoScrollHelper) {
        getFragment(sura)?.startAutoScroll(autoScrollHelper)
    }

    /**
     * Fixed page count, one per sura.
     */
    override fun getItemCount(): Int = 114

    override fun createFragment(position: Int): Fragment {
        val suraNo = position + 1
        val fragment = FragmentSura(suraNo = suraNo)
        suraFragmentMap[suraNo] = WeakReference(fragment)
        // The intent is not cleared after it is handed over, so a later re-creation of the same
        // sura's page receives it again.
        if (scrollIntent?.suraNo == suraNo) {
            fragment.scrollIntent = scrollIntent
        }
        return fragment
    }
}
