/*
 * Holds the OTP string, which defaults to null when the server omits it.
 */
package com.melvolio.webapi.otp_response

data class Data(
    var otp: String? = null
)
