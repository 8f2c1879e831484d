/*
 * Collects the app's shared string keys for preferences, bundles and extras, along with base
 * addresses, default flags and a few mutable global fields that screens read and write directly.
 * Most members are plain values. The static block pairs bundle keys with request codes in
 * BundleAndReqcode objects, and FONT_LOCALIZED and the two URL fields are computed once during
 * class initialization. Because many fields are non-final statics, a value set by one component is
 * seen by every other until the process ends.
 */
package com.dorrovia.utils;

import android.text.SpannableStringBuilder;

public class Constants {
    /**
     * Process-wide flag that nothing here resets, so whoever sets it true must set it back.
     */
    public static boolean isPopupActivityOpen = false;
    /**
     * Shared, mutable text holder that stays null until some caller assigns it, and any holder of
     * the builder can edit it in place.
     */
    public static SpannableStringBuilder SPANNABLE_DETAILS;
    /**
     * Compile-time default: transliteration starts hidden, while tajweed and details further down
     * default to shown.
     */
    public final static boolean willShowTransliterationDef = false;

    public static final String CLICK_SOUND_STATE = "sound_state";
    public static final String THEME = "tasbih_theme";
    public static final String THEME_1 = "tasbih_theme_1";
    public static final String THEME_2 = "tasbih_theme_2";
    public static final String THEME_3 = "tasbih_theme_3";
    public static String KEY_OPEN_TIME = "key_open_time";
    public static final String ASK_QUESTION_TEXT = "ASK_QUESTION_TEXT";
    public static final String RECITER_DATA_PREFERENCE_V2 = "RECITER_DATA_PREFERENCE_V2";
    public static final String DUA_DB_DOWNLOAD_PREFERENCE_TIME = "DUA_DB_DOWNLOAD_PREFERENCE_TIME";
    public static final String APP_COUNTER = "APP_COUNTER";
    public static final String DUA_ID = "dua_id";
    /**
     * Content host base, separate from the API base in RootUrl; the two URL fields further down
     * append paths to it.
     */
    public static final String BASE_URL = "https://cdn.quranapp.example/";

    public static final String FIRST_LAUNCH = "first_launch";
    public static String UTF_8 = "UTF-8";

    public static String KEY_RECITER = "key_reciter";

    /**
     * Evaluated once when Constants is first loaded, so it holds whatever Utils.getLocalizedFont
     * returned at that moment and is never refreshed.
     */
    public final static String FONT_LOCALIZED = Utils.getLocalizedFont();

    public final static String WORD_QURAN_DB = "words.db";
    public final static String WORD_QURAN_DB_NAME = "words";
    public final static String IS_VIBRATION_SETTING_CHANGED = "IS_VIBRATION_SETTING_CHANGED";

    public static String DELETE_NEED_SHOW = "DELETE_NEED_SHOW";

    /**
     * Mutable process-wide time value, zero until some caller assigns it.
     */
    public static long OPEN_TIME = 0;

    /**
     * Pairs a bundle key with an integer request code. The constructor is package-private, so only
     * code in this package creates instances, but the public setters let any caller change the
     * shared BR_ objects below.
     */
    public static class BundleAndReqcode {
        String budle;
        int reqCode;

        BundleAndReqcode(String budle, int reqCode) {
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

    public static final String VERSES_LIST_ACTIVITY_OPEN_COUNTER = "VERSES_LIST_ACTIVITY_OPEN_COUNTER";

    /**
     * Parse pattern with milliseconds and literal T and Z characters; NEW_DATE_FORMAT is a display
     * pattern with a 12-hour clock (hh) and an AM/PM marker (a), followed by day/month/year.
     */
    public static final String OLD_DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'";
    public static final String NEW_DATE_FORMAT = "hh:mma dd/MM/yyyy";


    public static String KEY_GOOGLE_SENT_TIME = "google.sent_time";

    public static String KEY_WIDGET_BUNDLE = "key_widget_bundle";

    public static String BUNDLE_SALAT = "bundle_salat";
    public static String BUNDLE_SALAT_TIME = "bundle_salat_time";
    public static String BUNDLE_SALAT_CITY = "bundle_salat_city";
    public static String BUNDLE_QURAN = "bundle_quran";
    public static String BUNDLE_QIBLA = "bundle_qibla";
    public static String BUNDLE_TASBIH = "bundle_tasbih";
    public static String BUNDLE_MASAYEL = "bundle_masayel";
    public static String BUNDLE_DUA = "bundle_dua";
    public static String BUNDLE_NAMAJ_SHIKKHA = "bundle_namaj_shikkkha";
    public static String BUNDLE_IMPORTANT_DAYS = "bundle_important_days";
    public static String BUNDLE_WEATHER = "bundle_weather";

    /**
     * Null only until the static block below runs, which happens during class initialization
     * before outside code can read them.
     */
    public static BundleAndReqcode BR_QURAN;
    public static BundleAndReqcode BR_SALAT_TIME;
    public static BundleAndReqcode BR_SALAT;
    public static BundleAndReqcode BR_QIBLA;
    public static BundleAndReqcode BR_DUA;
    public static BundleAndReqcode BR_NAMAJ_SHIKKHA;
    public static BundleAndReqcode BR_IMPORTANT_DAYS;
    public static BundleAndReqcode BR_TASBIH;
    public static BundleAndReqcode BR_MASAYEL;
    public static BundleAndReqcode BR_WEATHER;
    public static BundleAndReqcode BR_SALAT_CITY;


    static {
        // Request codes run from 0 to 8, but weather reuses 6 with tasbih and salat city reuses 7
        // with masayel, so each of those pairs shares a code and differs only by bundle key.
        BR_QURAN = new BundleAndReqcode(Constants.BUNDLE_QURAN, 0);
        BR_SALAT_TIME = new BundleAndReqcode(Constants.BUNDLE_SALAT_TIME, 8);
        BR_SALAT = new BundleAndReqcode(Constants.BUNDLE_SALAT, 1);
        BR_QIBLA = new BundleAndReqcode(Constants.BUNDLE_QIBLA, 2);
        BR_DUA = new BundleAndReqcode(Constants.BUNDLE_DUA, 3);
        BR_NAMAJ_SHIKKHA = new BundleAndReqcode(Constants.BUNDLE_NAMAJ_SHIKKHA, 4);
        BR_IMPORTANT_DAYS = new BundleAndReqcode(Constants.BUNDLE_IMPORTANT_DAYS, 5);
        BR_TASBIH = new BundleAndReqcode(Constants.BUNDLE_TASBIH, 6);
        BR_MASAYEL = new BundleAndReqcode(Constants.BUNDLE_MASAYEL, 7);
        BR_WEATHER = new BundleAndReqcode(Constants.BUNDLE_WEATHER, 6);
        BR_SALAT_CITY = new BundleAndReqcode(Constants.BUNDLE_SALAT_CITY, 7);

    }

    public static String KEY_WEATHER_DATA = "key_weather_data";
    public static String KEY_NOTIF_CALENDAR_TIME = "key_notif_calendar_time";
    public static String KEY_IS_WIDGET_ENABLED = "key_is_widget_enabled";

    public static String KEY_WEATHER_CALENDAR_UPDATE_TIME =
            Constants.WEATHER ?
                    "key_weather_calendar_update_weather"
                    : "key_weather_calendar_update_forecast";

    public static String KEY_OTHERS_JSON_ = "key_others_json_";

    public static boolean WEATHER = true;


    /**
     * Same escape sequence in both fields, except that this one has a space before the final
     * escape and the next one does not.
     */
    public static final String s_19_7_1 = "\u0628\u0650\u063A\u064F\u0644\u0670\u0645\u0650 \u06E3"; // utf character hexa decimal
    public static final String s_19_7_2 = "\u0628\u0650\u063A\u064F\u0644\u0670\u0645\u0650\u06E3"; // utf character hexa decimal


    public static String KEY_SUBSCRIBED_DATA = "KEY_SUBSCRIBED_DATA";
    public static String KEY_SADAQAH_DATA = "KEY_SADAQAH_DATA";
    public static String SADAQAH_LIST_LOAD_TIME = "SADAQAH_LIST_LOAD_TIME";
    /**
     * Process-wide flag, false at startup and changed only by callers.
     */
    public static boolean isTasbihStarted = false;
    public static String KEY_TASBIH_LIST = "key_tasbih_list";

    public static String KEY_DUA_BOOKMARK = "KEY_DUA_BOOKMARK";
    public static String KEY_MASALA_BOOKMARK = "KEY_MASALA_BOOKMARK";
    public static String KEY_HADITH_BOOKMARK = "KEY_HADITH_BOOKMARK";
    public static String KEY_HADITH_API_BOOKMARK = "KEY_HADITH_API_BOOKMARK";
    public static String KEY_SPEAKER_API_BOOKMARK = "KEY_SPEAKER_API_BOOKMARK";
    public static String KEY_HADITH_API_LAST_READ_POS = "KEY_HADITH_API_LAST_READ_POS";
    public static String KEY_HADITH_API_LAST_READ_POS_TOP = "KEY_HADITH_API_LAST_READ_POS_TOP";
    public static String KEY_HADITH_API_LAST_READ = "KEY_HADITH_API_LAST_READ";
    public static String KEY_ZAKAT_ITEMS = "ZAKAT_ITEMS";
    public static String KEY_MASAYEL_LAST_READ = "KEY_MASAYEL_LAST_READ";


    /**
     * Distinct codes 0 to 3, so any two can be told apart in a switch or comparison.
     */
    public static int SURA = 0;
    public static int PARA = 1;
    public static int BOOKMARK = 2;
    public static int SEARCH = 3;


    public static String BOOKCATID = "BOOKCATID";
    public static String BOOKCATNAME = "BOOKCATNAME";

    public static String ISDIRECTSEARCH = "ISDIRECTSEARCH";//For Search


    public static String RamadanFajailActivity = "RamadanFajailActivity";

    public static String HajjActivity = "HajjActivity";

    public static String MASALA_ENABLE_TIME = "MASALA_ENABLE_TIME";
    public static String MASALA_ENABLE_TIME_PURCHASED = "MASALA_ENABLE_TIME_PURCHASED";
    public static String RECITER_LIST_LOAD_TIME = "RECITER_LIST_LOAD_TIME";
    public static String VERSION_LOAD_TIME = "VERSION_LOAD_TIME";


    /**
     * Built from BASE_URL during class initialization; the trailing slash means a name appended to
     * it lands as its own path segment.
     */
    public static String QURAN_TRANSLATION_URL = BASE_URL + "quran-translation/";
    public static String QURAN_HADITH_PDF_URL = BASE_URL + "quran-tafsir/";

    public final static String FILE_EXTENSION_PDF = ".pdf";
    public final static String FILE_EXTENSION_ZIP = ".zip";

    public static final String MIME_TYPE_PDF = "application/pdf";
    public static final String KEY_SAVED_VERSIONS = "KEY_SAVED_VERSIONS";
    public static final String KEY_SERVER_VERSIONS = "KEY_SERVER_VERSIONS";


    /**
     * Asset-relative path that ends at a single .ttf file.
     */
    public static final String BANGLA_FONT_FOLDER = "fonts/bangla/Bangla.ttf";

    public static String KEY_SCROLL_SPEED = "scroll_speed";

    public static String MEDIA_ID = "MEDIA_ID";

    public final static boolean willShowTajweedDef = true;
    public final static boolean willShowDetailsDef = true;

    public final static String KEY_IS_NAMAZ_TIME_MENU_EXPANDED_FIRST_TIME = "KEY_IS_NAMAZ_TIME_MENU_EXPANDED_FIRST_TIME";

    public static String NOTIFICATION_TITLE = "NOTIFICATION_TITLE";

    public static String IS_HTML = "IS_HTML";
    public static final String KEY_PDF_INFOS = "key_pdf_infos";
}
