/*
 * Each base URL ends with a slash, so the relative paths here, which start without one, resolve
 * beneath it instead of replacing its last segment.
 */
package com.melvolio.webapi;

public class RootUrl {

    public static final String SECURE_BASE_URL = "https://secure.vendor.example/";

    public static final String SUBSCRIPTION_URL = "customer/check-subscription";
    public static final String MB_API_BASE_URL = "https://api.portal.example/api/";

    public static final String SADAQAH_MEMBERSHIPS = "memberships";
    public static final String SADAQAH_REGISTER = "register";
    public static final String PAYMENT_BASE_URL = "https://api.vendor.example/app-payment/";

}
