package com.melvolio.namaj_shikkha

import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.melvolio.R
import com.melvolio.salattime.PrayerTimesActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Home's namaz_shikkha entry: the header shows the hijri date that home passes, and the dua tile opens the salat duas. */
@RunWith(RobolectricTestRunner::class)
class LearnSalatTest {
    @Test
    fun headerAndDuaTile() {
        val app = RuntimeEnvironment.getApplication()
        // no home screen runs here (a live one's date would take precedence); an earlier test's may linger in the static
        PrayerTimesActivity.instance = null
        val intent = Intent(app, LearnSalatActivity::class.java).putExtras(Bundle().apply {
            putString("key_hijri_date", "১৫ শাবান ১৪৪৭")
            putString("key_first_prayer", "ফজর ৫:০১")
            putString("key_last_prayer", "এশা ৭:১০")
        })
        val activity = Robolectric.buildActivity(LearnSalatActivity::class.java, intent).setup().get()
        assertEquals("১৫ শাবান ১৪৪৭", activity.findViewById<TextView>(R.id.tvArabicDate).text.toString())

        val grid = activity.findViewById<RecyclerView>(R.id.recyclerView)
        grid.measure(0, 0); grid.layout(0, 0, 1080, 1920)
        assertEquals(8, grid.adapter!!.itemCount)
        grid.findViewHolderForAdapterPosition(4)!!.itemView.performClick()
        assertEquals(SalatDuaActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
