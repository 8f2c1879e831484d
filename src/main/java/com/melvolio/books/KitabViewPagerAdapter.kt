/*
 * Supplies the three book pages to the pager: position 0 a non-trending KitabListFragment, 1 a
 * KitabListFragmentOffline, 2 a trending KitabListFragment. Each page is created lazily once and
 * then reused, so fragment(position) gives KitabActivity the same object createFragment gave the
 * pager.
 */
package com.melvolio.books

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class KitabViewPagerAdapter(fragmentActivity: FragmentActivity) :
    FragmentStateAdapter(fragmentActivity) {

    private val fragmentOne: Fragment by lazy {
        KitabListFragment().apply {
            setWillShowTrendingKitab(false)
        }
    }
    private val fragmentThree: Fragment by lazy {
        KitabListFragment().apply {
            setWillShowTrendingKitab(true)
        }
    }
    private val fragmentTwo: Fragment by lazy {
        KitabListFragmentOffline()
    }

    override fun getItemCount(): Int {
        return 3
    }

    override fun createFragment(position: Int): Fragment {
        return this.fragment(position)
    }

    /**
     * Any position outside 0 to 2 falls back to the first page rather than throwing.
     */
    fun fragment(position: Int): Fragment {
        return when (position) {
            0 -> kitabListFragment()
            1 -> kitabListFragmentOffline()
            2 -> kitabListFragmentTrending()
            else -> kitabListFragment()
        }
    }

    private fun kitabListFragment(): Fragment {
        return fragmentOne
    }

    private fun kitabListFragmentOffline(): Fragment {
        return fragmentTwo
    }

    private fun kitabListFragmentTrending(): Fragment {
        return fragmentThree
    }

}
