/*
 * Gives a placeholder status-bar view the system status-bar height and colors the status bar.
 * setStatusBarHeightWithTransparency first sets the translucent-status flag and sizes the view
 * from the platform "status_bar_height" dimension. It then calls transparentStatus, which clears
 * that same flag again, enables layout under the status bar and applies the given color.
 */
package com.melvolio.dua.presentation.util.statusbar;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;

public class StatusBarUtilJava {


    public static void setStatusBarHeightWithTransparency(Activity context, View statusBar, int color) {
        // transparentStatus clears this flag again later in the same call, so the window ends with
        // it off.
        context.getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        LayoutParams params = statusBar.getLayoutParams();
        params.height = getStatusBarHeight(context);
        transparentStatus(context, color);
    }


    public static int getStatusBarHeight(Activity activity) {
        return getStatusBarHeightFromDimen(activity);
    }

    // status bar height taken from the system dimension resource
    public static int getStatusBarHeightFromDimen(Activity activity) {
        int result = 0;
        int resourceId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier returns 0 when the resource does not exist, so the height stays 0 in that
        // case.
        if (resourceId > 0) {
            result = activity.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    public static void transparentStatus(Activity context, int color) {
        Window w = context.getWindow();
        w.getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        // Clearing the translucent flag is needed for setStatusBarColor to take effect.
        setWindowFlag(w, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, false);
        w.setStatusBarColor(color);
    }




    private static void setWindowFlag(final Window w, final int bits, boolean on) {
        WindowManager.LayoutParams lp = w.getAttributes();
        if (on) {
            lp.flags |= bits;
        } else {
            lp.flags &= ~bits;
        }
        w.setAttributes(lp);
    }




}
