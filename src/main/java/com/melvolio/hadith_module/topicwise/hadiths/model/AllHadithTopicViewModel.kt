/*
 * Holds a mode key plus the topic rows built for it by default.
 */
package com.melvolio.hadith_module.topicwise.hadiths.model

data class AllHadithTopicViewModel(
    val viewOrCopyShare:String = "KEY_VIEW",
    val hadithTopicViewModels:ArrayList<HadithTopicViewModel> = getHadithTopicViewModels(viewOrCopyShare)
)
