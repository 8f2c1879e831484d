/*
 * Builds and opens a FeedbackActivity screen for reporting a dua, a Quran verse or a hadith. Each
 * function composes a title, wraps it in a FeedbackModel with a subject hint, a prefilled subject
 * of the form "label:\ntitle", a message hint, an empty message, the localized report label and a
 * success message. It then stores the model in a Bundle and starts the activity. Dua texts are
 * fixed Bangla, Quran texts switch on isBanglaLanguage(), and hadith texts come from
 * HadithLocalization.HadithReport.
 */
package com.melvolio.adapter

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import com.dorrovia.tos.quran.model.QuranDetails
import com.dorrovia.tos.quran.necessary.Utils
import com.melvolio.core_module.willShowBanglaHadithKitab
import com.melvolio.core_module.isBanglaLanguage
import com.melvolio.core_module.localization.Constants
import com.melvolio.feedback.FeedbackActivity
import com.melvolio.hadith_module.HadithLocalization
import com.melvolio.hadith_module.hadiths.adapters.item_view.details.concatHadithNumber
import com.melvolio.hadith_module.topicwise.hadiths.adapters.item_view.details.concatHadithNumber
import com.melvolio.hadith_module.hadiths.model.Row
import com.melvolio.model.DuaDetailsItem

/**
 * Takes the Context as a parameter rather than as a receiver, unlike the other three functions.
 * The title is the dua title after Utils.getLocalizedNumber, and it appears both as the title and
 * after the subject label.
 */
fun reportDua(context: Context, duaDetailsItem: DuaDetailsItem) {
    val title = Utils.getLocalizedNumber(duaDetailsItem.title)
    Log.d("DREG_DUA", "title: $title")
    val intent = Intent(context, FeedbackActivity::class.java)
    val bundle = Bundle()
    val feedbackObject = FeedbackActivity.FeedbackModel(
        title = title,
        titleRatio = 0.8f,
        etSubjectHint = "দু'আ রিপোর্ট",
        etSubjectText = "দু'আ রিপোর্ট:\n$title",
        etMessageHint = "এই দু'আর সমস্যাটি বিস্তারিত লিখুন",
        etMessageText = "",
        submitText = Constants.localizedString.report,
        message = "দু'আর রিপোর্ট সফলভাবে প্রেরণ করা হয়েছে।"
    )
    // All four report functions store their model under this same key, so a rename has to be made
    // in every one of them. FeedbackModel has to be Serializable for this call to compile.
    bundle.putSerializable("feedback_object", feedbackObject)
    intent.putExtras(bundle)
    context.startActivity(intent)
}

fun Context.reportQuran(quranDetails: QuranDetails, surahName: String) {
    // Read once so that all four language-dependent strings below pick the same language.
    val isBanglaLanguage = isBanglaLanguage()
    // Logs quranDetails.sura_name, but the title is built from the surahName parameter, so the two
    // may differ.
    Log.d("DREG_QURAN", "suraName: ${quranDetails.sura_name}")
    val intent = Intent(this, FeedbackActivity::class.java)
    val bundle = Bundle()
    // With sura_id 2, surahName "Al-Baqarah" and verse_id 255, the string "2. Al-Baqarah: 255" is
    // passed to Utils.getLocalizedNumber.
    val title = Utils.getLocalizedNumber("${quranDetails.sura_id}. $surahName: ${quranDetails.verse_id}")
    val feedbackObject = FeedbackActivity.FeedbackModel(
        title = title,
        titleRatio = 0.9f,
        etSubjectHint = if (isBanglaLanguage) "কুরআন রিপোর্ট" else "Quran Report",
        etSubjectText = if (isBanglaLanguage) "কুরআন রিপোর্ট:\n$title" else "Quran Report:\n$title",
        etMessageHint = if (isBanglaLanguage) "এই আয়াতের সমস্যাটি বিস্তারিত লিখুন" else "Write the problem of this verse in detail",
        etMessageText = "",
        submitText = Constants.localizedString.report,
        message = if (isBanglaLanguage) "কুরআনের রিপোর্ট সফলভাবে প্রেরণ করা হয়েছে।" else "Quran report sent successfully."
    )
    bundle.putSerializable("feedback_object", feedbackObject)
    intent.putExtras(bundle)
    startActivity(intent)
}

/**
 * Takes the Row from the hadiths package. When row is null, nothing is logged and no activity
 * starts, although HadithReport is still constructed first.
 */
fun Context.reportHadith(row: Row?) {
    val hadithReport = HadithLocalization.HadithReport(this)
    row?.let {
        Log.d("DREG_HADITH", "id: ${row.id}")
        val intent = Intent(this, FeedbackActivity::class.java)
        val bundle = Bundle()
        // The topic has three lines: book title (Bangla or English by willShowBanglaHadithKitab),
        // chapter title, and hadith number.
        val topic = "${if (willShowBanglaHadithKitab) row.book?.title else row.book?.englishTitle}\n${row.chapter?.title}\n${row.concatHadithNumber(this)}"
        val feedbackObject = FeedbackActivity.FeedbackModel(
            title = topic,
            titleRatio = 0.6f,
            etSubjectHint = hadithReport.subjectHint,
            etSubjectText = "${hadithReport.subjectHint}:\n$topic",
            etMessageHint = hadithReport.messageHint,
            etMessageText = "",
            submitText = Constants.localizedString.report,
            message = hadithReport.successToastMessage
        )
        bundle.putSerializable("feedback_object", feedbackObject)
        intent.putExtras(bundle)
        startActivity(intent)
    }
}

/**
 * Overload for the topicwise Row. The book, chapter and number are read from row.hadith rather
 * than from the row itself. Nothing happens if either row or row.hadith is null.
 */
fun Context.reportHadith(row: com.melvolio.hadith_module.topicwise.hadiths.model.Row?) {
    val hadithReport = HadithLocalization.HadithReport(this)
    row?.hadith?.let {
        Log.d("DREG_HADITH", "id: ${it.id}")
        val intent = Intent(this, FeedbackActivity::class.java)
        val bundle = Bundle()
        val topic = "${if (willShowBanglaHadithKitab) it.book?.title else it.book?.englishTitle}\n${it.chapter?.title}\n${it.concatHadithNumber(this)}"
        val feedbackObject = FeedbackActivity.FeedbackModel(
            title = topic,
            titleRatio = 0.6f,
            etSubjectHint = hadithReport.subjectHint,
            etSubjectText = "${hadithReport.subjectHint}:\n$topic",
            etMessageHint = hadithReport.messageHint,
            etMessageText = "",
            submitText = Constants.localizedString.report,
            message = hadithReport.successToastMessage
        )
        bundle.putSerializable("feedback_object", feedbackObject)
        intent.putExtras(bundle)
        startActivity(intent)
    }
}
