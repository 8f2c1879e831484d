package com.melvolio.donation

import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import com.melvolio.R
import com.melvolio.core_module.setPrefValue
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Home's donate entry: the donation screen lists the ways to give (outside Bangladesh, every account). */
@RunWith(RobolectricTestRunner::class)
class DonationActivityTest {

    @Test
    fun donationScreenListsTheAccounts() {
        val app = RuntimeEnvironment.getApplication()
        setPrefValue(app, "country_code", "GB")
        val activity = Robolectric.buildActivity(DonationActivity::class.java, Intent(app, DonationActivity::class.java)).setup().get()

        val accounts = activity.findViewById<RecyclerView>(R.id.rvBanking).adapter!!
        assertEquals(8, accounts.itemCount)
    }
}
