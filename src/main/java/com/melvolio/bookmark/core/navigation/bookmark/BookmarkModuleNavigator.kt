/*
 * Declares the navigation calls the bookmark module makes: a configurable web view launch, an
 * intent for authentication, a profile refresh and a composable bookmark screen. Callers hold it
 * as a nullable instance, as ArticleDestinations does.
 */
package com.melvolio.bookmark.core.navigation.bookmark

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.compose.runtime.Composable
import com.melvolio.core_module.getAppName

interface BookmarkModuleNavigator {
    /**
     * Every option except url has a default, so callers pass only what they change; title falls
     * back to the activity's app name.
     */
    fun goToWebView(
        activity: Activity,
        title: String = activity.getAppName(),
        url: String,
        willShowToolbar: Boolean = true,
        willShowAppTheme: Boolean = true,
        willFinishActivityAfterBackPressed: Boolean = false,
        willShowCustomBackButton: Boolean = false,
        willCopyIconVisible: Boolean = false,
        willSyncIconVisible: Boolean = true,
        willShowAlertWhenBackPressed: Boolean = false,
        noticeScreenId: Int? = null,
        showScreenAsDialog: Boolean = false,
        willChangeWebThemeForce: Boolean = false
    )

    fun getAuthenticationActivityIntent(context: Context): Intent

    fun recreateUserProfileActivity()
    /**
     * Returns the masayel bookmark screen as a composable body; handleBack runs when the user
     * leaves the screen.
     */
    fun openMasayelBookmarkScreen(activity: Activity, handleBack: () -> Unit): @Composable () -> Unit
}
