package com.melvolio.authentication

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.melvolio.app_intro.auth.RegistrationFragment
import com.melvolio.app_intro.auth.VerificationFragment

/**
 * Throws if fragmentActivity is null, since FragmentStateAdapter needs a non-null activity.
 */
class AuthenticationPagerAdapter(
    fragmentActivity: FragmentActivity?, willShowSkipButton: Boolean
) :
    FragmentStateAdapter(fragmentActivity!!) {

    /**
     * Page order is fixed: index 0 is registration, index 1 is verification.
     */
    val appIntroFragmentList: ArrayList<Fragment> =
        arrayListOf(
            RegistrationFragment.newInstance(willShowSkipButton),
            VerificationFragment.newInstance(),

            )

    /**
     * Returns the same instances built with the adapter rather than new ones per call.
     */
    override fun createFragment(position: Int): Fragment {
        return appIntroFragmentList[position]
    }

    override fun getItemCount(): Int {
        return appIntroFragmentList.size
    }

}
