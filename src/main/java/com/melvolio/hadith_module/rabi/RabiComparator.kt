package com.melvolio.hadith_module.rabi

import androidx.recyclerview.widget.DiffUtil
import com.melvolio.hadith_module.hadiths.model.Rabi

/**
 * Paging diff: the same id is the same item; equal fields are the same contents.
 */
object RabiComparator : DiffUtil.ItemCallback<Rabi>() {
    override fun areItemsTheSame(oldItem: Rabi, newItem: Rabi): Boolean = oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: Rabi, newItem: Rabi): Boolean = oldItem == newItem
}
