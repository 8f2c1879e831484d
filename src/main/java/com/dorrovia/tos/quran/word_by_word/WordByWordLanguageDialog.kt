/*
 * Shows the available word-by-word languages in a scrolling list inside a dialog, and highlights
 * the currently selected code with a themed background and a check mark. The nested adapter binds
 * each WordByWordItem to a row. On tap it hands the row's code to a callback that forwards it to
 * onSelect and then dismisses the dialog. Rows are colored from the given ColorModel and
 * DrawableUtils.
 */
package com.dorrovia.tos.quran.word_by_word

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.isVisible
import androidx.core.widget.ImageViewCompat
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.melvolio.core_module.localization.Constants
import com.melvolio.core_module.setGradiantBackground
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.core_module.theme.ColorUtils
import com.melvolio.core_module.theme.DrawableUtils
import com.melvolio.quranproject.R
import com.melvolio.quranproject.databinding.WordByWordLangDialogBinding

class WordByWordLanguageDialog(
    private val colorUtils: ColorUtils,
    private val colorModel: ColorModel,
    private val drawableUtils: DrawableUtils,
    private val selectedLang: String,
    private val availableLanguages: List<WordByWordItem>,
    private val onSelect: (String) -> Unit
) : DialogFragment() {

    /**
     * Set in onCreateView and read in onViewCreated, which runs after it.
     */
    private lateinit var binding: WordByWordLangDialogBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = WordByWordLangDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Entries with the code en_trans are left out, both from the rows and from the position
        // lookup below.
        val filteredLangs = availableLanguages.filter { it.langCode != "en_trans" }
        val adapter = RvAdapter(
            colorUtils = colorUtils,
            colorModel = colorModel,
            drawableUtils = drawableUtils,
            selectedLang = selectedLang,
            items = filteredLangs,
            onSelect = { code ->
                onSelect(code)
                dismiss()
            }
        )

        binding.title.text = Constants.localizedString.changeLanguage

        binding.title.setTextColor(colorModel.backgroundTitleColorBoldInt)
        binding.title.setBackgroundColor(colorModel.backgroundColorSelectedInt)
        binding.recyclerView.setBackgroundColor(colorModel.backgroundColorInt)

        binding.recyclerView.adapter = adapter

        // Scrolls to two rows before the selected entry, so a selection at index 5 requests
        // position 3 and the rows above it stay in view.
        binding.recyclerView.scrollToPosition(
            filteredLangs.indexOfFirst { it.langCode == selectedLang }.let { it - 2 }
        )
    }

    /**
     * Looks up the three row views once per inflated row, so binding does not search the layout
     * again.
     */
    inner class ItemHolder(view: View) : RecyclerView.ViewHolder(view) {
        val rootLayout: View = view.findViewById(R.id.rootLayout)
        val ivCheck: AppCompatImageView = view.findViewById(R.id.iv_check)
        val textView: TextView = view.findViewById(R.id.text_view)
    }

    inner class RvAdapter(
        private val colorUtils: ColorUtils,
        private val colorModel: ColorModel,
        private val drawableUtils: DrawableUtils,
        private val selectedLang: String,
        private val items: List<WordByWordItem>,
        private val onSelect: (String) -> Unit
    ) : RecyclerView.Adapter<ItemHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_word_by_word_list, parent, false)
            return ItemHolder(view)
        }

        override fun getItemCount(): Int = items.size

        /**
         * Both branches set the background and the check mark, because recycled holders keep the
         * state of the row they showed before; without the else branch a reused row could still
         * look selected.
         */
        override fun onBindViewHolder(holder: ItemHolder, position: Int) {
            val item = items[position]

            holder.textView.text = item.name
            holder.textView.setTextColor(colorModel.backgroundTitleColorInt)

            ImageViewCompat.setImageTintList(
                holder.ivCheck,
                ColorStateList.valueOf(colorModel.backgroundHighlightedTitleColorInt)
            )

            if (item.langCode == selectedLang) {
                holder.rootLayout.setGradiantBackground(drawableUtils, colorModel)
                holder.ivCheck.isVisible = true
            } else {
                holder.rootLayout.background = drawableUtils.getAdaptiveRippleDrawable(
                    colorModel.backgroundColorInt,
                    colorModel.backgroundColorSelectedInt
                )
                holder.ivCheck.isVisible = false
            }

            // The listener captures this item's code and is replaced on each bind, so it matches
            // the row's current data.
            holder.itemView.setOnClickListener { onSelect(item.langCode) }
        }
    }
}
