/*
 * A writer's id plus an optional nameBangla value, used by Article.
 */
package com.melvolio.muslim_bangla.domain.model.article

data class Writer(
    val id: Int,
    val nameBangla: String?,
)
