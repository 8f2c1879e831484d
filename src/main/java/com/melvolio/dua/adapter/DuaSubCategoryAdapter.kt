/*
 * Shows a list of DuaDetailsItem rows as coloured cards and passes any tapped item to the caller's
 * callback. ListAdapter diffs each submitted list against the previous one with DIFF_CALLBACK.
 * onCreateViewHolder inflates one binding per holder, and onBindViewHolder paints it with the
 * shared ColorModel colours.
 */
package com.melvolio.dua.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.databinding.ItemDuaSubCategoryBinding
import com.melvolio.model.DuaDetailsItem

class DuaSubCategoryAdapter(
    private val colorModel: ColorModel,
    private val onItemClick: (DuaDetailsItem) -> Unit
) : ListAdapter<DuaDetailsItem, DuaSubCategoryAdapter.ItemHolder>(DIFF_CALLBACK) {

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<DuaDetailsItem>() {
            override fun areItemsTheSame(oldItem: DuaDetailsItem, newItem: DuaDetailsItem): Boolean {
                // Rows are matched by id, so an item whose id is unchanged is treated as the same
                // row, even if it moved or its text changed.
                return oldItem.id == newItem.id
            }
            override fun areContentsTheSame(oldItem: DuaDetailsItem, newItem: DuaDetailsItem): Boolean {
                // Relies on DuaDetailsItem equality, so a change in any compared field makes the
                // row rebind.
                return oldItem == newItem
            }
        }
    }

    inner class ItemHolder(val binding: ItemDuaSubCategoryBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder {
        val binding = ItemDuaSubCategoryBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ItemHolder(binding)
    }

    override fun onBindViewHolder(holder: ItemHolder, position: Int) {
        val item = getItem(position)
        // Every bind sets colours, text and listener again, because a recycled holder still
        // carries the previous row's values.
        holder.binding.apply {

            // CardView
            cardView.setCardBackgroundColor(colorModel.backgroundColorInt)
            tvTitle.text = item.title
            // Title text
            tvTitle.setTextColor(colorModel.backgroundTitleColorInt)

            // Click
            cardView.setOnClickListener {
                // The lambda captures the item bound here, and rebinding replaces the listener, so
                // a click always reports the row's current item.
                onItemClick(item)
            }
        }



    }

}
