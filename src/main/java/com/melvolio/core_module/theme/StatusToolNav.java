package com.melvolio.core_module.theme;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.util.TypedValue;


/**
 * First estimates of the system bar and toolbar heights, and the transparent system bars, for the
 * reader that draws its own bar backgrounds.
 */
public class StatusToolNav {

    public static int getStatusBarHeight(Activity activity) {
        return StatusToolNavHelperKt.getStatusBarHeight(activity);
    }

    /**
     * The theme's actionBarSize in pixels, or 0 when the theme has none.
     */
    public static int getActionBarHeight(Activity activity) {
        TypedValue tv = new TypedValue();
        if (activity.getTheme().resolveAttribute(androidx.appcompat.R.attr.actionBarSize, tv, true)) {
            return TypedValue.complexToDimensionPixelSize(tv.data, activity.getResources().getDisplayMetrics());
        }
        return 0;
    }

    /**
     * The screen height the app cannot use: the real display height less the usable height. The
     * status bar lies inside the usable height (statusBarHeight is not part of the difference), so
     * the difference is the navigation bar alone; it is 0 when there is none or when it is hidden.
     */
    public static int getNavigationBarHeight(Activity activity, int statusBarHeight) {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int usableHeight = metrics.heightPixels;
        activity.getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
        int realHeight = metrics.heightPixels;
        return Math.max(realHeight - usableHeight, 0);
    }

    public static void transparentStatusAndNavigation(Activity activity) {
        StatusToolNavHelperKt.transparentStatusAndNavigation(activity);
    }
}
