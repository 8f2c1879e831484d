/*
 * Shows a list of DataModel items as cards in a RecyclerView and reports taps back as adapter
 * positions. The adapter keeps the subtitle color and card color and hands them to the holder on
 * every bind, so holders store no colors themselves. One ItemClickListener is shared by every
 * holder.
 */
package com.melvolio.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.melvolio.databinding.SingleItemLayoutBinding
import com.melvolio.settings_screen.DataModel
import com.utils.listeners.ItemClickListener

class SingleItemAdapter(
    var subTitleColor: Int,
    var cardBackgroundColor: Int,
    var list: List<DataModel>,
    var itemClickListener: ItemClickListener,
) :
    RecyclerView.Adapter<SingleItemAdapter.SingleItemViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SingleItemViewHolder {
        // Inflates without attaching to the parent, because RecyclerView adds the item view
        // itself.
        val binding = SingleItemLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SingleItemViewHolder(binding, itemClickListener)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: SingleItemViewHolder, position: Int) {
        holder.bind(list[position], subTitleColor, cardBackgroundColor)
    }

    class SingleItemViewHolder(
        private var binding: SingleItemLayoutBinding,
        var itemClickListener: ItemClickListener
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Applies the same color to both the title and the status text. Its return value is the
         * holder's own binding.
         */
        fun bind(item: DataModel, subTitleColor: Int, cardBackgroundColor: Int): SingleItemLayoutBinding {
            binding.tvQuestionTitle.text = item.title
            binding.tvQuestionTitle.setTextColor(subTitleColor)
            binding.tvStatus.setTextColor(subTitleColor)
            binding.expGroup.setCardBackgroundColor(cardBackgroundColor)
            // Replaces the previous listener on each bind. The position is read when the tap
            // happens, so it reflects later moves; it can be RecyclerView.NO_POSITION (-1) if the
            // item is being removed.
            itemView.setOnClickListener {
                itemClickListener.click(bindingAdapterPosition)
            }
            return binding
        }
    }
}
