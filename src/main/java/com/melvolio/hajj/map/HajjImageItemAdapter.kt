/*
 * A RecyclerView adapter that lists titled rows from a HajjImageModel, each styled from its colour
 * model with a ripple background and a separator. Every view holder gets the same shared model,
 * and onBindViewHolder passes only the position. bind then takes the item, colours, drawable
 * helper and click listener from that model. Clicks report bindingAdapterPosition rather than the
 * bound position, so the index matches the adapter's current data.
 */
package com.melvolio.hajj.map

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.core_module.theme.DrawableUtils
import com.melvolio.databinding.HajjImageItemBinding

class HajjImageItemAdapter(private val hajjImageModel: HajjImageModel) :
    RecyclerView.Adapter<HajjImageItemAdapter.HajjItemViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HajjItemViewHolder {
        val binding = HajjImageItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return HajjItemViewHolder(binding,hajjImageModel)
    }

    override fun getItemCount(): Int {
        return hajjImageModel.dataItems.size
    }

    override fun onBindViewHolder(holder: HajjItemViewHolder, position: Int) {
        holder.bind(position)
    }

    /**
     * The holder keeps the whole model, not a single item, and reads dataItems by position on each
     * bind.
     */
    class HajjItemViewHolder(private var binding: HajjImageItemBinding,private val hajjImageModel: HajjImageModel) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(position: Int): HajjImageItemBinding {
            with(binding) {
                with(hajjImageModel) {
                    val colorModel : ColorModel = colorModel
                    val drawableUtils : DrawableUtils = drawableUtils

                    val item = dataItems[position]

                    tvHajjImage.text = item.title
                    tvHajjImage.setTextColor(colorModel.backgroundTitleColorInt)

                    // A new ripple drawable is built on every bind, from the normal and selected
                    // background colours.
                    layoutHajjImage.background = drawableUtils.getAdaptiveRippleDrawable(colorModel.backgroundColorInt, colorModel.backgroundColorSelectedInt)
                    viewSeparator.setBackgroundColor(colorModel.backgroundColorSelectedInt)

                    // This replaces any earlier listener on the recycled view.
                    itemView.setOnClickListener {
                        itemClickListener.click(bindingAdapterPosition)
                    }
                }
            }
            // onBindViewHolder ignores the returned binding.
            return binding
        }
    }

}
