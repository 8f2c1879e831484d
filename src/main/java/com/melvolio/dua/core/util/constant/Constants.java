/*
 * Gathers in one place the keys, defaults, version numbers and storage paths that the Quran, dua,
 * hadith and audio screens share. Most members are static final string literals used as keys for
 * stored settings or screen extras, plus ints for database versions and language ids. Folder paths
 * are built once, when the class is first loaded, by adding fixed subpaths to a root taken from
 * the core module. Members without final are process-wide mutable state: any class can read or
 * write them, and each new process starts them from the values written here.
 */
package com.melvolio.dua.core.util.constant;

import com.melvolio.core_module.Utils;

/**
 * The Constants class holds application-wide constant values used throughout the Quran application.
 * It serves as a centralized location for storing and managing constants related to various aspects
 * of the Quran application's functionality, such as language codes, font sizes, file extensions,
 * database versions, and more.
 *
 * By encapsulating these constant values in a dedicated class, the application ensures consistency and
 * maintainability, allowing developers to easily update or modify constant values across the codebase
 * without the need for extensive code changes. This approach also enhances readability and reduces the
 * risk of errors by providing a clear and concise reference for constant values used throughout the application.
 */
public class Constants {

    public static final String KEY_CONTINUOUS_PLAY = "key_continuous_play";
    public static final String KEY_SURA_ID = "key_sura_id";
    public static final String KEY_VERSES_ID = "key_verses_id";
    public static final String KEY_SHARE_DUA_OR_VERSE = "key_share_dua_or_verse";
    public static final String KEY_WILL_SHOW_TRANSLATION_DIALOG_AT_LAUNCH = "key_will_show_translation_dialog_at_launch";
    public static final String KEY_DUA_ID = "key_dua_id";
    public static final String KEY_TAB_CLICKED = "key_tab_clicked";
    /**
     * Unlike most keys here, the stored text is upper case; keys match exactly, so it must stay as
     * written for earlier saved values to be read back.
     */
    public static final String KEY_OPEN_FROM_HOME = "KEY_OPEN_FROM_HOME";
    public static final String KEY_WILL_SHOW_TUTORIAL = "KEY_WILL_SHOW_TUTORIAL";
    public static final String KEY_WILL_SHOW_VERSES = "key_will_show_verses";
    public static final String KEY_WILL_SHOW_DUA = "key_will_show_dua";
    public static final String KEY_WILL_SHOW_OFFLINE_KITAB = "key_will_show_offline_kitab";
// intent key
    public static String KEY_DUA_BOOKMARK = "KEY_DUA_BOOKMARK";

    public static final String KEY_WILL_SHOW_BOOKMARK = "key_will_show_bookmark";
    public static final String KEY_DUA_CAT_ID = "KEY_DUA_CAT_ID";
    /**
     * Final int literals are compile-time constants that Java copies into every class using them,
     * so changing a version means rebuilding those classes too.
     */
    public static final int HAFIZI_QURAN_DB_VERSION = 25;
    public static final int TAFSIR_DB_VERSION = 19;
    /**
     * Not final, so this is a shared flag that any code can flip; it starts false in each process.
     */
    public static boolean IS_FILE_DOWNLOADING = false;
    public static final String THEME_LIGHT = "light";
    public static final String THEME_DARK = "dark";
    /**
     * A watch link is formed by appending a video id, as in YOUTUBE_BASE_URL +
     * YOUTUBE_TUTORIAL_VIDEO_ID.
     */
    public static final String YOUTUBE_BASE_URL = "https://www.youtube.com/watch?v=";
    public static final String YOUTUBE_TUTORIAL_VIDEO_ID = "PIJxFq0eaCU";
    /**
     * Holds the same text as THEME_LIGHT, so comparing against either name gives the same result.
     */
    public static final String THEME_LIGHT_NEW = "light";
    /**
     * Resolves to "light" through THEME_LIGHT.
     */
    public static final String DEFAULT_THEME = THEME_LIGHT;
    public static final String IS_BOOKMARK_CHANGED = "IS_BOOKMARK_CHANGED";
    public static final String KEY_QURAN_PAGE_THEME = "key_quran_page_theme";
    public static final String KEY_THEME = "key_theme";
    public static final String KEY_BOOKMARK_CHANGED_CODE = "BOOKMARK_CHANGED_CODE";
    public static final String KEY_QURAN_PAGE_BOOKMARK = "KEY_BOOKMARK";

    public static final String ACTION_READ = "action_read";
    public static final String ACTION_SHARE = "action_share";
    public static final String ACTION_BOOKMARK = "action_bookmark";
    public static final String KEY_SAVED_VERSIONS = "KEY_SAVED_VERSIONS";
    public static final String KEY_SERVER_VERSIONS = "KEY_SERVER_VERSIONS";
    /**
     * Display defaults: transliteration off, tajweed and details on.
     */
    public static final boolean willShowTransliterationDef = false;
    public static final boolean willShowTajweedDef = true;
    public static final boolean willShowDetailsDef = true;
    /**
     * These int language ids (ARABIC_LANG 1, BANGLA_LANG 2, ALL_LANG 3) are separate from the
     * string codes ARABIC and BANGLA further down.
     */
    public static final int ALL_LANG = 3;
    public static final String KEY_ACTION = "key_action";
    public static boolean IS_AYAT_API_WILL_BE_CALL = false;
    public static boolean isBanglaFontSupported = true;
    public static final int BANGLA_LANG = 2;
    public static final int ARABIC_LANG = 1;
    /**
     * A relative path with no root prefix, unlike the folders below.
     */
    public static final String BANGLA_FONT_FOLDER = "fonts/bangla/Bangla.ttf";
    /**
     * Each folder adds a subpath ending in a slash to the core module's ISLAMIC_ROOT_DIRECTORY, so
     * a file name can be appended directly; QURAN_AUDIO_ROOT_DIR, for example, is that root
     * followed by quran/audio/.
     */
    public static final String QURAN_AUDIO_ROOT_DIR = com.melvolio.core_module.Constants.ISLAMIC_ROOT_DIRECTORY + "quran/audio/";
    public static final String SURA_WITH_TRANSLATION_DIR = com.melvolio.core_module.Constants.ISLAMIC_ROOT_DIRECTORY + "quran/audio/sura_with_translation/";
    public static final String QURAN_PAGES_ROOT_DIR = com.melvolio.core_module.Constants.ISLAMIC_ROOT_DIRECTORY + "quran/mushaf/";
    public static final String RECITER_DATA_PREFERENCE_V2 = "RECITER_DATA_PREFERENCE_V2";
    public static final String QURAN_DATABASES_FOLDER = com.melvolio.core_module.Constants.ISLAMIC_ROOT_DIRECTORY + "quran/databases/";

    public static final String QURAN_PDF_FOLDER = com.melvolio.core_module.Constants.ISLAMIC_ROOT_DIRECTORY + "quran/pdf/";
    /**
     * Built from Utils.getRootDir() rather than the islamic root constant; the call runs once
     * while the class initialises, so this value does not follow later changes in what that method
     * returns.
     */
    public static final String KITAB_PDF_FOLDER = Utils.getRootDir() + "islamic/books/pdf/";
    public static final String DB_FOLDER = com.melvolio.core_module.Constants.ISLAMIC_ROOT_DIRECTORY + "databases/";
    public static final String WORD_QURAN_DB_NAME = "words";

    /**
     * Evaluates to "words.db".
     */
    public static final String WORD_QURAN_DB = WORD_QURAN_DB_NAME + ".db";
    public static final String SURA_ID_ = "SURA_ID";
    public static final String HADITH_DB_DOWNLOAD_PREFERENCE_TIME = "HADITH_DB_DOWNLOAD_PREFERENCE_TIME";
    public static final String HADITH_DATABASE_VERSION = "HADITH_DATABASE_VERSION";
    public static String KEY_RECITER = "key_reciter";

    /**
     * A mutable flag shared across the process, starting false.
     */
    public static boolean FROM_VERSES_LIST_ACTIVITY_2 = false;

    public static final String DUA_DB_DOWNLOAD_PREFERENCE_TIME = "DUA_DB_DOWNLOAD_PREFERENCE_TIME";
    public static String DUA_DIALOG_NEED_SHOW = "DUA_DIALOG_NEED_SHOW";
    public static final int QURAN_DB_VERSION = 51;
    public static final int TRANSLATION_DB_VERSION = 38;
    public static String KEY_SEARCH = "key_search";
    public static final String ARABIC = "ar";
    public static final String BANGLA = "bn";
    public static final String KEY_WORD_WORD_LANG_CODE = "word_word_lang_code";
    /**
     * A mutable index starting at 0, seen by every reader in the process.
     */
    public static int SELECTED_INDEX = 0;
    public static final String KEY_ARABIC_FONT_PROGRESS = "arabic_font_progress";
    public static final String KEY_ARABIC_FONT_SIZE = "arabic_font_size";
    public static final String KEY_BANGLA_FONT_PROGRESS = "bangla_fndoont_progress";
    public static final String KEY_BANGLA_FONT_SIZE = "bangla_font_size";
    /**
     * The two strings differ only by a space before their final character.
     */
    public static final String sura_19_7_1 = "\u0628\u0650\u063a\u064f\u0644\u0670\u0645\u0650 \u06e3";
    public static final String sura_19_7_2 = "\u0628\u0650\u063a\u064f\u0644\u0670\u0645\u0650\u06e3";
    public static final String FILE_EXTENSION_PDF = ".pdf";
    public static final String FILE_EXTENSION_ZIP = ".zip";
    public static final float SPACING_FACTOR = .5f;
    public static final String MyPREFERENCES = "MyPrefs";

    public static final String TAG = "LogoQuiz";
    public static String KEY_OPEN_TIME = "key_open_time";
    public static String DELETE_NEED_SHOW = "DELETE_NEED_SHOW";
    /**
     * A mutable time held as a long, which stays 0L until some code assigns it.
     */
    public static long OPEN_TIME = 0L;

    /**
     * The field name differs from the stored key text, which must stay unchanged for saved values
     * to be found.
     */
    public static final String KEY_LAST_READ_AYAH = "POSLISTVIEW";
    public static final String KEY_LAST_READ_AYAH_OFFSET = "POSLISTVIEWTOP";

    public static final String KEY_LAST_SURA = "Last_Index_Sura";

    public static String KEY_SCROLL_SPEED = "scroll_speed";
    public static String NOTIFICATION_TITLE = "NOTIFICATION_TITLE";
    public static String MEDIA_ID = "MEDIA_ID";
    public static final String FILE_NAME = "FILE_NAME";

    public static final String INDEX_LABEL_CLICKED = "index_label_clicked";
    public static final String VERSES_LIST_ACTIVITY_OPEN_COUNTER = "VERSES_LIST_ACTIVITY_OPEN_COUNTER";
    public static String menuNameOne = "Play verse by verse";
    public static String KEY_FONTSIZE_TELWAT = "KEY_FONTSIZE_TELWAT";
    public static int showToast = 1;
    public static boolean isEnableAllplay = false;
    /**
     * These mutable strings start empty and carry whatever values code assigns while the process
     * runs.
     */
    public static String folderName = "";
    public static String AudiofileName = "";
    public static String fileUrl = "";
    public static String fileName = "";
    public static boolean mediaPlayerstarted = false;
    public static boolean isFrodDownload = false;
    public static String TELWAT_MODE_IS_ON = "TELWAT_MODE_IS_ON";
    /**
     * A font size default of 24; it is not final, so an assignment changes it for the rest of the
     * process.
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
    public static String suraName = "";
    public static String position = "";
    /**
     * Starts at -1, unlike SELECTED_INDEX, which starts at 0.
     */
    public static int SELECTED_PARA_ID = -1;
    /**
     * A charset name held in a mutable field although its text is fixed.
     */
    public static String UTF_8 = "UTF-8";
    public static String RECITER_LIST_LOAD_TIME = "RECITER_LIST_LOAD_TIME";
    /**
     * A key name kept in a mutable field like RECITER_LIST_LOAD_TIME, so code can reassign it.
     */
    public static String VERSION_LOAD_TIME = "VERSION_LOAD_TIME";

}
