/*
 * Builds the ordered rows a hadith screen uses, each pairing a key with a label from
 * HadithLocalization.HadithMode and a willShow flag. The exact string "KEY_VIEW" gives the short
 * viewing list; any other value gives the longer copy/share list. Row order follows list order, so
 * reordering the entries reorders what callers see.
 */
@file:JvmName("AllHadithTopicViewModelKt")

package com.melvolio.hadith_module.topicwise.hadiths.model

import android.util.Log
import com.melvolio.hadith_module.HadithLocalization

/**
 * Returns a new ArrayList on every call, so a caller that changes its list does not affect other
 * callers.
 */
fun getHadithTopicViewModels(viewOrCopyShare:String):ArrayList<HadithTopicViewModel> {
    // All labels in both branches are read from this one HadithMode value.
    val mode = HadithLocalization.HadithMode()
    // Only an exact, case-sensitive match selects viewing mode; a typo or any other mode string
    // silently falls through to the copy/share list.
    return if (viewOrCopyShare == "KEY_VIEW") {
        Log.d("HADITH","viewOrCopyShare: $viewOrCopyShare")
        // Seven rows, of which only the Arabic description, Bangla title and Bangla description
        // have willShow true; the other four are hidden.
        arrayListOf(
            HadithTopicViewModel(
                "KEY_TITLE_ARABIC",
                mode.chapterArabic,
                willShow = false
            ),
            HadithTopicViewModel(
                "KEY_DESCRIPTION_ARABIC",
                mode.hadithArabic,
                willShow = true
            ),
            HadithTopicViewModel(
                "KEY_TITLE_BANGLA",
                mode.chapterBangla,
                willShow = true
            ),
            HadithTopicViewModel(
                "KEY_DESCRIPTION_BANGLA",
                mode.hadithBangla,
                willShow = true
            ),
            HadithTopicViewModel(
                "KEY_DESCRIPTION_ENGLISH",
                mode.hadithEnglish,
                willShow = false
            ),
            HadithTopicViewModel(
                "KEY_NOTE",
                mode.noteTitle,
                willShow = false
            ),
            HadithTopicViewModel(
                "KEY_EXPLANATION_V2",
                mode.explanationTitle,
                willShow = false
            )
        )
    }
    else {
        Log.d("HADITH","viewOrCopyShare: $viewOrCopyShare")
        // Thirteen rows, all with willShow true. Source and website come first. The Arabic
        // description appears twice, and its label gets a suffix to tell the two apart: for
        // example, hadithArabic "X" and withHarkat "Y" give "X - Y".
        arrayListOf(
            HadithTopicViewModel(
                "KEY_SOURCE",
                mode.appLink,
                willShow = true
            ),
            HadithTopicViewModel(
                "KEY_WEBSITE",
                mode.website,
                willShow = true
            ),
            HadithTopicViewModel(
                "KEY_TITLE_ARABIC",
                mode.chapterArabic,
                willShow = true
            ),
            HadithTopicViewModel(
                "KEY_DESCRIPTION_ARABIC",
                "${mode.hadithArabic} - ${mode.withHarkat}",
                willShow = true
            ),
            HadithTopicViewModel(
                "KEY_DESCRIPTION_ARABIC_WITHOUT_HARKAT",
                "${mode.hadithArabic} - ${mode.withoutHarkat}",
                willShow = true
            ),
            HadithTopicViewModel(
                "KEY_TITLE_BANGLA",
                mode.chapterBangla,
                willShow = true
            ),
            HadithTopicViewModel(
                "KEY_DESCRIPTION_BANGLA",
                mode.hadithBangla,
                willShow = true
            ),
            HadithTopicViewModel(
                "KEY_DESCRIPTION_ENGLISH",
                mode.hadithEnglish,
                willShow = true
            ),
            HadithTopicViewModel("KEY_NOTE",mode.noteTitle,willShow = true),
            HadithTopicViewModel("KEY_EXPLANATION_V2",mode.explanationTitle,willShow = true),
            HadithTopicViewModel(
                "KEY_HADITH_REFERENCE",
                mode.referenceTitle,
                willShow = true
            ),
            HadithTopicViewModel(
                "KEY_HADITH_TYPE",
                mode.tahqiqTitle,
                willShow = true
            ),
            HadithTopicViewModel(
                "KEY_HADITH_NARRATOR",
                mode.narratorTitle,
                willShow = true
            )
        )
    }
}
