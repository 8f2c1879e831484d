/*
 * Shows text-to-speech voices as RecyclerView rows, each with a radio button. The adapter inflates
 * rows with the context from the shared params, and each ViewHolder styles its row from the
 * params' color model, labels it by position and mirrors the item's isChecked flag. Tapping a row
 * or its radio checks the radio and reports position, checked state and item to the params' click
 * listener. FormatDiffer decides which rows change when a new list is submitted.
 */
package com.utils.tts

import android.content.res.ColorStateList
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.widget.CompoundButtonCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.melvolio.core_module.databinding.TtsItemBinding

class TTSSelectionAdapter(private val ttsSelectionParams: TTSSelectionParams) :
    ListAdapter<TTSConfirmationItem, TTSSelectionAdapter.ViewHolder>(FormatDiffer) {

    class ViewHolder(
        private val params: TTSSelectionParams,
        private val binding: TtsItemBinding,
        view: View
    ) :
        RecyclerView.ViewHolder(view) {

        /**
         * The label is one-based, so position 0 shows "Voice 1". Both click listeners capture the
         * position passed at bind time.
         */
        fun bindItem(ttsConfirmationItem: TTSConfirmationItem, position: Int) {
            val colorInt = params.colorModel.backgroundColorfulTitleColorBoldInt
            binding.tvTTSItem.setTextColor(colorInt)
            CompoundButtonCompat.setButtonTintList(binding.radio, ColorStateList.valueOf(colorInt))
            binding.tvTTSItem.text = "Voice ${position + 1}"
            binding.tvTTSItem.typeface = Typeface.createFromAsset(
                itemView.context.assets,
                "fonts/Roboto_Light.ttf"
            )
            // Reading isChecked from the item on every bind overwrites any state left by a
            // recycled view.
            binding.radio.isChecked = ttsConfirmationItem.isChecked
            itemView.setOnClickListener {
                binding.radio.isChecked = true
                params.clickListener.click(position, binding.radio.isChecked, ttsConfirmationItem)
            }
            binding.radio.setOnClickListener {
                binding.radio.isChecked = true
                params.clickListener.click(position, binding.radio.isChecked, ttsConfirmationItem)
            }
        }
    }

    /**
     * areItemsTheSame uses data class equality, which covers only voice because isChecked sits
     * outside the constructor. areContentsTheSame compares voice names.
     */
    object FormatDiffer : DiffUtil.ItemCallback<TTSConfirmationItem>() {
        override fun areItemsTheSame(oldItem: TTSConfirmationItem, newItem: TTSConfirmationItem) =
            oldItem == newItem

        override fun areContentsTheSame(
            oldItem: TTSConfirmationItem,
            newItem: TTSConfirmationItem
        ) =
            oldItem.voice.name == newItem.voice.name
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = TtsItemBinding.inflate(
            LayoutInflater.from(ttsSelectionParams.context),
            parent,
            false
        )
        return ViewHolder(ttsSelectionParams, binding, binding.root)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindItem(getItem(position), position)
    }
}
