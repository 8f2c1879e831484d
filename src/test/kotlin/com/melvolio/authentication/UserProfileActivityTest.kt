package com.melvolio.authentication

import android.content.Context
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.melvolio.R
import com.melvolio.core_module.sign_in_helper.CustomerData
import com.melvolio.core_module.sign_in_helper.LoginData
import com.melvolio.core_module.sign_in_helper.UserResponse
import com.melvolio.core_module.sign_in_helper.isLoggedInUser
import com.melvolio.core_module.sign_in_helper.setUserResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowServiceManager

/** Home's profile link for a signed-in user: the account card and its rows; "Log out" signs out and the screen shows the login row. */
@RunWith(RobolectricTestRunner::class)
class UserProfileActivityTest {

    /** A phone without Android 14's credential service: sign-out clears the Google sign-in provider's state directly. */
    @Before
    fun noFrameworkCredentialService() = ShadowServiceManager.setServiceAvailability(Context.CREDENTIAL_SERVICE, false)

    @Test
    fun signedInProfileShowsTheAccountAndSignsOut() {
        val app = RuntimeEnvironment.getApplication()
        app.setUserResponse(UserResponse(LoginData(
            customer = CustomerData(fullName = "Demo User", email = "demo@user.example"), token = "demo-user-token")))

        val controller = Robolectric.buildActivity(UserProfileActivity::class.java).setup()
        shadowOf(Looper.getMainLooper()).idle()
        val profile = controller.get()
        assertEquals("Demo User", profile.findViewById<TextView>(R.id.tvUserName).text.toString())
        assertEquals("demo@user.example", profile.findViewById<TextView>(R.id.tvEmailAddress).text.toString())
        val rows = profile.findViewById<RecyclerView>(R.id.rvUserItems)
        assertEquals(5, rows.adapter!!.itemCount)
        rows.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY))
        rows.layout(0, 0, 480, 2400)

        // The last row is "Log out".
        rows.findViewHolderForAdapterPosition(4)!!.itemView.performClick()
        val deadline = System.currentTimeMillis() + 10_000
        while (app.isLoggedInUser() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(app.isLoggedInUser())
        val after = controller.get()
        assertEquals(1, after.findViewById<RecyclerView>(R.id.rvUserItems).adapter!!.itemCount)
        assertEquals(View.GONE, after.findViewById<View>(R.id.layoutProfile).visibility)
    }
}
