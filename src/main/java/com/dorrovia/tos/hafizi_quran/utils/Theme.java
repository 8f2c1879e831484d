/*
 * Stores two independent light/dark choices as strings through Utils, each read back with "light"
 * as the default. One is the app theme under key_theme and the other is the Quran page theme under
 * key_quran_page_theme. Setters write the raw string and the query methods interpret it on each
 * call, so nothing is cached.
 */
package com.dorrovia.tos.hafizi_quran.utils;

import android.content.Context;
import android.view.MenuItem;

/**
 * This class we used for theme handling. We used light and dark theme.
 * By default we use light theme. If user changes theme, then we override default.
 * There have:
 * setLightTheme(Context context)
 * setDarkTheme(Context context)
 * getTheme(Context context)
 */
@Deprecated
public class Theme {

    public static void setLightTheme(Context context){
        setTheme(context,"light");
    }

    public static void setDarkTheme(Context context){
        setTheme(context,"dark");
    }

    private static void setTheme(Context context,String mode){
        Utils.putString(context,"key_theme",mode);
    }

    private static String getTheme(Context context){
        return Utils.getString(context,"key_theme","light");
    }

    /**
     * The comparison is case-sensitive, so a stored value other than "light" or "dark" makes both
     * this and isDarkTheme false.
     */
    public static boolean isLightTheme(Context context){
        return getTheme(context).equals("light");
    }

    public static boolean isDarkTheme(Context context){
        return getTheme(context).equals("dark");
    }

    public static void changeTheme(Context context,String mode){
        // Lowercasing lets a caller's "Dark" match the exact-case checks in isLightTheme and
        // isDarkTheme.
        setTheme(context,mode.toLowerCase());
    }

    public static boolean isQuranLightMode(Context context){
        return getQuranPageTheme(context).equalsIgnoreCase("light");
    }

    public static boolean isQuranDarkMode(Context context){
        // Any stored value that is not "light", ignoring case, counts as dark here.
        return !isQuranLightMode(context);
    }

    private static void setQuranPageTheme(Context context,String mode){
        Utils.putString(context,"key_quran_page_theme",mode);
    }

    public static String getQuranPageTheme(Context context){
        return Utils.getString(context,"key_quran_page_theme","light");
    }

    public static void changeTheme(Context context,MenuItem item){
        // Toggles from the current page theme: light becomes dark, and anything else, ignoring
        // case, becomes light.
        if(getQuranPageTheme(context).equalsIgnoreCase("light")){
            setQuranPageTheme(context,"dark");
        }else{
            setQuranPageTheme(context,"light");
        }
    }

}
