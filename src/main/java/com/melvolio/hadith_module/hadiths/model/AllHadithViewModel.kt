/*
 * Pairs a view or copy/share mode with the entry list that getHadithViewModels builds for it by
 * default.
 */
package com.melvolio.hadith_module.hadiths.model

data class AllHadithViewModel(
    val viewOrCopyShare: String = "KEY_VIEW",
    val hadithViewModels: ArrayList<HadithViewModel> = getHadithViewModels(viewOrCopyShare)
)
