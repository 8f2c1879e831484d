/*
 * Opens sura 112 straight in SuraDetailsActivity and checks that a single shown text holds both
 * its opening verse and a later word.
 */
package com.dorrovia.tos

import android.content.Intent
import com.dorrovia.tos.quran.SuraDetailsActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ReadSuraTest {
    @Test
    fun showsTheSurasArabicText() {
        val app = startQuranApp()
        // As QuranHelper.startSuraDetailsActivity opens sura 112 in the reading mode.
        val intent = Intent(app, SuraDetailsActivity::class.java).putExtra("suraID", 112)
        // setup() takes the activity through create, start and resume, so its views exist before
        // their texts are read.
        val reader = Robolectric.buildActivity(SuraDetailsActivity::class.java, intent).setup().get()
        val texts = shownTexts(reader, "الصَّمَدُ")
        // Both phrases must sit in one entry, so separate views holding each part would fail.
        assertTrue(texts.toString(), texts.any { it.contains("قُلْ هُوَ اللَّهُ أَحَدٌ") && it.contains("الصَّمَدُ") })
    }
}
