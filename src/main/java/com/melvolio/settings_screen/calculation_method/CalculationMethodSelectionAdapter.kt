/*
 * Lists calculation methods as rows of a title and a radio button, each row's checked state taken
 * from its item. As a ListAdapter it diffs submitted lists with FormatDiffer, and every view
 * holder gets the shared params for its text color and click listener. Tapping the row or the
 * radio checks that radio and reports the position, true and the item to the listener; the adapter
 * itself unchecks no other row.
 */
package com.melvolio.settings_screen.calculation_method

import android.content.res.ColorStateList
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.CompoundButtonCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.melvolio.asma_ul_husna.CalculationMethodConfirmationItem
import com.melvolio.quranproject.databinding.ReciterItemBinding

class CalculationMethodSelectionAdapter(private val calculationMethodParams: CalculationMethodParams) :
    ListAdapter<CalculationMethodConfirmationItem, CalculationMethodSelectionAdapter.ViewHolder>(
        FormatDiffer
    ) {

    class ViewHolder(
        private val params: CalculationMethodParams,
        private val binding: ReciterItemBinding,
        view: View,
    ) :
        RecyclerView.ViewHolder(view) {

        /**
         * The click lambdas capture the position given at bind time and report it unchanged.
         */
        fun bindItem(confirmationItem: CalculationMethodConfirmationItem, position: Int) {
            val model = confirmationItem.calcMethod

            val backgroundColorfulTitleColorBoldInt =
                params.colorModel.backgroundColorfulTitleColorBoldInt
            binding.tvReciterItem.setTextColor(backgroundColorfulTitleColorBoldInt)
            CompoundButtonCompat.setButtonTintList(
                binding.radio,
                ColorStateList.valueOf(backgroundColorfulTitleColorBoldInt)
            )
            // Example: title "A" with calcMethod "B" displays "A (B)".
            binding.tvReciterItem.text = "${model.title} (${model.calcMethod})"
            binding.tvReciterItem.typeface = Typeface.createFromAsset(
                itemView.context.assets,
                "fonts/Roboto_Light.ttf"
            )
            // The checked state always follows the item, so a recycled row does not keep another
            // item's check.
            binding.radio.isChecked = confirmationItem.isChecked

            // Both handlers set the radio checked before reporting, so the listener always
            // receives true and a tap never unchecks a row.
            itemView.setOnClickListener {
                binding.radio.isChecked = true
                params
                    .clickListener
                    .click(position, binding.radio.isChecked, confirmationItem)
            }
            binding.radio.setOnClickListener {
                binding.radio.isChecked = true
                params
                    .clickListener
                    .click(position, binding.radio.isChecked, confirmationItem)
            }
        }
    }

    /**
     * Inflates with the params context, and attachToRoot is false because RecyclerView attaches
     * the row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ReciterItemBinding.inflate(
            LayoutInflater.from(calculationMethodParams.context),
            parent, false
        )
        return ViewHolder(calculationMethodParams, binding, binding.root)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val listItem = getItem(position)
        holder.bindItem(listItem, position)
    }

    /**
     * areItemsTheSame relies on the item type's equals, while areContentsTheSame, consulted only
     * for pairs judged the same item, compares just calcMethod.
     */
    object FormatDiffer : DiffUtil.ItemCallback<CalculationMethodConfirmationItem>() {

        override fun areItemsTheSame(
            oldItem: CalculationMethodConfirmationItem,
            newItem: CalculationMethodConfirmationItem,
        ): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(
            oldItem: CalculationMethodConfirmationItem,
            newItem: CalculationMethodConfirmationItem,
        ): Boolean {
            return oldItem.calcMethod == newItem.calcMethod
        }
    }
}
