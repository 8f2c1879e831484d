package com.melvolio.donation

import android.content.ClipboardManager
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.melvolio.FromHome
import com.melvolio.R
import com.melvolio.donation.bkash.activity.BkashWebViewCheckoutActivity
import com.melvolio.donation.bkash.utility.JavaScriptInterface
import com.melvolio.question.signIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.net.URL
import java.text.SimpleDateFormat
import java.util.Date

/**
 * Home's donate tile: the donation screen's bank account opens the bank's page, whose account details a tap copies
 * and whose WhatsApp support button opens WhatsApp to the support number; a signed-in user's history lists each payment.
 * Abroad, PayPal and PayID show their logos.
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

    /**
     * Signed in, bKash's online payment opens bKash's checkout with its spinner; the page tells the
     * app that bKash's window shows, from the WebView's script thread, not the main one: the
     * spinner goes.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    fun bkashCheckoutHidesItsSpinnerOnceBkashShows() {
        signIn(RuntimeEnvironment.getApplication())
        val donation = FromHome.tapTile(FromHome.openHome(), "donate")
        val accounts = donation.findViewById<RecyclerView>(R.id.rvBanking)
        accounts.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val bkash = FromHome.next(donation)
        FromHome.tap(bkash.findViewById(R.id.cardViewBkashOnline))
        val online = FromHome.next(bkash)
        online.findViewById<EditText>(R.id.etBkashAmount).setText("500")
        FromHome.tap(online.findViewById(R.id.tvBkash))
        val checkout = FromHome.next(online)
        assertTrue(checkout is BkashWebViewCheckoutActivity)
        FromHome.layOut(checkout.window.decorView)
        val spinner = checkout.findViewById<View>(R.id.progressBar)
        assertTrue(spinner.isShown)

        val page = shadowOf(checkout.findViewById<WebView>(R.id.webView))
            .getJavascriptInterface("AndroidNative") as JavaScriptInterface
        var thrown: Throwable? = null
        Thread { try { page.afterPopupBkashDialog() } catch (e: Throwable) { thrown = e } }
            .apply { start(); join() }
        thrown?.let { throw AssertionError("the page's call failed", it) }
        FromHome.idle()
        assertEquals(View.GONE, spinner.visibility)
    }

    /** Signed in, a payment made through Rocket's card checkout leads the history: each row reads its amount, then its date. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    fun historyListsEachPaymentWithItsDateNewestFirst() {
        signIn(RuntimeEnvironment.getApplication())
        FromHome.startBackend()
        val donation = FromHome.tapTile(FromHome.openHome(), "donate")
        donation.findViewById<RecyclerView>(R.id.rvBanking).findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        val rocket = FromHome.next(donation)
        rocket.findViewById<EditText>(R.id.etAmount).setText("750")
        rocket.findViewById<View>(R.id.cvBiniyogBtn).performClick()
        assertTrue(FromHome.waitFor { shadowOf(rocket).peekNextStartedActivity() != null })
        // The stand-in's checkout page offers no way to pay: the test itself requests its success address.
        URL(shadowOf(rocket).nextStartedActivity.dataString + "/Success").readText()

        FromHome.tap(donation.findViewById(R.id.layoutDonationHistory))
        val history = FromHome.next(donation)
        val list = history.findViewById<RecyclerView>(R.id.recyclerView)
        assertTrue(FromHome.waitFor { FromHome.layOut(history.window.decorView); list.childCount >= 3 })
        // The payment of this run (dated today), then the stand-in's by date (dd/MM/yyyy in Bangla
        // digits); a date shows once it is read.
        val today = SimpleDateFormat("dd/MM/yyyy").format(Date())
            .map { if (it.isDigit()) '০' + (it - '0') else it }.joinToString("")
        for ((position, expected) in
            listOf("৭৫০" to today, "২৫০০" to "০১/০৬/২০২৪", "১০০০" to "২০/০৫/২০২৪").withIndex()) {
            val card = list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(R.id.expGroup)
            val amount = card.findViewById<TextView>(R.id.tvAmount)
            val date = card.findViewById<TextView>(R.id.tvDate)
            assertTrue(amount.text.toString(), amount.isShown && amount.text.endsWith(" ${expected.first}৳"))
            assertTrue(date.text.toString(), date.isShown && date.text.endsWith(expected.second))
            val within = IntArray(2).also(card::getLocationInWindow)[1]
            val top = { v: View -> IntArray(2).also(v::getLocationInWindow)[1] - within }
            assertTrue("card ${card.height} px", top(amount) >= 0 && top(amount) + amount.height <= top(date) && top(date) + date.height <= card.height)
        }
    }

    /** A user in Chicago sees the logos of PayPal and PayID. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    fun abroadPayPalAndPayIdShowTheirLogos() {
        val donation = FromHome.tapTile(FromHome.openHome("Chicago, IL, Illinois", "US"), "donate")
        val accounts = donation.findViewById<RecyclerView>(R.id.rvBanking)
        for ((position, name) in listOf(5 to "PayPal", 6 to "PayID")) {
            accounts.scrollToPosition(position)
            FromHome.layOut(donation.window.decorView)
            val row = accounts.findViewHolderForAdapterPosition(position)!!.itemView
            val logo = row.findViewById<ImageView>(R.id.ivBanking)
            assertEquals(name, row.findViewById<TextView>(R.id.tvBanking).text.toString())
            assertTrue(name, logo.isShown && logo.width > 0 && logo.drawable!!.intrinsicWidth > 0)
        }
    }
}
