/*
 * Inflates either the list or the details item binding, depending on willShowAsDetails, and wraps
 * it in a HadithViewHolder with localization helpers built from the activity.
 */
package com.melvolio.hadith_module.hadiths.adapters.item_view

import android.view.ViewGroup
import com.melvolio.hadith_module.HadithLocalization
import com.melvolio.hadith_module.databinding.HadithItemDetailsBinding
import com.melvolio.hadith_module.databinding.HadithItemListBinding
import com.melvolio.hadith_module.hadiths.HadithListActivity

fun hadithViewHolder(
    activity: HadithListActivity, willShowAsDetails:Boolean, parent: ViewGroup
): HadithViewHolder {
    // attachToParent is false because RecyclerView adds the view itself. The parent only supplies
    // layout params.
    val binding =  if (willShowAsDetails.not()){
        HadithItemListBinding.inflate(activity.layoutInflater,parent,false)
    }else{
        HadithItemDetailsBinding.inflate(activity.layoutInflater,parent,false)
    }

    return HadithViewHolder(binding,binding.root, HadithLocalization(activity), HadithLocalization.HadithMode(activity))
}
