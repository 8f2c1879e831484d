package com.melvolio.zakat

import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.melvolio.FromHome
import com.melvolio.FromHome.laidOut
import com.melvolio.FromHome.next
import com.melvolio.R
import com.utils.Constants
import com.utils.Utils
import com.utils.prefs.MySharedPreference
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Home's zakat tile, its calculator: a total below the nisab owes nothing, at or above it 2.5%; a word is refused, as the amount or as the nisab; the amounts are kept. */
@RunWith(RobolectricTestRunner::class)
class ZakatCalculatorTest {
    @After fun close() = FromHome.close()

    private fun type(text: String) = ShadowDialog.getLatestDialog().run {
        findViewById<EditText>(R.id.etInput).setText(text)
        findViewById<TextView>(R.id.tvSave).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Home's zakat tile, then the calculator, the first of its screens. */
    private fun openCalculator() = FromHome.tapTile(FromHome.openHome(), "zakat").let { zakat ->
        laidOut(zakat.findViewById<RecyclerView>(R.id.recyclerView))
            .findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        next(zakat)
    }

    @Test
    fun zakatIsDueOnlyFromTheNisab() {
        val calculator = openCalculator()
        assertEquals(ZakatCalculatorActivity::class.java, calculator.javaClass)

        // the nisab, as the user sets it, under its title
        assertTrue(calculator.findViewById<TextView>(R.id.tvNikabTitle).text.isNotBlank())
        calculator.findViewById<View>(R.id.layoutNishab).performClick()
        type("200000")
        assertEquals(Utils.getLocalizedNumber("200000"), calculator.findViewById<TextView>(R.id.tvNikabBalance).text.toString())

        // the amounts' rows, as the screen lays them out, each with a height
        val list = calculator.findViewById<RecyclerView>(R.id.recyclerview)
        val rows = (0 until list.childCount).map { list.getChildAt(it) }
        assertTrue("list ${list.height} px, rows ${rows.map { it.height }}", rows.isNotEmpty() && rows.all { it.height > 0 })
        // the totals follow the rows as the list shows them again
        val due = { shadowOf(Looper.getMainLooper()).idle(); calculator.findViewById<TextView>(R.id.tvZakatBalance).text.toString() }
        assertEquals(5, list.adapter!!.itemCount)
        rows[0].performClick()
        type("100000")
        assertEquals(Utils.getLocalizedNumber("0.0"), due())

        calculator.findViewById<View>(R.id.layoutNishab).performClick()
        type("50000")
        assertTrue(due(), due().contains(Utils.getLocalizedNumber("2500.00")))
        // a word is refused; the amounts are kept for the next visit
        list.getChildAt(0).performClick()
        type("abc")
        val saved = MySharedPreference.getZakatist(MySharedPreference.getInstance(calculator), Constants.KEY_ZAKAT_ITEMS)
        assertEquals("100000", saved[0].getAmount())

        // a word as the nisab is refused too: its dialog stays, the nisab and the screen with it
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvCancel).performClick()
        calculator.findViewById<View>(R.id.layoutNishab).performClick()
        val toasts = ShadowToast.shownToastCount()
        type("abc")
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        assertEquals(toasts + 1, ShadowToast.shownToastCount())
        assertEquals("Please enter valid data", ShadowToast.getTextOfLatestToast())
        assertEquals(Utils.getLocalizedNumber("50000"), calculator.findViewById<TextView>(R.id.tvNikabBalance).text.toString())

        // the toolbar's sync icon asks, then clears the amounts
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvCancel).performClick()
        FromHome.tap(calculator.findViewById(R.id.ivSync))
        FromHome.tap((ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE))
        assertNull(MySharedPreference.getZakatist(MySharedPreference.getInstance(calculator), Constants.KEY_ZAKAT_ITEMS))
    }

    /**
     * At a phone's size the total and the zakat due show their amounts in full, and follow each
     * change of an amount.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    fun totalsShowTheirAmountsAsTheyChange() {
        val calculator = openCalculator()
        FromHome.tap(calculator.findViewById(R.id.layoutNishab))
        type("50000")
        val list = calculator.findViewById<RecyclerView>(R.id.recyclerview)
        FromHome.tap(list.getChildAt(0))
        type("150000")
        FromHome.tap(list.getChildAt(1))
        type("40000")
        // each total as the user reads it: its text, and whether its width holds that text
        val totals = {
            listOf(R.id.tvShompodBalance, R.id.tvZakatBalance)
                .map { calculator.findViewById<TextView>(it) }
                .map { it.text.toString() to (it.isShown && it.width > 0 &&
                    it.width >= it.paint.measureText(it.text.toString())) }
        }
        assertEquals(listOf("190000.00", "4750.00").map { Utils.getLocalizedNumber(it) to true },
            totals())
        FromHome.tap(list.getChildAt(1))
        type("1000000")
        assertEquals(listOf("1150000.00", "28750.00").map { Utils.getLocalizedNumber(it) to true },
            totals())
    }

    /** On a phone whose language writes a decimal comma, the calculator opens and its total follows an amount. */
    @Test
    @Config(qualifiers = "de")
    fun totalsHoldWhereTheDecimalMarkIsAComma() {
        val calculator = openCalculator()
        FromHome.tap(calculator.findViewById<RecyclerView>(R.id.recyclerview).getChildAt(0))
        type("1000")
        assertEquals(Utils.getLocalizedNumber("1000.00"),
            calculator.findViewById<TextView>(R.id.tvShompodBalance).text.toString())
    }

    /** At a phone's size the nisab dialog reads its title, the input, then Cancel and Save side by side, with their words. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    fun nisabDialogReadsTitleInputThenCancelAndSave() {
        val calculator = openCalculator()
        FromHome.tap(calculator.findViewById(R.id.layoutNishab))

        val dialog = ShadowDialog.getLatestDialog()
        val (title, input, cancel, save) = listOf(R.id.tvTitle, R.id.etInput, R.id.tvCancel, R.id.tvSave).map { dialog.findViewById<TextView>(it) }
        assertEquals(listOf("বাতিল করুন", "সংরক্ষণ করুন"), listOf(cancel, save).map { it.text.toString() })
        // each shown and sized, on a dialog of a phone dialog's width (Robolectric's text takes 1 px a letter)
        assertTrue(listOf(title, input, cancel, save).map { "${it.width}x${it.height}" }.toString(),
            listOf(title, input, cancel, save).all { it.isShown && it.width > 0 && it.height > 0 })
        assertTrue(dialog.window!!.decorView.width >= 280 * calculator.resources.displayMetrics.density)
        val top = { view: View -> IntArray(2).also { view.getLocationInWindow(it) }[1] }
        assertTrue(top(title) + title.height <= top(input) && top(input) + input.height <= top(cancel))
        assertEquals(top(cancel), top(save))
        assertTrue(cancel.right <= save.left)
    }
}
