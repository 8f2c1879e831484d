/*
 * An adapter for a checkable topic list that limits the user to five checked items. Each row's
 * state lives in the isChecked flag of confirmationItems. Tapping a row toggles its checkbox only
 * when isCheckedLess5 allows it. Search filtering keeps every row in the adapter but collapses
 * rows that don't match to zero height. update only stores the search text, so the caller must
 * trigger a rebind for the filter to apply.
 */
package com.melvolio.question.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.core.widget.CompoundButtonCompat
import androidx.recyclerview.widget.RecyclerView
import com.melvolio.R
import com.melvolio.book_module.utility.Utils
import com.melvolio.core_module.localization.Constants
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.question.model.TopicSublistConfirmationItem

class TopicSublistConfirmationAdapter(
    private val activity: Activity,
    var confirmationItems: ArrayList<TopicSublistConfirmationItem>,
    private val colorModel: ColorModel
) : RecyclerView.Adapter<TopicSublistConfirmationAdapter.ViewHolder>() {
    /**
     * An empty value means no filter, so every row shows at full height.
     */
    private var searchText: String = ""

    fun update(searchText: String) {
        // This does not notify the adapter, so rows show the new filter only once they are
        // rebound.
        this.searchText = searchText
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(activity)
                .inflate(R.layout.topic_item, parent, false)
        )
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(
        holder: ViewHolder,
        position: Int
    ) {
        val confirmationItem = confirmationItems[position]
        val backgroundColorfulTitleColorBoldInt =
            colorModel.backgroundColorfulTitleColorBoldInt
        holder.tvItem.setTextColor(backgroundColorfulTitleColorBoldInt)
        CompoundButtonCompat.setButtonTintList(
            holder.cbChecked,
            ColorStateList.valueOf(backgroundColorfulTitleColorBoldInt)
        )
        holder.tvItem.text = confirmationItem.child.title
        // The listener is cleared before isChecked is set so that a recycled view's old listener
        // can't write this state into the item at its previous position.
        holder.cbChecked.setOnCheckedChangeListener(null)
        holder.cbChecked.isChecked = confirmationItem.isChecked
        // The box ignores direct touches, so the only way to toggle it is the row click, which
        // goes through the five-item check.
        holder.cbChecked.isClickable = false
        holder.cbChecked.isFocusable = false
        holder.cbChecked.setOnCheckedChangeListener { _: CompoundButton?, isChecked: Boolean ->
            setCheckboxChecked(confirmationItem, isChecked, position)
        }
        holder.itemView.setOnClickListener {
            // For example, with five items checked, tapping an unchecked row shows the toast and
            // changes nothing, while tapping a checked row still unchecks it.
            if (isCheckedLess5(confirmationItem)) {
                holder.cbChecked.isChecked = !holder.cbChecked.isChecked
                setCheckboxChecked(
                    confirmationItem,
                    holder.cbChecked.isChecked,
                    position
                )
            }
        }
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT. A height of 0 hides a row that doesn't
        // match while keeping its position in the list.
        if (Utils.isEmpty(searchText) || com.utils.Utils.contains(
                confirmationItem.child.title,
                searchText
            )
        ) {
            com.utils.Utils.setWidthHeight(
                holder.itemView,
                -1,
                -2
            )
        } else {
            com.utils.Utils.setWidthHeight(
                holder.itemView,
                -1,
                0
            )
        }
    }

    /**
     * Counts checked items across the whole list, hidden rows included. Returns true when fewer
     * than five are checked or when this item is already checked, so unchecking is never blocked.
     */
    private fun isCheckedLess5(confirmationItem: TopicSublistConfirmationItem): Boolean {
        var count = 0
        for (item in confirmationItems) {
            if (item.isChecked) {
                count++
            }
        }
        if (count >= 5 && !confirmationItem.isChecked) {
            com.utils.Utils.showToast(
                activity,
                Constants.localizedString.getTopicSelectMaxToast(),
                Toast.LENGTH_LONG
            )
            return false
        }
        return true
    }

    private fun setCheckboxChecked(
        confirmationItem: TopicSublistConfirmationItem,
        isChecked: Boolean,
        position: Int
    ) {
        confirmationItem.isChecked = isChecked
        // Stores the same object back at the position captured when the row was bound.
        confirmationItems[position] = confirmationItem
    }

    override fun getItemCount(): Int {
        return confirmationItems.size
    }

    /**
     * Looks the child views up once per holder, not on every bind.
     */
    class ViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        var tvItem: TextView
        var cbChecked: AppCompatCheckBox

        init {
            tvItem = v.findViewById(R.id.tvItem)
            cbChecked = v.findViewById(R.id.cbChecked)
        }
    }
}
