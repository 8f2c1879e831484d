/*
 * Drives the tafsir reader under Robolectric, with media-session shadows, through the shared
 * helpers that start the app and open its screens. The tafsir flag is written to the new_features
 * preferences before any reader opens. One test opens the go-to-verse dialog from the reader's app
 * bar. Another opens a word's detail sheet and then a search from its Arabic. A third opens sura 1
 * from home, then recreates both the reader and the tafsir screen and checks their text. Each test
 * ends with FromHome.close().
 */
package com.melvolio.tafsirmodule

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dorrovia.tos.IndoPakFonts
import com.dorrovia.tos.RoutedController
import com.dorrovia.tos.RoutedSession
import com.dorrovia.tos.RoutedTransportControls
import com.dorrovia.tos.bindAudioService
import com.dorrovia.tos.common.Constants
import com.dorrovia.tos.openQuranHome
import com.dorrovia.tos.openReader
import com.dorrovia.tos.quran.SearchDetailsActivity
import com.dorrovia.tos.shownTexts
import com.dorrovia.tos.startQuranApp
import com.dorrovia.tos.suraRow
import com.dorrovia.tos.withWordByWord
import com.melvolio.FromHome
import com.melvolio.FromHome.tap
import com.melvolio.core_module.new_feature.NewFeatures
import com.melvolio.quranproject.R
import com.melvolio.tafsirmodule.ui.view.ActivitySura
import com.melvolio.tafsirmodule.ui.view.ActivityTafsir
import com.melvolio.tafsirmodule.ui.view.DialogGoToVerse
import com.melvolio.tafsirmodule.ui.view.FragmentSura
import com.melvolio.tafsirmodule.ui.view.FragmentTafsir
import com.melvolio.tafsirmodule.ui.view.FragmentVerseOptions
import com.melvolio.tafsirmodule.ui.view.FragmentWordDetail
import com.melvolio.tafsirmodule.util.FeatureTafsir
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The tafsir reader (tafsir feature on): a sura row opens it, its title opens go-to-verse, a word its details. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [RoutedSession::class, RoutedController::class, RoutedTransportControls::class])
class TafsirReaderTest {
    @After fun stop() = FromHome.close()

    /** The tafsir reader of [sura], the tafsir feature on, as a sura row opens it. */
    private fun openTafsirReader(sura: Int): ActivitySura {
        val app = startQuranApp()
        // commit() writes the flag synchronously, so it is stored before NewFeatures reads it; the
        // assertion stops the test if the flag did not take.
        app.getSharedPreferences("new_features", 0).edit().putBoolean(FeatureTafsir.key, true).commit()
        assertTrue(NewFeatures(app).isNewFeature(FeatureTafsir))
        return openReader(sura, ActivitySura::class.java)
    }

    @Test
    fun aSuraRowOpensTheTafsirReaderWhoseTitleOpensGoToVerse() {
        // Sura 112 is opened, and its first verse's Arabic is the text the reader must show.
        val reader = openTafsirReader(112)
        val texts = shownTexts(reader, "قُلْ هُوَ اللَّهُ أَحَدٌ")
        assertTrue(texts.toString(), texts.any { it.contains("قُلْ هُوَ اللَّهُ أَحَدٌ") })

        tap(reader.findViewById(R.id.app_bar))
        // single() fails the test if tapping the app bar opened no go-to-verse dialog or more than
        // one.
        val goTo = reader.supportFragmentManager.fragments.filterIsInstance<DialogGoToVerse>().single()
        val suras = goTo.requireView().findViewById<RecyclerView>(R.id.startingRecyclerView)
        val verses = goTo.requireView().findViewById<RecyclerView>(R.id.endingRecyclerView)
        // The sura list and its verse count come from queries on a worker thread, and the dialog restores the sura's verse
        // 150 ms after the list arrives: time passes on the screen while the user waits.
        FromHome.waitFor { verses.childCount > 0 }
        // Both lists must have rows; the message records their counts if not.
        assertTrue("${suras.childCount} suras, ${verses.childCount} verses", suras.childCount > 0 && verses.childCount > 0)
        // Confirming is only checked to run without throwing; nothing is asserted after it.
        tap(goTo.requireView().findViewById(R.id.confirmButton))
    }

    @Test
    @Config(shadows = [IndoPakFonts::class])
    fun aTappedWordShowsItsDetailsAndItsArabicSearchesTheWord() {
        // The word-by-word setting wraps the opening, so the reader shows per-word rows; the
        // IndoPakFonts shadow on this test applies during it.
        val reader = withWordByWord { openTafsirReader(112) }
        // The words' meanings in the app's language (Bangla on a fresh install). The translations hold the word too:
        // waits for the word's own row.
        val shown = shownTexts(reader, "আল্লাহ")
        FromHome.waitFor { FromHome.shownText(reader.window.decorView, "আল্লাহ") != null }
        val meaning = FromHome.shownText(reader.window.decorView, "আল্লাহ")
        assertTrue(shown.toString(), meaning != null)
        var word: View = meaning!!
        // Climbs from the matched text view to the RecyclerView's direct child, the row that takes
        // the tap; the loop relies on such an ancestor existing.
        while (word.parent !is RecyclerView) word = word.parent as View
        tap(word)

        var sheet: FragmentWordDetail? = null
        // The detail sheet is a child fragment of a FragmentSura, not of the activity, so the
        // lookup flattens each FragmentSura's child fragments and polls until the sheet has a
        // view.
        FromHome.waitFor {
            sheet = reader.supportFragmentManager.fragments.filterIsInstance<FragmentSura>()
                .flatMap { it.childFragmentManager.fragments }.filterIsInstance<FragmentWordDetail>().firstOrNull()
            sheet?.view != null
        }
        val details = sheet!!.requireView()
        val texts = listOf(R.id.tvTitle, R.id.tvTransliteration, R.id.tvMeaningEng).map { details.findViewById<TextView>(it).text.toString() }
        // Index 1 is the transliteration and index 2 the English meaning; the title is read but
        // not asserted.
        assertTrue(texts.toString(), texts[1].contains("l-lahu") && texts[2].contains("(is) Allah"))
        val arabic = details.findViewById<TextView>(R.id.tvAr)
        assertTrue(arabic.text.isNotBlank())
        tap(arabic)
        // Tapping the Arabic starts SearchDetailsActivity, and afterwards Constants.KEY_SEARCH
        // holds the tapped word's text.
        assertEquals(SearchDetailsActivity::class.java, FromHome.next(reader).javaClass)
        assertEquals(arabic.text.toString(), Constants.KEY_SEARCH)
    }

    /** The reader with its sheet open, then 1:2's tafsir from the verse's menu, each turned. */
    @Test
    fun theReaderAndItsTafsirShowTheirTextsAgainWhenTurned() {
        // Here the flag is set without the NewFeatures check that openTafsirReader makes.
        startQuranApp().getSharedPreferences("new_features", 0).edit()
            .putBoolean(FeatureTafsir.key, true).commit()
        // The audio service is bound before home opens.
        bindAudioService()
        val home = openQuranHome()
        tap(suraRow(home, 1).findViewById(R.id.main_container))
        val controller = FromHome.nextController(home)
        // A lambda re-reads the activity through the controller, because recreate() replaces the
        // instance behind it; a held reference would point to the destroyed one.
        val reader = { controller.get() as ActivitySura }
        // The sheet is opened before the recreation, so the turned reader is the one with its
        // sheet open.
        tap(reader().findViewById(R.id.layoutMore))
        controller.recreate()
        // The pager's first page carries the tag f0.
        val sura = { reader().supportFragmentManager.findFragmentByTag("f0") as FragmentSura }
        val verses = { sura().requireView().findViewById<RecyclerView>(R.id.rvSura) }
        // The wait needs more than one row because adapter position 1 is tapped next.
        FromHome.waitFor { verses().childCount > 1 }
        tap(verses().findViewHolderForAdapterPosition(1)!!.itemView)
        // Idling lets the verse's options sheet attach before it is looked up.
        FromHome.idle()
        val options = sura().childFragmentManager.fragments.filterIsInstance<FragmentVerseOptions>()
        tap(options.single().requireView().findViewById(R.id.layoutDetails))
        // The tafsir activity is only taken once a started intent is queued.
        FromHome.waitFor { shadowOf(reader()).peekNextStartedActivity() != null }
        val tafsir = FromHome.nextController(reader())
        // The tafsir screen is turned too, and the explanation lambda reads its page f1 through
        // the controller each time.
        tafsir.recreate()
        val explanation = {
            val pages = (tafsir.get() as ActivityTafsir).supportFragmentManager
            (pages.findFragmentByTag("f1") as FragmentTafsir?)?.view
                ?.findViewById<TextView>(R.id.tvBykhkha)?.text?.toString().orEmpty()
        }
        FromHome.waitFor { explanation().isNotEmpty() }
        assertTrue(explanation(), explanation().contains("সমস্ত প্রশংসা একমাত্র আল্লাহর"))
    }
}
