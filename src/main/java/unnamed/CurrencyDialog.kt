/*
 * Shows a full-screen popup listing currencies read from an asset file, filters the list as the
 * user types and passes the tapped currency to a caller-supplied callback. showCurrencyDialog
 * loads the data, tints the search field from the activity's colour model and gives one mutable
 * list to CurrencyAdapter. The search watcher refills that same list and refreshes the adapter. A
 * tap dismisses the stored popup before the callback runs.
 */
package unnamed

import android.graphics.drawable.ColorDrawable
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.annotations.SerializedName
import com.melvolio.core_module.BaseActivity
import com.melvolio.core_module.databinding.DialogCurrencyListBinding
import com.melvolio.core_module.databinding.ItemCurrencyBinding
import com.melvolio.core_module.setCursorColor

class CurrencyDialog(private val activity: BaseActivity) {

    /**
     * Each call to showCurrencyDialog overwrites this. The click handler dismisses whichever popup
     * is stored here when the tap happens.
     */
    private var popupWindow: PopupWindow? = null

    fun showCurrencyDialog(
        popupPositionView: View? = null,
        onCurrencySelected: (Currency) -> Unit
    ) {
        // Yields an empty list if the asset can't be read or parsed, so the popup then opens with
        // no rows.
        val currencyList = loadCurrenciesFromJson(activity)
        val dialogBinding = DialogCurrencyListBinding.inflate(LayoutInflater.from(activity))
        val editTextSearch = dialogBinding.searchEditText
        val recyclerViewCurrencies = dialogBinding.recyclerView

        val editTextBackground =
            AppCompatResources.getDrawable(activity, android.R.drawable.editbox_background)
        editTextBackground?.setTint(activity.colorModel.backgroundColorSelectedInt)
        editTextSearch.background = editTextBackground

        val drawable = AppCompatResources.getDrawable(activity, android.R.drawable.ic_menu_search)
        drawable?.setTint(activity.colorModel.backgroundColorfulTitleColorInt)
        editTextSearch.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null)
        editTextSearch.setHintTextColor(activity.colorModel.backgroundTitleColorLightInt)
        editTextSearch.setTextColor(activity.colorModel.backgroundTitleColorBoldInt)
        editTextSearch.setCursorColor(
            activity,
            activity.colorModel.backgroundHighlightedTitleColorInt,
            3
        )

        // The adapter keeps a reference to this very list object. The watcher must therefore
        // change its contents in place, because assigning a new list would leave the adapter
        // showing stale rows.
        var currentVisibleList: MutableList<Currency> = currencyList.toMutableList()

        val adapter =
            CurrencyAdapter(
                activity,
                currentVisibleList,
            ) { selectedCurrency ->
                if (popupWindow?.isShowing == true) popupWindow?.dismiss()
                // The popup is dismissed first, so the callback runs after the dialog has closed.
                onCurrencySelected(selectedCurrency)
            }

        recyclerViewCurrencies.layoutManager = LinearLayoutManager(activity)
        recyclerViewCurrencies.adapter = adapter

        editTextSearch.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // An empty query matches every currency, because every string contains the empty
                // string, so clearing the field restores the full list. Code and name are
                // lowercased before matching, but the symbol is compared as stored, so upper-case
                // letters in a symbol never match.
                val query = s.toString().lowercase()
                currentVisibleList.clear()

                currentVisibleList.addAll(
                    currencyList.filter { currency ->
                        currency.code.lowercase().contains(query) ||
                                currency.name.lowercase().contains(query) ||
                                currency.symbol.contains(query)
                    }
                )
                // The whole list is rebound because the filter can change any row.
                adapter.notifyDataSetChanged()
            }
        })

        // The final true makes the popup focusable, so the search field can take keyboard input.
        popupWindow =
            PopupWindow(dialogBinding.root, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true)
        popupWindow?.setBackgroundDrawable(ColorDrawable(activity.colorModel.backgroundColorInt))
        popupWindow?.isOutsideTouchable = true
        // Without an anchor view the activity's decor view is passed, which is attached to the
        // activity's window.
        val anchor = popupPositionView ?: activity.window.decorView
        popupWindow?.showAtLocation(anchor, Gravity.CENTER, 0, 0)
    }

    /**
     * Gson fills these fields by matching JSON keys to field names, except symbolNative, which
     * reads symbol_native.
     */
    data class Currency(
        val symbol: String,
        @SerializedName("symbol_native")
        val symbolNative: String,
        val name: String,
        val code: String,
        val emoji: String,
    )

    /**
     * Displays the list it was given by reference, so the owner's in-place edits show after a
     * notify call.
     */
    class CurrencyAdapter(
        private val activity: BaseActivity,
        private val currencies: List<Currency>,
        private val onItemClick: (Currency) -> Unit,
    ) : RecyclerView.Adapter<CurrencyAdapter.CurrencyViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CurrencyViewHolder {
            val binding =
                ItemCurrencyBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return CurrencyViewHolder(activity, binding)
        }

        override fun onBindViewHolder(holder: CurrencyViewHolder, position: Int) {
            val item = currencies[position]

            holder.bind(item, onItemClick)
        }

        override fun getItemCount(): Int = currencies.size

        class CurrencyViewHolder(
            private val activity: BaseActivity,
            private val binding: ItemCurrencyBinding
        ) :
            RecyclerView.ViewHolder(binding.root) {

            /**
             * Every bind sets text, colours, background and listener again, because a recycled
             * holder keeps whatever its previous row set.
             */
            fun bind(currency: Currency, onItemClick: (Currency) -> Unit) {
                binding.emojiTextView.setText(currency.emoji)
                binding.emojiTextView.setTextColor(activity.colorModel.backgroundTitleColorInt)
                binding.currencyTextView.setText(
                    "${currency.name} (${currency.code})"
                )
                binding.currencyTextView.setTextColor(activity.colorModel.backgroundTitleColorInt)
                binding.root.background = activity.drawableUtils.getAdaptiveRippleDrawable(
                    activity.colorModel.backgroundColorInt,
                    activity.colorModel.backgroundHighlightedTitleColorInt
                )
                // The listener captures this bind's currency, so a tap on a recycled row reports
                // the row now shown.
                itemView.setOnClickListener {
                    onItemClick(currency)
                }
            }
        }
    }
}
