package com.melvolio.biniyog

import android.content.ClipboardManager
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

/** The home's notice "সদকায়ে জারিয়া" opens the sadaqah (biniyog) screen, which shows each account's logo; the bank's opens that account's page, whose details a tap copies. */
@RunWith(RobolectricTestRunner::class)
class BiniyogActivityTest {
    @After fun stop() = FromHome.close()

    @Test
    fun homeNoticeOpensSadaqahAndTheBankAccountItsDetails() {
        val home = FromHome.openHome()
        // The notices come from the server after the home opens.
        FromHome.waitFor { FromHome.shownText(home.window.decorView, "সদকায়ে জারিয়া") != null }
        FromHome.tap(FromHome.shownText(home.window.decorView, "সদকায়ে জারিয়া")!!)
        val sadaqah = FromHome.next(home)
        assertTrue(sadaqah is BiniyogActivity)

        // In Bangladesh: bKash, Nagad, Rocket, the bank and others, each shown by its logo in place of its title.
        val accounts = sadaqah.findViewById<RecyclerView>(R.id.rvBanking)
        val logos = (0 until accounts.adapter!!.itemCount).map { accounts.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<View>(R.id.ivBanking) }
        assertEquals(5, logos.count { it.isShown })
        FromHome.tap(logos[3])
        val bank = FromHome.next(sadaqah)
        assertTrue(bank is BankBiniyogActivity)
        assertEquals("ব্যাংক", bank.findViewById<TextView>(R.id.tvTitle).text.toString())
        val details = bank.findViewById<TextView>(R.id.tvDbblInfo)
        FromHome.tap(details)
        val copied = bank.getSystemService(ClipboardManager::class.java).primaryClip!!.getItemAt(0).text.toString()
        assertEquals(details.text.toString(), copied)
    }
}
