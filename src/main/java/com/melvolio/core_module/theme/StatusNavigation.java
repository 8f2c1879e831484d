/*
 * Colors an activity's status and navigation bars, painting the supplied views when given or the
 * window's own bars when a view is null. It then sets or clears the light-bar flags according to
 * whether ColorUtils judges the status color light. Colors come from a ColorModel that ColorUtils
 * builds from the activity on first use and caches.
 */
package com.melvolio.core_module.theme;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;

public class StatusNavigation {

    private Activity activity;
    private ColorUtils colorUtils;
    private ColorModel colorModel;

    public StatusNavigation(Activity activity){
        this.activity = activity;
    }

    /**
     * The context must be an Activity; anything else throws ClassCastException here.
     */
    public StatusNavigation(Context context){
        this.activity = (Activity)context;
    }

    public void setStatusNavigationColor(View statusBar, View navBar){
        int statusBarColor = getColorModel().getStatusBarColorInt();
        int navBarColor = getColorModel().getNavigationColorInt();

        if(statusBar != null){
            statusBar.setBackgroundColor(statusBarColor);
        } else {
            activity.getWindow().setStatusBarColor(statusBarColor);
        }

        if(navBar != null){
            navBar.setBackgroundColor(navBarColor);
        } else {
            activity.getWindow().setNavigationBarColor(navBarColor);
        }

        // Icon contrast follows the status bar color only; the navigation color has no effect on
        // the choice.
        boolean color = getColorUtils().willBeLight(statusBarColor);
        setStatusNavButtonColor(color);

    }

    /**
     * Same flow with explicit colors, so the cached color model is not loaded by this method.
     */
    public void setStatusNavigationColor(View statusBar, int statusBarColor, View navBar, int navBarColor){
        if(statusBar != null){
            statusBar.setBackgroundColor(statusBarColor);
        } else {
            activity.getWindow().setStatusBarColor(statusBarColor);
        }

        if(navBar != null){
            navBar.setBackgroundColor(navBarColor);
        } else {
            activity.getWindow().setNavigationBarColor(navBarColor);
        }

        boolean color = getColorUtils().willBeLight(statusBarColor);
        setStatusNavButtonColor(color);

    }

    public void setStatusNavigationColorTransparent(View statusBar, View navBar){
        int statusBarColor = getColorModel().getStatusBarColorInt();
        int transparentColor = getColorModel().getStatusBarTransparentColorInt();
        int transparentDarkColor = getColorModel().getNavigationTransparentColorInt();

        // With views, the model's transparent colors are painted on them; without views, the
        // window bars become fully transparent.
        if(statusBar != null){
            statusBar.setBackgroundColor(transparentColor);
        } else {
            activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
        }

        if(navBar != null){
            navBar.setBackgroundColor(transparentDarkColor);
        } else {
            activity.getWindow().setNavigationBarColor(Color.TRANSPARENT);
        }
        // Icon contrast is still chosen from the opaque status color, not the transparent one
        // being shown.
        boolean color = getColorUtils().willBeLight(statusBarColor);

        setStatusNavButtonColor(color);

    }

    public void setStatusNavButtonColor(boolean light){
        if(light) {
            setLightStatusNav();
        }
        else {
            clearLightStatusNav();
        }
    }


    /**
     * Adds both light-bar flags with OR so other system UI flags stay set; light flags give dark
     * icons for light bar backgrounds.
     */
    private void setLightStatusNav() {
        // the light bar flags
        activity.getWindow().getDecorView().setSystemUiVisibility(activity.getWindow().getDecorView().getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
    }

    private void clearLightStatusNav() {
        // clears the same bits set by setLightStatusNav
        activity.getWindow().getDecorView().setSystemUiVisibility(activity.getWindow().getDecorView().getSystemUiVisibility() & ~(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR));
    }


    private ColorUtils getColorUtils(){
        if(colorUtils == null){
            colorUtils = new ColorUtils();
        }
        return colorUtils;
    }

    /**
     * Built once from the activity on first use, then reused for every later call.
     */
    private ColorModel getColorModel(){
        if(colorModel == null){
            this.colorModel = getColorUtils().initColorModel(activity);
        }
        return colorModel;
    }
}
