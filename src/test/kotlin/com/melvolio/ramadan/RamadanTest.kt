package com.melvolio.ramadan

import android.content.Intent
import android.database.sqlite.SQLiteDatabase
import android.os.Bundle
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.melvolio.R
import com.melvolio.core_module.Constants
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/** Home's ramadan entry: the sahri time home passes, and the fazayel tile lists the sections of the downloaded book. */
@RunWith(RobolectricTestRunner::class)
class RamadanTest {
    @Test
    fun headerAndFazayelSections() {
        val app = RuntimeEnvironment.getApplication()
        val intent = Intent(app, RamadanActivity::class.java).putExtras(Bundle().apply {
            putString("key_hijri_date", "১ রমযান ১৪৪৭")
            putString("key_first_prayer", "সাহরি ৪:৩০")
            putString("key_last_prayer", "ইফতার ৬:১০")
        })
        val activity = Robolectric.buildActivity(RamadanActivity::class.java, intent).setup().get()
        assertEquals("সাহরি ৪:৩০", activity.findViewById<TextView>(R.id.tvFirstPrayer).text.toString())
        val grid = activity.findViewById<RecyclerView>(R.id.recyclerView)
        grid.measure(0, 0); grid.layout(0, 0, 1080, 1920)
        grid.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(RamadanFazayelActivity::class.java.name, next.component!!.className)

        // the book as its download leaves it
        File(Constants.RAMADAN_FOLDER).mkdirs()
        SQLiteDatabase.openOrCreateDatabase(File(Constants.RAMADAN_FOLDER, "ramadan.db"), null).use {
            it.execSQL("CREATE TABLE ramadan_sections (section_id INTEGER, section_name TEXT)")
            it.execSQL("CREATE TABLE ramadan_details (id INTEGER, section_id INTEGER, detail TEXT, detail_source TEXT)")
            it.execSQL("INSERT INTO ramadan_sections VALUES (1, 'রোযার ফযীলত'), (2, 'সাহরির ফযীলত')")
        }
        val fazayel = Robolectric.buildActivity(RamadanFazayelActivity::class.java, next).setup().get()
        val list = fazayel.findViewById<RecyclerView>(R.id.recyclerView)
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        assertEquals(2, list.adapter!!.itemCount)
    }
}
