/*
 * Supplies ViewPager2 with two pages: position 0 is a NamajInfoFragment for the "wakt" column and
 * position 1 one for the "fajayel" column, and both share the activity's colour model. Any other
 * position falls back to the wakt page.
 */
package com.melvolio.namajinfo;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.melvolio.core_module.theme.ColorModel;

public class NamajInfoPagerAdapter extends FragmentStateAdapter {

    private final ColorModel colorModel;

    NamajInfoPagerAdapter(FragmentActivity fa, ColorModel colorModel) {
        super(fa);
        this.colorModel = colorModel;
    }

    @Override
    public Fragment createFragment(int position) {

        switch (position) {
            default:
            case 0:
                return new NamajInfoFragment("wakt",this.colorModel);
            case 1:
                return new NamajInfoFragment("fajayel",this.colorModel);
        }
    }

    @Override
    public int getItemCount() {
        return 2;
    }
}
