/*
 * Implements the bookmark module's navigator: it forwards web view requests to KotlinUtils,
 * recreates the user profile activity when it is active, builds an authentication intent, and
 * returns a composable that shows the Masayel bookmark screen. When a tag is clicked in that
 * screen, the entries for that tag are fetched from the view model. They are stored in the shared
 * static Constants.QUESTION_BOOKMARK_ROW_LIST, and QuestionListActivity is then started with the
 * tag name as an extra. The list is always assigned before startActivity runs.
 */
package com.melvolio.muslim_bangla.core.navigation.impl.bookmark

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.compose.runtime.Composable
import androidx.lifecycle.viewmodel.compose.viewModel
import com.melvolio.bookmark.core.navigation.bookmark.BookmarkModuleNavigator
import com.melvolio.core_module.isActivityActive
import com.melvolio.core_module.isBanglaLanguage
import com.melvolio.core_module.server_backup_restore.CategoryType
import com.melvolio.muslim_bangla.presentation.screen.bookmark.masayel.MasayelBookmarkScreen
import com.melvolio.muslim_bangla.presentation.screen.bookmark.masayel.viewmodel.MasayelBookmarkViewModel
import com.utils.Constants
import com.utils.KotlinUtils
import java.util.ArrayList

class BookmarkModuleNavigatorImpl :
    BookmarkModuleNavigator {

    override fun goToWebView(
        activity: Activity,
        title: String,
        url: String,
        willShowToolbar: Boolean,
        willShowAppTheme: Boolean,
        willFinishActivityAfterBackPressed: Boolean,
        willShowCustomBackButton: Boolean,
        willCopyIconVisible: Boolean,
        willSyncIconVisible: Boolean,
        willShowAlertWhenBackPressed: Boolean,
        noticeScreenId: Int?,
        showScreenAsDialog: Boolean,
        willChangeWebThemeForce: Boolean
    ) {
        // Passes every argument through unchanged; with(KotlinUtils) brings the KotlinUtils member
        // extension into scope so it can be called on activity.
        with(KotlinUtils) { activity.goToWebView(
            title,
            url,
            willShowToolbar,
            willShowAppTheme,
            willFinishActivityAfterBackPressed,
            willShowCustomBackButton,
            willCopyIconVisible,
            willSyncIconVisible,
            willShowAlertWhenBackPressed,
            noticeScreenId,
            showScreenAsDialog,
            willChangeWebThemeForce
        ) }
    }

    override fun recreateUserProfileActivity() {
        // Reads a static reference held on UserProfileActivity that may be null, hence the safe
        // call; recreate runs only when isActivityActive reports true.
        val activity = com.melvolio.authentication.UserProfileActivity.userProfileActivity
        if (activity.isActivityActive()) {
            activity?.recreate()
        }
    }

    override fun getAuthenticationActivityIntent(context: Context): Intent {
        return Intent(
            context,
            com.melvolio.authentication.AuthenticationActivity::class.java
        ).apply {
            // The authentication activity always receives will_finish_activity set to true.
            putExtra("will_finish_activity", true)
        }
    }

    override fun openMasayelBookmarkScreen(
        activity: Activity,
        handleBack: () -> Unit
    ): @Composable () -> Unit {
        // The lambda runs during composition, so viewModel() returns a view model scoped to the
        // current ViewModelStoreOwner that is reused across recompositions.
        return {
            val viewModel: MasayelBookmarkViewModel = viewModel()

            MasayelBookmarkScreen(
                categoryType = CategoryType.MASAIL,
                viewModel = viewModel,
                onGoToMasayelBookmarkListScreen = { tagName ->
                    handleMasayelTagClick(viewModel, activity, tagName)
                },
                onBack = {
                   handleBack()
                }
            )
        }
    }

    private fun handleMasayelTagClick(
        viewModel: MasayelBookmarkViewModel,
        activity: Activity,
        tagName: String
    ) {
        val context = activity
        // The entries are looked up for the clicked tag before the intent is built, using the
        // activity as the context.
        val masayelsForTag = viewModel.getMasayelsByTag(context, tagName)

        val intent = Intent(
            context,
            com.melvolio.question.QuestionListActivity::class.java
        )

        // The SHOW_QUESTION_BOOKMARK extra is always set to true for this launch.
        intent.putExtra(Constants.SHOW_QUESTION_BOOKMARK, true)

        // Handle "Read Later" special case for non-Bangla
        val effectiveTagName = if (tagName == "\u09aa\u09b0\u09c7 \u09aa\u09dc\u09ac" && !isBanglaLanguage()) "Read Later" else tagName
        // Only the one Bangla tag is replaced by "Read Later", and only when the app language is
        // not Bangla; every other tag name passes through unchanged.
        intent.putExtra(Constants.ARG_BOOKMARK_TAG, effectiveTagName)

        // The results are copied into a new ArrayList and stored in the shared static field, which
        // each click overwrites, before the activity starts.
        Constants.QUESTION_BOOKMARK_ROW_LIST = ArrayList(masayelsForTag)
        context.startActivity(intent)
    }
}
