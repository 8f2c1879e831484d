/*
 * Lists MasayelConfirmationItem rows, each with a text and a themed checkbox, and keeps each row's
 * checked state in confirmationItems. A checkbox change and a tap on the whole row both end in
 * setCheckboxChecked, which writes the new flag to the item at that index. The owner of the list
 * can then read the choices from it.
 */
package com.melvolio.question.adapter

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
import com.melvolio.model.MasayelConfirmationItem

class MasayelConfirmationAdapter(
    private val context: Context,
    val confirmationItems: ArrayList<MasayelConfirmationItem>,
    private val colorModel: ColorModel

) : RecyclerView.Adapter<MasayelConfirmationAdapter.ViewHolder>() {

    class ViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        var tvMasayelItem: TextView = v.findViewById(R.id.tvMasayelItem)
        var cbChecked: AppCompatCheckBox = v.findViewById(R.id.cbChecked)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(context)
        val v: View = inflater.inflate(R.layout.masayel_confirmation_item, parent, false)
        return ViewHolder(v)
    }

    /**
     * Updates the item's flag and puts the item back at the given index, where position is the one
     * captured when the row was bound.
     */
    private fun setCheckboxChecked(masayelConfirmationItem: MasayelConfirmationItem, isChecked: Boolean, position: Int) {
        masayelConfirmationItem.isChecked = isChecked
        confirmationItems[position] = masayelConfirmationItem
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = confirmationItems[position]

        val colorTitleBold = colorModel.backgroundColorfulTitleColorBoldInt

        holder.tvMasayelItem.setTextColor(colorTitleBold)
        CompoundButtonCompat.setButtonTintList(holder.cbChecked, ColorStateList.valueOf(colorTitleBold))

        holder.tvMasayelItem.text = item.text

        // The listener is cleared first because a recycled holder still carries the previous row's
        // listener, and setting isChecked would otherwise write this row's state into that other
        // row.
        holder.cbChecked.setOnCheckedChangeListener(null)
        holder.cbChecked.isChecked = item.isChecked
        holder.cbChecked.setOnCheckedChangeListener { _, isChecked ->
            setCheckboxChecked(item, isChecked, position)
        }

        holder.itemView.setOnClickListener {
            // Flipping isChecked fires the change listener set above, which already records the
            // value, and the next line records the same value again; for example, one tap on an
            // unchecked row stores true twice.
            holder.cbChecked.isChecked = !holder.cbChecked.isChecked
            setCheckboxChecked(item, holder.cbChecked.isChecked, position)
        }
    }

    override fun getItemCount(): Int {
        return confirmationItems.size
    }
}
