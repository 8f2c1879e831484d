/*
 * Decides whether the user may open the offline hadith bundle and then opens it in
 * DistViewActivity. The constructor registers an activity-result launcher on the given
 * ComponentActivity, so the object must be built while that activity is being created; setup must
 * then run before any other call, because the lateinit fields and the lazy DistHelper read the
 * activity. offlineHadithClicked leads either to the storage-permission dialog and
 * openOfflineHadithActivity, or to a login prompt. A successful login comes back through the
 * launcher and repeats the click. setPermissionsRequest resumes the flow when the permission
 * result for request code 16 arrives.
 */
package com.utils.lib_helper

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.melvolio.R
import com.melvolio.authentication.AuthenticationActivity
import com.melvolio.core_module.YesNoDialogHorizontalBottom
import com.melvolio.core_module.getProjectBaseUrl
import com.melvolio.core_module.isBanglaLanguage
import com.melvolio.core_module.localization.Constants.localizedString
import com.melvolio.core_module.sign_in_helper.isLoggedInUser
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.core_module.yesNoDialog
import com.melvolio.webview.dist.DistHelper
import com.melvolio.webview.dist.DistViewActivity
import com.utils.Constants
import com.utils.Utils
import com.utils.checkPermissions
import com.utils.isAllPermissionsGranted
import com.utils.listeners.MyClickListener
import com.utils.permission.PermissionDialog
import com.utils.setSnackbarPermission

class HadithDist(cActivity: ComponentActivity) {

    private lateinit var activity: Activity
    private lateinit var rootView: View
    private lateinit var colorModel: ColorModel

    /**
     * Built on first use from the activity passed to setup, so it must not be touched before setup
     * runs.
     */
    private val distHelper by lazy { DistHelper(activity) }

    fun setup(
        activity: Activity,
        rootView: View,
        colorModel: ColorModel,
    ) {
        this.activity = activity
        this.rootView = rootView
        this.colorModel = colorModel
    }

    /**
     * Recomputed on every read, so it follows the current value of getProjectBaseUrl.
     */
    private val offlineHadithUrl get() = getProjectBaseUrl() + "hadith.zip"

    /**
     * Registered in a property initializer, so registration happens during construction; only a
     * RESULT_OK from the login screen restarts the click flow.
     */
    private val offlineHadithLauncher: ActivityResultLauncher<Intent> = cActivity.registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { activityResult ->
        if (activityResult.resultCode == Activity.RESULT_OK) {
            offlineHadithClicked()
        }
    }

    fun offlineHadithClicked() {

        // A bundle that is already available needs no login; otherwise only logged-in users get
        // past this check.
        if (distHelper.isDistAvailableFromUrl(offlineHadithUrl)) {
            goToHadithOfflineWithPermissionDialog()
        } else {
            if (activity.isLoggedInUser()) {
                goToHadithOfflineWithPermissionDialog()
            } else {
                loginRequired()
            }
        }

    }

    private fun goToHadithOfflineWithPermissionDialog() {
        val listener = MyClickListener {
            openOfflineHadithActivity()
        }

        // The dialog's listener calls openOfflineHadithActivity, which checks the permissions
        // again before opening anything.
        PermissionDialog(
            activity, colorModel, listener
        ).showPermissionDialog(Constants.STORAGE_PERMISSIONS)

    }

    private fun openOfflineHadithActivity() {
        // Request code 16 must match the branch in setPermissionsRequest. When this check returns
        // false nothing more happens here, and the flow resumes only once that callback sees all
        // storage permissions granted.
        if (activity.checkPermissions(Constants.STORAGE_PERMISSIONS, 16)) {
            Log.d("URL", "offlineHadithUrl: $offlineHadithUrl")

            // A network check is only needed when the bundle is not yet local, because it will
            // have to be fetched from offlineHadithUrl.
            if (!distHelper.isDistAvailableFromUrl(offlineHadithUrl)) {
                // If dist is not extracted then we need to check internet connection at first.
                if (!Utils.isNetworkAvailable(activity)) {
                    com.melvolio.core_module.Utils.showToast(
                        activity, localizedString.checkInternet, Toast.LENGTH_SHORT
                    )
                    return
                }
            }

            Intent(activity, DistViewActivity::class.java).apply {

                Bundle().apply {
                    this.run {
                        putString("title", localizedString.mHadith)
                        putString("url", offlineHadithUrl)
                        // These two flags ask the viewer to close itself and show an alert when
                        // back is pressed.
                        putBoolean("WILL_FINISH_ACTIVITY_AFTER_BACK_PRESSED", true)
                        putBoolean("WILL_SHOW_ALERT_WHEN_BACK_PRESSED", true)
                        putInt("KEY_NOTICE_SCREEN_ID", 3)
                    }
                }.also {
                    // The bundle is attached to the enclosing Intent, because putExtras resolves
                    // to the Intent receiver of the outer apply.
                    putExtras(it)
                }


                activity.startActivity(this)
            }
        }
    }

    /**
     * Texts are chosen by isBanglaLanguage; the dialog gets an empty title, and only the login
     * button has an action.
     */
    private fun loginRequired() {

        val msg: String
        val cancelText: String
        val loginText: String

        if (isBanglaLanguage()) {
            msg = "অফলাইনে হাদীস পড়তে অ্যাপে লগইন থাকা আবশ্যক। আপনি কি লগইন করতে চান?"
            cancelText = "বাদ দিন"
            loginText = "লগইন করুন"
        } else {
            msg =
                "You must be logged in to the app to read offline Hadith. Do you want to login?"
            cancelText = "Cancel"
            loginText = "Login"
        }

        YesNoDialogHorizontalBottom(activity, "", msg, cancelText, loginText).yesNoDialog {
            login()
        }
    }

    private fun login() {
        val intent = Intent(activity, AuthenticationActivity::class.java)
        intent.putExtra("will_finish_activity", true)
        // Starting the login screen through the launcher sends its result to the callback
        // registered in the constructor.
        offlineHadithLauncher.launch(intent)
    }

    /**
     * Only request code 16 is handled; other codes are ignored. If any storage permission is still
     * missing, a snackbar is shown on rootView with the same code.
     */
    fun setPermissionsRequest(requestCode: Int) {
        when (requestCode) {
            16 -> {
                if (activity.isAllPermissionsGranted(Constants.STORAGE_PERMISSIONS)) openOfflineHadithActivity()
                else activity.setSnackbarPermission(
                    rootView,
                    activity.resources.getString(R.string.storage_permission_required),
                    requestCode
                )
            }

        }
    }
}
