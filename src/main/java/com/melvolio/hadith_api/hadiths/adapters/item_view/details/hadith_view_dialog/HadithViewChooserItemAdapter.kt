/*
 * A RecyclerView adapter that shows each HadithViewModel as a text label with a tinted checkbox.
 * Any toggle writes willShow straight into the model object in hadithViewModels. The dialog later
 * reads and saves that list, so the list is the shared state between the two.
 */
package com.melvolio.hadith_api.hadiths.adapters.item_view.details.hadith_view_dialog

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.core.widget.CompoundButtonCompat
import androidx.recyclerview.widget.RecyclerView
import com.melvolio.R
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.hadith_api.hadiths.model.HadithViewModel
import java.util.ArrayList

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
        return ViewHolder(LayoutInflater.from(context).inflate(R.layout.any_item, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        val any = hadithViewModels[position]

        val color = colorModel.backgroundColorfulTitleColorBoldInt
        holder.tvItem.setTextColor(color)

        val colorStateList = ColorStateList.valueOf(color)
        CompoundButtonCompat.setButtonTintList(holder.cbChecked, colorStateList)//for radioButton and checkBox
        holder.tvItem.text = any.text


        // The old listener is removed first because a recycled holder still carries the listener
        // for its previous item. Setting isChecked would otherwise write this item's state into
        // that earlier model.
        holder.cbChecked.setOnCheckedChangeListener(null)
        holder.cbChecked.isChecked = any.willShow


        holder.cbChecked.setOnCheckedChangeListener { _, isChecked ->
            setCheckboxChecked(any, isChecked, position)
        }

        // Tapping the row flips the checkbox. That fires the listener above, so the following call
        // writes the same value a second time.
        holder.itemView.setOnClickListener {
            holder.cbChecked.isChecked = holder.cbChecked.isChecked.not()
            setCheckboxChecked(any, holder.cbChecked.isChecked, position)
        }

    }

    /**
     * The position was captured at bind time. The list slot gets back the same object it already
     * held; the real change is the willShow assignment.
     */
    private fun setCheckboxChecked(hadithViewModel: HadithViewModel, isChecked: Boolean, position: Int) {
        hadithViewModel.willShow = isChecked
        hadithViewModels[position] = hadithViewModel
    }

    override fun getItemCount() = this.hadithViewModels.size

}
