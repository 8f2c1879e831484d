/*
 * Session payload from sign-in: customer, subscription, access and refresh tokens, expiry and
 * access rules.
 */
package com.melvolio.core_module.sign_in_helper

data class LoginData(
        var customer: CustomerData? = null,
        var subscription: Subscription? = null,
        var token: String? = null,
        var refreshToken: String? = null,
        var expiresIn: Long? = null,
        var accessRules: AccessRules? = null
) {

}
