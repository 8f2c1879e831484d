/*
 * Gathers the string keys used for intent extras, message bundles and stored preferences; most are
 * final, but WILL_SHOW_ONLINE_OFFLINE_BUTTON and KEY_WILL_UPDATE_APP can be reassigned.
 */
package com.melvolio.book_module.utility;

public class Keys {
    public static final String COMBINED_BOOK_TITLE = "combined_book_title";
    public static final String URL_PDF = "url_pdf";
    public static final String TITLE = "title";
    public static final String AUTHOR = "author";
    public static final String WRITER = "writer";
    public static final String ONLINE_OFFLINE = "online_offline";
    public static final String ONLINE = "online";
    public static final String DETAIL = "detail";
    public static final String TITLE_FONT_SIZE = "titlefontSize";
    public static final String DETAIL_FONT_SIZE = "detailsfontSize";
    public static final String IS_SALAT_ON = "is_salat_on";
    /**
     * DownloadTask puts a boolean under this key in every result message, and puts FILE_NAME only
     * on success.
     */
    public static final String HAS_DOWNLOAD_SUCCEEDED = "has_download_succeeded";
    public static final String FILE_NAME = "file_name";
    /**
     * A String.format template rather than a key: DownloadTask fills it with the file name, so
     * book.pdf becomes is_book.pdf_file_downloaded.
     */
    public static final String IS_FILE_DOWNLOADED = "is_%s_file_downloaded";

    public static final String HAS_DELETE_SUCCEEDED = "has_delete_succeeded";
    public static final String MALFUZAT_LAST_READ_ID = "malfuzat_last_read_id";
    public static final String FILE_POSITION = "file_position";
    public static final String KEY_OPEN_FROM_HOME = "KEY_OPEN_FROM_HOME";

    public static String WILL_SHOW_ONLINE_OFFLINE_BUTTON = "will_show_online_offline_button";
    public static String KEY_WILL_UPDATE_APP = "KEY_WILL_UPDATE_APP";
    public static final String KEY_WILL_SHOW_QURAN_DETAILS_SCREEN = "KEY_WILL_SHOW_QURAN_DETAILS_SCREEN";
    public static final String KEY_PRINTED_QURAN_ID = "KEY_PRINTED_QURAN_ID";
    public static final String KEY_WILL_SHOW_DUA = "KEY_WILL_SHOW_DUA";
    public static final String KEY_DUA_CAT_ID = "KEY_DUA_CAT_ID";
    public static final String KEY_DUA_ID = "KEY_DUA_ID";
}
