/*
 * Supplies a two-page pager in which position 1 builds a HolidaysFragment and position 0 builds an
 * ImportantDaysFragment, both sharing the ColorModel given at construction.
 */
package com.melvolio.importantdays

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.melvolio.core_module.theme.ColorModel
import com.melvolio.core_module.theme.DrawableUtils

class ImportantAndHolidaysPagerAdapter(
    fragmentActivity: FragmentActivity,
    private val colorModel: ColorModel,
    private val drawableUtils: DrawableUtils
) :
    FragmentStateAdapter(fragmentActivity) {

    override fun getItemCount(): Int = 2

    override fun createFragment(position: Int): Fragment {

        // Only the important-days page also receives drawableUtils.
        return if (position == 1)
            HolidaysFragment(colorModel)
        else
            ImportantDaysFragment(colorModel = colorModel, drawableUtils = drawableUtils)

    }


}
