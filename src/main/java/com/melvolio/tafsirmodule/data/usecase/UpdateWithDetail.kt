/*
 * Attaches commentary rows from the bn_detail table to Verse objects. Two query functions read
 * rows for one verse id or for a whole sura into Detail records on the IO dispatcher. invoke then
 * matches those records to each verse by sura and verse number and writes formatted text into that
 * verse's verseDetail. Every formatter wraps the row text in an HTML font tag with the theme's
 * light title colour and a bold Bengali heading, so ColorUtils.colorModel must be set before
 * invoke runs.
 */
package com.melvolio.tafsirmodule.data.usecase

import android.text.Html
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.util.Log
import com.dorrovia.tos.common.Constants
import com.dorrovia.tos.quran.databases.quran.QuranDbAccessor
import com.melvolio.core_module.theme.ColorUtils
import com.melvolio.quranproject.model.Verse
import com.melvolio.quranproject.model.VerseAnnotation
import com.melvolio.tafsirmodule.util.toHtml
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext

object UpdateWithDetail {
    private const val TAG = "UpdateWithDetail"

   /**
    * Fills verse details in place and returns nothing. Each verse gets its own async child on
    * Dispatchers.Default, and the call suspends until all of them finish. A child writes only to
    * its own verse, and detailList is only read, so the children share no mutable state.
    */
   suspend operator fun invoke(
        verses: List<Verse>,
        detailList: List<Detail>
    ) {
       withContext(Dispatchers.Default) {
           verses.map {
               async {
                   // Holds this verse's annotations in the order their rows appear in detailList.
                   val tikaList = mutableListOf<VerseAnnotation>()
                   // Detail types: S = shane nujul, B = explanation, J = jogsutro, M = principle, T = tika
                   detailList.filter { details -> details.sura == it.suraNo && details.verse == it.verseNo }.forEach { detailsNew ->
                       when (detailsNew.type) {
                           "S" -> {
                               // A later S row for the same verse replaces an earlier one, and the
                               // same holds for B, J and M below. Rows with any other type fall
                               // through the when and are ignored.
                               it.verseDetail.shaneNujul = getShaneNujulText(detailsNew.text)
                           }

                           "B" -> {
                               it.verseDetail.explanation = getExplanationText(detailsNew.text)
                           }

                           "J" -> {
                               it.verseDetail.jogsutro = getJogsutroSpanned(detailsNew.text)
                           }

                           "M" -> {
                               it.verseDetail.principles = getPrincipleSpanned(detailsNew.text)
                           }

                           "T" -> {
                               // T rows add to the list instead of overwriting, so each matching
                               // row yields its own annotation.
                               tikaList.add(
                                   getVerseAnnotations(it.suraNo,it.verseNo,detailsNew.tika, detailsNew.text)
                               )
                           }

                       }
                   }

                   // This is assigned even when no T row matched, so such a verse ends up with an
                   // empty list and loses any earlier annotations.
                   it.verseDetail.annotations = tikaList
                   // Using VerseAnnotation as the run receiver makes getSingleSpan, declared in
                   // that scope, callable on tikaList. This merges every annotation into the
                   // single value kept in allTika.
                   it.allTika = VerseAnnotation.run { tikaList.getSingleSpan() }
               }
           }.awaitAll()
       }

    }

    /**
     * Joins bn_detail with verses so that a row id from verses resolves to its sura and verse
     * numbers, then returns the detail rows for that one verse. Any exception while querying or
     * reading is printed and turns into an empty list, so callers cannot tell a failure from a
     * verse that has no rows.
     */
    suspend fun getDetailsForId(dbAccessor: QuranDbAccessor,verseID:Int):List<Detail> = withContext(Dispatchers.IO){
        val query = "SELECT verses.id, bn_detail.sura_no, bn_detail.ayat_no, bn_detail.detail_type, bn_detail.detail_text, bn_detail.tika_text FROM bn_detail, verses WHERE bn_detail.ayat_no = verses.verse_id AND bn_detail.sura_no = verses.sura_id AND verses.id = '$verseID';"
        Log.d(TAG, "getDetailsForId: $query")
        try {
            val detailList = mutableListOf<Detail>()
            val cursor = dbAccessor.rawQuery(query)
            // use closes the cursor even when reading a row throws.
            cursor.use { while (cursor.moveToNext()) {
                val id = cursor.getInt(cursor.getColumnIndex("id"))
                val ayatNo = cursor.getInt(cursor.getColumnIndex("ayat_no"))
                val suraNo = cursor.getInt(cursor.getColumnIndex("sura_no"))
                val detailType = cursor.getString(cursor.getColumnIndex("detail_type"))
                val tikaText = cursor.getString(cursor.getColumnIndex("tika_text"))
                // trim needs a non-null detail_text. A null value, like a null detail_type at the
                // !! below, throws inside the try, and the whole call then returns an empty list,
                // not the rows read so far.
                val detailText = cursor.getString(cursor.getColumnIndex("detail_text")).trim()

                detailList.add(
                    Detail(
                        sura = suraNo,
                        verse = ayatNo,
                        text = detailText,
                        type = detailType!!,
                        tika = tikaText
                    )
                )
            } }
            return@withContext detailList
        } catch (e: Exception) {
            e.printStackTrace()
            return@withContext  emptyList()
        }
    }
    /**
     * Returns every detail row for one sura, so invoke can fill a whole sura's verses from one
     * list. Errors are handled as in getDetailsForId.
     */
    suspend fun getDetailsFor(dbAccessor: QuranDbAccessor,sura: Int):List<Detail> = withContext(Dispatchers.IO){
        val query = "SELECT * FROM bn_detail WHERE sura_no=$sura"
        try {
            val detailList = mutableListOf<Detail>()
            val cursor = dbAccessor.rawQuery(query)

            cursor.use { while (cursor.moveToNext()) {
                val id = cursor.getInt(cursor.getColumnIndex("id"))
                val ayatNo = cursor.getInt(cursor.getColumnIndex("ayat_no"))
                val suraNo = cursor.getInt(cursor.getColumnIndex("sura_no"))
                val detailType = cursor.getString(cursor.getColumnIndex("detail_type"))
                val tikaText = cursor.getString(cursor.getColumnIndex("tika_text"))
                val detailText = cursor.getString(cursor.getColumnIndex("detail_text")).trim()

                detailList.add(
                    Detail(
                        sura = suraNo,
                        verse = ayatNo,
                        text = detailText,
                        type = detailType!!,
                        tika = tikaText
                    )
                )
            } }
            return@withContext detailList
        } catch (e: Exception) {
            e.printStackTrace()
            return@withContext  emptyList()
        }
    }

     /**
      * tika is nullable because tika_text may be null. type holds the one-letter codes that invoke
      * switches on.
      */
     data class Detail(val sura:Int,val verse:Int,val text:String,val type: String,val tika:String?)

    /**
     * The title shows the tika marker in brackets when one is present and a fixed heading
     * otherwise. For example, tika "1" and details "abc" produce <font color=N><b>[1] টীকাঃ
     * </b>abc</font> before parsing. A null tika is stored as an empty marker.
     */
    private fun getVerseAnnotations(
        suraNo: Int,
        verseNo: Int,
        tika: String?,
        details: String
    ): VerseAnnotation {
        /**
         * The !! throws if the theme colours have not been loaded.
         */
        val colorInt = ColorUtils.colorModel!!.backgroundTitleColorLightInt
        val tikaTitle =
            if (tika.isNullOrBlank()) ("\u09b8\u09ae\u09cd\u09aa\u09c2\u09b0\u09cd\u09a8 \u0986\u09df\u09be\u09a4\u09c7\u09b0 \u099f\u09c0\u0995\u09be\u0983- ") else "[$tika] টীকাঃ "
        val htmlText = "$tikaTitle</b>$details"
        val finalResult = "<font color=$colorInt><b>$htmlText</font>".toHtml()
        val spannable = SpannableStringBuilder(finalResult)
        return VerseAnnotation(suraNo,verseNo,tika.orEmpty(),spannable)
    }

    /**
     * Unlike the other headings, this one is shared at object level instead of being built inside
     * its function.
     */
    private val boldShaneNujul = "<b>শানে নুজুলঃ </b>"

    private fun getShaneNujulText(shaneNujul: String): Spanned {
        val colorInt = ColorUtils.colorModel!!.backgroundTitleColorLightInt
        return if (Constants.isBanglaFontSupported)
            Html.fromHtml("<font color=$colorInt>$boldShaneNujul$shaneNujul</font>")
        else
            Html.fromHtml("<font color=$colorInt>$boldShaneNujul$shaneNujul</font>")
    }


    private fun getExplanationText(explanation: String): Spanned {
        val colorInt = ColorUtils.colorModel!!.backgroundTitleColorLightInt
        val boldExplanation = "<b>ব্যাখ্যাঃ </b>"
        return if (Constants.isBanglaFontSupported)
            Html.fromHtml("<font color=$colorInt>$boldExplanation$explanation</font>")
        else Html.fromHtml("<font color=$colorInt>$boldExplanation$explanation</font>")
    }

    private fun getJogsutroSpanned(jogsutro: String): Spanned {
        val colorInt = ColorUtils.colorModel!!.backgroundTitleColorLightInt
        val boldJogsutro = "<b>যোগসূত্রঃ </b>"
        return if (Constants.isBanglaFontSupported)
            // Only the branch for a supported Bangla font inserts a newline ahead of the heading.
            Html.fromHtml("<font color=$colorInt>\n$boldJogsutro$jogsutro</font>")
        else Html.fromHtml("<font color=$colorInt>$boldJogsutro$jogsutro</font>")
    }

    private fun getPrincipleSpanned(principle: String): Spanned {
        val colorInt = ColorUtils.colorModel!!.backgroundTitleColorLightInt
        val boldPrinciple = "<b>মূলনীতিঃ </b>"
        return if (Constants.isBanglaFontSupported)
            Html.fromHtml("<font color=$colorInt>$boldPrinciple$principle</font>")
        else Html.fromHtml("<font color=$colorInt>$boldPrinciple$principle</font>")
    }
}
