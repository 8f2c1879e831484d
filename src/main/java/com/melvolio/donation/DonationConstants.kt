/*
 * Holds the string keys for each payment method, the app package lists for three payment apps, and
 * a Context extension that supplies an extra note for donation dialogs. OtherPaymentActivity uses
 * the package lists for its store prompt and appends donationDialogMsg to its dialog text.
 */
package com.melvolio.donation

import android.content.Context
import com.utils.isBangladesh

object DonationConstants {
    const val otherAccountKey = "other"
    const val bkashKey = "bkash"
    const val nagadKey = "nagad"
    const val rocketKey = "rocket"

    const val phonepeKey = "phonepe"
    const val googlePayKey = "googlepay"
    const val paytmKey = "paytm"

    const val zelleKey = "zelle"
    const val payPalKey = "paypal"
    const val tapTapSendKey = "taptapsend"

    const val payIdKey = "payid"
    const val bankKey = "bank"

    const val cellFinKey = "cellfin"
    const val sendWaveKey = "send_wave"
    const val visaMasterCardKey = "visa_mastercard"

    val phonepePkgs = arrayListOf(
        "com.phonepe.app"
    )

    /**
     * Paytm maps to two package names, and PhonePe and Google Pay map to one each.
     */
    val paytmPkgs = arrayListOf(
        "net.one97.paytm",
        "com.paytmmoney"
    )

    val googlePayPkgs = arrayListOf(
        "com.google.android.apps.nbu.paisa.user"
    )


    val Context.donationDialogMsg: String
        get() {
            // Returns an empty string when isBangladesh() is true, so nothing is added. Any other
            // region gets a fixed note that starts with two line breaks to separate it from the
            // text before it.
            return if (isBangladesh()) {
                ""
            } else {
                "\n\n\u09aa\u09c7\u09ae\u09c7\u09a8\u09cd\u099f \u0995\u09b0\u09be\u09b0 \u09aa\u09b0\u09c7 \u099f\u09cd\u09b0\u09be\u09a8\u09cd\u09b8\u09c7\u0995\u09b6\u09a8\u099f\u09bf \u0986\u09ae\u09be\u09a6\u09c7\u09b0 \u0995\u09aa\u09bf \u0995\u09b0\u09c7 \u09a8\u09bf\u099a\u09c7\u09b0 Whatsapp \u09b8\u09be\u09aa\u09cb\u09b0\u09cd\u099f\u09c7 \u09aa\u09be\u09a0\u09be\u09b2\u09c7 \u0986\u09aa\u09a8\u09be\u0995\u09c7 \u09b0\u09bf\u09b8\u09bf\u099f \u09aa\u09be\u09a0\u09be\u09a4\u09c7 \u09b8\u09c1\u09ac\u09bf\u09a7\u09be \u09b9\u09df\u0964"
            }
        }
}
