/*
 * Collects string keys under shared names. Most are final, but DATABASE_VERSION, STATUS and REASON
 * are plain static fields that any code can reassign at run time.
 */
package com.utils;

public class ApiKeys {
    public static String DATABASE_VERSION = "version";

    public static final String LOG_SEARCH = "logs";
    public static final String FROM = "from";
    public static final String LECTURE = "lecture";
    public static final String SEARCH = "search";
    /**
     * Unlike the other keys, this value ends with a slash.
     */
    public static final String LOG = "log/";
    public static final String KITAB = "kitab";
    public static String STATUS = "status";
    public static String REASON = "reason";
    public static final String OAUTH_TOKEN = "oauth_token";
    public static final String SPEAKERS = "speakers";
}
