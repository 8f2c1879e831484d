/*
 * Lists hadith view options for the chooser dialog, each as a label and a tinted checkbox.
 * Toggling an option, either through its checkbox or by tapping its row, writes the new state into
 * that HadithViewModel's willShow. The public hadithViewModels list therefore holds the current
 * choices, and the dialog reads it when OK is pressed.
 */
package com.melvolio.hadith_module.hadiths.adapters.item_view.details.hadith_view_dialog

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.AppCompatCheckBox
import androidx.core.widget.CompoundButtonCompat
import androidx.recyclerview.widget.RecyclerView

import com.melvolio.core_module.theme.ColorModel
import com.melvolio.hadith_module.R
import com.melvolio.hadith_module.hadiths.model.HadithViewModel

class HadithViewChooserItemAdapter(
    private val context: Context,
    val hadithViewModels: ArrayList<HadithViewModel>,
    private val colorModel: ColorModel
) :
    RecyclerView.Adapter<HadithViewChooserItemAdapter.ViewHolder>() {


    class ViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        var tvItem: TextView = v.findViewById(R.id.tvItem)
        var cbChecked: AppCompatCheckBox = v.findViewById(R.id.cbChecked)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v = LayoutInflater.from(context).inflate(R.layout.hadith_settings_item, parent, false)
        return ViewHolder(v)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val hadithViewModel = hadithViewModels[position]
        val nightModeTextColor = colorModel.backgroundColorfulTitleColorBoldInt
        holder.apply {
            tvItem.setTextColor(nightModeTextColor)
            cbChecked.also {
                CompoundButtonCompat.setButtonTintList(
                    it,
                    ColorStateList.valueOf(nightModeTextColor)
                )
            }
            tvItem.text = hadithViewModel.text

            // The old listener is removed before isChecked is set; otherwise binding a recycled
            // holder would run the previous row's listener and write this row's state into that
            // other model.
            cbChecked.setOnCheckedChangeListener(null)
            cbChecked.isChecked = hadithViewModel.willShow

            cbChecked.setOnCheckedChangeListener { _, isChecked ->
                setCheckboxChecked(hadithViewModel, isChecked, position)
            }

            // Flipping the checkbox also fires the listener above, and the direct call then writes
            // the same value again, so a tap counts as one toggle.
            itemView.setOnClickListener {
                cbChecked.isChecked = !cbChecked.isChecked
                setCheckboxChecked(hadithViewModel, cbChecked.isChecked, position)
            }
        }

    }

    /**
     * Changes the model object in place and stores it back at the position it was bound to.
     */
    private fun setCheckboxChecked(
        hadithViewModel: HadithViewModel,
        isChecked: Boolean,
        position: Int
    ) {
        hadithViewModel.apply { willShow = isChecked }
        hadithViewModels[position] = hadithViewModel
    }

    override fun getItemCount(): Int = hadithViewModels.size
}
