/*
 * Shows dua detail titles as cards colored from a ColorModel. List updates are diffed by id to
 * find the same row and by equals to detect changed content. A click reports an index instead of
 * an item, so the caller has to look the index up in the list this adapter is currently showing.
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

/**
 * Unlike DuaCategoryAdapter, the click callback receives the holder's current adapter position
 * rather than the item.
 */
class DuaItemAdapter(
    private val colorModel: ColorModel,
    private val onItemClick: (Int) -> Unit,
) : ListAdapter<DuaDetailsItem, DuaItemAdapter.ItemHolder>(DIFF_CALLBACK) {

    inner class ItemHolder(val binding: ItemDuaSubCategoryBinding) :
        RecyclerView.ViewHolder(binding.root)

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<DuaDetailsItem>() {
            override fun areItemsTheSame(
                oldItem: DuaDetailsItem,
                newItem: DuaDetailsItem,
            ): Boolean = oldItem.id == newItem.id

            override fun areContentsTheSame(
                oldItem: DuaDetailsItem,
                newItem: DuaDetailsItem,
            ): Boolean = oldItem == newItem
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder {
        return ItemHolder(
            ItemDuaSubCategoryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun onBindViewHolder(holder: ItemHolder, position: Int) {
        val item = getItem(position)
        val binding = holder.binding
        binding.cardView.setCardBackgroundColor(colorModel.backgroundColorInt)
        // Whitespace at both ends of the title is removed before it is shown.
        binding.tvTitle.text = item.title.trim()
        binding.tvTitle.setTextColor(colorModel.backgroundTitleColorInt)
        // The index passed is the holder's current position at click time.
        binding.cardView.setOnClickListener {
            val currentPosition = holder.bindingAdapterPosition
            // NO_POSITION means the holder is no longer tied to a list position, so the click is
            // dropped. Otherwise the index follows later changes to the list: if the row at 3 was
            // bound and item 0 is then removed, a click reports 2.
            if (currentPosition != RecyclerView.NO_POSITION) onItemClick(currentPosition)
        }
    }
}
