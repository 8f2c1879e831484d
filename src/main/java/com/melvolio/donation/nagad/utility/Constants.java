/*
 * Defines a string key and four integer codes, 0 to 3, that name the possible outcomes of a Nagad
 * payment.
 */
package com.melvolio.donation.nagad.utility;

public class Constants {

    public final static String KEY_NAGAD_PAYMENT_CODE = "KEY_NAGAD_PAYMENT_CODE";

    public final static int NAGAD_PAYMENT_CODE_SUCCESS = 0;
    public final static int NAGAD_PAYMENT_CODE_CANCELLED = 1;
    public final static int NAGAD_PAYMENT_CODE_ERROR = 2;
    public final static int NAGAD_PAYMENT_CODE_FAILED = 3;

}
