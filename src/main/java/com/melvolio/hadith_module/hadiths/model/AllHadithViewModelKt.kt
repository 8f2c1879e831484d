/*
 * Builds the ordered list of HadithViewModel entries for one of two modes, where each entry is a
 * key, a label text and a willShow flag. AllHadithViewModel uses getHadithViewModels as its
 * default list and passes in its own mode string. All texts come from a
 * HadithLocalization.HadithMode that is created on each call. The @file:JvmName annotation fixes
 * the name of the Java class that holds this top-level function.
 */
@file:JvmName("AllHadithViewModelKt")

package com.melvolio.hadith_module.hadiths.model

import android.util.Log
import com.melvolio.hadith_module.HadithLocalization

/**
 * Returns a new mutable list on every call. Entry order follows the arrayListOf arguments, so
 * reordering them changes the order that callers receive.
 */
fun getHadithViewModels(viewOrCopyShare: String): ArrayList<HadithViewModel> {

    // A fresh HadithMode is made on every call, and its texts are read while the list is being
    // built. Each entry therefore holds the values current at that moment.
    val hadithMode = HadithLocalization.HadithMode()
    // The comparison is exact and case-sensitive. Only "KEY_VIEW" gives the view list, so
    // "key_view", an empty string or any other mode falls through to the copy/share branch.
    if (viewOrCopyShare == "KEY_VIEW") {
        Log.d("HADITH", "viewOrCopyShare: $viewOrCopyShare")
        // The view list has seven entries, and the Arabic title, English text, note and
        // explanation entries have willShow false.
        return arrayListOf(
            HadithViewModel(
                "KEY_TITLE_ARABIC",
                hadithMode.chapterArabic,
                willShow = false
            ),
            HadithViewModel(
                "KEY_DESCRIPTION_ARABIC",
                hadithMode.hadithArabic,
                willShow = true
            ),
            HadithViewModel(
                "KEY_TITLE_BANGLA",
                hadithMode.chapterBangla,
                willShow = true
            ),
            HadithViewModel(
                "KEY_DESCRIPTION_BANGLA",
                hadithMode.hadithBangla,
                willShow = true
            ),
            HadithViewModel(
                "KEY_DESCRIPTION_ENGLISH",
                hadithMode.hadithEnglish,
                willShow = false
            ),
            HadithViewModel(
                "KEY_NOTE",
                hadithMode.noteTitle,
                willShow = false
            ),
            HadithViewModel(
                "KEY_EXPLANATION_V2",
                hadithMode.explanationTitle,
                willShow = false
            ),
        )

    } else {
        // In this branch the two Arabic description entries join hadithArabic and a harkat label
        // with " - ". For example, texts "A" and "B" give "A - B", while the view branch uses
        // hadithArabic alone. Keys shared with the view list can be hidden there but shown here,
        // as with KEY_NOTE.
        Log.d("HADITH", "viewOrCopyShare: $viewOrCopyShare")
        // The copy/share list has thirteen entries, all with willShow true, and adds source,
        // website, the text without harkat, reference, type and narrator keys.
        return arrayListOf(
            HadithViewModel(
                "KEY_SOURCE",
                hadithMode.appLink,
                willShow = true
            ),
            HadithViewModel(
                "KEY_WEBSITE",
                hadithMode.website,
                willShow = true
            ),
            HadithViewModel(
                "KEY_TITLE_ARABIC",
                hadithMode.chapterArabic,
                willShow = true
            ),
            HadithViewModel(
                "KEY_DESCRIPTION_ARABIC",
                "${hadithMode.hadithArabic} - ${hadithMode.withHarkat}",
                willShow = true
            ),
            HadithViewModel(
                "KEY_DESCRIPTION_ARABIC_WITHOUT_HARKAT",
                "${hadithMode.hadithArabic} - ${hadithMode.withoutHarkat}",
                willShow = true
            ),
            HadithViewModel(
                "KEY_TITLE_BANGLA",
                hadithMode.chapterBangla,
                willShow = true
            ),
            HadithViewModel(
                "KEY_DESCRIPTION_BANGLA",
                hadithMode.hadithBangla,
                willShow = true
            ),
            HadithViewModel(
                "KEY_DESCRIPTION_ENGLISH",
                hadithMode.hadithEnglish,
                willShow = true
            ),
            HadithViewModel(
                "KEY_NOTE",
                hadithMode.noteTitle,
                willShow = true

            ),
            HadithViewModel(
                "KEY_EXPLANATION_V2",
                hadithMode.explanationTitle,
                willShow = true
            ),
            HadithViewModel(
                "KEY_HADITH_REFERENCE",
                hadithMode.referenceTitle,
                willShow = true
            ),
            HadithViewModel(
                "KEY_HADITH_TYPE",
                hadithMode.tahqiqTitle,
                willShow = true
            ),
            HadithViewModel(
                "KEY_HADITH_NARRATOR",
                hadithMode.narratorTitle,
                willShow = true
            ),
        )

    }
}
