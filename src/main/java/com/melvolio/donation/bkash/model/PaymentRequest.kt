package com.melvolio.donation.bkash.model

/**
 * The payment request that the bKash checkout page receives as JSON (Gson keeps these names):
 * the amount and intent from the Checkout, the user's bearer token, and the membership id when
 * the payment is for something other than a plain donation.
 */
class PaymentRequest {
    var amount: String? = null
    var intent: String? = null
    var token: String? = null
    var membershipId: String? = null
}
