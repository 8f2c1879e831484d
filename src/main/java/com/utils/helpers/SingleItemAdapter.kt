/*
 * Shows DataModel rows in a RecyclerView: each holder is inflated once, then bind copies the
 * item's title and the adapter's shared colors onto it, and a row tap hands the row's adapter
 * position to the listener.
 */
package com.utils.helpers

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
    var itemClickListener: ItemClickListener
) : RecyclerView.Adapter<SingleItemAdapter.SingleItemViewHolder>() {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SingleItemViewHolder {
        val binding =
            SingleItemLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SingleItemViewHolder(binding, itemClickListener)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: SingleItemViewHolder, position: Int) {
        // The colors are read from the adapter's fields on every bind, so changing them affects
        // rows only as they are rebound.
        holder.bind(list[position], subTitleColor, cardBackgroundColor)
    }

    class SingleItemViewHolder(
        private val binding: SingleItemLayoutBinding,
        var itemClickListener: ItemClickListener
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: DataModel, subTitleColor: Int, cardBackgroundColor: Int): SingleItemLayoutBinding =
            binding.apply {
                tvQuestionTitle.text = item.title
                tvQuestionTitle.setTextColor(subTitleColor)
                tvStatus.setTextColor(subTitleColor)
                expGroup.setCardBackgroundColor(cardBackgroundColor)
                root.setOnClickListener {
                    // The position is read when the tap happens, not at bind time, so it follows
                    // later moves; it can be NO_POSITION (-1) if the row is being removed.
                    itemClickListener.click(bindingAdapterPosition)
                }
            }
    }
}
