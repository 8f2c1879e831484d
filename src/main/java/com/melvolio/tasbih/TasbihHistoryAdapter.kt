/*
 * Draws TasbihHistory rows as a three-column table of serial number, date and count. Position 0 is
 * always drawn as a bold header with fixed labels, whatever its item holds; other positions show
 * their own position as serial number, so the first data row after the header is 1. Every cell and
 * divider line takes its color from the ColorModel given at construction. Diffing of submitted
 * lists is done by Comparator.
 */
package com.melvolio.tasbih

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.melvolio.asma_ul_husna.TasbihHistory
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.databinding.TasbihHistoryLayoutBinding

class TasbihHistoryAdapter(
    private val colorModel: ColorModel
) : ListAdapter<TasbihHistory, TasbihHistoryAdapter.ViewHolder>(TasbihHistoryAdapter.Comparator) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = TasbihHistoryLayoutBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item, colorModel)
    }

    class ViewHolder(
        private val binding: TasbihHistoryLayoutBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: TasbihHistory?, colorModel: ColorModel) {
            // The header and serial numbers come from the bound position, not from any field of
            // the item.
            val index = absoluteAdapterPosition

            // set text
            if (index == 0) {
                binding.serialNo.text = "SL.No"
                binding.date.text = "Date"
                binding.count.text = "Total Count"

                binding.serialNo.setTypeface(null, Typeface.BOLD)
                binding.date.setTypeface(null, Typeface.BOLD)
                binding.count.setTypeface(null, Typeface.BOLD)
            } else {
                binding.serialNo.text = "$index"
                binding.date.text = item?.date
                // A null item shows the text "null" here, since toString on a null Int? gives that
                // string.
                binding.count.text = item?.count.toString()
            }

            // set color
            binding.serialNo.setTextColor(colorModel.backgroundColorfulTitleColorBoldInt)
            binding.date.setTextColor(colorModel.backgroundColorfulTitleColorBoldInt)
            binding.count.setTextColor(colorModel.backgroundColorfulTitleColorBoldInt)
            binding.dividerTop1.setBackgroundColor(colorModel.backgroundColorSelectedInt)
            binding.dividerLeft1.setBackgroundColor(colorModel.backgroundColorSelectedInt)
            binding.dividerTop4.setBackgroundColor(colorModel.backgroundColorSelectedInt)
            binding.dividerLeft4.setBackgroundColor(colorModel.backgroundColorSelectedInt)
            binding.dividerTop5.setBackgroundColor(colorModel.backgroundColorSelectedInt)
            binding.dividerLeft5.setBackgroundColor(colorModel.backgroundColorSelectedInt)
            binding.dividerRight.setBackgroundColor(colorModel.backgroundColorSelectedInt)
        }

    }

    /**
     * Items count as the same only when they are equal by TasbihHistory's equals, and their
     * contents as the same when their ids match. So a changed field makes DiffUtil see a removal
     * plus an insertion instead of an in-place change.
     */
    object Comparator : DiffUtil.ItemCallback<TasbihHistory>() {

        override fun areItemsTheSame(
            oldItem: TasbihHistory,
            newItem: TasbihHistory
        ): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(
            oldItem: TasbihHistory,
            newItem: TasbihHistory
        ): Boolean {
            return oldItem.id == newItem.id
        }

    }
}
