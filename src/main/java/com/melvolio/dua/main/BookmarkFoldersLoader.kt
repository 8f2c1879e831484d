/*
 * Rebuilds the bookmark folder list. It reads every tag from BookmarkManager, counts the dua
 * entries under each tag, and publishes the tags that are not empty, with their counts, to shared
 * Compose state. The trigger value is only logged here.
 */
package com.melvolio.dua.main

import android.util.Log
import androidx.compose.runtime.MutableState
import com.melvolio.core_module.server_backup_restore.BookmarkManager
import com.melvolio.core_module.server_backup_restore.CategoryType
import kotlinx.coroutines.CoroutineScope

class BookmarkFoldersLoader(
    private val refreshTrigger: Int,
    private val fragment: DuaBookmarkFragment,
    private val foldersWithCount: MutableState<List<Pair<String, Int>>>
) {
    suspend fun invoke(coroutineScope: CoroutineScope) {
        Log.d("BookmarkDebug", "Folders loading, trigger: $refreshTrigger")
        val tags = BookmarkManager.getAllTags(
            fragment.requireContext()
        )
        // Only tags that still hold at least one dua become folders
        val foldersCount = tags.mapNotNull { tag ->
            val count = BookmarkManager.getValuesByTag(
                fragment.requireContext(), tag, CategoryType.DUA
            ).size
            if (count > 0) Pair(tag, count) else null
        }
        // The state is set once, after the whole list is built, so observers see the finished list
        // and never a partial one.
        foldersWithCount.value = foldersCount
    }
}
