package com.melvolio.biniyog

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

/** Sadaqah (biniyog) from a push or notice: in Bangladesh the overseas-only ways are left out of the list. */
@RunWith(RobolectricTestRunner::class)
class BiniyogActivityTest {

    @Test
    fun bangladeshSeesTheLocalWaysToGive() {
        val app = RuntimeEnvironment.getApplication()
        setPrefValue(app, "country_code", "BD")
        val activity = Robolectric.buildActivity(BiniyogActivity::class.java, Intent(app, BiniyogActivity::class.java)).setup().get()

        // biniyog_accounts.json holds 8 ways; PayPal and PayID are for donors abroad and cards are not offered here.
        assertEquals(5, activity.findViewById<RecyclerView>(R.id.rvBanking).adapter!!.itemCount)
    }
}
