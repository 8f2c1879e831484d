/*
 * Backs a RecyclerView list of translator choices, one row per TranslatorConfirmationItem, each
 * with a checkbox and sometimes a delete icon. onBindViewHolder fills the row's labels and picks a
 * Bangla or English typeface for each label from its first character. It wires both the checkbox
 * and the whole row to setCheckboxChecked, which writes the new checked state back into the
 * confirmationItems list the caller passed in. Only the row at adapter position 0 shows the header
 * title. A tap on the delete icon is passed to the caller's ItemClickSupport listener with the row
 * position.
 */
package com.dorrovia.tos.quran.necessary.multiple_translations

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.widget.CompoundButtonCompat
import androidx.core.widget.ImageViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.dorrovia.tos.quran.model.TranslatorConfirmationItem
import com.dorrovia.utils.ItemClickSupport
import com.dorrovia.utils.KotlinUtils.Companion.isTranslationOrTafsirExists
import com.dorrovia.utils.Utils
import com.melvolio.core_module.localization.Constants
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.quranproject.R

/**
 * confirmationItems is public and is changed in place by setCheckboxChecked, so the caller can
 * read the user's checked states back from the same list it passed in.
 */
class TranslatorAdapter(
    private val context: Context,
    val confirmationItems: ArrayList<TranslatorConfirmationItem>,
    private val colorModel: ColorModel,
    private val onClickListener: ItemClickSupport.OnClickListener
) :
    RecyclerView.Adapter<TranslatorAdapter.ViewHolder>() {
    /**
     * Both fonts are loaded once per adapter and reused by setFont for every bound row.
     */
    private val banglaFont = Utils.getBanglaFont(context)
    private val englishFont = Utils.getEnglishFont(context)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v =
            LayoutInflater.from(context).inflate(R.layout.translator_tafsir_item, parent, false)
        return ViewHolder(v)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val confirmationItem = confirmationItems[position]
        // One colour serves the header, both labels, the checkbox tint and the delete icon tint.
        val txtColor = colorModel.backgroundColorfulTitleColorBoldInt
        confirmationItem.let { item ->
            item.translator.let { translator ->

                holder.tvHeaderTitle.apply {
                    // The header is shown only on the first row. It is set to GONE on every other
                    // row, so a recycled holder that once showed it hides it again.
                    if (holder.bindingAdapterPosition == 0) {
                        setTextColor(txtColor)
                        visibility = View.VISIBLE
                        text = Constants.localizedString.selectTranslator
                    } else {
                        visibility = View.GONE
                    }
                }


                holder.tvTranslatorLanguage.apply {
                    setTextColor(txtColor)
                    text = Utils.spannable(translator.langName, 0.9f)
                }
                // setFont runs after the text is assigned because it reads the text back to choose
                // the typeface.
                setFont(tv = holder.tvTranslatorLanguage)

                holder.tvTranslatorName.apply {
                    setTextColor(txtColor)
                    text = Utils.spannable(translator.translator_name, 0.8f)
                }
                setFont(tv = holder.tvTranslatorName)

                holder.cbChecked.apply {
                    CompoundButtonCompat.setButtonTintList(
                        this,
                        ColorStateList.valueOf(txtColor)
                    )
                    // The old listener is removed before isChecked is assigned. Otherwise,
                    // restoring the state on a recycled holder would fire the previous row's
                    // listener and write that state into the wrong item.
                    setOnCheckedChangeListener(null)
                    isChecked = item.isChecked
                    setOnCheckedChangeListener { _: CompoundButton, isChecked: Boolean ->
                        setCheckboxChecked(
                            confirmationItem,
                            isChecked,
                            position
                        )
                    }
                }

                // A tap anywhere on the row flips the checkbox. The flip itself fires the checkbox
                // listener, and the explicit call after it stores the same value again, so the
                // item ends in the same state either way.
                holder.itemView.setOnClickListener {
                    holder.cbChecked.isChecked = !holder.cbChecked.isChecked
                    setCheckboxChecked(
                        confirmationItem,
                        holder.cbChecked.isChecked,
                        position
                    )
                }

                // A null table_name, an empty one, or one that fails isTranslationOrTafsirExists
                // all hide the icon. Every branch sets visibility because holders are recycled,
                // and an earlier row may have shown the icon.
                translator.table_name?.let {
                    if (it.isNotEmpty() && it.isTranslationOrTafsirExists()) {
                        holder.ivDelete.visibility = View.VISIBLE
                        ImageViewCompat.setImageTintList(
                            holder.ivDelete,
                            ColorStateList.valueOf(txtColor)
                        )
                        holder.ivDelete.setOnClickListener {
                            onClickListener.onClicked(position)
                        }
                    } else {
                        holder.ivDelete.visibility = View.GONE
                    }
                } ?: let {
                    holder.ivDelete.visibility = View.GONE
                }

            }
        }
    }


    /**
     * Only the first character of the displayed text decides the font, so a label that starts with
     * a Bangla character gets banglaFont even if the rest is English.
     */
    private fun setFont(tv: TextView) {
        Utils.isFirstCharacterBangla(tv.text.toString()).also {
            if (it) {
                setTypefaceStyle(tv, banglaFont)
            } else {
                setTypefaceStyle(tv, englishFont)
            }

        }
    }

    /**
     * When the view already has a typeface, its style (such as bold) is kept while the family
     * changes. With no typeface, the font is applied as is.
     */
    private fun setTypefaceStyle(tv: TextView, font: Typeface) {
        if (tv.typeface != null) {
            tv.setTypeface(font, tv.typeface.style)
        } else {
            tv.typeface = font
        }
    }

    class ViewHolder(v: View) :
        RecyclerView.ViewHolder(v) {
        var tvHeaderTitle: TextView = v.findViewById(R.id.tvHeaderTitle)
        var tvTranslatorLanguage: TextView = v.findViewById(R.id.tvTranslatorLanguage)
        var tvTranslatorName: TextView = v.findViewById(R.id.tvTranslatorName)
        var cbChecked: AppCompatCheckBox = v.findViewById(R.id.cbChecked)
        var ivDelete: AppCompatImageView = v.findViewById(R.id.ivDelete)

    }

    /**
     * The item comes from this same list, so the assignment stores the same object back at that
     * position after its flag is set.
     */
    private fun setCheckboxChecked(
        translatorConfirmationItem: TranslatorConfirmationItem,
        isChecked: Boolean, position: Int
    ) {
        translatorConfirmationItem.isChecked = isChecked
        confirmationItems[position] = translatorConfirmationItem
    }

    override fun getItemCount(): Int {
        return confirmationItems.size
    }

}
