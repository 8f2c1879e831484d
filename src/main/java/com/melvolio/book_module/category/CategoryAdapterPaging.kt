/*
 * Displays paged CategoryItem rows and builds their views through the same
 * categoryOnCreateViewHolder as the header adapter. The item list and its updates come from
 * PagingData submitted to this adapter, and CategoryComparator decides how DiffUtil matches old
 * and new items.
 */
package com.melvolio.book_module.category

import android.util.Log
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import com.melvolio.book_module.category.model.CategoryItem

class CategoryAdapterPaging(
    private val categoryParams: CategoryParams
) : PagingDataAdapter<CategoryItem, CategoryViewHolder>(CategoryComparator) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
        Log.d("CATEGORY_LIST", "itemCount: $itemCount")
        return categoryOnCreateViewHolder(categoryParams, parent)
    }

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        Log.d("CATEGORY_LIST", "onBindViewHolder")
        // getItem also reports this position as accessed, which can start loading more pages, and
        // returns null for a placeholder; that null goes straight to bind.
        val categoryItem = getItem(position)
        Log.d("CATEGORY_LIST", "onBindViewHolder: ${categoryItem?.title}")
        holder.bind(categoryItem)
    }

    /**
     * Items count as the same only when every field matches under data-class equality, and their
     * contents then count as the same when the ids match.
     */
    object CategoryComparator : DiffUtil.ItemCallback<CategoryItem>() {
        override fun areItemsTheSame(oldItem: CategoryItem, newItem: CategoryItem): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: CategoryItem, newItem: CategoryItem): Boolean {
            return oldItem.id == newItem.id
        }
    }
}
