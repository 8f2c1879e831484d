/*
 * Binds category items that come from paging data, and creates holders through the same helper as
 * the header adapter. The comparator object is passed to PagingDataAdapter, which uses it to
 * compare old and new items when new paging data is submitted.
 */
package com.melvolio.books.category

import android.util.Log
import android.view.ViewGroup

import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil

import com.melvolio.books.category.model.CategoryItem

class CategoryAdapterPaging(private val categoryParams: CategoryParams) : PagingDataAdapter<CategoryItem, CategoryViewHolder>(CategoryComparator) {
    public override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
        Log.d("DREG_CATEGORY_LIST", "itemCount: ${getItemCount()}")
        return categoryOnCreateViewHolder(categoryParams, parent)
    }

    public override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        Log.d("DREG_CATEGORY_LIST", "onBindViewHolder")
        // getItem can return null for placeholder slots, so bind may receive a null item.
        val item = getItem(position)
        Log.d("DREG_CATEGORY_LIST", "onBindViewHolder: ${item?.title}")
        holder.bind(item)
    }

    object CategoryComparator : DiffUtil.ItemCallback<CategoryItem>() {
        override fun areItemsTheSame(oldItem: CategoryItem, newItem: CategoryItem): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: CategoryItem, newItem: CategoryItem): Boolean {
            return oldItem.id == newItem.id
        }
    }
}
