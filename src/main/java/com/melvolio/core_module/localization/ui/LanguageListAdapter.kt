/*
 * Shows DataItems as rows, each with a flag, a title, an optional subtitle and a check mark. The
 * owner replaces the whole list and the selected code through submitData, which redraws every row.
 * Each bind compares the row's code with the selected one, ignoring case, and wires the row's
 * click to pass that code back through onItemSelected.
 */
package com.melvolio.core_module.localization.ui

import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.melvolio.core_module.databinding.LanguageListItemBinding
import com.melvolio.core_module.localization.model.Language

class LanguageListAdapter(
    private val onItemSelected: (langCode: String) -> Unit
) : RecyclerView.Adapter<LanguageListAdapter.LanguageHolder>() {

    private var dataItems: List<DataItem> = emptyList()
    /**
     * Compared ignoring case in onBindViewHolder, so "EN" and "en" mark the same row.
     */
    private var selectedLang = ""

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LanguageHolder {
        val binding = LanguageListItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        )
        return LanguageHolder(binding)
    }

    override fun onBindViewHolder(holder: LanguageHolder, position: Int) {
        val dataItem = dataItems[position]
        holder.bind(dataItem, dataItem.language.langCode.equals(selectedLang, true))
        // The listener is set again on every bind, replacing the one a recycled holder kept from
        // its previous row.
        holder.rootLayout.setOnClickListener {
            onItemSelected(dataItem.language.langCode)
        }
    }

    override fun getItemCount(): Int = dataItems.size

    fun submitData(dataItems: List<DataItem>, selectedLang: String) {
        this.dataItems = dataItems
        this.selectedLang = selectedLang
        // Both the items and the selection may change at once, so every visible row is rebound.
        notifyDataSetChanged()
    }

    /**
     * imageBitmap is null when the flag image could not be loaded.
     */
    data class DataItem(
        val language: Language,
        val imageBitmap: Bitmap?
    )

    class LanguageHolder(binding: LanguageListItemBinding) : RecyclerView.ViewHolder(binding.root) {
        val rootLayout: RelativeLayout = binding.root
        private val tvTitle: TextView = binding.tvTitle
        private val tvSubtitle: TextView = binding.tvSubTitle
        private val ivFlag: ImageView = binding.ivFlag
        private val ivSelected: ImageView = binding.ivSelected
        fun bind(dataItem: DataItem, isSelected: Boolean) {
            ivFlag.setImageBitmap(dataItem.imageBitmap)
            tvTitle.text = dataItem.language.title
            tvSubtitle.text = dataItem.language.subtitle
            // A blank subtitle is set to GONE, so the row shrinks to the title alone.
            tvSubtitle.visibility = if (dataItem.language.subtitle.isNotBlank()) View.VISIBLE
            else View.GONE
            ivSelected.visibility = if (isSelected) View.VISIBLE else View.GONE
        }
    }
}
