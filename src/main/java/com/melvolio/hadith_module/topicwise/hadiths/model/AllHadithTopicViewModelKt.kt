@file:JvmName("AllHadithTopicViewModelKt")

package com.melvolio.hadith_module.topicwise.hadiths.model

import android.util.Log
import com.melvolio.hadith_module.HadithLocalization

/**
 * Only the exact string "KEY_VIEW" selects the view list; any other value, including a typo or
 * empty string, yields the longer copy/share list.
 */
fun getHadithTopicViewModels(viewOrCopyShare:String):ArrayList<HadithTopicViewModel> {
    // Labels come from HadithLocalization at call time, so the list reflects the localization in
    // effect when it is built.
    val mode = HadithLocalization.HadithMode()
    // The view list has seven entries, with copy/share icons shown only on Arabic description and
    // the two Bangla rows.
    return if (viewOrCopyShare == "KEY_VIEW") {
        Log.d("HADITH","viewOrCopyShare: $viewOrCopyShare")
        // Entry order is the display order, so reordering here reorders the rows on screen.
        arrayListOf(
            HadithTopicViewModel(
                "KEY_TITLE_ARABIC",
                mode.chapterArabic,
                showCopyShareImage = false
            ),
            HadithTopicViewModel(
                "KEY_DESCRIPTION_ARABIC",
                mode.hadithArabic,
                showCopyShareImage = true
            ),
            HadithTopicViewModel(
                "KEY_TITLE_BANGLA",
                mode.chapterBangla,
                showCopyShareImage = true
            ),
            HadithTopicViewModel(
                "KEY_DESCRIPTION_BANGLA",
                mode.hadithBangla,
                showCopyShareImage = true
            ),
            HadithTopicViewModel(
                "KEY_DESCRIPTION_ENGLISH",
                mode.hadithEnglish,
                showCopyShareImage = false
            ),
            HadithTopicViewModel(
                "KEY_NOTE",
                mode.noteTitle,
                showCopyShareImage = false
            ),
            HadithTopicViewModel(
                "KEY_EXPLANATION_V2",
                mode.explanationTitle,
                showCopyShareImage = false
            )
        )
    }
    else {
        // The copy/share list has thirteen entries, all with the icon shown, and splits Arabic
        // into with-harkat and without-harkat variants that share a base label.
        Log.d("HADITH","viewOrCopyShare: $viewOrCopyShare")
        // Source and website come first so they lead the copied or shared text.
        arrayListOf(
            HadithTopicViewModel(
                "KEY_SOURCE",
                mode.appLink,
                showCopyShareImage = true
            ),
            HadithTopicViewModel(
                "KEY_WEBSITE",
                mode.website,
                showCopyShareImage = true
            ),
            HadithTopicViewModel(
                "KEY_TITLE_ARABIC",
                mode.chapterArabic,
                showCopyShareImage = true
            ),
            HadithTopicViewModel(
                "KEY_DESCRIPTION_ARABIC",
                "${mode.hadithArabic} - ${mode.withHarkat}",
                showCopyShareImage = true
            ),
            HadithTopicViewModel(
                "KEY_DESCRIPTION_ARABIC_WITHOUT_HARKAT",
                "${mode.hadithArabic} - ${mode.withoutHarkat}",
                showCopyShareImage = true
            ),
            HadithTopicViewModel(
                "KEY_TITLE_BANGLA",
                mode.chapterBangla,
                showCopyShareImage = true
            ),
            HadithTopicViewModel(
                "KEY_DESCRIPTION_BANGLA",
                mode.hadithBangla,
                showCopyShareImage = true
            ),
            HadithTopicViewModel(
                "KEY_DESCRIPTION_ENGLISH",
                mode.hadithEnglish,
                showCopyShareImage = true
            ),
            HadithTopicViewModel("KEY_NOTE",mode.noteTitle,showCopyShareImage = true),
            HadithTopicViewModel("KEY_EXPLANATION_V2",mode.explanationTitle,showCopyShareImage = true),
            HadithTopicViewModel(
                "KEY_HADITH_REFERENCE",
                mode.referenceTitle,
                showCopyShareImage = true
            ),
            HadithTopicViewModel(
                "KEY_HADITH_TYPE",
                mode.tahqiqTitle,
                showCopyShareImage = true
            ),
            HadithTopicViewModel(
                "KEY_HADITH_NARRATOR",
                mode.narratorTitle,
                showCopyShareImage = true
            )
        )
    }
}
