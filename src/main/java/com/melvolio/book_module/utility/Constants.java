/*
 * Holds app-wide constants and mutable static state: CANCEL_DOWNLOAD and CLOSE_DOWNLOAD are set by
 * the download dialog's close buttons and cleared by its timeout and error paths, and
 * FONT_LOCALIZED is computed once at class load.
 */
package com.melvolio.book_module.utility;

public class Constants {
    public static final String KEY_WILL_SHOW_BOOK_CONFIRMATION_DIALOG = "KEY_WILL_SHOW_BOOK_CONFIRMATION_DIALOG";
    public static final String FONT_LOCALIZED = Utils.getLocalizedFont();
    public static boolean CANCEL_DOWNLOAD = false;
    public static boolean CLOSE_DOWNLOAD = false;
    public static int ANIMATION_CLICK_POSITION = 0;
    public static final String OFFLINE_AUTHOR_NAME = "মুফতী মনসূরুল হক দা.বা.";
    public static String LINK_SHARE = "";
    public static String OPENED_BOOK_NAME = "";
    public static int CLICK_ITEM_POSITION = 0;
}
