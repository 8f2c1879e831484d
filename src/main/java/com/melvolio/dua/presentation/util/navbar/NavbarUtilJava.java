/*
 * Sizes a placeholder navigation-bar view and makes the system status and navigation bars
 * transparent, so content can draw behind them. The public entry point installs a window-insets
 * listener that later sets the view's height to the bottom system inset, or to 0 if asked. It then
 * turns on fullscreen-layout flags, clears the translucent-status flag and sets both bar colors to
 * transparent. A second sizing path, setNavBarHeight with getNavigationBarSize, derives the bar
 * size instead by comparing the real display size with the usable display size.
 */
package com.melvolio.dua.presentation.util.navbar;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.view.ViewCompat;

public class NavbarUtilJava {
    public static void setNavBarHeightTransparent(Activity context, View navBar) {
        // -1 is only a default meaning "no explicit height": any value other than 0 lets the inset
        // listener use the system inset.
        setNavBarHeightTransparent(context, navBar, -1);
    }

    public static void setNavBarHeightTransparent(Activity context, View navBar, int navBarHeight) {
        // The height is not applied here; it is set whenever insets are next dispatched to navBar.
        setNavBarHeight21(navBar, navBarHeight);

        transparentStatusAndNavigation(context);
    }

    // Sizes the nav bar view from the difference between the real and the usable screen size.
    private static void setNavBarHeight(Activity context, View navBar, int navBarHeight) {

        // a height of 0 hides the nav bar view
        if (navBarHeight == 0) {
            navBar.getLayoutParams().height = 0;
            return;
        }

        //--- get the navigation bar size ---
        Point navigationBarSize = getNavigationBarSize(context);

        LayoutParams params = navBar.getLayoutParams();
        params.height = navigationBarSize.y ;

    }

    // Sizes the nav bar view from the bottom system window inset; a height of 0 hides it.
    private static void setNavBarHeight21(View navBar, int navBarHeight) {

        // The lambda captures navBarHeight, so a request for 0 keeps the view collapsed on every
        // later inset pass, such as a rotation. Otherwise, a bottom inset of 126 px gives a height
        // of 126.
        ViewCompat.setOnApplyWindowInsetsListener(navBar, (view, insets) -> {
            int height1 = (navBarHeight == 0) ? 0 : insets.getSystemWindowInsetBottom();
            int height2 = insets.getSystemWindowInsetBottom();
            Log.d("NAV_HEIGHT", "height1: " + height1);
            Log.d("NAV_HEIGHT", "height2: " + height2);
            navBar.getLayoutParams().height = height1;
            // Consuming the insets stops them from being passed on to the view's children.
            return insets.consumeSystemWindowInsets();
        });
    }

    /**
     * The axis on which usable size is smaller than real size gives the bar thickness. Landscape:
     * real 2340x1080 and usable 2214x1080 give (126, 1080). Portrait: real 1080x2340 and usable
     * 1080x2214 give (1080, 126). Equal sizes give (0, 0).
     */
    private static Point getNavigationBarSize(Context context) {

        Point appUsableSize = getAppUsableScreenSize(context);
        Point realScreenSize = getRealScreenSize(context);

        //landscape
        if (appUsableSize.x < realScreenSize.x)
            return new Point(realScreenSize.x - appUsableSize.x, appUsableSize.y);

        //portrait
        if (appUsableSize.y < realScreenSize.y)
            return new Point(appUsableSize.x, realScreenSize.y - appUsableSize.y);

        //hide navigation
        return new Point();
    }


    public static void transparentStatusAndNavigation(Activity context) {
        Window w = context.getWindow();

        // LAYOUT_FULLSCREEN lets content extend under the status bar, and LAYOUT_STABLE keeps the
        // reported insets constant.
        w.getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

        // FLAG_TRANSLUCENT_STATUS would override the transparent color set next, so it is cleared
        // first.
        setWindowFlag(w, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, false);
        w.setStatusBarColor(Color.TRANSPARENT);
        w.setNavigationBarColor(Color.TRANSPARENT);
    }


    private static void setWindowFlag(final Window w, final int bits, boolean on) {
        WindowManager.LayoutParams lp = w.getAttributes();
        if (on) {
            lp.flags |= bits;
        } else {
            // Only the given bits are changed; every other window flag keeps its value.
            lp.flags &= ~bits;
        }
        w.setAttributes(lp);
    }



    //usable
    private static Point getAppUsableScreenSize(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // If there is no window manager, the result is (0, 0), so size comparisons treat the bar
        // as absent.
        if (windowManager == null) return new Point();
        Display display = windowManager.getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        return size;
    }

    private static Point getRealScreenSize(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (windowManager == null) return new Point();
        Display display = windowManager.getDefaultDisplay();
        Point size = new Point();
        display.getRealSize(size);
        return size;
    }
}
