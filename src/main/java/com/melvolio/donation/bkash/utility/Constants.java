/*
 * Defines a string key and four integer codes, 0 to 3, that name the possible outcomes of a bKash
 * payment.
 */
package com.melvolio.donation.bkash.utility;

public class Constants {

    public final static String KEY_BKASH_PAYMENT_CODE = "KEY_BKASH_PAYMENT_CODE";

    public final static int BKASH_PAYMENT_CODE_SUCCESS = 0;
    public final static int BKASH_PAYMENT_CODE_CANCELLED = 1;
    public final static int BKASH_PAYMENT_CODE_ERROR = 2;
    public final static int BKASH_PAYMENT_CODE_FAILED = 3;

}
