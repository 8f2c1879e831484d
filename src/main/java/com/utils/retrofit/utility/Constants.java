/*
 * Shared names and defaults: two table names, a 15-second default timeout, and tags for HTTP
 * method and parameter-map kinds.
 */
package com.utils.retrofit.utility;

public class Constants {
    public static String HADITH_CATEGORY_TABLE_NAME = "tags";
    public static String HADITH_DETAILS_TABLE_NAME = "hadiths";
    public static final int DEFAULT_TIMEOUT_SEC = 15;

    public static String METHOD_TYPE_GET = "GET";
    public static String METHOD_TYPE_POST = "POST";
    public static String PARAMS_TYPE_QUERYMAP = "QUERYMAP";
    public static String PARAMS_TYPE_FIELDMAP = "FIELDMAP";
}
