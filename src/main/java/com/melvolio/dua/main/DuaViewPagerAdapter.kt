/*
 * Supplies three ViewPager2 pages: position 0 is the dua item list, 1 the category list and 2 the
 * bookmark list. Each page's fragment is cached in its own field. createFragment clears that field
 * before building, so the pager gets a new instance every time it asks, while a direct call to
 * fragment(position) returns the cached instance. Positions outside 0 to 2 fall back to the item
 * list.
 */
package com.melvolio.dua.main

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class DuaViewPagerAdapter(fragmentActivity: FragmentActivity) : FragmentStateAdapter(fragmentActivity) {
    private var fragmentOne: Fragment? = null
    private var fragmentTwo: Fragment? = null
    private var fragmentThree: Fragment? = null

    /**
     * FragmentStateAdapter expects a new fragment from every createFragment call, and clearing the
     * field first guarantees that. An out-of-range position, for example 5, clears fragmentOne and
     * then builds a new DuaItemFragment.
     */
    override fun createFragment(position: Int): Fragment {
        when (position) {
            1 -> fragmentTwo = null
            2 -> fragmentThree = null
            else -> fragmentOne = null
        }
        return fragment(position)
    }

    fun fragment(position: Int): Fragment {
        return when (position) {
            0 -> {
                duaListFragment()
            }
            1 -> {
                duaCategoryListFragment()
            }
            2 -> {
                duaBookmarkListFragment()
            }
            else -> duaListFragment()
        }
    }

    private fun duaListFragment(): Fragment {
        // The latest page fragment created for the pager is kept, so asking for the same position
        // again returns that instance.
        return fragmentOne ?: DuaItemFragment().also { fragmentOne = it }
    }

    private fun duaCategoryListFragment(): Fragment {
        return fragmentTwo ?: DuaCategoryFragment().also { fragmentTwo = it }
    }

    private fun duaBookmarkListFragment(): Fragment {
        return fragmentThree ?: DuaBookmarkFragment().also { fragmentThree = it }
    }

    /**
     * This count matches positions 0 to 2 handled in fragment(), so the else branch is never
     * reached through the pager.
     */
    override fun getItemCount(): Int = 3
}
