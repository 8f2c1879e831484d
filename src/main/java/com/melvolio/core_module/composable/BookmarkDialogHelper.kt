package com.melvolio.core_module.composable

import android.app.Activity
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import com.melvolio.core_module.server_backup_restore.CategoryType
import com.melvolio.core_module.theme.ColorModel

/**
 * Opens the bookmark dialog (choose the tags of an item) from a screen built with views. After a
 * save the dialog closes and onBookmarkChanged runs, so the caller can read the new state.
 */
object BookmarkDialogHelper {

    @JvmStatic
    fun showBookmarkDialog(
        activity: Activity,
        colorModel: ColorModel,
        section: CategoryType,
        itemId: String,
        onBookmarkChanged: () -> Unit
    ) {
        val host = activity.findViewById<ViewGroup>(android.R.id.content) ?: return
        val composeView = ComposeView(activity)
        val close = { host.removeView(composeView) }
        composeView.setContent {
            BookmarkDialog(
                colorModel = colorModel,
                section = section,
                itemId = itemId,
                onDismiss = close,
                onSaved = {
                    close()
                    onBookmarkChanged()
                }
            )
        }
        host.addView(composeView)
    }

    @JvmStatic
    fun showBookmarkDialog(
        fragment: Fragment,
        colorModel: ColorModel,
        section: CategoryType,
        itemId: String,
        onBookmarkChanged: () -> Unit
    ) = showBookmarkDialog(fragment.requireActivity(), colorModel, section, itemId, onBookmarkChanged)
}
