package com.dorrovia.tos

import android.content.Intent
import com.dorrovia.tos.common.Constants
import com.dorrovia.tos.quran.SearchDetailsActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SearchTest {
    @Test
    fun findsTheVerse() {
        val app = startQuranApp()
        // As the home's search dialog hands the query over before it starts the results screen.
        Constants.KEY_SEARCH = "الصمد"
        val results = Robolectric.buildActivity(SearchDetailsActivity::class.java, Intent(app, SearchDetailsActivity::class.java)).setup().get()
        val texts = shownTexts(results, "الله الصمد")
        assertTrue(texts.toString(), texts.any { it.contains("الله الصمد") })
    }
}
