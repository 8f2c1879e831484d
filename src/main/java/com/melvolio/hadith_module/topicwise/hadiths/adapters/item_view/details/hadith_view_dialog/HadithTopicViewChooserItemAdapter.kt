/*
 * Binds each HadithViewModel as a row with a label and a themed checkbox, keeping willShow in the
 * shared hadithViewModels list in step with the checkbox. The dialog reads this same list when OK
 * is pressed, so the edits made here are what gets saved.
 */
package com.melvolio.hadith_module.topicwise.hadiths.adapters.item_view.details.hadith_view_dialog

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.TextView

import androidx.appcompat.widget.AppCompatCheckBox
import androidx.core.widget.CompoundButtonCompat
import androidx.recyclerview.widget.RecyclerView

import com.melvolio.core_module.theme.ColorModel
import com.melvolio.hadith_module.R
import com.melvolio.hadith_module.hadiths.model.HadithViewModel

class HadithTopicViewChooserItemAdapter(
    private val context: Context,
    val hadithViewModels: ArrayList<HadithViewModel>,
    private val colorModel: ColorModel,
) : RecyclerView.Adapter<HadithTopicViewChooserItemAdapter.ViewHolder>() {

    class ViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        var tvItem: TextView = v.findViewById(R.id.tvItem)
        var cbChecked: AppCompatCheckBox = v.findViewById(R.id.cbChecked)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.hadith_settings_item, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val hadithViewModel = hadithViewModels[position]
        val titleColor = colorModel.backgroundColorfulTitleColorBoldInt
        holder.tvItem.setTextColor(titleColor)
        CompoundButtonCompat.setButtonTintList(holder.cbChecked, ColorStateList.valueOf(titleColor))
        holder.tvItem.text = hadithViewModel.text
        // Clearing the listener before setting isChecked stops a recycled holder's old listener
        // from writing this row's state into another row's model.
        holder.cbChecked.setOnCheckedChangeListener(null)
        holder.cbChecked.isChecked = hadithViewModel.willShow
        holder.cbChecked.setOnCheckedChangeListener { _: CompoundButton, isChecked: Boolean ->
            setCheckboxChecked(
                hadithViewModel,
                isChecked,
                position
            )
        }
        // Changing isChecked here also fires the listener set above, so the model already holds
        // the new value before the explicit call repeats the same write.
        holder.itemView.setOnClickListener {
            holder.cbChecked.isChecked = !holder.cbChecked.isChecked
            setCheckboxChecked(hadithViewModel, holder.cbChecked.isChecked, position)
        }
    }

    /**
     * position is the index captured at bind time. The model object is changed directly and then
     * stored back at that index.
     */
    private fun setCheckboxChecked(hadithViewModel: HadithViewModel, isChecked: Boolean, position: Int) {
        hadithViewModel.willShow = isChecked
        hadithViewModels[position] = hadithViewModel
    }

    override fun getItemCount() = hadithViewModels.size
}
