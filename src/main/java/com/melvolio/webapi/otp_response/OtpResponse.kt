/*
 * Top-level OTP reply from verifyEmail. data is null if the payload lacks it.
 */
package com.melvolio.webapi.otp_response

data class OtpResponse(
    var data: Data? = null
)
