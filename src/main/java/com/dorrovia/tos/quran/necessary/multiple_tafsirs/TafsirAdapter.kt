/*
 * Shows a list of tafsirs as checkable rows and keeps each row's checked state in the shared
 * confirmationItems list, which the caller can read back. onBindViewHolder fills every row: the
 * first row also shows a localized header, the name gets a type suffix, and fonts are picked by
 * script. It then shows a status icon. A tafsir already on the device shows a delete icon whose
 * click passes the row position to onClickListener. A bundled asset shows a tick, and a PDF shows
 * the delete icon only if its file for this sura exists.
 */
package com.dorrovia.tos.quran.necessary.multiple_tafsirs

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.widget.CompoundButtonCompat
import androidx.core.widget.ImageViewCompat
import androidx.recyclerview.widget.RecyclerView

import com.dorrovia.utils.ItemClickSupport
import com.dorrovia.utils.KotlinUtils
import com.dorrovia.utils.Utils
import com.melvolio.core_module.localization.Constants
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.quranproject.R

import java.util.ArrayList

class TafsirAdapter(
    private val context: Context,
    val confirmationItems: ArrayList<TafsirConfirmationItem>,
    private val colorModel: ColorModel,
    private val suraId: String,
    private val onClickListener: ItemClickSupport.OnClickListener,
) : RecyclerView.Adapter<TafsirAdapter.ViewHolder>() {

    /**
     * Used only for text whose first character is Bangla (see setFont); regularTypeface covers
     * everything else.
     */
    private val boldTypeface: Typeface? = Utils.getBanglaFont(context)
    private val regularTypeface = Utils.getEnglishFont(context)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.translator_tafsir_item, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        val item = confirmationItems[position]
        val bigHeaderColor = colorModel.backgroundColorfulTitleColorBoldInt
        val tafsir = item.tafsir

        holder.tvHeaderTitle.apply {
            // Only the first row shows the header, so the list reads as one titled section; other
            // rows set it to GONE so a recycled first-row view does not keep it.
            if (holder.bindingAdapterPosition == 0) {
                setTextColor(bigHeaderColor)
                visibility = View.VISIBLE
                text = Constants.localizedString.selectTafsir

            } else
                visibility = View.GONE
        }
        holder.tvTranslatorLanguage.apply {
            setTextColor(bigHeaderColor)
            text = Utils.spannable(tafsir.langName, 0.9f)
            setFont(this)
        }
        holder.tvTranslatorName.apply {
            setTextColor(bigHeaderColor)
            var name = tafsir.tafsirName
            // Types other than "db" are added to the name, e.g. tafsirName "X" with type "pdf"
            // becomes "X (PDF)".
            val type = tafsir.type!!
            if (type != "db")
                name += " (${type.uppercase()})"

            // Names that start in Bangla are drawn at 0.9 relative size and all others at 0.8.
            val relativeSize = if (Utils.isFirstCharacterBangla(name)) 0.9f else 0.8f
            text = Utils.spannable(name, relativeSize)
            setFont(this)

        }

        CompoundButtonCompat.setButtonTintList(holder.cbChecked, ColorStateList.valueOf(bigHeaderColor))

        holder.cbChecked.apply {
            // The old listener is removed before restoring isChecked, so setting the value on a
            // recycled holder does not write into the item it was last bound to.
            setOnCheckedChangeListener(null)
            isChecked = item.isChecked
            setOnCheckedChangeListener { _, checked ->
                setCheckboxChecked(item, checked, position)

            }
        }

        // Tapping anywhere on the row toggles the checkbox and stores the new state in the item.
        holder.itemView.setOnClickListener {
            holder.cbChecked.isChecked = !holder.cbChecked.isChecked
            setCheckboxChecked(item, holder.cbChecked.isChecked, position)
        }

        val tableName = item.tafsir.tableName
        // For example, tableName "abc" gives the asset path "databases/quran/abc.db".
        val assetTafsir = "databases/quran/${tableName}.db"

        Log.d("TAFSIR", "Table Name: $tableName")

        // Checks run in order and the first match wins: a downloaded table, then a bundled asset,
        // then a PDF. Every row with no table name falls through to the last branch with no icon.
        if (!tableName.isNullOrEmpty() && KotlinUtils.isTranslationOrTafsirExists(tableName)) {
            //delete or upgrade img
            holder.ivDelete.visibility = View.VISIBLE
            holder.ivSelected.visibility = View.GONE
            ImageViewCompat.setImageTintList(holder.ivDelete, ColorStateList.valueOf(bigHeaderColor))
            holder.ivDelete.setOnClickListener {
                onClickListener.onClicked(position)
            }
        } else if (!tableName.isNullOrEmpty() && Utils.isAssetExists(assetTafsir)) {
            //tick img
            holder.ivDelete.visibility = View.GONE
            holder.ivSelected.visibility = View.VISIBLE
            ImageViewCompat.setImageTintList(holder.ivSelected, ColorStateList.valueOf(bigHeaderColor))
        } else if (!tableName.isNullOrEmpty() && item.tafsir.type.equals("pdf")) {
            // The PDF file depends on both the table name and suraId, so a PDF row's status
            // differs from one sura to another.
            val file = KotlinUtils.tafsirPdfFile(tableName, suraId)

            if (file.exists()) {
                holder.ivDelete.visibility = View.VISIBLE
                holder.ivSelected.visibility = View.GONE
                ImageViewCompat.setImageTintList(holder.ivDelete, ColorStateList.valueOf(bigHeaderColor))
                holder.ivDelete.setOnClickListener {
                    onClickListener.onClicked(position)
                }
            } else
                holder.apply {
                    ivDelete.visibility = View.GONE
                    ivSelected.visibility = View.GONE
                }

        } else {
            // tafsir is neither downloaded nor bundled
            holder.apply {
                ivDelete.visibility = View.GONE
                ivSelected.visibility = View.GONE
            }

        }
    }

    /**
     * Reads the text already set on the view, so it must be called after the text is assigned.
     */
    private fun setFont(textView: TextView) {
        if(Utils.isFirstCharacterBangla(textView.text.toString()))
            setTypefaceStyle(textView, boldTypeface!!)
        else
            setTypefaceStyle(textView, regularTypeface)
    }


    /**
     * Keeps the view's current style, such as bold, while swapping the font.
     */
    private fun setTypefaceStyle(textView: TextView, font: Typeface) {
        if(textView.typeface != null) {
            val currentTypeface = textView.typeface
            val currentStyle = currentTypeface.style
            textView.setTypeface(font, currentStyle)
        } else {
            textView.setTypeface(font)
        }
    }

    /**
     * Stores the new state on the item and writes it back at its position in confirmationItems,
     * where the selection is collected.
     */
    private fun setCheckboxChecked(
        tafsirConfirmationItem: TafsirConfirmationItem,
        isChecked: Boolean,
        position: Int
    ) {
        tafsirConfirmationItem.isChecked = isChecked

        // Updating the checked status of the item in the confirmationItems list
        confirmationItems[position] = tafsirConfirmationItem
    }

    override fun getItemCount(): Int = confirmationItems.size

      /**
       * Looks up the row views from translator_tafsir_item once, so binding does not repeat
       * findViewById.
       */
      class ViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        var tvHeaderTitle: TextView
        var tvTranslatorLanguage: TextView
        var tvTranslatorName: TextView
        var cbChecked: AppCompatCheckBox
        var ivDelete: AppCompatImageView
        var ivSelected: AppCompatImageView

        init {
            tvHeaderTitle = v.findViewById(R.id.tvHeaderTitle)
            tvTranslatorLanguage = v.findViewById(R.id.tvTranslatorLanguage)
            tvTranslatorName = v.findViewById(R.id.tvTranslatorName)
            cbChecked = v.findViewById(R.id.cbChecked)
            ivDelete = v.findViewById(R.id.ivDelete)
            ivSelected = v.findViewById(R.id.ivSelected)

        }
    }
}
