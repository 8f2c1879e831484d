/*
 * Creates HadithTopicViewHolder instances for both adapters. It inflates the list or details
 * layout according to willShowAsDetails, without attaching it to parent, and gives each holder its
 * own localization helpers.
 */
@file:JvmName("HadithTopicViewHolderKt")

package com.melvolio.hadith_module.topicwise.hadiths.adapters.item_view

import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.melvolio.hadith_module.HadithLocalization
import com.melvolio.hadith_module.databinding.HadithItemDetailsBinding
import com.melvolio.hadith_module.databinding.HadithItemListBinding
import com.melvolio.hadith_module.topicwise.hadiths.HadithTopicListActivity

fun hadithTopicViewHolder(
    activity: HadithTopicListActivity, willShowAsDetails: Boolean, parent: ViewGroup
): HadithTopicViewHolder {
    // The layout chosen here decides which cast in HadithTopicViewHolder.bind succeeds.
    var binding: ViewBinding = if (!willShowAsDetails) {
        HadithItemListBinding.inflate(activity.layoutInflater, parent, false)
    } else {
        HadithItemDetailsBinding.inflate(activity.layoutInflater, parent, false)
    }
    // A new HadithLocalization and HadithMode are built from the activity for every holder
    // created, rather than shared across holders.
    val hadithLocalization = HadithLocalization(activity)
    val hadithMode = HadithLocalization.HadithMode(activity)
    return HadithTopicViewHolder(
        binding, binding.root, hadithLocalization, hadithMode
    )
}
