package com.melvolio.zakat

import android.content.Intent
import android.os.Looper
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.melvolio.R
import com.utils.Constants
import com.utils.Utils
import com.utils.prefs.MySharedPreference
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The zakat calculator: 100000 entered as cash gives 2500 zakat (2.5%), and the amount is kept. */
@RunWith(RobolectricTestRunner::class)
class ZakatCalculatorTest {
    @Test
    fun enteredCashGivesTwoAndAHalfPercentZakat() {
        val app = RuntimeEnvironment.getApplication()
        val activity = Robolectric.buildActivity(ZakatCalculatorActivity::class.java, Intent(app, ZakatCalculatorActivity::class.java))
            .setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.recyclerview)
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        assertEquals(5, list.adapter!!.itemCount)

        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.etInput).setText("100000")
        dialog.findViewById<TextView>(R.id.tvSave).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)

        val zakat = activity.findViewById<TextView>(R.id.tvZakatBalance).text.toString()
        assertTrue(zakat, zakat.contains(Utils.getLocalizedNumber("2500.00")))
        // the amounts are kept for the next visit
        val saved = MySharedPreference.getZakatist(MySharedPreference.getInstance(app), Constants.KEY_ZAKAT_ITEMS)
        assertEquals("100000", saved[0].getAmount())
    }
}
