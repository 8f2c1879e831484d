/*
 * Inflates either the list or the details item binding under parent without attaching it, because
 * RecyclerView attaches item views itself. It then wraps the binding and its root in a
 * HadithViewHolder. The JvmName makes Java callers see these functions under the class
 * HadithViewHolderKt.
 */
@file:JvmName("HadithViewHolderKt")

package com.melvolio.hadith_api.hadiths.adapters.item_view

import android.app.Activity
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.melvolio.databinding.HadithItemDetailsBinding
import com.melvolio.databinding.HadithItemListBinding

fun hadithViewHolder(
    activity: Activity,
    willShowAsDetails: Boolean,
    parent: ViewGroup,
): HadithViewHolder {
    val binding: ViewBinding =
        if (!willShowAsDetails)
            HadithItemListBinding
                .inflate(activity.layoutInflater, parent, false)
        else
            HadithItemDetailsBinding
                .inflate(activity.layoutInflater, parent, false)

    return HadithViewHolder(binding, binding.root)
}
