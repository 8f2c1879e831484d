/*
 * A key string and the integer result codes for a payment outcome: 0 success, 1 cancelled, 2
 * error, 3 failed.
 */
package com.melvolio.biniyog.bkash.utility;

public class Constants {
    public static final String KEY_BKASH_PAYMENT_CODE = "KEY_BKASH_PAYMENT_CODE";
    public static final int BKASH_PAYMENT_CODE_SUCCESS = 0;
    public static final int BKASH_PAYMENT_CODE_CANCELLED = 1;
    public static final int BKASH_PAYMENT_CODE_ERROR = 2;
    public static final int BKASH_PAYMENT_CODE_FAILED = 3;

}
