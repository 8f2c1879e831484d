package unnamed

import android.content.Context
import android.util.Log
import android.widget.Toast
import com.melvolio.core_module.isBanglaLanguage
import com.melvolio.core_module.sign_in_helper.isLoggedInUser
import com.melvolio.core_module.sign_in_helper.setUserResponse
import com.utils.Utils
import java.net.HttpURLConnection

/*
 * What the app does when its server no longer accepts the signed-in user's token (HTTP 401):
 * the stored sign-in is dropped and the user is asked to sign in again. Other codes only log.
 */

private const val LOG_TAG = "RE_REGISTRATION"

fun Context.reRegistrationException(tag: String, code: Int) {
    Log.d(LOG_TAG, "$tag: $code")
    if (code != HttpURLConnection.HTTP_UNAUTHORIZED || !isLoggedInUser()) return
    setUserResponse(null)
    Utils.showToast(
        this,
        if (isBanglaLanguage()) "আপনার লগইনের মেয়াদ শেষ হয়েছে। আবার লগইন করুন।"
        else "Your sign-in has expired. Please sign in again.",
        Toast.LENGTH_LONG
    )
}

@JvmName("reRegistrationExceptionOf")
fun reRegistrationException(context: Context, tag: String, code: Int) = context.reRegistrationException(tag, code)

/** A request that failed before any answer came: nothing to re-register, only logged. */
fun reRegistrationException(context: Context, throwable: Throwable, tag: String) {
    Log.e(LOG_TAG, "$tag: ${throwable.message}", throwable)
}
