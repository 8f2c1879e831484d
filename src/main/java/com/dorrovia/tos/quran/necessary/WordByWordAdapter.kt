/*
 * Shows one flex-layout cell per entry of the model's word list. The adapter only counts items and
 * creates holders, handing each holder the shared WordByWordModel. In bind, the holder converts
 * the Arabic word, applies tajweed styling and picks a translation. It then applies optional
 * fonts, scaled text sizes and theme colors, and forwards clicks to the model's listener.
 */
package com.dorrovia.tos.quran.necessary

import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dorrovia.utils.KotlinUtils.Companion.replaceIndopakTextReverse
import com.dorrovia.utils.tajweed.TajweedUtils
import com.melvolio.quranproject.databinding.FlexLayoutBinding

class WordByWordAdapter(private val wordByWordModel: WordByWordModel) :
    RecyclerView.Adapter<WordByWordAdapter.MyItemViewHolder>() {

    override fun getItemCount(): Int {
        return wordByWordModel.allWordsList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyItemViewHolder {
        val binding =
            FlexLayoutBinding.inflate(wordByWordModel.activity.layoutInflater, parent, false)
        val itemView = binding.root
        return MyItemViewHolder(wordByWordModel, binding, itemView)
    }

    override fun onBindViewHolder(holder: MyItemViewHolder, position: Int) {
        holder.bind(position)
    }

    class MyItemViewHolder(
        private val wordByWordModel: WordByWordModel,
        private val binding: FlexLayoutBinding,
        itemView: View
    ) :
        RecyclerView.ViewHolder(itemView) {
        fun bind(position: Int) {
            val colorModel = wordByWordModel.colorModel
            val words = wordByWordModel.allWordsList[position]
            // True when the localized word is null or blank, which selects the English word below.
            val contentWordUrdu = words.wordLocalized.isNullOrBlank()
            Log.e("ARABIC_CONTENT", "arContent: ${wordByWordModel.arabicContentWords}")
            Log.e("ARABIC_CONTENT", "arSize: ${wordByWordModel.arabicContentWords .size}")
            // This uses the same position as allWordsList, so an Arabic list shorter than the word
            // list throws IndexOutOfBoundsException here.
            val arabic = wordByWordModel.arabicContentWords[position]
            val indopakReversed = arabic.replaceIndopakTextReverse()
            val arr = wordByWordModel.mTrans.replaceSijdahWithImage(indopakReversed.trim())
            TajweedUtils.setTajweedText(wordByWordModel.activity, binding.wordArabicTextView, arr)
            // fall back to the English word when no localized word exists
            val wordTranslation = if (contentWordUrdu)
                words.wordEn
            else words.wordLocalized
            if (!com.dorrovia.utils.Utils.isEmpty(wordTranslation)) {
                binding.wordTransTextView.text = wordTranslation!!.trim()
            } else {
                // The text is cleared explicitly because holders are recycled; otherwise the
                // previous word's translation would stay visible.
                binding.wordTransTextView.text = ""
            }
            if (wordByWordModel.arabicFont != null) {
                binding.wordArabicTextView.typeface = wordByWordModel.arabicFont
            }
            if (wordByWordModel.banglaFont != null) {
                binding.wordTransTextView.typeface = wordByWordModel.banglaFont
            }
            binding.wordArabicTextView.setTextSize(
                Utils.getMyInt(
                    wordByWordModel.activity,
                    "arabic_font_size"
                ).toFloat() * Utils.increaseQuranAraTxtSize().toFloat()
            )
            binding.wordArabicTextView.setTextColor(colorModel.backgroundTitleColorBoldInt)
            // The translation is drawn at 80% of its stored size, so a stored 20 with a multiplier
            // of 1 gives 16.
            binding.wordTransTextView.setTextSize(
                (
                        Utils.getMyInt(
                            wordByWordModel.activity,
                            "bangla_font_size"
                        ) * 0.8 * Utils.increaseBn()
                        ).toFloat()
            )
            binding.wordTransTextView.setTextColor(colorModel.backgroundTitleColorLightInt)
            // This reads bindingAdapterPosition at click time rather than the bound position, so
            // the listener gets the current index, which can be RecyclerView.NO_POSITION if the
            // item was removed.
            itemView.setOnClickListener {
                wordByWordModel.itemClickListener.click(bindingAdapterPosition)
            }
        }
    }
}
