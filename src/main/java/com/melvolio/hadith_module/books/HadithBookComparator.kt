package com.melvolio.hadith_module.books

import androidx.recyclerview.widget.DiffUtil
import com.melvolio.hadith_module.books.model.Row

/**
 * Paging diff: the same id is the same item; equal fields are the same contents.
 */
object HadithBookComparator : DiffUtil.ItemCallback<Row>() {
    override fun areItemsTheSame(oldItem: Row, newItem: Row): Boolean = oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: Row, newItem: Row): Boolean = oldItem == newItem
}
