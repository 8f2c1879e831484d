/*
 * Renders each TTSConfirmationItem as a themed row with a radio button and a numbered label, and
 * reports taps to the listener held in TTSSelectionParams. onCreateViewHolder inflates
 * TtsItemBinding from the params context. onBindViewHolder then passes the item and its adapter
 * position to ViewHolder.bindItem, and FormatDiffer decides how submitted lists are diffed. Every
 * holder shares one params object, so all rows get the same colors and the same click listener.
 */
package com.melvolio.core_module.tts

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

class TTSSelectionAdapter(private val ttsSelectionParams: TTSSelectionParams) : ListAdapter<TTSConfirmationItem,TTSSelectionAdapter.ViewHolder>(FormatDiffer){

    /**
     * Holds the row binding together with the shared params. Text, colors, check state and both
     * click listeners are set again on every bind, so a recycled row takes on the new item's
     * values.
     */
    class ViewHolder(private val params: TTSSelectionParams, private val binding: TtsItemBinding,itemView: View,) : RecyclerView.ViewHolder(itemView){

        fun bindItem(ttsConfirmationItem: TTSConfirmationItem,position: Int) {
            binding.tvTTSItem.setTextColor(params.colorModel.backgroundColorfulTitleColorBoldInt)
            CompoundButtonCompat.setButtonTintList(binding.radio,ColorStateList.valueOf(params.colorModel.backgroundColorfulTitleColorBoldInt))
            // The label comes from the position, not from the voice. Position 0 shows "Voice 1"
            // and position 4 shows "Voice 5".
            binding.tvTTSItem.text=  "Voice ${position+1}"
            binding.tvTTSItem.typeface = Typeface.createFromAsset(itemView.context.assets, "fonts/Roboto_Light.ttf")
            binding.radio.isChecked=ttsConfirmationItem.isChecked
            // Both the row and the radio set the radio to checked before calling the listener, so
            // the check argument is true for either tap. The position passed is the one captured
            // at bind time.
            itemView.setOnClickListener {
                binding.radio.isChecked = true
                params.clickListener.click(
                    position,
                    binding.radio.isChecked,
                    ttsConfirmationItem
                )
            }
            binding.radio.setOnClickListener {
                binding.radio.isChecked = true
                params.clickListener.click(
                    position,
                    binding.radio.isChecked,
                    ttsConfirmationItem
                )
            }

        }
    }
    /**
     * Items count as the same when they are equal, and their contents count as the same when their
     * voices share a name.
     */
    object FormatDiffer : DiffUtil.ItemCallback<TTSConfirmationItem>() {
        override fun areItemsTheSame(oldItem: TTSConfirmationItem, newItem: TTSConfirmationItem): Boolean {
            return oldItem==newItem
        }

        override fun areContentsTheSame(oldItem: TTSConfirmationItem, newItem: TTSConfirmationItem): Boolean {
            return oldItem.voice.name==newItem.voice.name
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding=TtsItemBinding.inflate(LayoutInflater.from(ttsSelectionParams.context), parent, false)
        return ViewHolder(ttsSelectionParams,binding, binding.root)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item=getItem(position)
        holder.bindItem(item,position)
    }
}
