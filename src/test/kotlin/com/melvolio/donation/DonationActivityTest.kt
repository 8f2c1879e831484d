package com.melvolio.donation

import android.content.ClipboardManager
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.melvolio.FromHome
import com.melvolio.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Home's donate tile: the donation screen's bank account opens the bank's page, whose account details a tap copies
 * and whose WhatsApp support button opens WhatsApp to the support number.
 */
@RunWith(RobolectricTestRunner::class)
class DonationActivityTest {
    @After fun stop() = FromHome.close()

    @Test
    fun bankAccountOpensItsDetails() {
        // WhatsApp is on the device.
        shadowOf(RuntimeEnvironment.getApplication().packageManager).installPackage(PackageInfo().apply {
            packageName = "com.whatsapp"
            applicationInfo = ApplicationInfo().apply { packageName = "com.whatsapp"; enabled = true }
        })
        val donation = FromHome.tapTile(FromHome.openHome(), "donate")
        assertTrue(donation is DonationActivity)

        // In Bangladesh: bKash, Nagad, Rocket, then the bank, shown by its logo in place of its title.
        val bankRow = donation.findViewById<RecyclerView>(R.id.rvBanking).findViewHolderForAdapterPosition(3)!!.itemView
        assertTrue(bankRow.findViewById<View>(R.id.ivBanking).isShown)
        bankRow.performClick()
        val bank = FromHome.next(donation)
        assertTrue(bank is BankPaymentActivity)
        assertEquals("ব্যাংক", bank.findViewById<TextView>(R.id.tvTitle).text.toString())
        val details = bank.findViewById<TextView>(R.id.tvDBBL)
        FromHome.tap(details)
        val copied = bank.getSystemService(ClipboardManager::class.java).primaryClip!!.getItemAt(0).text.toString()
        assertEquals(details.text.toString(), copied)

        FromHome.tap(FromHome.shownText(bank.window.decorView, "WhatsApp\nSupport")!!)
        val whatsApp = shadowOf(bank).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, whatsApp.action)
        assertTrue(whatsApp.dataString!!, whatsApp.dataString!!.startsWith("https://api.whatsapp.com/send?phone=8800000000000"))
    }
}
