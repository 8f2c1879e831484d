package com.melvolio.webapi

/**
 * Holds com.melvolio.webapi.errorResponse.Data, the error-log record, not com.melvolio.webapi.Data.
 */
data class Anbc(
    val data: com.melvolio.webapi.errorResponse.Data
)
