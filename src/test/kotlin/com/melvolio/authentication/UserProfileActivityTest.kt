package com.melvolio.authentication

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.melvolio.FromHome
import com.melvolio.FromHome.next
import com.melvolio.FromHome.shownText
import com.melvolio.FromHome.tap
import com.melvolio.FromHome.waitFor
import com.melvolio.R
import com.melvolio.core_module.sign_in_helper.isLoggedInUser
import com.melvolio.question.row
import com.melvolio.question.signIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowServiceManager

/** Home's profile link for a signed-in user: the account card and its rows; "Log out" signs out and the screen shows the login row. */
@RunWith(RobolectricTestRunner::class)
class UserProfileActivityTest {

    /** A phone without Android 14's credential service: sign-out clears the Google sign-in provider's state directly. */
    @Before
    fun noFrameworkCredentialService() = ShadowServiceManager.setServiceAvailability(Context.CREDENTIAL_SERVICE, false)

    @After fun stop() = FromHome.close()

    @Test
    fun signedInProfileShowsTheAccountAndSignsOut() {
        val app = RuntimeEnvironment.getApplication()
        signIn(app)
        val home = FromHome.openHome()
        home.findViewById<View>(R.id.ivSettings).performClick()
        val profile = next(next(home))
        assertEquals("Demo User", profile.findViewById<TextView>(R.id.tvUserName).text.toString())
        assertEquals("demo@user.example", profile.findViewById<TextView>(R.id.tvEmailAddress).text.toString())
        val rows = profile.findViewById<RecyclerView>(R.id.rvUserItems)
        assertEquals(5, rows.adapter!!.itemCount)

        // The last row is "Log out": the stored credential is cleared, then the app's user.
        tap(shownText(row(rows, 4), "লগ আউট")!!)
        waitFor { !app.isLoggedInUser() && UserProfileActivity.userProfileActivity !== profile }
        assertFalse(app.isLoggedInUser())
        val after = UserProfileActivity.userProfileActivity!!
        val login = after.findViewById<RecyclerView>(R.id.rvUserItems)
        assertEquals(1, login.adapter!!.itemCount)
        assertNotNull(row(login, 0).findViewById<ImageView>(R.id.ivIcon).drawable)
        assertEquals(View.GONE, after.findViewById<View>(R.id.layoutProfile).visibility)
    }
}
