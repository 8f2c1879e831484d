/*
 * Holds a single public, mutable static base address string for web API requests.
 */
package com.dorrovia.utils.webapi;

@SuppressWarnings("WeakerAccess")
public class RootUrl {
    public static String BASE_URL = "https://api.library-host.example/quran-hadith/api/";
}
