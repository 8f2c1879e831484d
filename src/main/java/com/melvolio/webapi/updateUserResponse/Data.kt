/*
 * Immutable record of one user's contact, device and login fields.
 */
package com.melvolio.webapi.updateUserResponse

data class Data(
    val cell: String,
    val device_token: String,
    val email: String,
    val full_name: String,
    val id: Int,
    val location: Any,
    val logged_in_with: String
)
