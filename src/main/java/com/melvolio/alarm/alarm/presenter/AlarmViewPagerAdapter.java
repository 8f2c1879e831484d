/*
 * Builds the ViewPager2 pages for the alarm screen. The mosque-mode flag is read again on every
 * call, and when it is on there are two pages: the alarm page, then the mosque-mode page. When it
 * is off, only the alarm page is shown. The AlarmParams given to the constructor is shared by both
 * pages.
 */
package com.melvolio.alarm.alarm.presenter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

class AlarmViewPagerAdapter extends FragmentStateAdapter {

    private final AlarmParams alarmParams;

    public AlarmViewPagerAdapter(@NonNull FragmentActivity fragmentActivity, AlarmParams alarmParams) {
        super(fragmentActivity);
        this.alarmParams = alarmParams;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        if (MosjidModeHelperKt.isMosqueModeEnabled()) {
            switch (position) {
                case 0:
                    return new AlarmFragment(alarmParams);
                case 1:
                    return new MosqueModeFragment(alarmParams);
                // Positions past the page count fall back to an empty page instead of failing.
                default:
                    return new EmptyFragment();
            }
        } else {
            if (position == 0) {
                return new AlarmFragment(alarmParams);
            } else {
                return new EmptyFragment();
            }

        }
    }

    @Override
    public int getItemCount() {
        // This count must match the positions createFragment handles. Otherwise the pager would
        // show empty pages.
        return MosjidModeHelperKt.isMosqueModeEnabled() ? 2 : 1;
    }
}
