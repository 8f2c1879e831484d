/*
 * Defines string constants that other code can share as lookup keys, so that the code writing a
 * value and the code reading it use the identical string. Matching is by the exact string value,
 * including case, so fields with similar names such as TITLE and KEY_TITLE are distinct keys. Most
 * fields are static final, but several are plain static and can be reassigned at runtime, which
 * changes the key every later reader sees. One value is a format template rather than a finished
 * key.
 */
package com.utils;

public class Keys {
    public static final String URL = "url";
    public static final String TITLE = "title";
    public static final String VIDEO_ID = "video_id";
    public static final String SEARCH_QUERY = "search_query";
    public static final String SPEAKER_ID = "speaker_id";
    public static final String SHOW_LATEST_LECTURES = "show_latest_lectures";
    /**
     * Some values repeat the field name in upper case while others use lower-case snake case; the
     * field name plays no part at runtime, only the string does.
     */
    public static final String WILL_FINISH_ACTIVITY_AFTER_BACK_PRESSED = "WILL_FINISH_ACTIVITY_AFTER_BACK_PRESSED";
    public static final String WILL_SHOW_ALERT_WHEN_BACK_PRESSED = "WILL_SHOW_ALERT_WHEN_BACK_PRESSED";
    public static final String WILL_SHOW_TOOLBAR = "WILL_SHOW_TOOLBAR";
    public static final String SCROLL_TO_TAFSIR_TAWZIHUL_QURAN = "SCROLL_TO_TAFSIR_TAWZIHUL_QURAN";
    public static final String SCROLL_TO_TOP = "SCROLL_TO_TOP";
    public static final String SCROLL_TO_TRANSLATION = "SCROLL_TO_TRANSLATION";
    public static final String SCROLL_TO_TAFSIR = "SCROLL_TO_TAFSIR";
    public static final String ORIGIN_ADDRESS = "origin_address";
    public static final String DESTINATION_ADDRESS = "destination_address";
    public static final String ORIGIN_LAT_LNG = "origin_lat_lng";
    public static final String DESTINATION_LAT_LNG = "destination_lat_lng";
    public static final String DISTANCE = "distance";
    public static final String DESTINATION_NAME = "destination_name";
    public static final String DURATION = "duration";
    public static final String FEATURED_LECTURE_ID = "featured_lecture_id";
    public static final String KEY_RATING_COUNT = "KEY_RATING_COUNT";
    public static final String KEY_WILL_SHOW_TAJWEED = "key_will_show_tajweed";
    public static final String KEY_SHOW_SCREEN_AS_DIALOG = "KEY_SHOW_SCREEN_AS_DIALOG";
    public static final String KEY_NOTICE_SCREEN_ID = "KEY_NOTICE_SCREEN_ID";
    public static final String KEY_HADITH_CAT_ID = "key_hadith_cat_id";
    public static final String KEY_HADITH_DETAILS_ID = "key_hadith_details_id";
    public static final String KEY_WILL_SHOW_HADITH = "key_will_show_hadith";
    /**
     * From here several fields are not final: assigning a new string to one of them changes the
     * key for every later lookup that reads the field, while values already stored under the old
     * string stay under it.
     */
    public static String KEY_MESSAGE = "key_message";
    public static String KEY_DEFAULT_TRANSLATOR = "key_default_translator";
    public static String KEY_DEFAULT_TAFSIR = "key_default_tafsir";
    public static String KEY_SELECTED_TRANSLATORS = "key_selected_translators";
    public static String KEY_SELECTED_TAFSIRS = "key_selected_tafsirs";
    public static String KEY_DATA = "KEY_DATA";
    public static String KEY_DETAILS = "key_details";
    public static String KEY_USER_PROFILE_IMAGE_PATH = "key_user_profile_image_path";
    public static String KEY_WHICH_SEND_MONEY = "key_which_send_money";
    public static String KEY_WHICH_PAY = "key_which_pay";
    public static String KEY_WHICH_DONATION = "key_which_donation";
    public static String KEY_SHOW_DOB = "key_show_dob";
    public static String IS_FROM_FILE = "is_from_file";
    public static String IS_HAJJ = "is_hajj";
    /**
     * Unlike its neighbours this value is camel case, so code that types the literal instead of
     * using the field must match that casing exactly.
     */
    public static String WILL_SHOW_ACTUAL_IMAGE = "willShowActualImage";
    public static String IMAGE_PATH = "image_path";
    public static String IMAGE_NAME = "image_name";
    public static String KEY_TITLE = "key_title";
    public static String KEY_WILL_SHOW_TRENDING_KITABS = "KEY_WILL_SHOW_TRENDING_KITABS";
    public static final String KEY_WILL_SHOW_RATING_DIALOG = "KEY_WILL_SHOW_RATING_DIALOG";
    public static final String KEY_CLOSE_BUTTON_TEXT = "KEY_CLOSE_BUTTON_TEXT";
    /**
     * The stored string ends in _2 while the field name does not; a value written under the string
     * without the suffix is not found through this field.
     */
    public static final String KEY_WILL_SHOW_AD_FREE_DIALOG = "KEY_WILL_SHOW_AD_FREE_DIALOG_2";
    public static final String KEY_WILL_CHANGE_WEB_THEME_FORCE = "KEY_WILL_CHANGE_WEB_THEME_FORCE";
    /**
     * A template, not a key: String.format fills the %s, so
     * String.format(KEY_QURAN_LANGUAGE_DB_VERSION, "xy") gives "key_quran_xy_db_version", one key
     * per inserted value. Used unformatted, it yields a key containing the literal %s.
     */
    public static final String KEY_QURAN_LANGUAGE_DB_VERSION = "key_quran_%s_db_version";
    public static String KEY_AUTO_ADD_WIDGET = "KEY_AUTO_ADD_WIDGET";
    public static final String PRAYER_TIME_ADJUSTMENT = "PRAYER_TIME_ADJUSTMENT";
    public static final String WILL_SYNC_ICON_VISIBLE = "WILL_SYNC_ICON_VISIBLE";
    public static final String WILL_COPY_ICON_VISIBLE = "WILL_COPY_ICON_VISIBLE";
    public static final String WILL_SHOW_APP_THEME = "WILL_SHOW_APP_THEME";
    public static final String KEY_PRAYER_TIME_DEFAULT_SETTINGS_ON_OFF = "KEY_PRAYER_TIME_DEFAULT_SETTINGS_ON_OFF";
    public static final String KEY_PRAYER_TIME_MANUAL_ADJUSTMENT_SETTINGS_ON_OFF = "KEY_PRAYER_TIME_MANUAL_ADJUSTMENT_SETTINGS_ON_OFF";
    public static final String WILL_CHANGE_ORIENTATION = "WILL_CHANGE_ORIENTATION";
    /**
     * Likewise, the value carries a _V2 suffix that the field name lacks.
     */
    public final static String WILL_SHOW_TAFSIR_TOAST = "WILL_SHOW_TAFSIR_TOAST_V2";
    public static final String SCROLL_TO = "SCROLL_TO";
    public static final String SCROLL_TO_MULNITI = "SCROLL_TO_MULNITI";
    public static final String SCROLL_TO_BAKKHA = "SCROLL_TO_BAKKHA";
    public static final String SCROLL_TO_TIKA = "SCROLL_TO_TIKA";
    public static final String SCROLL_TO_JOGOSHUTRO = "SCROLL_TO_JOGOSHUTRO";
    public static final String SCROLL_TO_SHANE_NUJUL = "SCROLL_TO_SHANE_NUJUL";
    public static final String KEY_NEW_PARAMS = "KEY_NEW_PARAMS";
    public static final String WILL_SHOW_CUSTOM_BACK_BUTTON = "WILL_SHOW_CUSTOM_BACK_BUTTON";
}
