/*
 * Shows reciter choices as list rows, each tinted from the shared color model and labelled with
 * the Bangla name or the default name depending on the app language. When a new list is submitted,
 * DiffUtil compares rows through FormatDiffer. onCreateViewHolder gives every ViewHolder the same
 * params object. bindItem fills a row and sends taps on the row or on its radio to
 * params.clickListener, along with the bound position and item.
 */
package com.dorrovia.tos.common.recitation

import android.content.res.ColorStateList
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.widget.CompoundButtonCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.dorrovia.tos.common.ReciterSelectionParams
import com.melvolio.core_module.isBanglaLanguage
import com.melvolio.quranproject.databinding.ReciterItemBinding

class ReciterSelectionAdapter(
    private val reciterSelectionParams: ReciterSelectionParams) : ListAdapter<ReciterConfirmationItem,
            ReciterSelectionAdapter.ViewHolder>(FormatDiffer) {
    /**
     * Items match when both names are equal, since the data-class equality leaves out isChecked;
     * contents match on reciterName and isChecked.
     */
    object FormatDiffer : DiffUtil.ItemCallback<ReciterConfirmationItem>() {
        override fun areItemsTheSame(oldItem: ReciterConfirmationItem, newItem: ReciterConfirmationItem): Boolean {
            return oldItem == newItem
        }
        override fun areContentsTheSame(oldItem: ReciterConfirmationItem, newItem: ReciterConfirmationItem): Boolean {
            return oldItem.reciterName == newItem.reciterName && oldItem.isChecked == newItem.isChecked
        }
    }
    class ViewHolder(private val params: ReciterSelectionParams,
                     private val binding: ReciterItemBinding,
                     view: View) : RecyclerView.ViewHolder(view) {

        /**
         * Reads the tint from params on each bind, so a changed color model shows up the next time
         * a row is bound.
         */
        fun bindItem(reciterConfirmationItem: ReciterConfirmationItem, position: Int) {
            binding.apply {
                val boldNormalColor = params.colorModel.backgroundColorfulTitleColorBoldInt
                tvReciterItem.setTextColor(boldNormalColor)
                val csl = ColorStateList.valueOf(boldNormalColor)
                CompoundButtonCompat.setButtonTintList(radio, csl)
                tvReciterItem.text = if (isBanglaLanguage())reciterConfirmationItem.reciterNameBn  else reciterConfirmationItem.reciterName
                // The typeface is created from the asset again on every bind, not cached.
                val font = Typeface.createFromAsset(itemView.context.assets, "fonts/Roboto_Light.ttf")
                tvReciterItem.typeface = font
                // Sets the radio from the item's flag every time, so a recycled row does not keep
                // the check state of the row it showed before.
                radio.isChecked = reciterConfirmationItem.isChecked
                // Both listeners turn the radio on before calling back, so check always arrives as
                // true. The position passed is the one captured at bind time.
                itemView.setOnClickListener {
                    binding.radio.isChecked = true
                    params.clickListener.click(position, binding.radio.isChecked, reciterConfirmationItem)
                }
                radio.setOnClickListener {
                    binding.radio.isChecked = true
                    params.clickListener.click(position, binding.radio.isChecked, reciterConfirmationItem)
                }
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ReciterItemBinding.inflate(
            LayoutInflater.from(
                reciterSelectionParams.context
            ), parent, false
        )
        return ViewHolder(reciterSelectionParams, binding, binding.root)
    }
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.bindItem(item, position)
    }

}
