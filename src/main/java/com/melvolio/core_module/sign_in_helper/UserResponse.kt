/*
 * JSON wrapper; this is the form stored as session JSON.
 */
package com.melvolio.core_module.sign_in_helper

data class UserResponse(
        var data: LoginData? = null
) {

}
