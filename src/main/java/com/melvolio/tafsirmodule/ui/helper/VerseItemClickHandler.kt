/*
 * Turns a tafsir hyperlink into a new tafsir screen. It looks up the verse's details, then starts
 * ActivityTafsir with the verse, the selected translators and an optional tafsir to scroll to, and
 * it marks the jump when it came from ActivitySura. getScrollAyah consumes that mark once and
 * returns the last read position for the caller to restore.
 */
package com.melvolio.tafsirmodule.ui.helper

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.core.os.bundleOf
import com.dorrovia.tos.quran.model.QuranDetails
import com.dorrovia.tos.quran.model.Translator
import com.dorrovia.tos.quran.necessary.multiple_translations.ChooseTranslator
import com.melvolio.tafsirmodule.data.db.TafsirDatabaseImpl
import com.melvolio.tafsirmodule.ui.view.ActivitySura
import com.melvolio.tafsirmodule.ui.view.ActivityTafsir

object VerseItemClickHandler {
    /**
     * A process-wide flag shared by every caller, since this is an object.
     */
    private var fromSuraToTafsir = false

    /**
     * Does nothing when the verse has no detail row.
     */
    suspend fun onClickHyperlink(activity: Activity, sura: Int, verse: Int, scrollTo: String?) {
        TafsirDatabaseImpl.getInstance(activity).getQuranDetail(sura, verse)?.let { verseItem ->
            activity.handleClick(verseItem, scrollTo)
        }
    }

    private fun Activity.handleClick(quranDetails: QuranDetails, scrollTo: String?) {
        val selectedTranslators: ArrayList<Translator> = ChooseTranslator(this).selectedTranslators
        val intent = Intent(this, ActivityTafsir::class.java)
        intent.putExtra("ActivityTafsir.extraVerseID", quranDetails.id)

        intent.putExtras(
            bundleOf(
                "verseItem" to quranDetails,
                "translator_list" to selectedTranslators,
                "SCROLL_TO" to scrollTo
            )
        )

        startActivity(intent)

        // Only a jump from ActivitySura sets the mark; other activities leave it as it was.
        if (this is ActivitySura) {
            fromSuraToTafsir = true
        }
    }

    fun getScrollAyah(context: Context): Pair<Int, Int>? {
        return if (!fromSuraToTafsir) {
            null
        } else {
            // Cleared before the read, so a second call returns null until the next jump from
            // ActivitySura.
            fromSuraToTafsir = false
            ReadingPrefHelper(context).getLastReadPos()
        }
    }
}
