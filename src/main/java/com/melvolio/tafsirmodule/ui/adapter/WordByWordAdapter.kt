/*
 * Shows the words of one verse as items, each with its Arabic form and its meaning, and passes the
 * clicked word to onWordItemClicked. The context comes from the parent in the first
 * onCreateViewHolder, and the typefaces and colour model are built from it on first use. Because
 * binding always follows creation, they are first read after the context is set. Font sizes come
 * from the values stored under the "arabic_font_size" and "bangla_font_size" keys, not from the
 * passed preferences. The preferences only choose whether tajweed spans are kept.
 */
package com.melvolio.tafsirmodule.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.dorrovia.tos.quran.necessary.Utils
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.core_module.theme.ColorUtils
import com.melvolio.quranproject.databinding.FlexLayoutBinding
import com.melvolio.quranproject.model.VerseWord
import com.melvolio.tafsirmodule.data.model.TafsirPreferences
import com.melvolio.tafsirmodule.util.FontsUtils

class WordByWordAdapter(
    private val words: List<VerseWord>,
    private val pref: TafsirPreferences,
    private val onWordItemClicked: OnWordItemClicked?,
) : RecyclerView.Adapter<WordByWordAdapter.WordHolder>() {

    /**
     * Reading the typeface or colour properties before the first onCreateViewHolder throws,
     * because this is not yet set.
     */
    private lateinit var context: Context
    private val arabicTypeface by lazy { FontsUtils.run { context.arabicFont } }
    private val banglaTypeface by lazy { FontsUtils.run { context.banglaFont } }
    private val colorModel: ColorModel by lazy { ColorUtils().initColorModel(context)!! }


    inner class WordHolder(private val binding: FlexLayoutBinding) : RecyclerView.ViewHolder(binding.root) {

        fun setData(verseWord: VerseWord) {
            binding.apply {
                // A meaning that is empty or only whitespace falls back to meaningEn.
                wordTransTextView.text = verseWord.meaning.ifBlank { verseWord.meaningEn }
                wordArabicTextView.text =
                    if (pref.showColorTajweed) verseWord.wordAr
                    else verseWord.wordAr.toString()
            }
        }

        fun setFontSizeColorAndTypeface() {
            binding.apply {
                wordArabicTextView.typeface = arabicTypeface
                wordTransTextView.typeface = banglaTypeface
                // setTextSize takes sp. For example, a stored 20 with a factor of 1.2 gives 24 sp.
                wordArabicTextView.setTextSize(Utils.getMyInt(context, "arabic_font_size").toFloat() * Utils.increaseQuranAraTxtSize().toFloat())
                // The meaning is set at 0.8 of the stored size. For example, 20 × 0.8 × 1 gives 16
                // sp.
                wordTransTextView.setTextSize((Utils.getMyInt(context, "bangla_font_size") * 0.8 * Utils.increaseBn()).toFloat())
                wordArabicTextView.setTextColor(colorModel.backgroundTitleColorBoldInt)
                wordTransTextView.setTextColor(colorModel.backgroundTitleColorBoldInt)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WordHolder {
        if (!::context.isInitialized) {
            context = parent.context
        }
        return WordHolder(FlexLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun getItemCount(): Int = words.size

    override fun onBindViewHolder(holder: WordHolder, position: Int) {
        holder.setFontSizeColorAndTypeface()
        holder.setData(words[position])
        holder.itemView.setOnClickListener {
            // The position is captured at bind time. The word list never changes, so it still
            // points to the same word.
            onWordItemClicked?.onClicked(words[position])
        }
    }

}
