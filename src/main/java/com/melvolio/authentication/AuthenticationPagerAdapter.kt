/*
 * Supplies a two-page ViewPager2 pager with registration first and verification second. The page
 * count comes from the fragment list, and each page request builds a fresh fragment that replaces
 * that page's list entry.
 */
package com.melvolio.authentication

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.melvolio.app_intro.auth.RegistrationFragment
import com.melvolio.app_intro.auth.VerificationFragment

class AuthenticationPagerAdapter(
    fragmentActivity: FragmentActivity?, private val willShowSkipButton: Boolean
) :
    FragmentStateAdapter(fragmentActivity!!) {

    /**
     * One fragment per page; its size sets the page count, while createFragment only tells
     * position 0 from every other position.
     */
    val appIntroFragmentList: ArrayList<Fragment> =
        arrayListOf(
            RegistrationFragment.newInstance(willShowSkipButton),
            VerificationFragment.newInstance(),

            )

    /**
     * Builds a new instance for the page on each call and stores it in the list.
     */
    override fun createFragment(position: Int): Fragment {
        // Position 0 gets registration with the skip-button flag; any other position, here 1, gets
        // verification.
        val fragment = if (position == 0) RegistrationFragment.newInstance(willShowSkipButton) else VerificationFragment.newInstance()
        appIntroFragmentList[position] = fragment
        return fragment
    }

    override fun getItemCount(): Int {
        return appIntroFragmentList.size
    }

}
