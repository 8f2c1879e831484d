/*
 * Shows a set number of rows that all bind the same category item from the shared params. The
 * count stays zero, so nothing shows until adapterSize is called. Holder creation is handed to the
 * helper that the paging adapter also uses.
 */
package com.melvolio.books.category

import android.util.Log
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.melvolio.books.category.model.CategoryItem

class CategoryAdapterHeader(private val categoryParams: CategoryParams) : RecyclerView.Adapter<CategoryViewHolder>() {
    private var size = 0
    fun adapterSize(size: Int) {
        this@CategoryAdapterHeader.size = size
    }

    public override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
        Log.d("DREG_CATEGORY_LIST", "itemCount: ${getItemCount()}")
        return categoryOnCreateViewHolder(categoryParams, parent)
    }

    public override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        Log.d("DREG_CATEGORY_LIST", "onBindViewHolder")
        // The position is ignored. The item is read from params at bind time, so reassigning it
        // changes later binds.
        val item: CategoryItem? = categoryParams.categoryItem
        Log.d("DREG_CATEGORY_LIST", "onBindViewHolder: ${item?.title}")
        holder.bind(item)
    }

    public override fun getItemCount(): Int {
        return size
    }


}
