/*
 * Shows one card per PrayerTimeAdjustment in a RecyclerView, labelled with the localized text for
 * its key and its signed minute offset. Colors and the header flag are fixed when the adapter is
 * built. onCreateViewHolder inflates a row and gives each holder the adapter's click listener.
 * onBindViewHolder passes the item and those styling values to the holder's bind, which also picks
 * the card margins from the row's position and reports taps by position.
 */
package com.melvolio.salattime.adjustment

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.melvolio.core_module.Utils
import com.melvolio.databinding.SalatManualAdjustmentItemBinding
import com.utils.KotlinUtils.Companion.setMargins
import com.utils.listeners.ItemClickListener

/**
 * isHeaderItem applies to every row this adapter shows, not to single items. Changes to list
 * appear only after the adapter is notified of them.
 */
class SalatTimeAdjustmentItemAdapter(private val list: MutableList<PrayerTimeAdjustment>, private val isHeaderItem: Boolean = false, private val subTitleColor: Int, private val cardBackgroundColor: Int, private val itemClickListener: ItemClickListener) : RecyclerView.Adapter<SalatTimeAdjustmentItemAdapter.SingleItemViewHolder>() {

    class SingleItemViewHolder(private var binding: SalatManualAdjustmentItemBinding, var itemClickListener: ItemClickListener) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: PrayerTimeAdjustment, isHeaderItem: Boolean, subTitleColor: Int, cardBackgroundColor: Int): SalatManualAdjustmentItemBinding {

            val context = itemView.context

            val prayerTitle = Utils.getLocalizationOf(context, item.key)

            binding.tvPrayerTitle.text = prayerTitle
            binding.tvPrayerTitle.setTextColor(subTitleColor)

            val minute = item.adjustmentValueInMinute
            // Zero reads "Not Adjusted". A positive value gets an explicit plus sign, so 5 gives
            // "+5 min.". A negative value already prints its own minus, so -3 gives "-3 min.".
            binding.tvAdjustmentStatus.text = if (minute == 0) {
                "Not Adjusted"
            } else if (minute > 0) {
                "+${minute} min."
            } else {
                "${minute} min."
            }

            binding.tvAdjustmentStatus.setTextColor(subTitleColor)

            // CARD VIEW BACKGROUND COLOR
            binding.cardView.setCardBackgroundColor(cardBackgroundColor)

            val wideMargin = Utils.dpToPx(5)
            val narrowMargin = Utils.dpToPx(2)
            // Header rows get the wide margin in both the first and third slots. Other rows
            // alternate by the parity of their position: position 0 gets wide then narrow,
            // position 1 gets narrow then wide, so neighbouring cards mirror each other.
            if (isHeaderItem) {
                binding.cardView.setMargins(wideMargin, narrowMargin, wideMargin, 0)
            } else {
                val position = bindingAdapterPosition
                if (position % 2 == 0) {
                    binding.cardView.setMargins(wideMargin, narrowMargin, narrowMargin, 0)
                } else {
                    binding.cardView.setMargins(narrowMargin, narrowMargin, wideMargin, 0)
                }
            }

            itemView.setOnClickListener {
                // The position is read when the tap happens, not captured at bind time, so it
                // follows later moves of the row.
                itemClickListener.click(bindingAdapterPosition)
            }
            // onBindViewHolder ignores this returned binding.
            return binding
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SingleItemViewHolder {
        // attachToParent is false because RecyclerView adds the row to the parent itself.
        val binding = SalatManualAdjustmentItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SingleItemViewHolder(binding, itemClickListener)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: SingleItemViewHolder, position: Int) {
        holder.bind(list[position], isHeaderItem, subTitleColor, cardBackgroundColor)
    }
}
