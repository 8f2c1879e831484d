/*
 * Opens the feedback screen pre-filled to report a hadith, a dua or a Quran verse. Every function
 * follows the same path: describe the item in a short text, pick the subject, question,
 * clarification, submit and success texts, and wrap them with a number in
 * FeedbackActivity.FeedbackModel. That model is stored as a Serializable extra under
 * feedback_object before FeedbackActivity is started. Hadith texts come from
 * HadithLocalization.HadithReport, while dua and Quran texts are inline strings chosen by
 * isBanglaLanguage, except in the first reportDua, which uses Bangla only. No Intent flags are
 * added, so the given Context must be able to start an activity by itself.
 */
package com.utils.helpers

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import com.dorrovia.tos.quran.model.QuranDetails
import com.dorrovia.tos.quran.necessary.Utils
import com.melvolio.core_module.localization.Constants
import com.melvolio.core_module.getWillShowBanglaHadithKitab
import com.melvolio.core_module.isBanglaLanguage
import com.melvolio.feedback.FeedbackActivity
import com.melvolio.hadith_module.HadithLocalization
import com.melvolio.hadith_module.hadiths.adapters.item_view.details.concatHadithNumber
import com.melvolio.hadith_module.hadiths.model.Row
import com.melvolio.hadith_module.topicwise.hadiths.adapters.item_view.details.concatHadithNumber
import com.melvolio.model.DuaDetailsItem

/**
 * Topicwise variant, where the hadith sits inside row.hadith. A null row or a null hadith returns
 * without opening anything.
 */
fun Context.reportHadith(row: com.melvolio.hadith_module.topicwise.hadiths.model.Row?) {
    val report = HadithLocalization.HadithReport(this)
    row?.hadith?.let { hadith ->
        Log.d("HADITH", "id: ${hadith.id}")
        val intent = Intent(this, FeedbackActivity::class.java)
        val bundle = Bundle()
        // baseInfo has three lines: the kitab title, the chapter title and the concatHadithNumber
        // text. The Bangla kitab title is used when getWillShowBanglaHadithKitab is true, and the
        // English title otherwise.
        val baseInfo = buildString {
            // kitab name
            append(
                if (getWillShowBanglaHadithKitab(this@reportHadith)) {
                    hadith.book?.title
                } else
                    hadith.book?.englishTitle
            )
            appendLine()
            // chapter name
            append("${hadith.chapter?.title}")
            appendLine()
            // number
            append("${hadith.concatHadithNumber(this@reportHadith)}")
        }
        val subject = report.subjectHint
        // The question puts the subject hint and a colon above the three baseInfo lines.
        val questionTxt = "${report.subjectHint}:\n${baseInfo}"
        val clarification = report.messageHint

        val submitText = com.melvolio.core_module.localization.Constants.localizedString.report
        val finalText = report.successToastMessage
        // The arguments are positional, so their order must match FeedbackModel's constructor.
        // baseInfo is passed both as the first argument and inside the question.
        bundle.putSerializable(
            "feedback_object", FeedbackActivity.FeedbackModel(
                baseInfo,
                0.6f,
                subject,
                questionTxt,
                clarification,
                "",
                submitText,
                finalText,
            )
        )
        intent.putExtras(bundle)
        startActivity(intent)
    }
}

/**
 * Same flow for the other Row type, whose book, chapter and number sit directly on the row. Only a
 * null row skips the report.
 */
fun Context.reportHadith(row: Row?) {
    val report = HadithLocalization.HadithReport(this)
    row?.let {
        Log.d("HADITH", "id: ${row.id}")
        val intent = Intent(this, FeedbackActivity::class.java)
        val bundle = Bundle()
        val baseInfo = buildString {
            // kitab name
            append(
                if (getWillShowBanglaHadithKitab(this@reportHadith)) {
                    row.book?.title
                } else
                    row.book?.englishTitle
            )
            appendLine()
            // chapter name
            append("${row.chapter?.title}")
            appendLine()
            // number
            append("${row.concatHadithNumber(this@reportHadith)}")
        }
        val subject = report.subjectHint
        val questionTxt = "${report.subjectHint}:\n${baseInfo}"
        val clarification = report.messageHint

        val submitText = Constants.localizedString.report
        val finalText = report.successToastMessage
        bundle.putSerializable(
            "feedback_object",
            FeedbackActivity.FeedbackModel(
                baseInfo,
                0.6f,
                subject,
                questionTxt,
                clarification,
                "",
                submitText,
                finalText
            )
        )
        intent.putExtras(bundle)
        startActivity(intent)
    }
}

/**
 * Dua report from a details item. Every user-facing text here is a fixed Bangla string whatever
 * the language. The title goes through Utils.getLocalizedNumber before it is logged and sent.
 */
fun reportDua(context: Context, duaDetailsItem: DuaDetailsItem) {
    val title = Utils.getLocalizedNumber(duaDetailsItem.title)
    Log.d("DUA", "title: $title")
    val intent = Intent(context, FeedbackActivity::class.java)
    val bundle = Bundle()
    val subject = "দু'আ রিপোর্ট"
    val question = "দু'আ রিপোর্ট:\n${title}"
    val clarification = "এই দু'আর সমস্যাটি বিস্তারিত লিখুন"
    val submitText = Constants.localizedString.report
    val successMessage = "দু'আর রিপোর্ট সফলভাবে প্রেরণ করা হয়েছে।"
    bundle.putSerializable(
        "feedback_object",
        FeedbackActivity.FeedbackModel(
            title, 0.8f,
            subject,
            question,
            clarification,
            "",
            submitText,
            successMessage
        )
    )
    intent.putExtras(bundle)
    context.startActivity(intent)
}

fun reportDua(context: Context, title: String) {
    // This local title shadows the parameter, so the log and the model both get the localized
    // form.
    val title = Utils.getLocalizedNumber(title)
    Log.d("DREG_DUA", "title: $title")
    val intent = Intent(context, FeedbackActivity::class.java)
    val bundle = Bundle()
    // Each text makes its own isBanglaLanguage call to choose between Bangla and English.
    val subject = if (isBanglaLanguage()) "দু'আ রিপোর্ট" else "Dua Report"
    val question =
        "${if (isBanglaLanguage()) "দু'আ রিপোর্ট:" else "Dua Report"}\n${title}"
    val clarification = if (isBanglaLanguage())
        "এই দু'আর সমস্যাটি বিস্তারিত লিখুন"
    else "Please describe this issue in detail"
    val submitText = Constants.localizedString.report
    val successMessage = if (isBanglaLanguage()) "দু'আর রিপোর্ট সফলভাবে প্রেরণ করা হয়েছে।"
    else "The dua report has been successfully submitted."
    bundle.putSerializable(
        "feedback_object",
        FeedbackActivity.FeedbackModel(
            title, 0.8f,
            subject,
            question,
            clarification,
            "",
            submitText,
            successMessage
        )
    )
    intent.putExtras(bundle)
    context.startActivity(intent)
}

/**
 * Quran report for one verse, with isBanglaLanguage read once and reused for every text. The log
 * shows quranDetails.sura_name, while the title uses the surahName argument.
 */
fun Context.reportQuran(quranDetails: QuranDetails, surahName: String) {
    val isBangla = isBanglaLanguage()
    Log.d("QURAN", "suraName: ${quranDetails.sura_name}")
    val intent = Intent(this, FeedbackActivity::class.java)
    val bundle = Bundle()
    // The title joins the surah id, the name and the verse id before localization: sura_id 2,
    // surahName "Al-Baqarah" and verse_id 255 give "2. Al-Baqarah: 255".
    val title = Utils.getLocalizedNumber("${quranDetails.sura_id}. $surahName: ${quranDetails.verse_id}")
    val subject = if (isBangla) "কুরআন রিপোর্ট" else "Quran Report"
    val question =
        if (isBangla) "কুরআন রিপোর্ট:\n${title}" else "Quran Report:\n${title}"

    val clarification = if (isBangla)
        "এই আয়াতের সমস্যাটি বিস্তারিত লিখুন"
    else "Write the problem of this verse in detail"

    val successMessage =
        if (isBangla) "কুরআনের রিপোর্ট সফলভাবে প্রেরণ করা হয়েছে।"
        else "Quran report sent successfully."
    val submitText = Constants.localizedString.report
    bundle.putSerializable(
        "feedback_object",
        FeedbackActivity.FeedbackModel(
            title, 0.9f,
            subject,
            question,
            clarification,
            "",
            submitText,
            successMessage
        )
    )
    intent.putExtras(bundle)
    startActivity(intent)
}
