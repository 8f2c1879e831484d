/*
 * Holds one mutable static status number, 190, under a name for an expired OAuth token.
 */
package com.utils;

public class ApiValues {
    public static int STATUS_OAUTH_TOKEN_EXPIRED = 190;
}
