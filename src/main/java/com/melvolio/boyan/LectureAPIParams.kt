/*
 * Bundles the request client, optional speaker filter, search text and latest-only flag for
 * lecture queries.
 */
package com.melvolio.boyan

import com.melvolio.paging.network.WebRequest

data class LectureAPIParams(
    val backend: WebRequest,
    val speakerId: String? = null,
    val searchQuery: String,
    val showLatestLectures: Boolean
)
