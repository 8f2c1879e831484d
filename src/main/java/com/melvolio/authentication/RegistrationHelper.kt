package com.melvolio.authentication

import android.content.Context

import androidx.credentials.ClearCredentialStateRequest
import androidx.credentials.CredentialManager
import androidx.credentials.exceptions.ClearCredentialException

import com.google.firebase.auth.FirebaseAuth
import com.melvolio.core_module.setPrefValue
import com.melvolio.core_module.showLongToast
import com.melvolio.app_intro.auth.autoRegistration
import com.melvolio.core_module.sign_in_helper.clearUserResponseAndUnsubscribeTopic
import com.melvolio.core_module.sign_in_helper.getUserCustomer
import com.melvolio.core_module.sign_in_helper.isLoggedInUser
import com.melvolio.salattime.PrayerTimesActivity
import com.utils.Constants
import com.utils.isActivityActive

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

suspend fun Context.afterSignOutClearPref(toastMsg: String) {
    // Does nothing when no user is signed in, so no toast is shown.
    if (!isLoggedInUser()) return
    val clearRequest = ClearCredentialStateRequest()
    val credentialManager = CredentialManager.create(this)
    try {
        // A ClearCredentialException is only logged, and the local sign-out still runs.
        credentialManager.clearCredentialState(clearRequest)
    } catch (e: ClearCredentialException) {
        e.printStackTrace()
    } finally {
        // Local sign-out runs even when clearing the stored credentials fails
        withContext(Dispatchers.Main) {
            FirebaseAuth.getInstance().signOut()
            clearUserResponseAndUnsubscribeTopic()
            // The activity may be absent or finishing, so its settings image only changes when it
            // is active.
            val mainActivity = PrayerTimesActivity.getInstance()
            if (mainActivity != null) {
                if (mainActivity.isActivityActive()) {
                    mainActivity.changeSettingsImage()
                }
            }
            val userProfileActivity = UserProfileActivity.userProfileActivity
            if (userProfileActivity.isActivityActive() && userProfileActivity != null) {
                userProfileActivity.recreate()
            }

            // Clears the stored subscription data, and the flag below turns subscription ads back
            // on.
            setPrefValue(this@afterSignOutClearPref, Constants.KEY_SUBSCRIBED_DATA, "")

            Constants.SUBSCRIPTION_AD_SHOW = true

            // The toast is shown last, after the sign-out and preference changes.
            showLongToast(toastMsg)
        }
    }
}

/**
 * Signs the user out (home's session-expired path, from Java as RegistrationHelperKt.signOut)
 * without a coroutine scope of the caller's: the sign-out runs on its own scope and ends with the
 * toast.
 */
fun Context.signOut(toastMsg: String) {
    CoroutineScope(Dispatchers.IO).launch { afterSignOutClearPref(toastMsg) }
}

/**
 * Signs the current user in again with the login API (the Application's re-login, a payment that
 * the server refused with 400/401, a bKash/Nagad payment made before registration). The account
 * is the Google one that Firebase holds, else the one stored from the last sign-in; with neither
 * there is nobody to sign in and the negative callback runs.
 */
class RegistrationHelper(
    private val context: Context,
    private val positiveCallBack: (() -> Unit)? = null,
    private val negativeCallBack: (() -> Unit)? = null,
) {
    fun reRegistration() {
        val firebaseUser = FirebaseAuth.getInstance().currentUser
        val customer = context.getUserCustomer()
        val email = firebaseUser?.email.takeUnless { it.isNullOrBlank() } ?: customer?.email
        if (email.isNullOrBlank()) {
            negativeCallBack?.invoke()
            return
        }
        val name = firebaseUser?.displayName.takeUnless { it.isNullOrBlank() } ?: customer?.fullName ?: ""
        val profileImage = firebaseUser?.photoUrl?.toString() ?: customer?.profileImage ?: ""
        context.autoRegistration(
            name,
            email,
            profileImage,
            onRegistrationFinished = { positiveCallBack?.invoke() },
            onRegistrationFailed = { negativeCallBack?.invoke() }
        )
    }
}
