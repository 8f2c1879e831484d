/*
 * String constants for the backend API; VERSION_URL joins the base URL with the options query.
 */
package com.dorrovia.utils;

public class ApiKeys {
    public static final String FROM = "from";
    public static final String API_BASE_URL = "https://api.app-backend.example/quran-hadith/api/";
    public static final String OPTIONS = "options?show=all";
    public static final String VERSION_URL = API_BASE_URL + OPTIONS;
}
