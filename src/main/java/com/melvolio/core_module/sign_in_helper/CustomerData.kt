/*
 * Holds a customer's profile for Gson mapping. Every field is nullable with a null default, so a
 * key missing from the JSON leaves its field null.
 */
package com.melvolio.core_module.sign_in_helper

import com.google.gson.annotations.SerializedName

/**
 * SerializedName maps the snake_case JSON keys to these camelCase properties, and fields without
 * it use their own names.
 */
data class CustomerData(
    val id: Int? = null,
    @SerializedName("last_login")
    val lastLogin: String? = null,
    @SerializedName("full_name")
    val fullName: String? = null,
    @SerializedName("logged_in_with")
    val loggedInWith: String? = null,
    val email: String? = null,
    @SerializedName("profile_image")
    val profileImage: String? = null,
    val cell: String? = null,
    @SerializedName("device_token")
    val deviceToken: String? = null,
    @SerializedName("created_at")
    val createdAt: String? = null,
    @SerializedName("updated_at")
    val updatedAt: String? = null,
    val location: String? = null
)
