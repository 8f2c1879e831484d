/*
 * Wraps shared-preference access for three PDF reader options. Theme stores one of two theme
 * strings, Swipe stores a boolean where true means horizontal, and SinglePage stores a boolean
 * under KEY_SNAP.
 */
package com.melvolio.pdf.necessary.utils;

import android.content.Context;

import com.melvolio.core_module.PrefUtilsKt;

public class Settings {
    public static class Theme {
        public static void setPDFLightTheme(Context context){
            setTheme(context, Constants.THEME_BOOK_BDF_LIGHT);
        }
        public static void setPDFDarkTheme(Context context){
            setTheme(context, Constants.THEME_BOOK_BDF_DARK);
        }
        /**
         * Light and dark both pass through here, so KEY_BOOK_PDF_THEME only ever receives the two
         * theme strings.
         */
        private static void setTheme(Context context, String theme){
            PrefUtilsKt.setPrefValue(context, Constants.KEY_BOOK_PDF_THEME, theme);
        }
        /**
         * Falls back to the default theme value when nothing has been saved yet.
         */
        public static String getPDFTheme(Context context){
            return PrefUtilsKt.getStringPrefValue(context, Constants.KEY_BOOK_PDF_THEME, Constants.THEME_BOOK_BDF_DEFAULT);
        }
        public static boolean isPDFLightTheme(Context context){
            return getPDFTheme(context).equals(Constants.THEME_BOOK_BDF_LIGHT);
        }
        public static boolean isPDFDarkTheme(Context context){
            return getPDFTheme(context).equals(Constants.THEME_BOOK_BDF_DARK);
        }
        /**
         * Light turns into dark. Dark, or any other stored value, turns into light.
         */
        public static void changePDFTheme(Context context){
            if(isPDFLightTheme(context)){
                setPDFDarkTheme(context);
            }else{
                setPDFLightTheme(context);
            }
        }
    }

    public static class Swipe {
        public static void setSwipeHorizontal(Context context){
            setSwipe(context, true);
        }
        public static void setSwipeVertical(Context context){
            setSwipe(context, false);
        }
        private static void setSwipe(Context context, boolean canSwipeHorizontal){
            PrefUtilsKt.setPrefValue(context, Constants.KEY_SWIPE, canSwipeHorizontal);
        }
        /**
         * True means horizontal swipe. When unset it defaults to false, which is vertical.
         */
        public static boolean canSwipeHorizontal(Context context){
            return PrefUtilsKt.getBooleanPrefValue(context, Constants.KEY_SWIPE, false);
        }
        /**
         * Reads the current mode and then writes the opposite one. Two calls return to the
         * starting mode.
         */
        public static void changeSwipe(Context context){
            if(canSwipeHorizontal(context)){
                setSwipeVertical(context);
            }else{
                setSwipeHorizontal(context);
            }
        }
    }

    public static class SinglePage {
        /**
         * The single-page flag is stored under KEY_SNAP, not under a separate key.
         */
        public static void setSinglePage(Context context, boolean singlePage){
            PrefUtilsKt.setPrefValue(context, Constants.KEY_SNAP, singlePage);
        }
        public static boolean isSinglePage(Context context){
            // When unset this defaults to false, so single-page mode starts off.
            return PrefUtilsKt.getBooleanPrefValue(context, Constants.KEY_SNAP, false);
        }
        public static void changeSinglePageMode(Context context){
            // Inverts the stored flag; when unset, the first call turns it on.
            setSinglePage(context, !isSinglePage(context));
        }
    }
}
