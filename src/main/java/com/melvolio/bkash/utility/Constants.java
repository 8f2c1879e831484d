/*
 * Holds the intent extra key and the integer result codes the bKash checkout reports back:
 * success, cancelled, error and failed.
 */
package com.melvolio.bkash.utility;

public class Constants {

    public final static String KEY_BKASH_PAYMENT_CODE="KEY_BKASH_PAYMENT_CODE";

    public final static int BKASH_PAYMENT_CODE_SUCCESS = 0;
    public final static int BKASH_PAYMENT_CODE_CANCELLED = 1;
    public final static int BKASH_PAYMENT_CODE_ERROR = 2;
    public final static int BKASH_PAYMENT_CODE_FAILED = 3;
}
