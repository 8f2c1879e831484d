/*
 * Holds the shared base address string for the quran-hadith web API.
 */
package com.dorrovia.tos.webapi;

public class RootUrl {

    public static String BASE_URL = "https://api.quranapp.example/quran-hadith/api/";


}
