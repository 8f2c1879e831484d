/*
 * Holds process-wide values for the Quran features: storage folder paths built from the core
 * module's root directories, database version numbers, string keys, defaults, and mutable static
 * fields for playback, download and selection state. The final paths and FONT_LOCALIZED are
 * computed once, when the class is first loaded, so they reflect the root directories and font at
 * that moment. The non-final statics have no synchronization and keep their last assigned value
 * for the life of the process.
 */
package com.dorrovia.tos.common;

import com.melvolio.core_module.Utils;

public class Constants {
    /** The verses the home screen's "today" card picks from (Utils.loadQuranNotifTask fills it). */
    public static java.util.ArrayList<com.dorrovia.utils.notification.quran_dua.model.QuranNotificationVals> quranNotificationVals = new java.util.ArrayList<>();

    public static final String TAG = "LogoQuiz";
    public static String suraName = "";
    public static String position = "";
    /**
     * Evaluated during class initialization, so Utils.getRootDir() must already return the
     * intended root when Constants is first used; the trailing slash lets callers append file
     * names directly.
     */
    public static final String KITAB_PDF_FOLDER = Utils.getRootDir() + "islamic/books/pdf/";
    public static final String BANGLA_FONT_FOLDER = "fonts/bangla/Bangla.ttf";
    /**
     * Each folder sits under the core module's ISLAMIC_ROOT_DIRECTORY and ends in a slash; the
     * sura-with-translation folder is a subfolder of QURAN_AUDIO_ROOT_DIR.
     */
    public static final String SURA_WITH_TRANSLATION_DIR = com.melvolio.core_module.Constants.ISLAMIC_ROOT_DIRECTORY + "quran/audio/sura_with_translation/";
    public static final String QURAN_AUDIO_ROOT_DIR = com.melvolio.core_module.Constants.ISLAMIC_ROOT_DIRECTORY + "quran/audio/";
    public static final String QURAN_PAGES_ROOT_DIR = com.melvolio.core_module.Constants.ISLAMIC_ROOT_DIRECTORY + "quran/mushaf/";
    public static final String QURAN_DATABASES_FOLDER = com.melvolio.core_module.Constants.ISLAMIC_ROOT_DIRECTORY + "quran/databases/";
    /**
     * Same folder as QURAN_DATABASES_FOLDER, so translation databases share one directory with the
     * other Quran databases.
     */
    public static final String TRANSLATION_DB_FOLDER = QURAN_DATABASES_FOLDER;
    public static final String QURAN_PDF_FOLDER = com.melvolio.core_module.Constants.ISLAMIC_ROOT_DIRECTORY + "quran/pdf/";
    public static final String FILE_EXTENSION_ZIP = ".zip";
    public static final String FILE_EXTENSION_PDF = ".pdf";
    /**
     * These are compile-time constants that Java inlines into calling classes, so a changed value
     * takes effect only in classes recompiled against it.
     */
    public static final int TAFSIR_DB_VERSION = 19;
    public static final int TRANSLATION_DB_VERSION = 38;
    public static final int QURAN_DB_VERSION = 52;
    public static final int HAFIZI_QURAN_DB_VERSION = 26;
    public static boolean IS_FILE_DOWNLOADING = false;
    public static final float SPACING_FACTOR = 0.5f;
    public static final String MyPREFERENCES = "MyPrefs";
    public static String KEY_SEARCH = "key_search";
    public static final String KEY_ARABIC_FONT_SIZE = "arabic_font_size";
    public static final String KEY_BANGLA_FONT_SIZE = "bangla_font_size";
    public static final String KEY_ARABIC_FONT_PROGRESS = "arabic_font_progress";
    public static final String KEY_BANGLA_FONT_PROGRESS = "bangla_fndoont_progress";
    public static final String KEY_QURAN_PAGE_THEME = "key_quran_page_theme";
    public static final String KEY_QURAN_PAGE_BOOKMARK = "KEY_BOOKMARK";
    public static final String KEY_BOOKMARK_CHANGED_CODE = "BOOKMARK_CHANGED_CODE";
    public static final String KEY_DUA_ID = "key_dua_id";
    /**
     * Not final, unlike most neighbouring keys, so the key string itself can be reassigned at
     * runtime.
     */
    public static String KEY_FONTSIZE_TELWAT = "KEY_FONTSIZE_TELWAT";

    public static int SELECTED_INDEX = 0;
    public static boolean isBanglaFontSupported = true;
    public static String menuNameOne = "Play verse by verse";
    public static int showToast = 1;
    public static boolean isEnableAllplay = false;
    public static String folderName = "";
    public static String AudiofileName = "";
    public static String fileUrl = "";
    public static String fileName = "";
    public static boolean mediaPlayerstarted = false;
    public static boolean isFrodDownload = false;
    public static String TELWAT_MODE_IS_ON = "TELWAT_MODE_IS_ON";

    /**
     * Non-final, so reassigning it changes the default of 24 for every later reader.
     */
    public static int FONTSIZE_TELWAT_DEFAULT = 24;
    public static int END_AUDIO = 0;

    public static boolean ADD_SHOW_OR_NOT = true;


    public static String DEFAULT_QURAN_MENAING_EN = "en_taqi";
    public static String DEFAULT_QURAN_MENAING_BN = "bn_taqi";

    public static String UPDATED_DATABASE_VERSION = "";
    public static String SURA_NAME_TRANSLATION = "";
    public static String RECITER_FOLDER = "";
    public static String RECITER_URL = "";
    public static String RECITER_URL_without_translation = "";


    public static boolean IS_AYAT_API_WILL_BE_CALL = false;
    public static boolean FROM_VERSES_LIST_ACTIVITY_2 = false;
    public static final String KEY_WILL_SHOW_VERSES = "key_will_show_verses";
    public static final String KEY_WILL_SHOW_DUA = "key_will_show_dua";
    public static final String KEY_WILL_SHOW_BOOKMARK = "key_will_show_bookmark";
    public static final String KEY_WILL_SHOW_OFFLINE_KITAB = "key_will_show_offline_kitab";

    public static final String KEY_CONTINUOUS_PLAY = "key_continuous_play";
    public static final String KEY_TAB_CLICKED = "key_tab_clicked";
    public static final String KEY_ACTION = "key_action";
    public static final String INDEX_LABEL_CLICKED = "index_label_clicked";


    public static final String ACTION_READ = "action_read";
    public static final String ACTION_BOOKMARK = "action_bookmark";
    public static final String ACTION_SHARE = "action_share";

    public static final String FILE_NAME = "FILE_NAME";

    public static final String YOUTUBE_BASE_URL = "https://www.youtube.com/watch?v=";
    /**
     * Appended to YOUTUBE_BASE_URL, whose value ends in the video query parameter, to form the
     * full video address.
     */
    public static final String YOUTUBE_TUTORIAL_VIDEO_ID = "PIJxFq0eaCU";

    public static final String KEY_SAVED_VERSIONS = "KEY_SAVED_VERSIONS";
    public static final String KEY_SERVER_VERSIONS = "KEY_SERVER_VERSIONS";
    public static final String HADITH_DATABASE_VERSION = "HADITH_DATABASE_VERSION";

    public static final String WORD_QURAN_DB = "words.db";
    public static final String WORD_QURAN_DB_NAME = "words";

    /**
     * ALL_LANG is 3, the sum and bitwise OR of ARABIC_LANG (1) and BANGLA_LANG (2); for example (3
     * & ARABIC_LANG) != 0 and (3 & BANGLA_LANG) != 0 both hold.
     */
    public static final int ALL_LANG = 3;
    public static final int ARABIC_LANG = 1;
    public static final int BANGLA_LANG = 2;
    public static final String ARABIC = "ar";
    public static final String BANGLA = "bn";


    public static final String THEME_LIGHT = "light";
    /**
     * Has the same value as THEME_LIGHT, so string comparison cannot tell them apart;
     * DEFAULT_THEME is also that value.
     */
    public static final String THEME_LIGHT_NEW = "light";
    public static final String THEME_DARK = "dark";
    public static final String DEFAULT_THEME = THEME_LIGHT;


    public static final String KEY_SHARE_DUA_OR_VERSE = "key_share_dua_or_verse";

    public static String KEY_OPEN_TIME = "key_open_time";
    public static String KEY_RECITER = "key_reciter";
    public static String DELETE_NEED_SHOW = "DELETE_NEED_SHOW";
    public static String RECITER_LIST_LOAD_TIME = "RECITER_LIST_LOAD_TIME";
    public static String VERSION_LOAD_TIME = "VERSION_LOAD_TIME";
    public static String KEY_SCROLL_SPEED = "scroll_speed";

    public static final String KEY_WILL_SHOW_TRANSLATION_DIALOG_AT_LAUNCH = "key_will_show_translation_dialog_at_launch";
    public static final String KEY_WILL_SHOW_TUTORIAL = "KEY_WILL_SHOW_TUTORIAL";

    public static final String VERSES_LIST_ACTIVITY_OPEN_COUNTER = "VERSES_LIST_ACTIVITY_OPEN_COUNTER";

    public static final String sura_19_7_1 = "\u0628\u0650\u063a\u064f\u0644\u0670\u0645\u0650 \u06e3";
    public static final String sura_19_7_2 = "\u0628\u0650\u063a\u064f\u0644\u0670\u0645\u0650\u06e3";

    /**
     * Computed once at class load; being final, it is not recomputed if whatever getLocalizedFont
     * depends on changes later.
     */
    public static final String FONT_LOCALIZED = com.dorrovia.utils.Utils.getLocalizedFont();

    public static String UTF_8 = "UTF-8";

    public static long OPEN_TIME = 0;
    /**
     * Lookups use these string values, which differ from the constant names; renaming a constant
     * is harmless, but changing a string detaches anything already keyed by the old one.
     */
    public static final String KEY_LAST_READ_AYAH_OFFSET = "POSLISTVIEWTOP";
    public static final String KEY_LAST_READ_AYAH = "POSLISTVIEW";
    public static final String KEY_LAST_SURA = "Last_Index_Sura";
    public static final String KEY_THEME = "key_theme";

    public static String MEDIA_ID = "MEDIA_ID";
    public static String NOTIFICATION_TITLE = "NOTIFICATION_TITLE";

    public static final String KEY_WORD_WORD_LANG_CODE = "word_word_lang_code";
    public static final String RECITER_DATA_PREFERENCE_V2 = "RECITER_DATA_PREFERENCE_V2";

    public static final String SURA_ID_ = "SURA_ID";
    public static final String KEY_VERSES_ID = "key_verses_id";
    public static int SELECTED_PARA_ID = -1;
    public static final String KEY_SURA_ID = "key_sura_id";

    /**
     * Default on/off values for three display options: details and tajweed on, transliteration
     * off.
     */
    public static final boolean willShowDetailsDef = true;
    public static final boolean willShowTajweedDef = true;
    public static final boolean willShowTransliterationDef = false;

}
