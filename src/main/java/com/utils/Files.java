/*
 * Builds storage directory paths by appending fixed folder names to Utils.getRootDir(), which is
 * evaluated once when these constants are initialized.
 */
package com.utils;

public class Files {

    public static class Dirs {
        static final String QURAN_DIRECTORY = "Quran_APP/";
        static final String QURAN_EXTERNAL_STORAGE_DIRECTORY = Utils.getRootDir() + QURAN_DIRECTORY;
        public static final String STORAGE_DIRECTORY_QURAN_PAGES = QURAN_EXTERNAL_STORAGE_DIRECTORY + "QURAN/PAGES/";
        /**
         * Points at the app folder itself, not a subfolder.
         */
        public static final String STORAGE_DIRECTORY_ASMA_UL_HUSNA = QURAN_EXTERNAL_STORAGE_DIRECTORY;
        public static final String STORAGE_DIRECTORY_HAJJ = Utils.getRootDir();
    }
}
