/*
 * Gathers string keys for saved settings, intent extras and bundles, request codes, runtime
 * permission lists, web and mail addresses, file paths and date patterns as static members of one
 * class. It also holds non-final static fields that act as process-wide mutable state, such as a
 * shared list of Row items, cached details text and many boolean flags. Static fields are set
 * once, top to bottom, when the class is first used, so a field that reads another must be
 * declared after it, and the permission arrays are fixed by checks made at that moment. Mutable
 * fields are not persisted and start from their declared values in every new process.
 */
package com.utils;

import android.Manifest;
import android.os.Build;
import android.text.SpannableStringBuilder;

import com.melvolio.webapi.questionResponse.Row;

import java.util.ArrayList;

public class Constants {
    /**
     * What is matched at runtime is each key's quoted text, not the field name, so a field can be
     * renamed freely, but editing the text makes anything saved or sent under the old text
     * unreachable; where a name and its text differ, as with AFTER_FIRST_LAUNCH_BOTTOM_DIALOG_NEW,
     * the text is what counts.
     */
    public static final String CAN_ASK_QUESTION = "can_ask_question";
    /** The app's web site, which the push-message page (PushNotificationActivity) shows. */
    public static final String WEBURL = "https://portal.example/";
    public static final String IS_THEME_CHANGED = "is_theme_changed";
    public static final String IS_THEME_CHANGED_WITH_COLOR = "IS_THEME_CHANGED_WITH_COLOR";
    public static final String IS_DOWNLOADED_NED_DATABASE = "IS_DOWNLOADED_NED_DATABASE";
    public static final String IS_BOOKMARK_CHANGED = "IS_BOOKMARK_CHANGED";
    /**
     * Unlike the final keys above, this and the other non-final key strings can be reassigned at
     * runtime, after which reads use the new text and no longer find entries stored under the old
     * one.
     */
    public static String ARG_BOOKMARK_TAG = "ARG_BOOKMARK_TAG";
    /**
     * A single list instance shared by every reader, so an edit through any reference is seen
     * everywhere; it starts empty in each process, and since ArrayList has no locking, use from
     * more than one thread needs outside synchronisation.
     */
    public static ArrayList<Row> QUESTION_BOOKMARK_ROW_LIST = new ArrayList<>();
    public static String SHOW_LATEST_QUESTION = "SHOW_LATEST_QUESTION";
    public static String SHOW_QUESTION_BOOKMARK = "SHOW_QUESTION_BOOKMARK";
    public static final String IS_VIBRATION_SETTING_CHANGED = "IS_VIBRATION_SETTING_CHANGED";
    /**
     * Request codes tie a result back to the call that asked for it, so keep each unique among the
     * codes one handler checks; every code in this class is below 65536, the limit androidx
     * FragmentActivity puts on codes for activity results and permission requests.
     */
    public static final int ONLINE_BINIYOG_REQUEST_CODE= 3457;
    public static final int QUIZ_LOGIN_REQUEST_CODE= 3436;
    public static final int MY_MOSQUE_LOGIN_REQUEST_CODE= 3437;
    public static final int SERVER_AD_OFF_REGISTRATION_REQUEST_CODE= 3434;
    public static final String SOURCE_TEXT_SIZE = "SOURCE_TEXT_SIZE";
    public static final String TRANS_TEXT_SIZE = "TRANS_TEXT_SIZE";
    public static final String MEANING_TEXT_SIZE = "MEANING_TEXT_SIZE";
    public static final String FEEDBACK_OBJECT = "feedback_object";
    public static final String FEEDBACK_TYPE = "feedback_type";
    public static final String  FEEDBACK_TYPE_BOOK_REQUEST = "feedback_type_book_request";
    public static final String  FEEDBACK_TYPE_HIJRI_REQUEST = "feedback_type_hijri_request";
    public static final String MUSLIM_BANGLA_MAIL = "contact@app-support.example";
    public static final String MUSLIM_DAWAH_SITE = "https://partner-site.example/";
    public static final String MUSLIM_BANGLA_SITE = "https://main-site.example/";
    public static boolean isPopupActivityOpen = false;
    public static final String DETAILS_TEXT_SIZE = "DETAILS_TEXT_SIZE";
    public static final String DETAILS_NAME_TEXT_SIZE = "DETAILS_NAME_TEXT_SIZE";
    public static final String TITLE_TEXT_SIZE = "TITLE_TEXT_SIZE";
    public static final String DUA_TEXT_SIZE = "DUA_TEXT_SIZE";
    /**
     * The two escape sequences are identical except that this one has a space before its last code
     * point, so equals or contains treats the two forms as different text and a match on either
     * misses the other.
     */
    public static final String s_19_7_1 = "\u0628\u0650\u063a\u064f\u0644\u0670\u0645\u0650 \u06e3";
    public static final String s_19_7_2 = "\u0628\u0650\u063a\u064f\u0644\u0670\u0645\u0650\u06e3";
    /**
     * Null until assigned; as a static field it keeps the builder, its text and every span object
     * attached to it reachable until the field is replaced or set to null.
     */
    public static SpannableStringBuilder SPANNABLE_DETAILS;
    /**
     * Static final booleans, ints and string literals are compile-time constants, so javac copies
     * their values into each class that reads them; after changing one, every module reading it
     * must be rebuilt or it keeps the old value.
     */
    public static final boolean willShowDetailsDef = true;
    public static final boolean willShowTransliterationDef = false;
    public static final String THEME_NAME = "THEME_NAME";
    public static final String THEME_DARK = "dark";
    public static final String THEME_LIGHT = "light";
    public static final String THEME_GRY = "gray";
    public static final boolean willShowTajweedDef = true;
    /**
     * Chosen once at class load: on API 33 (TIRAMISU) or later the array holds POST_NOTIFICATIONS
     * and READ_PHONE_STATE, below that only READ_PHONE_STATE, because POST_NOTIFICATIONS is a
     * runtime permission only from API 33.
     */
    public static String[] NOTIFICATION_PERMISSIONS = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ?
            new String[]{
                    Manifest.permission.POST_NOTIFICATIONS,
                    Manifest.permission.READ_PHONE_STATE } :
            new String[]{ Manifest.permission.READ_PHONE_STATE};

    public static String[] READ_PHONE_STATE_PERMISSIONS = new String[] { Manifest.permission.READ_PHONE_STATE };
    public static String[] USE_FULL_SCREEN_INTENT_PERMISSIONS = new String[] {
            Manifest.permission.USE_FULL_SCREEN_INTENT,
    };
    /**
     * Read and write external storage when core_module's willNeedStoragePermission() returns true
     * at class load, otherwise an empty array rather than null, so length checks and loops over it
     * find nothing to ask for.
     */
    public static String[] STORAGE_PERMISSIONS = com.melvolio.core_module.Utils.willNeedStoragePermission() ? new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
    } : new String[0];
    /**
     * Fine and coarse are asked for together; for apps targeting Android 12 or later the system
     * ignores a request for fine location alone, and listing both lets the user choose approximate
     * location.
     */
    public static String[] LOCATION_PERMISSIONS = new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};

    public static String AUTOMATIC_LOCATION_DETECTION_TIME = "AUTOMATIC_LOCATION_DETECTION_TIME";
    public static String KEY_OPEN_TIME = "key_open_time";
    public static String DIALOG_NEED_SHOW = "DIALOG_NEED_SHOW";
    public static String MASALA_DIALOG_NEED_SHOW = "MASALA_DIALOG_NEED_SHOW";
    public static String DELETE_NEED_SHOW = "DELETE_NEED_SHOW";
    public static String Hajj_DIALOG_NEED_SHOW = "Hajj_DIALOG_NEED_SHOW";
    public static String DUA_DIALOG_NEED_SHOW = "DUA_DIALOG_NEED_SHOW";
    public static String NAMAJ_DIALOG_NEED_SHOW = "NAMAJ_DIALOG_NEED_SHOW";
    public static long OPEN_TIME = 0;
    public static String KEY_GOOGLE_SENT_TIME = "google.sent_time";
    public static String KEY_WIDGET_BUNDLE = "key_widget_bundle";
    public static String BUNDLE_SALAT = "bundle_salat";
    public static String BUNDLE_HOME_SCREEN = "bundle_home_screen";
    public static String BUNDLE_SALAT_TIME = "bundle_salat_time";
    public static String BUNDLE_SALAT_CITY = "bundle_salat_city";
    public static String BUNDLE_QURAN = "bundle_quran";
    public static String BUNDLE_PRINTED_QURAN = "bundle_printed_quran";
    public static String BUNDLE_QIBLA = "bundle_qibla";
    public static String BUNDLE_TASBIH = "bundle_tasbih";
    public static String BUNDLE_HADITH = "bundle_hadith";
    public static String BUNDLE_PROFILE = "bundle_profile";
    public static String BUNDLE_MASAYEL = "bundle_masayel";
    public static String BUNDLE_DUA = "bundle_dua";
    public static String BUNDLE_NAMAJ_SHIKKHA = "bundle_namaj_shikkkha";
    public static String BUNDLE_IMPORTANT_DAYS = "bundle_important_days";
    public static String BUNDLE_WIDGET = "bundle_widget";
    public static String BUNDLE_WEATHER = "bundle_weather";

    /**
     * Each BR_ entry pairs a bundle tag with a code; the fourteen codes (0 to 11, 15, 16) are all
     * different. The BUNDLE_ fields are not final, so their values are read during class
     * initialisation, and each must stay declared above the BR_ line that uses it or the pair
     * stores null. Each pair is one shared object, so setBudle or setReqCode on it affects every
     * reader.
     */
    public static BundleAndReqcode BR_QURAN = new BundleAndReqcode(Constants.BUNDLE_QURAN, 0);
    public static BundleAndReqcode BR_PRINTED_QURAN = new BundleAndReqcode(Constants.BUNDLE_PRINTED_QURAN, 9);
    public static BundleAndReqcode BR_SALAT_TIME = new BundleAndReqcode(Constants.BUNDLE_SALAT_TIME, 8);
    public static BundleAndReqcode BR_SALAT = new BundleAndReqcode(Constants.BUNDLE_SALAT, 1);
    public static BundleAndReqcode BR_QIBLA = new BundleAndReqcode(Constants.BUNDLE_QIBLA, 2);
    public static BundleAndReqcode BR_DUA = new BundleAndReqcode(Constants.BUNDLE_DUA, 3);
    public static BundleAndReqcode BR_NAMAJ_SHIKKHA = new BundleAndReqcode(Constants.BUNDLE_NAMAJ_SHIKKHA, 4);
    public static BundleAndReqcode BR_IMPORTANT_DAYS = new BundleAndReqcode(Constants.BUNDLE_IMPORTANT_DAYS, 5);
    public static BundleAndReqcode BR_TASBIH = new BundleAndReqcode(Constants.BUNDLE_TASBIH, 6);
    public static BundleAndReqcode BR_MASAYEL = new BundleAndReqcode(Constants.BUNDLE_MASAYEL, 7);
    public static BundleAndReqcode BR_PROFILE = new BundleAndReqcode(Constants.BUNDLE_PROFILE, 10);
    public static BundleAndReqcode BR_HADITH = new BundleAndReqcode(Constants.BUNDLE_HADITH, 11);
    public static BundleAndReqcode BR_WEATHER = new BundleAndReqcode(Constants.BUNDLE_WEATHER, 15);
    public static BundleAndReqcode BR_SALAT_CITY = new BundleAndReqcode(Constants.BUNDLE_SALAT_CITY, 16);

    /**
     * Mutable switches that start true; nothing here saves them, so each process begins with all
     * three true until code changes them.
     */
    public static boolean WILL_SHOW_AD = true;
    public static boolean WILL_SHOW_AD_NEW_LOGIC = true;
    public static boolean SUBSCRIPTION_AD_SHOW = true;
    /**
     * Not final, so these are read at runtime rather than copied in at compile time and may be
     * changed by code; each _2 value below starts at ten times its counterpart here.
     */
    public static int HOME_SCREEN_START_REQ_CODE = 100;
    public static int SALAT_TIME_START_REQ_CODE = 200;
    public static int UPDATE_WIDGET_START_REQ_CODE = 300;

    public static int HOME_SCREEN_START_REQ_CODE_2 = 1000;
    public static int SALAT_TIME_START_REQ_CODE_2 = 2000;
    public static int UPDATE_WIDGET_START_REQ_CODE_2 = 3000;

    public static String KEY_WEATHER_DATA = "key_weather_data";
    public static String KEY_NOTIF_CALENDAR_TIME = "key_notif_calendar_time";
    public static String KEY_IS_WIDGET_ENABLED_FROM_AUTO_PROMPT = "key_is_widget_enabled_from_auto_prompt";
    public static String KEY_IS_WIDGET_ENABLED = "key_is_widget_enabled";
    public static String KEY_IS_TRANSPARENT_WIDGET = "key_is_transparent_widget";
    // WEATHER is declared further down, so it still holds its default (false) here
    public static String KEY_WEATHER_CALENDAR_UPDATE_TIME = Constants.WEATHER ? "key_weather_calendar_update_weather" : "key_weather_calendar_update_forecast";
    public static String KEY_HIJRI_DATE_UPDATE_TIME_ = "key_hijri_date_update_time_";
    public static String KEY_HOME_CONFIG_JSON_ = "key_home_config_json_";
    public static String KEY_OTHERS_JSON_ = "key_others_json_";
    /**
     * Becomes true only when initialisation reaches this line; KEY_WEATHER_CALENDAR_UPDATE_TIME,
     * set above, therefore holds "key_weather_calendar_update_forecast", and changing WEATHER
     * later does not recompute it.
     */
    public static boolean WEATHER = true;
    public static String KEY_SUBSCRIBED_DATA = "KEY_SUBSCRIBED_DATA";
    public static String KEY_SADAQAH_DATA = "KEY_SADAQAH_DATA";
    public static String SADAQAH_LIST_LOAD_TIME = "SADAQAH_LIST_LOAD_TIME";
    public static boolean isTasbihStarted = false;
    public static final int SETTINGS_REQUEST_CODE = 1234;
    public static final int QURAN_REQUEST_CODE = 12;
    public static final int PRINTED_QURAN_REQUEST_CODE = 13;
    public static final int KITAB_REQUEST_CODE = 14;
    public static final int QURAN_SHIKKHA_REQUEST_CODE = 15;
    public static final int HADITH_REQUEST_CODE = 16;
    public static final int DUA_REQUEST_CODE = 111;
    public static final int HAJJ_REQUEST_CODE = 112;
    public static final int NAMAZ_SHIKKHA_REQUEST_CODE = 113;
    public static final int RAMADAN_REQUEST_CODE = 114;
    public static final int MOSQUE_REQUEST_CODE = 115;
    public static final int ALLAH_99_NAMES_REQUEST_CODE = 116;
    public static final int YOUTUBE_TUTORIAL_REQUEST_CODE = 117;
    public static final int NOTIFICATION_REQUEST_CODE = 118;
    public static final int NOTIFICATION_REQUEST_CODE_FOR_ALARM = 119;
    public static final int SUNNAH_REQUEST_CODE = 122;
    public static final int ISLAMIC_NAME_REQUEST_CODE = 123;
    public static final int QUIZ_STORAGE_REQUEST_CODE = 124;
    public static String KEY_TASBIH_LIST = "key_tasbih_list";
    public static String KEY_DUA_BOOKMARK = "KEY_DUA_BOOKMARK";
    public static String KEY_MASALA_BOOKMARK = "KEY_MASALA_BOOKMARK";
    public static String KEY_HADITH_BOOKMARK = "KEY_HADITH_BOOKMARK";
    public static String KEY_SPEAKER_API_BOOKMARK = "KEY_SPEAKER_API_BOOKMARK";
    public static String KEY_ZAKAT_ITEMS = "ZAKAT_ITEMS";
    public static String KEY_MASAYEL_LAST_MENU = "KEY_MASAYEL_LAST_MENU";
    public static String KEY_MASAYEL_LAST_READ = "KEY_MASAYEL_LAST_READ";
    public static String BOOKCATID = "BOOKCATID";
    public static String BOOKCATNAME = "BOOKCATNAME";
    public static String ISDIRECTSEARCH = "ISDIRECTSEARCH";
    public static String MASALA_ENABLE_TIME = "MASALA_ENABLE_TIME";
    public static String MASALA_ENABLE_TIME_PURCHASED = "MASALA_ENABLE_TIME_PURCHASED";
    public static String VERSION_LOAD_TIME = "VERSION_LOAD_TIME";
    public static final String KEY_SAVED_VERSIONS = "KEY_SAVED_VERSIONS";
    public static final String KEY_SERVER_VERSIONS = "KEY_SERVER_VERSIONS";
    public static String KEY_DIST_VERSION_DIALOG_SHOW_TIME = "key_dist_version_dialog_show_time";
    public static String SUBSCRIPTION_LOAD_TIME = "SUBSCRIPTION_LOAD_TIME";
    public static String FEEDBACK_BUTTON_LOAD_TIME = "FEEDBACK_BUTTON_LOAD_TIME";
    public static String FEEDBACK_BUTTON_LOAD_TIME_BOOK_REQUEST = "FEEDBACK_BUTTON_LOAD_TIME_BOOK_REQUEST";
    public static String FEEDBACK_BUTTON_LOAD_TIME_HIJRI_REQUEST_ = "FEEDBACK_BUTTON_LOAD_TIME_HIJRI_REQUEST_";
    public static String STAT_POST_TIME = "STAT_POST_TIME";
    public static String WIDGET_HIJRI_DATE_RELOAD_TIME = "WIDGET_HIJRI_DATE_RELOAD_TIME";
    public static String KEY_SETTINGS_VIEW_TYPE = "KEY_SETTINGS_VIEW_TYPE";
    public static String SETTINGS_VIEW_TYPE_GRID = "SETTINGS_VIEW_TYPE_GRID";
    public static String SETTINGS_VIEW_TYPE_LIST = "SETTINGS_VIEW_TYPE_LIST";
    public static String NOTIFICATION_TITLE = "NOTIFICATION_TITLE";
    public static String IS_HTML = "IS_HTML";
    public static final String AFTER_FIRST_LAUNCH_BOTTOM_DIALOG_NEW = "AFTER_FIRST_LAUNCH_BOTTOM_DIALOG";
    public static String SHOULD_SHOW_HADITH_ARBI = "SHOULD_SHOW_HADITH_ARBI";
    /**
     * A charset name for APIs that take names, such as URLEncoder.encode(String, String), which
     * throw UnsupportedEncodingException for unknown names; every Java platform is required to
     * support UTF-8.
     */
    public static String UTF_8 = "UTF-8";


    /**
     * Built once at class initialisation by appending "databases/" to core_module's
     * ISLAMIC_ROOT_DIRECTORY; the trailing slash lets a file name such as WORD_QURAN_DB be
     * appended directly.
     */
    public static final String DB_FOLDER = com.melvolio.core_module.Constants.ISLAMIC_ROOT_DIRECTORY + "databases/";
    /** The dua recitations' folder under the app's root folder (core_module's DUA_FOLDER). */
    public static final String DUA_DIRECTORY = "dua/";
    public static final String FEEDBACK_ITEMS = "feedback_items";
    public static final String ZAKAT_WHATSAPP_SUPPORT_NUMBER = "15550100001";
    public static final String FEEDBACK_WHATSAPP_NUMBER = "15550100002";
    public static final String BINIYOG_WHATSAPP_SUPPORT_NUMBER = "15550100003";
    public static final String BINIYOG_WHATSAPP_SUPPORT_NUMBER_OTHERS = "15550100004";
    public static final String ASK_QUESTION_TEXT = "ASK_QUESTION_TEXT";
    public static final String OTP = "otp";
    public static final String MY_QUESTIONS = "my_questions";
    public static final String KEY_LOGGED_IN_WITH = "key_logged_in_with";
    public static final String GOOGLE = "google";
    public static final int ASK_QUESTION_MAX_LENGTH = 300;
    public static boolean DEFAULT_AD_VALUE = false;
    public static boolean SHOW_AD_REGISTRATION_DIALOG = false;
    public static boolean SERVER_INTERSTITIAL_AD = false;
    public static boolean SERVER_BANNER_AD = false;
    public static boolean serverIsLoginRequired = false;
    public static String DETAILS = "";
    public static boolean serverAdValueUpdated = false;
    public static final String PRE_NISHAB_STORED_DATA = "PRE_NISHAB_STORED_DATA";
    /**
     * A notification channel id; from API 26 a notification posted to an id with no created
     * channel is not shown, and keeping the id unchanged keeps the user's settings for that
     * channel.
     */
    public static final String FIREBASE_CHANNEL_ID = "default_firebase";
    public static final String BANGLA_FONT_FOLDER = "fonts/bangla/Bangla.ttf";
    public static final String CLICK_SOUND_STATE = "sound_state";
    public static final String FIRST_LAUNCH = "first_launch";
    public static String KEY_RECITER = "key_reciter";
    public static final String THEME = "tasbih_theme";
    public static final String THEME_1 = "tasbih_theme_1";
    public static final String THEME_2 = "tasbih_theme_2";
    public static final String THEME_3 = "tasbih_theme_3";
    public static boolean isBanglaFontSupported = false;
    /**
     * hh is the 12-hour clock (01 to 12) and a is the AM/PM marker, written with no space before
     * it, then day, month and four-digit year joined by slashes; the marker text follows the
     * formatter's locale.
     */
    public static final String NEW_DATE_FORMAT = "hh:mma dd/MM/yyyy";
    /**
     * The same text as API_DATE_FORMAT below; the quoted 'T' and 'Z' are literal characters, so
     * SimpleDateFormat writes and parses the time in its own time zone and the Z means UTC only if
     * that zone is set to UTC.
     */
    public static final String OLD_DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'";
    public static final String KITAB_OPEN_COUNTER = "KITAB_OPEN_COUNTER";
    public static final String APP_COUNTER = "APP_COUNTER";
    public static final String APP_START_COUNT = "startcount";
    public static boolean IS_ASK_QUESTION_PERMISSION_ENABLE = false;
    public static final String WILL_FINISH_ACTIVITY = "will_finish_activity";
    public static final String WILL_SHOW_FREQUENTLY_ASK_QUESTIONS = "will_show_frequently_ask_questions";
    public static final String WILL_SHOW_SKIP_BUTTON = "will_show_skip_button";
    public static boolean IS_ADDITIONAL_QUESTION_ENABLED = false;
    public static boolean IS_AUDIO_QUESTION_ENABLED = false;
    public static final String DUA_DB_DOWNLOAD_PREFERENCE_TIME = "DUA_DB_DOWNLOAD_PREFERENCE_TIME";
    public static final String HADITH_DB_DOWNLOAD_PREFERENCE_TIME = "HADITH_DB_DOWNLOAD_PREFERENCE_TIME";
    public static final int PRAYER_TIME_DB_VERSION = 42;
    public static boolean DEBUG_MODE = false;
    public static final String DUA_ID = "dua_id";

    public static final int LANGUAGE_REQUEST_CODE = 1;

    public static final int HOME_LOCATION_PERMISSION_REQUEST_CODE = 1900;

    /**
     * A mutable pair of a bundle tag and a request code; its fields are package-private, so
     * classes in com.utils can also change them directly, and nothing rejects a null tag or a
     * repeated code.
     */
    public static class BundleAndReqcode {

        String budle;
        int reqCode;

        public BundleAndReqcode(String budle, int reqCode) {
            this.budle = budle;
            this.reqCode = reqCode;
        }

        public String getBudle() {
            return budle;
        }

        public void setBudle(String budle) {
            this.budle = budle;
        }

        public int getReqCode() {
            return reqCode;
        }

        public void setReqCode(int reqCode) {
            this.reqCode = reqCode;
        }
    }

    public static final String WORD_QURAN_DB = "words.db";
    public static final String WORD_QURAN_DB_NAME = "words";

    /**
     * Each hijri code is its feedback counterpart minus 1000 (2319 to 1319, 2314 to 1314), so all
     * four stay distinct.
     */
    public static final int FEEDBACK_REQUEST_CODE= 2319;
    public static final int AFTER_FEEDBACK_REQUEST_CODE= 2314;
    public static final int HIJRI_FEEDBACK_REQUEST_CODE= 1319;
    public static final int HIJRI_AFTER_FEEDBACK_REQUEST_CODE= 1314;


    public static String WILL_OPEN_PROFILE = "WILL_OPEN_PROFILE";

    public static final String KEY_INDIAN_BANGLA_DATE_ADJUSTMENT = "indian_bangla_date_adjustment";
    public static int INDIAN_BANGLA_DATE_ADJUSTMENT_VALUE = 0;
    public static String API_DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'";
    public static String SIMPLE_DATE_FORMAT = "dd MMMM, yyyy";


    public static String KEY_AUTO_LOCATION = "key_auto_location";
    /** Set while the alarms' extra permissions (autostart, pop-up) have not been asked for yet. */
    public static String ALRM_EXTRA_PERMISSION = "ALRM_EXTRA_PERMISSION";
    /**
     * A String, not a number: compare it with equals against other string ids, since == compares
     * references and a comparison with the int -1 never matches.
     */
    public static final String NO_CITY_ID = "-1";
    public static final String KEY_IS_AUTO_LOCATION_DIALOG_SHOWED_AT_FIRST_TIME = "after_first_launch_prayer";
    public static final String KEY_IS_NAMAZ_TIME_MENU_EXPANDED_FIRST_TIME = "KEY_IS_NAMAZ_TIME_MENU_EXPANDED_FIRST_TIME";
    public static String KEY_TAHAJJUD_SAHRI_ADJUSTMENT = "key_tahajjud_sahri_adjustment";

}
