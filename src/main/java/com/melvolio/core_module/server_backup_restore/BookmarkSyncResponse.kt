/*
 * Wraps a BookmarkModel under the field name data.
 */
package com.melvolio.core_module.server_backup_restore

data class BookmarkSyncResponse(
    val data: BookmarkModel
)
