/*
 * Search response that pairs a nullable list of Row results with a nullable Pagination.
 */
package com.melvolio.hadith_module.hadiths.model

data class HadithNewSearchResponse(
    val results: List<Row>?,
    val pagination: Pagination?
)
