/*
 * Holds the string keys that identify account types, package-name lists for three payment apps,
 * and two Context helpers that return an extra dialog note. Both helpers return an empty string
 * when isBangladesh reports true. Otherwise they return a fixed Bengali note, starting with two
 * line breaks, about sending the transaction to support.
 */
package com.melvolio.biniyog

import android.content.Context
import com.utils.isBangladesh

object BiniyogConstants {
    /**
     * These keys are compared against BiniyogAccount.key; the account adapter tints the icon for
     * the pay-id key and shrinks the title for the other key.
     */
    const val payIdKey = "payid"
    const val bkashKey = "bkash"
    const val nagadKey = "nagad"
    const val rocketKey = "rocket"
    const val upayKey = "upay"
    const val cellFinKey = "cellfin"
    const val bankKey = "bank"
    const val otherAccountKey = "other"
    const val payPalKey = "paypal"
    const val tapTapSendKey = "taptapsend"
    const val paytmKey = "paytm"
    const val sendWaveKey = "send_wave"
    const val visaMasterCardKey = "visa_mastercard"
    const val googlePayKey = "googlepay"
    const val zelleKey = "zelle"
    const val phonepeKey = "phonepe"

    /**
     * These are mutable ArrayLists held by a singleton, so adding to one changes it for every
     * caller.
     */
    val phonepePkgs = arrayListOf("com.phonepe.app")
    val paytmPkgs = arrayListOf("net.one97.paytm", "com.paytmmoney")
    val googlePayPkgs = arrayListOf("com.google.android.apps.nbu.paisa.user")


    fun Context.getBiniyogDialogMsg(): String {
        return if (isBangladesh(this)) {
            ""
        } else {
            "\n\nবিনিয়োগ করার পরে ট্রান্সেকশনটি আমাদের কপি করে নিচের Whatsapp সাপোর্টে পাঠালে আপনাকে রিসিট পাঠাতে সুবিধা হয়।"
        }
    }

    fun Context.getPaymentDialogMsg(): String {
        return if (isBangladesh(this)) {
            ""
        } else {
            "\n\nপেমেন্ট করার পরে ট্রান্সেকশনটি আমাদের কপি করে নিচের Whatsapp সাপোর্টে পাঠালে আপনাকে রিসিট পাঠাতে সুবিধা হয়।"
        }
    }

}
