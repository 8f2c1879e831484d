package com.melvolio.authentication

import android.accounts.Account
import android.accounts.AccountManager
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.melvolio.FromHome
import com.melvolio.FromHome.idle
import com.melvolio.FromHome.laidOut
import com.melvolio.FromHome.next
import com.melvolio.FromHome.waitFor
import com.melvolio.R
import com.melvolio.app_intro.auth.VerificationFragment
import com.melvolio.app_intro.auth.otp.OtpRegistrationActivity
import com.melvolio.core_module.PHONE_NUMBER_PERMISSIONS
import com.melvolio.core_module.setPrefValue
import com.melvolio.core_module.sign_in_helper.getUserCustomer
import com.melvolio.core_module.sign_in_helper.getUserEmail
import com.melvolio.core_module.sign_in_helper.isLoggedInUser
import com.melvolio.muslim_bangla.presentation.screen.auth.OtpSharedViewModel
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowServiceManager

/**
 * Signing in from the profile's login row with an e-mail code: name, e-mail and number, the code
 * step, then the number check (the device's numbers are not the account's, so the verify-number
 * step, skipped); back on the profile the new account's name and e-mail show. And with the
 * phone's Google account, from home's registration dialog.
 */
@RunWith(RobolectricTestRunner::class)
class SignInTest {

    /** A phone without Android 14's credential service: the Credential Manager asks the Google sign-in provider directly. */
    @Before
    fun noFrameworkCredentialService() = ShadowServiceManager.setServiceAvailability(Context.CREDENTIAL_SERVICE, false)

    @After
    fun stopBackend() = FromHome.close()

    @Test
    fun otpSignInShowsTheNewAccountOnTheProfile() {
        FromHome.startBackend()
        val app = RuntimeEnvironment.getApplication()
        setPrefValue(app, "country_code", "BD")
        shadowOf(app).grantPermissions(*PHONE_NUMBER_PERMISSIONS)

        // Signed out, the profile offers only the login row.
        val profileController = Robolectric.buildActivity(UserProfileActivity::class.java).setup()
        idle()
        val rows = profileController.get().findViewById<RecyclerView>(R.id.rvUserItems)
        assertEquals(1, rows.adapter!!.itemCount)
        laidOut(rows, 1200).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val auth = next(profileController.get()) as AuthenticationActivity
        profileController.pause().stop()
        idle()

        auth.findViewById<View>(R.id.layoutOtpRegistration).performClick()
        val otpRequest = shadowOf(auth).nextStartedActivityForResult
        val otp = Robolectric.buildActivity(OtpRegistrationActivity::class.java, otpRequest.intent).setup().get()
        idle()
        assertEquals("BD  +880", otp.findViewById<TextView>(R.id.tvCountryCode).text.toString())
        otp.findViewById<EditText>(R.id.etUserName).setText("Abdullah Rahman")
        otp.findViewById<EditText>(R.id.etEmail).setText("abdullah@mail.example")
        otp.findViewById<EditText>(R.id.etPhoneNumber).setText("01712345678")
        otp.findViewById<View>(R.id.layoutOtpRegistration).performClick()

        // The code step: the code that the login API sent to the e-mail.
        val pages = otp.findViewById<ViewPager2>(R.id.viewPager2)
        waitFor { pages.currentItem == 1 }
        val code = ViewModelProvider(otp)[OtpSharedViewModel::class.java].registrationResult.otp
        assertEquals(6, code.length)
        otp.findViewById<EditText>(R.id.etVerificationCode).setText(code)
        otp.findViewById<View>(R.id.layoutOtpVerification).performClick()
        waitFor { otp.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(otp).resultCode)
        assertTrue(app.isLoggedInUser())

        // Back on the sign-in screen: the number check (the backend takes the token as the app sends it) moves on
        // to the verify-number page, the account still the OTP one; skip it.
        shadowOf(auth).receiveResult(otpRequest.intent, Activity.RESULT_OK, shadowOf(otp).resultIntent)
        val authPages = auth.findViewById<ViewPager2>(R.id.viewPager2)
        waitFor { authPages.currentItem == 1 }
        assertEquals("otp", app.getUserCustomer()!!.loggedInWith)
        val verification = auth.supportFragmentManager.fragments.first { it is VerificationFragment }
        verification.requireView().findViewById<View>(R.id.layoutSkip).performClick()
        idle()
        assertTrue(auth.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(auth).resultCode)

        // The profile, shown again, holds the new account.
        profileController.restart().start().resume()
        idle()
        val profile = profileController.get()
        assertEquals("Abdullah Rahman", profile.findViewById<TextView>(R.id.tvUserName).text.toString())
        assertEquals("abdullah@mail.example", profile.findViewById<TextView>(R.id.tvEmailAddress).text.toString())
    }

    @Test
    fun googleSignInFromTheHomeDialogReturnsSignedIn() {
        FromHome.startBackend()
        val app = RuntimeEnvironment.getApplication()
        shadowOf(AccountManager.get(app)).addAccount(Account("fatima@gmail.example", "com.google"))
        shadowOf(app).grantPermissions(*PHONE_NUMBER_PERMISSIONS)

        // As home's registration dialogs build it: back to the caller once signed in.
        val auth = Robolectric.buildActivity(AuthenticationActivity::class.java,
            Intent(app, AuthenticationActivity::class.java).putExtra("will_finish_activity", true)).setup().get()
        idle()
        auth.findViewById<View>(R.id.layoutGmailRegistration).performClick()
        val pages = auth.findViewById<ViewPager2>(R.id.viewPager2)
        waitFor { pages.currentItem == 1 }
        assertEquals("fatima@gmail.example", app.getUserEmail())

        auth.supportFragmentManager.fragments.first { it is VerificationFragment }
            .requireView().findViewById<View>(R.id.layoutSkip).performClick()
        idle()
        assertTrue(auth.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(auth).resultCode)
    }

    /**
     * With no Google account on the phone, Login with Google offers to add one; turned while that
     * offer shows, the screen comes back without it (not with an empty dialog that nothing closes).
     */
    @Test
    fun addGoogleAccountOfferClosesWhenTheScreenIsRecreated() {
        FromHome.startBackend()
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(*PHONE_NUMBER_PERMISSIONS)
        val intent = Intent(app, AuthenticationActivity::class.java)
            .putExtra("will_finish_activity", true)
        val controller = Robolectric.buildActivity(AuthenticationActivity::class.java, intent)
            .setup()
        idle()
        controller.get().findViewById<View>(R.id.layoutGmailRegistration).performClick()
        val offer = {
            controller.get().supportFragmentManager.findFragmentByTag("YesNoProgressDialog")
        }
        assertTrue(waitFor { (offer() as? DialogFragment)?.dialog?.isShowing == true })

        controller.recreate()
        idle()
        assertNull(offer())
    }
}
