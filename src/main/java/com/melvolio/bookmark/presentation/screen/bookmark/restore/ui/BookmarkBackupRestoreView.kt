/*
 * Renders a backup/restore button that starts a bookmark restore for signed-in users and asks
 * others to sign in first. A click runs the restore path directly when the context reports a
 * logged-in user; otherwise it sets local state that shows a sign-in dialog. Choosing Yes launches
 * the authentication activity for a result. A RESULT_OK result runs the same restore path and then
 * asks the navigator to recreate the user profile activity.
 */
package com.melvolio.bookmark.presentation.screen.bookmark.restore.ui

import android.app.Activity.RESULT_OK
import android.content.Context
import androidx.activity.ComponentActivity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.melvolio.bookmark.core.navigation.bookmark.BookmarkModuleNavigator
import com.melvolio.bookmark.presentation.screen.bookmark.main.BookMarkViewModel
import com.melvolio.core_module.composable.dialog.YesNoProgressDialog
import com.melvolio.core_module.composable.googleIcon
import com.melvolio.core_module.composable.ui.component.FontWiseText
import com.melvolio.core_module.core.util.network.networkConnectionCallbacks
import com.melvolio.core_module.isBanglaLanguage
import com.melvolio.core_module.localization.Constants
import com.melvolio.core_module.presentation.theme.ColorDrawableComponents
import com.melvolio.core_module.server_backup_restore.BookmarkManager
import com.melvolio.core_module.sign_in_helper.isLoggedInUser

@Composable
internal fun BookmarkBackupRestoreView(
    context: Context,
    colors: ColorDrawableComponents,
    bookMarkViewModel: BookMarkViewModel,
    navigator: BookmarkModuleNavigator?
) {

    // Holds the dialog's visibility: only onClick sets it to true, and every dialog action sets it
    // back to false.
    var isShowing by remember { mutableStateOf(false) }

    // Checks login again before restoring, so a call from the sign-in result does nothing unless a
    // user is now logged in. BookmarkManager.getFullData is read inside onConnected, when that
    // callback runs, not when the lambda is built.
    val onSelected = remember(context, bookMarkViewModel) {
        {
            if (context.isLoggedInUser()) {
                context.networkConnectionCallbacks(
                    onConnected = {
                        bookMarkViewModel.restoreBookmarks(
                            context = context,
                            bookmarkModel = BookmarkManager.getFullData(context),
                        )
                    }
                )
            }
            // Makes the lambda's type () -> Unit whatever the if yields.
            Unit
        }
    }

    val userProfileLauncher =
        rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { activityResult ->
            if (activityResult.resultCode == RESULT_OK) {
                // Reached only on RESULT_OK, so a cancelled sign-in skips both the restore and the
                // profile recreation.
                onSelected()
                navigator?.recreateUserProfileActivity()
            }
        }
    // Null when the context is not a ComponentActivity; Yes then only closes the dialog.
    val activity = context as? ComponentActivity
    YesNoProgressDialog(
        showDialog = isShowing,
        colorModel = colors.colorModel,
        title = if (isBanglaLanguage()) "লগইন করুন" else "Sign In",
        message = if (isBanglaLanguage()) "ব্যাকআপ-রিস্টোর করার জন্য অ্যাপসে লগইন থাকা আবশ্যক।" else "Sign in is required to perform backup and restore.",
        initialImageVector = googleIcon,
        yesText = Constants.localizedString.yes,
        noText = Constants.localizedString.no,
        cancelText = Constants.localizedString.cancel,
        onYesClick = remember(activity, userProfileLauncher, navigator, context) {
            {
                // The dialog closes before the launch, so it is already gone when the sign-in
                // screen returns.
                isShowing = false
                if (activity != null) {
                    // Launches nothing when the navigator is null or returns no intent.
                    navigator?.getAuthenticationActivityIntent(context)?.let { intent ->
                        userProfileLauncher.launch(intent)
                    }
                }
            }
        },
        onNoClick = remember {
            { isShowing = false }
        },
        onCancelClick = remember {
            { isShowing = false }
        },
        onDismiss = remember {
            { isShowing = false }
        },
    )

    // Keyed on onSelected so the click never calls an outdated restore lambda after context or
    // view model change.
    val onClick = remember(context, onSelected) {
        {
            if (context.isLoggedInUser()) {
                onSelected()
            } else {
                isShowing = true
            }
            Unit
        }
    }
    BookmarkBackupRestoreButton(
        colors = colors,
        onClick = onClick,
        content = {
            FontWiseText(
                text = if (isBanglaLanguage()) "ব্যাকআপ / রিস্টোর করুন" else "Backup / Restore",
                fontSize = 14f,
                color = colors.textColorLight,
                fontWeight = FontWeight.Bold,
                modifier = Modifier.padding(horizontal = 12.dp, vertical = 8.dp)
            )
        }
    )
}
