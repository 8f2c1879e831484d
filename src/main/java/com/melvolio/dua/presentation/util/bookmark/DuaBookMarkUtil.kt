/*
 * Shows the shared bookmark dialog for one dua and reports the result. After the dialog saves, the
 * stored bookmark state is read back from BookmarkManager. A toast announces whether the dua is
 * now bookmarked or removed, and that state is passed to the caller.
 */
package com.melvolio.dua.presentation.util.bookmark

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import com.melvolio.core_module.composable.BookmarkDialog
import com.melvolio.core_module.localization.Constants
import com.melvolio.core_module.server_backup_restore.BookmarkManager
import com.melvolio.core_module.server_backup_restore.CategoryType
import com.melvolio.core_module.showShortToast
import com.melvolio.core_module.theme.ColorModel

object DuaBookMarkUtil {

    @Composable
    fun AddRemoveDuaBookmark(
        colorModel: ColorModel,
        duaId: String,
        onDismiss: () -> Unit,
        onBookmarkChanged: (Boolean) -> Unit
    ) {
        val context = LocalContext.current
        // Remembered per dua, context and callback, so a new lambda is only made when one of them
        // changes. The state is read after saving rather than toggled locally, so the toast
        // reflects what BookmarkManager holds.
        val onSaveClick = remember(duaId, context, onBookmarkChanged) {
            {
                val isBookmarked = isDuaBookmarked(context, duaId)
                val message = if (isBookmarked) Constants.localizedString.featureDua.bookmarked else Constants.localizedString.featureDua.bookmarkRemove
                // message!! throws NullPointerException if the chosen localized string is null.
                context.showShortToast(message!!)

                // Execute the lambda passed by the caller
                onBookmarkChanged(isBookmarked)
            }
        }
        BookmarkDialog(
            colorModel = colorModel,
            section = CategoryType.DUA,
            itemId = duaId,
            onDismiss = onDismiss,
            onSaved = onSaveClick
        )
    }

    fun isDuaBookmarked(context: Context, duaId: String): Boolean {
        return BookmarkManager.isValueBookmarked(
            context,
            category = CategoryType.DUA,
            value = duaId
        )
    }
}
