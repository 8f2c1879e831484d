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
import org.robolectric.annotation.Config

/** The home's notice "সদকায়ে জারিয়া" opens the sadaqah (biniyog) screen, which shows each account's logo; the bank's opens that account's page, whose details a tap copies. */
@RunWith(RobolectricTestRunner::class)
class BiniyogActivityTest {
    @After fun stop() = FromHome.close()

    private fun openSadaqah(): android.app.Activity {
        val home = FromHome.openHome()
        // The notices come from the server after the home opens.
        FromHome.waitFor { FromHome.shownText(home.window.decorView, "সদকায়ে জারিয়া") != null }
        FromHome.tap(FromHome.shownText(home.window.decorView, "সদকায়ে জারিয়া")!!)
        return FromHome.next(home)
    }

    @Test
    fun homeNoticeOpensSadaqahAndTheBankAccountItsDetails() {
        val sadaqah = openSadaqah()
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

    /** The sadaqah screen's ⋮ lists the programme's questions, which open to their answers. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    fun optionsListTheProgrammesQuestionsThatOpenToTheirAnswers() {
        val sadaqah = openSadaqah()
        FromHome.tap(sadaqah.findViewById(R.id.ivOptions))
        val programs = FromHome.next(sadaqah)
        assertTrue(programs is MuslimBanglaProgramsActivity)
        val faqs = programs.findViewById<RecyclerView>(R.id.rvFaqs)
        val questions = listOf("সদকায়ে জারিয়া কী?", "এই কার্যক্রমের অর্থ কোথায় ব্যয় হয়?",
            "কীভাবে অংশ নেব?")
        assertTrue(questions.all { FromHome.shownText(faqs, it) != null })
        val answer = "যে দানের সওয়াব মৃত্যুর পরেও চলতে থাকে, যেমন মসজিদ নির্মাণ বা কুরআন শিক্ষা।"
        assertEquals(null, FromHome.shownText(faqs, answer))
        FromHome.tap(FromHome.shownText(faqs, questions[0])!!)
        FromHome.layOut(programs.window.decorView)
        assertTrue(FromHome.shownText(faqs, answer)!!.height > 0)
    }
}
