/*
 * Checks that asking for the zakat history from a bare host activity opens PaymentHistoryActivity
 * on its second page, titled in the current language. goToPaymentHistoryScreen only records a
 * start intent on the host. The test replays that intent into a new PaymentHistoryActivity, so the
 * tab choice reaches the screen only through that intent.
 */
package com.melvolio.common

import android.app.Activity
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.melvolio.R
import com.melvolio.core_module.important_classes.PaymentHistoryWhichTab
import com.melvolio.core_module.isBanglaLanguage
import com.utils.goToPaymentHistoryScreen
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The zakat screen's history button opens the payment history on its zakat tab. */
@RunWith(RobolectricTestRunner::class)
class PaymentHistoryActivityTest {
    @Test
    fun zakatHistoryOpensOnTheZakatTab() {
        val zakatScreen = Robolectric.buildActivity(Activity::class.java).setup().get()
        goToPaymentHistoryScreen(zakatScreen, PaymentHistoryWhichTab.ZAKAT_HISTORY)

        // nextStartedActivity removes the recorded intent from the shadow's queue, so it can be
        // read once. Building with it gives the screen the same extras a real launch would carry.
        val history = Robolectric.buildActivity(
            PaymentHistoryActivity::class.java, shadowOf(zakatScreen).nextStartedActivity
        ).setup().get()

        // Index 1, not 0: the zakat history is expected on the pager's second page.
        assertEquals(1, history.findViewById<ViewPager2>(R.id.viewPager2).currentItem)
        val title = history.findViewById<TextView>(R.id.tvTitle).text.toString()
        // The expected title follows isBanglaLanguage(), so the check holds under either language
        // setting.
        assertEquals(if (isBanglaLanguage()) "যাকাতের ইতিহাস" else "Zakat History", title)
    }
}
