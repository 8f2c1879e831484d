/*
 * Shows the one CategoryItem held in categoryParams in a RecyclerView, repeated as many times as
 * the count last given to adapterSize. Rows are built by the shared categoryOnCreateViewHolder and
 * all bind the same item, so nothing appears until adapterSize sets a count above zero.
 */
package com.melvolio.book_module.category

import android.util.Log
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class CategoryAdapterHeader(
    private val categoryParams: CategoryParams
) : RecyclerView.Adapter<CategoryViewHolder>() {

    private var size = 0

    /**
     * This method sends no notify call itself, so the caller has to tell the RecyclerView that the
     * count changed.
     */
    fun adapterSize(size: Int) {
        this.size = size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
        Log.d("CATEGORY_LIST", "itemCount: $itemCount")
        return categoryOnCreateViewHolder(categoryParams, parent)
    }

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        Log.d("CATEGORY_LIST", "onBindViewHolder")
        // The position is ignored, so a new categoryItem reaches every row on its next bind.
        val categoryItem = categoryParams.categoryItem
        Log.d("CATEGORY_LIST", "onBindViewHolder: ${categoryItem?.title}")
        holder.bind(categoryItem)
    }

    override fun getItemCount(): Int = size
}
