/*
 * An error-log record with device, screen, location, version, error type and log text, wrapped by
 * Anbc.
 */
package com.melvolio.webapi.errorResponse

data class Data(
    val created_at: String,
    val device_info: String,
    val error_log: String,
    val error_type: String,
    val id: Int,
    val location: String,
    val screen_name: String,
    val updated_at: String,
    val version_number: String
)
