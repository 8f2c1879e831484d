/*
 * Names the books storage directory plus the stored data file names and extensions;
 * STORAGE_DIRECTORY_BOOKS appends books/ to the core module's root directory, fixed when Dirs
 * first loads.
 */
package com.melvolio.book_module.utility;

public class Files {

    public static class Dirs {
        public final static String STORAGE_DIRECTORY_BOOKS = com.melvolio.core_module.Constants.ISLAMIC_ROOT_DIRECTORY + "books/";
    }

    public static String MALFUZAT_JSON = "malfuzats.json";
    public static String ARTICLE_JSON = "article_response.json";
    public static String AUDIO_JSON = "audio_response.json";


    public static final String FILE_JSON = ".json";
    public static final String FILE_PDF = ".pdf";
    public static final String FILE_TXT = ".txt";
    public static final String FILE_ZIP = ".zip";
    public static final String FILE_PNG = ".png";
}
