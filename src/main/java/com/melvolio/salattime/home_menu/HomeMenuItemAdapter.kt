/*
 * Fills one category's tile grid from the MenuItem list submitted to ListAdapter; DiffUtil pairs
 * items by id and rebinds only those whose contents differ. Each bind sets the title, the theme
 * colors, an asset icon looked up by the item's key and a circular ripple background, then wires
 * the card's tap to onItemClick. When willAnimate is set, every bind also fades the card in.
 */
package com.melvolio.salattime.home_menu

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.melvolio.core_module.getDrawableFromAsset
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.core_module.theme.DrawableUtils
import com.melvolio.databinding.HomeItemMenuItemBinding

/**
 * The tiles of one category's grid: each shows its menu item's icon (images/home/<key>.png) and
 * title, and a tap hands the item to onItemClick.
 */
class HomeMenuItemAdapter private constructor(
    private val activity: Activity,
    private val colorModel: ColorModel,
    private val drawableUtils: DrawableUtils,
    private val willAnimate: Boolean,
    private val onItemClick: (MenuItem) -> Unit
) : ListAdapter<MenuItem, HomeMenuItemAdapter.ViewHolder>(object : DiffUtil.ItemCallback<MenuItem>() {
    /**
     * Same id means the same tile, so a changed item is updated in place rather than removed and
     * inserted.
     */
    override fun areItemsTheSame(oldItem: MenuItem, newItem: MenuItem) = oldItem.id == newItem.id
    /**
     * Compared with ==; any field that differs makes DiffUtil rebind that tile.
     */
    override fun areContentsTheSame(oldItem: MenuItem, newItem: MenuItem) = oldItem == newItem
}) {

    companion object {
        /**
         * The constructor is private, so this factory is the only way to create the adapter.
         */
        fun createMenuItemAdapter(
            activity: Activity,
            colorModel: ColorModel,
            drawableUtils: DrawableUtils,
            willAnimate: Boolean,
            onItemClick: (MenuItem) -> Unit
        ) = HomeMenuItemAdapter(activity, colorModel, drawableUtils, willAnimate, onItemClick)
    }

    inner class ViewHolder(val binding: HomeItemMenuItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(HomeItemMenuItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.binding.tvHomeMenuTitle.text = item.title
        holder.binding.tvHomeMenuTitle.setTextColor(colorModel.homeMenuColorInt)
        /**
         * The path comes from item.key, so each key needs a matching png under images/home in the
         * assets.
         */
        holder.binding.ivIcon.setImageDrawable(activity.getDrawableFromAsset("images/home/${item.key}.png"))
        /**
         * A new ripple drawable on each bind keeps recycled tiles from sharing one pressed state.
         */
        holder.binding.itemView.background = drawableUtils.getAdaptiveRippleDrawableCircular(
            colorModel.backgroundColorInt, colorModel.backgroundColorSelectedInt
        )
        /**
         * The listener captures the item bound here and is replaced on every rebind, so a recycled
         * tile never reports its old item.
         */
        holder.binding.cardView.setOnClickListener { onItemClick(item) }
        /**
         * Runs on every bind, including when a recycled tile scrolls back into view.
         */
        if (willAnimate) {
            holder.binding.cardView.startAnimation(AnimationUtils.loadAnimation(activity, android.R.anim.fade_in))
        }
    }
}
