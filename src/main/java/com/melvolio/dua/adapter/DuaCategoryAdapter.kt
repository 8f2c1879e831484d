/*
 * Shows dua categories as themed cards in a RecyclerView and reports the tapped category to the
 * caller. The list is diffed by DIFF_CALLBACK, which matches rows by id and redraws when the items
 * differ. onCreateViewHolder keeps the first parent's context, and onBindViewHolder later passes
 * it to Glide to load thumbnails. Each bind colors the card, title, count and arrow from the same
 * ColorModel.
 */
package com.melvolio.dua.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.melvolio.core_module.duaImageBaseUrl
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.databinding.ItemDuaCategoryBinding
import com.melvolio.model.DuaCategoryItem
import com.utils.Utils
import com.utils.removeImageTintColor
import com.utils.setImageTintColor

class DuaCategoryAdapter(
    private val colorModel: ColorModel,
    private val onItemClick: (DuaCategoryItem) -> Unit,
) : ListAdapter<DuaCategoryItem, DuaCategoryAdapter.CategoryHolder>(DIFF_CALLBACK) {

    inner class CategoryHolder(val binding: ItemDuaCategoryBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Set only once, from the first parent passed to onCreateViewHolder. RecyclerView creates a
     * holder before it binds one, so this is set before onBindViewHolder reads it.
     */
    private lateinit var context: Context

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<DuaCategoryItem>() {
            // Same id means the same row, so a change to one item updates that row instead of
            // adding a new one.
            override fun areItemsTheSame(
                oldItem: DuaCategoryItem,
                newItem: DuaCategoryItem,
            ): Boolean = oldItem.id == newItem.id

            // Compares with equals, so any changed field makes the row bind again.
            override fun areContentsTheSame(
                oldItem: DuaCategoryItem,
                newItem: DuaCategoryItem,
            ): Boolean = oldItem == newItem
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryHolder {
        if (!::context.isInitialized) {
            context = parent.context
        }
        return CategoryHolder(
            ItemDuaCategoryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun onBindViewHolder(holder: CategoryHolder, position: Int) {
        val item = getItem(position)
        val binding = holder.binding

        binding.cardView.setCardBackgroundColor(colorModel.backgroundColorInt)

        // When there is no thumbnail, the tint is removed so a reused view does not keep the tint
        // from the item it showed before.
        if (item.thumbnail != null) {
            binding.ivImage.setImageTintColor(colorModel.backgroundColorfulTitleColorInt)
            Glide.with(context)
                .load("${duaImageBaseUrl}${item.thumbnail}")
                .into(binding.ivImage)
        } else {
            binding.ivImage.removeImageTintColor()
        }

        binding.tvTitle.text = item.title
        binding.tvTitle.setTextColor(colorModel.backgroundTitleColorInt)
        val localizedTotal = Utils.getLocalizedNumber(item.total_duas)
        // The label is the result of Utils.getLocalizedNumber on total_duas, then a space and টি.
        binding.tvTotalDua .text = "${localizedTotal} টি"
        binding.tvTotalDua.setTextColor(colorModel.backgroundTitleColorInt)
        binding.ivRightArrow.setImageTintColor(colorModel.backgroundTitleColorInt)
        // The listener captures the item from this bind, so a click passes that item object.
        binding.cardView.setOnClickListener { onItemClick(item) }
    }
}
