package com.melvolio.webapi.errorResponse

/**
 * Holds com.melvolio.webapi.Data, the titled record with topics, not errorResponse.Data.
 */
data class ErrorResponse(
    val data: com.melvolio.webapi.Data
)
