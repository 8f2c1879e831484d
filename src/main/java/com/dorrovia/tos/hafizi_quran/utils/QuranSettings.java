/*
 * Holds Quran settings in static fields that setQuranSettings sets together. Until it is called
 * the page count is 0, so getTotalPagesPos, the last zero-based page index, returns -1.
 */
package com.dorrovia.tos.hafizi_quran.utils;

public class QuranSettings {
    private static int totalPages;
    private static String quranType= "";

    public static void setQuranSettings(String quranType, int totalPages) {
        QuranSettings.quranType = quranType;
        QuranSettings.totalPages = totalPages;
    }

    public static int getTotalPages() {
        return totalPages;
    }

    public static int getTotalPagesPos() {
        return totalPages-1;
    }

    public static String getQuranType() {
        return quranType;
    }
}
