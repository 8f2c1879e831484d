package com.melvolio.zakat

import android.content.ClipboardManager
import android.content.Intent
import android.view.View
import android.widget.TextView
import com.melvolio.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Zakat from a push or notice: its header card opens zakat payment, which shows the bank account to pay into and the online form. */
@RunWith(RobolectricTestRunner::class)
class ZakatPaymentActivityTest {

    @Test
    fun paymentRowOpensTheBankDetails() {
        val app = RuntimeEnvironment.getApplication()
        val zakat = Robolectric.buildActivity(ZakatActivity::class.java, Intent(app, ZakatActivity::class.java)).setup().get()
        zakat.findViewById<View>(R.id.zakatPaymentHeader).findViewById<View>(R.id.cardView).performClick()

        val next = shadowOf(zakat).nextStartedActivity
        assertEquals(ZakatPaymentActivity::class.java.name, next.component!!.className)
        val payment = Robolectric.buildActivity(ZakatPaymentActivity::class.java, next).setup().get()
        assertTrue(payment.findViewById<TextView>(R.id.tvBankInfo).text.contains("Dutch-Bangla"))
        // the copy button copies the account; a preset amount fills the amount to pay online
        payment.findViewById<View>(R.id.cvBankCopy).performClick()
        val clipboard = app.getSystemService(ClipboardManager::class.java)
        assertTrue(clipboard.primaryClip!!.getItemAt(0).text.contains("Acc No: 1234567890123"))
        payment.findViewById<View>(R.id.tvAmount500).performClick()
        assertEquals("500", payment.findViewById<TextView>(R.id.etAmount).text.toString())
    }
}
