/*
 * Shows the reciter choices in a RecyclerView list with one radio button per row. Each row is
 * coloured from the colour model in ReciterSelectionParams and labelled in Bangla or English
 * depending on isBanglaLanguage(). Tapping a row or its radio button marks the radio checked and
 * reports the position, the checked flag and the item to params.clickListener. The adapter does
 * not itself uncheck other rows or change the item's isChecked. FormatDiffer decides which rows
 * rebind when a new list is submitted.
 */
package com.dorrovia.tos.common

import android.content.res.ColorStateList
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.CompoundButtonCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.melvolio.core_module.isBanglaLanguage
import com.melvolio.quranproject.databinding.ReciterItemBinding

class ReciterSelectionAdapter(
    private val reciterSelectionParams: ReciterSelectionParams
) : ListAdapter<ReciterConfirmationItem, ReciterSelectionAdapter.ViewHolder>(FormatDiffer) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ReciterItemBinding.inflate(
            LayoutInflater.from(reciterSelectionParams.context),
            parent,
            false
        )
        return ViewHolder(reciterSelectionParams, binding, binding.root)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The position at bind time is captured by the click listeners set in bindItem.
        holder.bindItem(getItem(position), position)
    }

    class ViewHolder(
        private val params: ReciterSelectionParams,
        private val binding: ReciterItemBinding,
        view: View
    ) :
        RecyclerView.ViewHolder(view) {
        fun bindItem(
            reciterConfirmationItem: ReciterConfirmationItem,
            position: Int
        ) = with(binding) {
            tvReciterItem.setTextColor(params.colorModel.backgroundColorfulTitleColorBoldInt)
            CompoundButtonCompat.setButtonTintList(radio, ColorStateList.valueOf(params.colorModel.backgroundColorfulTitleColorBoldInt))
            tvReciterItem.text =
                if (isBanglaLanguage()) reciterConfirmationItem.reciterNameBn else reciterConfirmationItem.reciterName
            // The typeface is loaded from assets again on every bind.
            tvReciterItem.typeface = Typeface.createFromAsset(
                itemView.context.assets,
                "fonts/Roboto_Light.ttf"
            )
            // Rebinding a recycled holder restores the radio from the item, overriding any earlier
            // tap.
            radio.isChecked = reciterConfirmationItem.isChecked

            itemView.setOnClickListener {
                // Setting the radio first means the isChecked value reported here is true on every
                // tap.
                radio.isChecked = true
                val isChecked = radio.isChecked
                params.clickListener.click(position, isChecked, reciterConfirmationItem)
            }

            radio.setOnClickListener {
                radio.isChecked = true
                val isChecked = radio.isChecked
                params.clickListener.click(position, isChecked, reciterConfirmationItem)
            }
        }
    }


    object FormatDiffer : DiffUtil.ItemCallback<ReciterConfirmationItem>() {
        /**
         * Data-class equality compares only the two names, so toggling isChecked still counts as
         * the same item, and areContentsTheSame then decides whether to rebind.
         */
        override fun areItemsTheSame(oldItem: ReciterConfirmationItem, newItem: ReciterConfirmationItem): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: ReciterConfirmationItem, newItem: ReciterConfirmationItem): Boolean {
            // Both names and the checked flag are compared, so a change to any of them triggers
            // a rebind.
            return oldItem.reciterName == newItem.reciterName &&
                oldItem.reciterNameBn == newItem.reciterNameBn &&
                oldItem.isChecked == newItem.isChecked
        }
    }
}
