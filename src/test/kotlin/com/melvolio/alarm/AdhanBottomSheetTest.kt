/*
 * Drives the adhan bottom sheet the way a user does: it opens the home, opens the day's list, taps
 * a prayer row and reaches the sheet's dialog window. From there the tests tap tone rows, drag the
 * offset slider and set a mosque-mode range. Each test checks the result in the alarms that
 * AlarmManager holds or in a label on the sheet. openAdhanSheet returns both the home and the
 * dialog's decor view, because alarms are read through the home's context while rows are found in
 * the dialog.
 */
package com.melvolio.alarm

import android.app.AlarmManager
import android.content.Context
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.NumberPicker
import android.widget.SeekBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.melvolio.FromHome
import com.melvolio.FromHome.idle
import com.melvolio.FromHome.layOut
import com.melvolio.alarm.alarm.model.AlarmsReceiver
import com.melvolio.alarm.alarm.presenter.RingtoneBottomSheetDialogFragment
import com.melvolio.alarm.do_not_disturb.TimeRangePickerDialog
import com.melvolio.core_module.core.util.digits.DigitConversationJava
import com.melvolio.salattime.PrayerTimesActivity
import com.utils.Constants
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.util.Calendar

/**
 * Starts the app from the home (FromHome, notifications allowed), opens the day's list ("More") and
 * taps the prayer's row: the home and its adhan sheet's window.
 */
internal fun openAdhanSheet(key: String): Pair<PrayerTimesActivity, View> {
    // Notification permissions are granted before the home opens, so the flow runs as it would
    // with notifications already allowed.
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*Constants.NOTIFICATION_PERMISSIONS)
    val home = FromHome.openHome()
    home.findViewById<View>(R.id.tvMorePrayer).performClick()
    idle()
    val rows = home.findViewById<RecyclerView>(R.id.rvPrayerTimes)
    // Rows are matched by their shown title, so the key is turned into its localized name. first()
    // throws if no laid-out row shows that title.
    val title = com.melvolio.core_module.Utils.getLocalizationOf(home, key)
    (0 until rows.childCount).map { rows.getChildAt(it) }
        .first { it.findViewById<TextView>(R.id.tvNamazName)?.text.toString() == title }
        .findViewById<View>(R.id.namaz_time_info_layout).performClick()
    idle()
    // single() asserts that the tap attached exactly one adhan sheet.
    val sheet = home.supportFragmentManager.fragments.filterIsInstance<RingtoneBottomSheetDialogFragment>().single()
    val decor = sheet.requireDialog().window!!.decorView
    // The dialog's window has to be laid out before its RecyclerView binds view holders, and the
    // tests look those holders up by position.
    layOut(decor)
    return home to decor
}

/** The prayer row's adhan sheet, opened from the home: its off row, offset row and mosque-mode tab. */
@RunWith(RobolectricTestRunner::class)
class AdhanBottomSheetTest {
    @After fun stop() = FromHome.close()

    /**
     * Only alarms whose PendingIntent targets AlarmsReceiver count; alarms aimed at other
     * receivers are left out.
     */
    private fun adhanAlarms(context: Context) = shadowOf(context.getSystemService(Context.ALARM_SERVICE) as AlarmManager)
        .scheduledAlarms.filter { shadowOf(it.operation).savedIntent.component?.className == AlarmsReceiver::class.java.name }

    /**
     * Gives the minute of the day, 0 to 1439; for example, 5:10 gives 5 * 60 + 10 = 310.
     */
    private fun minuteOfDay(alarm: org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm) =
        Calendar.getInstance().apply { timeInMillis = alarm.triggerAtTime }.let { it.get(Calendar.HOUR_OF_DAY) * 60 + it.get(Calendar.MINUTE) }

    private fun tapRow(decor: View, position: Int) {
        val list = decor.findViewById<RecyclerView>(R.id.recyclerView)
        // The holder must already be bound, or the !! fails; the tap goes to the row's ringtone
        // layout, not to the whole row.
        list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(R.id.layoutRingTone).performClick()
        // The sheet is laid out again so the list rebinds its rows to reflect the new choice.
        layOut(decor)
    }

    @Test
    fun sheetListsOffOffsetAndAdhansAndNoneCancelsTheAlarm() {
        val (home, decor) = openAdhanSheet("fajr")
        val list = decor.findViewById<RecyclerView>(R.id.recyclerView)
        // There are four rows: the off row at position 0, the offset row at position 1, and the
        // tone rows after them.
        assertEquals(4, list.adapter!!.itemCount)
        // The offset row shows its slider in place of a tone row.
        val offsetRow = list.findViewHolderForAdapterPosition(1)!!.itemView
        assertTrue(offsetRow.findViewById<View>(R.id.sbAdjust).isShown && !offsetRow.findViewById<View>(R.id.layoutRingTone).isShown)

        // Position 2 is the first tone row, so tapping it sets the alarm, and tapping position 0
        // (off) then cancels it.
        tapRow(decor, 2)
        assertEquals(1, adhanAlarms(home).size)
        tapRow(decor, 0)
        assertTrue(adhanAlarms(home).isEmpty())
    }

    @Test
    fun adjustTimeMovesTheAlarmByTheChosenMinutes() {
        val (home, decor) = openAdhanSheet("fajr")
        tapRow(decor, 2)
        val atPrayer = minuteOfDay(adhanAlarms(home).single())

        // Drags the offset slider (-60..60 minutes) to -15 and lets it go.
        val bar = decor.findViewById<RecyclerView>(R.id.recyclerView).findViewHolderForAdapterPosition(1)!!.itemView.findViewById<SeekBar>(R.id.sbAdjust)
        // The slider covers 120 steps for -60 to 60 minutes, so -15 lies 45 steps from the left,
        // at 45/120 = 0.375 of the track. For example, a width of 400 with 20 px of padding on
        // each side gives 20 + 360 * 0.375 = 155.
        val x = bar.paddingLeft + (bar.width - bar.paddingLeft - bar.paddingRight) * 45f / 120f
        val now = SystemClock.uptimeMillis()
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, bar.height / 2f, 0))
        // The up event comes 50 ms after the down event at the same x; the release is what ends
        // the drag.
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, bar.height / 2f, 0))
        idle()

        // Adding 1440 before taking the remainder handles a wrap past midnight: a prayer at 00:10
        // (10) gives 10 - 15 = -5, which becomes 1435 (23:55).
        assertEquals((atPrayer - 15 + 1440) % 1440, minuteOfDay(adhanAlarms(home).single()))
    }

    @Test
    fun mosqueTabShowsTheChosenSilentRange() {
        val (home, decor) = openAdhanSheet("fajr")
        // Tab 1 is the mosque-mode tab; tapping its view is a real tap on the tab strip.
        decor.findViewById<TabLayout>(R.id.tabLayout).getTabAt(1)!!.view.performClick()
        // The pager scrolls to the tab's page.
        repeat(5) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300)); layOut(decor) }
        val pager = decor.findViewById<ViewPager2>(R.id.viewPager)
        val autoSilent = decor.findViewById<View>(R.id.layoutAutoSilent)
        // If the auto-silent row is missing, the failure message shows the pager's page and the
        // attached fragments.
        assertTrue("page ${pager.currentItem} of ${pager.adapter?.itemCount}, ${home.supportFragmentManager.fragments}", autoSilent != null)
        autoSilent.performClick()
        idle()

        // Chooses 1:00 to 1:30 pm in the range picker (5-minute steps) and confirms.
        val picker = home.supportFragmentManager.fragments.filterIsInstance<TimeRangePickerDialog>().single().requireView()
        // At 5-minute steps there are 12 values per hour, so 13 * 12 = 156 is 13:00 and adding 6
        // steps gives 30 minutes later, 13:30.
        picker.findViewById<NumberPicker>(R.id.fromTimePicker).value = 13 * 12
        picker.findViewById<NumberPicker>(R.id.toTimePicker).value = 13 * 12 + 6
        picker.findViewById<View>(R.id.confirm_button).performClick()

        // The schedule is made by the DND worker on WorkManager's own thread.
        val label = decor.findViewById<TextView>(R.id.tvAutoSilentModeEnaled)
        // Polls until the label becomes visible, because the label is only updated after the work
        // on another thread finishes.
        FromHome.waitFor { label.visibility == View.VISIBLE }
        val text = label.text.toString()
        // The expected times go through the same digit conversion as the label, so the check holds
        // whatever digits the language uses.
        assertTrue(text, label.visibility == View.VISIBLE && text.contains(DigitConversationJava.getLocalizedNumberFromString("01:00pm"))
                && text.contains(DigitConversationJava.getLocalizedNumberFromString("01:30pm")))
    }
}
