/*
 * Holds two string constants: a browser API key value and the place type "mosque".
 */
package com.utils;

public class AppConstants {

    public static final String BROWSER_API_KEY = "YOUR_BROWSER_API_KEY";

    public static final String PLACE_TO_LOOK = "mosque";

}
