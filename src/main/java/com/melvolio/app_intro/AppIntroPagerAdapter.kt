/*
 * Supplies the six intro pages to ViewPager2 in a fixed order, from privacy policy to
 * verification. The list is built once per adapter, createFragment returns the stored instance at
 * each position, and the item count is the list size, which AppIntroActivity reads as totalItem.
 */
package com.melvolio.app_intro

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.melvolio.app_intro.auth.RegistrationFragment
import com.melvolio.app_intro.auth.VerificationFragment

class AppIntroPagerAdapter(activity: FragmentActivity?) : FragmentStateAdapter(activity!!) {
    val appIntroFragmentList: ArrayList<Fragment> = arrayListOf(
        PrivacyPolicyFragment.newInstance(),
        LanguageFragment.newInstance(),
        LocationFragment.newInstance(),
        PrayerAlarmFragment.newInstance(),
        RegistrationFragment.newInstance(),
        VerificationFragment.newInstance(),
    )

    override fun createFragment(position: Int): Fragment = appIntroFragmentList[position]

    override fun getItemCount(): Int = appIntroFragmentList.size
}
