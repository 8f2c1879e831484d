package com.dorrovia.tos

import com.dorrovia.tos.quran.new_design.NewQuranHome
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class QuranHomeTest {
    @Test
    fun opensWithItsSuraList() {
        startQuranApp()
        val home = Robolectric.buildActivity(NewQuranHome::class.java).setup().get()
        val texts = shownTexts(home, "Ikhlas")
        assertTrue(texts.toString(), texts.any { it.contains("Al-Fatiha") } && texts.any { it.contains("Al-Ikhlas") })
    }
}
