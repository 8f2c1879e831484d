package unnamed

import android.content.Context
import android.util.Log
import com.melvolio.authentication.RegistrationHelper
import com.melvolio.core_module.sign_in_helper.isLoggedInUser

/**
 * Called with the HTTP code of an authorised call (questions, subscription, the book and hadith
 * modules' ErrorInterceptor): a 401 means the session has expired, so a signed-in user is signed
 * in again in the background. Any other code needs nothing.
 */
fun reRegistrationException(context: Context, tag: String, code: Int) {
    if (code == 401 && context.isLoggedInUser()) {
        Log.d("ReRegistration", "$tag: 401, signing in again")
        RegistrationHelper(context).reRegistration()
    }
}

/** A failed call (no answer at all) needs no new sign-in; it is only logged. */
fun reRegistrationException(context: Context, throwable: Throwable, tag: String) {
    Log.d("ReRegistration", "$tag: ${throwable.message}")
}
