package com.dorrovia.tos.quran.new_design

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * The pages of the Quran home in tab order: suras, paras, bookmarks and the subject-wise web page.
 */
class ViewPagerAdapter(fragmentActivity: FragmentActivity) : FragmentStateAdapter(fragmentActivity) {

    override fun getItemCount(): Int = 4

    override fun createFragment(position: Int): Fragment = when (position) {
        0 -> SuraListFragment()
        1 -> ParaListFragment()
        2 -> BookMarkListFragment()
        else -> SubjectiveWebViewFragment()
    }
}
