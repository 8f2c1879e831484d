/*
 * Gson-mapped membership record whose snake_case keys, such as app_name, created_at and
 * updated_at, bind to camelCase properties. Every field is nullable with a null default, and the
 * timestamps stay raw strings.
 */
package com.melvolio.zakat.history.model

import com.google.gson.annotations.SerializedName

data class Membership(
    @SerializedName("id") var id: Int? = null,
    @SerializedName("title") var title: String? = null,
    @SerializedName("amount") var amount: Int? = null,
    @SerializedName("app_name") var appName: String? = null,
    @SerializedName("duration") var duration: Int? = null,
    @SerializedName("status") var status: String? = null,
    @SerializedName("sequence") var sequence: Int? = null,
    @SerializedName("created_at") var createdAt: String? = null,
    @SerializedName("updated_at") var updatedAt: String? = null
)
