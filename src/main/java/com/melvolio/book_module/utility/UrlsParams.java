/*
 * Builds the endpoint URLs for kitab lists and dropdown data and names the query parameters sent
 * with them. The all-kitabs and latest-kitabs fetchers pick a language-specific endpoint when
 * KitabHelperKt.isChangeKitabLang is true for the context, and a fixed endpoint otherwise. The
 * trending fetcher and the dropdown getters always return fixed addresses.
 */
package com.melvolio.book_module.utility;

import android.content.Context;

import com.melvolio.book_module.KitabHelperKt;
import com.melvolio.core_module.KotlinApiUrlsKt;

public class UrlsParams {

    public static class Params {

        public static String AUTHOR = "author";
        public static String CATEGORY = "category";
        public static String PAGE = "page";
        public static String S = "s";
        public static String day = "day";
        public static String month = "month";
        public static String year = "year";
    }

    public static class URL {

        public static String getKitabsUrl() {
            return "https://api.bookhub.example/quran-hadith/api/kitabs?order=sequence&direction=asc";}

        public static String getTrendingKitabsUrl() {
            return "https://api.bookhub.example/quran-hadith/api/trending-kitabs?direction=desc";
        }

        public static String getLatestKitabsUrl() {
            return "https://api.bookhub.example/quran-hadith/api/latest-kitabs?direction=desc";
        }

        public static String getUrlFetchKitabs(Context context) {

            // The language-specific path appends the current LANGUAGE_CODE as lang_code to the
            // base URL from KotlinApiUrlsKt, so the code is read again on each call.
            if (KitabHelperKt.isChangeKitabLang(context)) {
                return KotlinApiUrlsKt.getMuslimDawahApiBaseUrl() + "books?lang_code=" + com.melvolio.core_module.localization.Constants.LANGUAGE_CODE;

            } else {
                return getKitabsUrl();
            }
        }

        /**
         * The context is not read; trending kitabs have only the fixed endpoint.
         */
        public static String getUrlFetchTrendingKitabs(Context context) {

            return getTrendingKitabsUrl();
        }


        public static String getUrlFetchLatestKitabs(Context context) {

            if (KitabHelperKt.isChangeKitabLang(context)) {
                return KotlinApiUrlsKt.getMuslimDawahApiBaseUrl() + "latest-books?lang_code=" + com.melvolio.core_module.localization.Constants.LANGUAGE_CODE;

            } else {
                return getLatestKitabsUrl();
            }
        }

        public static String getDropdownAuthorsUrl() {
            return "https://api.bookhub.example/quran-hadith/api/authors?show=all&order=sequence&direction=asc";
        }

        public static String getDropdownCategoriesUrl() {
            return "https://api.bookhub.example/quran-hadith/api/categories?show=all&order=sequence&direction=asc";
        }
    }

    /**
     * Charset name for encoding calls that take the charset as a String.
     */
    public static final String UTF8 = "UTF-8";
}
