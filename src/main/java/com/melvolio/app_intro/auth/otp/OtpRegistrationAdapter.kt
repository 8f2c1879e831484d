/*
 * Supplies the OTP pages to ViewPager2 from a list built once per adapter: registration at
 * position 0, verification at position 1.
 */
package com.melvolio.app_intro.auth.otp

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class OtpRegistrationAdapter(fragmentActivity: FragmentActivity) : FragmentStateAdapter(fragmentActivity) {
    val otpRegistrationFragmentList = arrayListOf<Fragment>(
        OtpRegistrationFragment(),
        OtpVerificationFragment(),
    )

    /**
     * Hands back the instance held in the list.
     */
    override fun createFragment(position: Int): Fragment = otpRegistrationFragmentList[position]

    override fun getItemCount(): Int = otpRegistrationFragmentList.size
}
