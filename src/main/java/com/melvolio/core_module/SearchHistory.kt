/*
 * Keeps a list of past search queries for one key as Gson JSON in a stored string, and shows them
 * as suggestions in an AutoCompleteTextView or in a SearchView's inner text field. Every read goes
 * back to storage through getSearchHistories, and every change rewrites the whole list through
 * saveSearchHistoriesAtPref, so the history is never cached in memory. setSimpleSearchAdapter
 * builds the SearchHistoryAdapter, keeps it in historyAdapter and attaches a TextWatcher; later
 * filtering and deletes refill that kept adapter. Rows get theme colors only when both colorModel
 * and drawableUtils are given.
 */
package com.melvolio.core_module

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import androidx.appcompat.widget.SearchView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.melvolio.core_module.databinding.ItemSearchHistoryBinding
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.core_module.theme.DrawableUtils

/**
 * keySearchHistory names the stored string, so different keys hold separate histories; maxLimit
 * caps how many queries stay stored.
 */
class SearchHistory(
    private val context: Context,
    private val keySearchHistory: String,
    private val colorModel: ColorModel?,
    private val drawableUtils: DrawableUtils?,
    private val maxLimit: Int = 50
) {

    /**
     * Builds a history without colorModel or drawableUtils, so the adapter rows keep the item
     * layout's own look.
     */
    constructor(
        context: Context,
        keySearchHistory: String,
        maxLimit: Int = 50
    ) : this(context, keySearchHistory, null, null, maxLimit)

   /**
    * Set by setSimpleSearchAdapter; with several bound views it holds the adapter from the last
    * call.
    */
   private var historyAdapter: SearchHistoryAdapter?=null
    /**
     * Times are epoch milliseconds; createdAt stays fixed when a query repeats, while updatedAt
     * moves to the latest save.
     */
    data class SearchHistoryModel(val searchQuery: String, val createdAt: Long, val updatedAt: Long)

    val gson = Gson()

    fun saveSearchHistory(searchQuery: String) {
        /**
         * Blank input and the literal "key_search" are never stored.
         */
        if (searchQuery.isBlank() || searchQuery == "key_search") return

        val currentTime = System.currentTimeMillis()
        val updatedSearchHistories = getSearchHistories()

        /**
         * Matching ignores case, so saving "kotlin" after "Kotlin" replaces the old entry with the
         * new spelling, keeps its createdAt and sets updatedAt to now.
         */
        val existingItemIndex =
            updatedSearchHistories.indexOfFirst { it.searchQuery.equals(searchQuery, ignoreCase = true) }
        if (existingItemIndex >= 0) {
            val existingItem = updatedSearchHistories[existingItemIndex]
            updatedSearchHistories.removeAt(existingItemIndex)
            updatedSearchHistories.add(SearchHistoryModel(searchQuery, existingItem.createdAt, currentTime))
        } else {
            // Create new item
            updatedSearchHistories.add(SearchHistoryModel(searchQuery, currentTime, currentTime))
        }

        /**
         * At most one item is dropped, because each save adds at most one; e.g. with maxLimit 50
         * and 50 stored, a new query makes 51, sorting by updatedAt ascending puts the oldest
         * first, and removing it leaves 50.
         */
        if (updatedSearchHistories.size > maxLimit) {
            updatedSearchHistories.sortBy { it.updatedAt }
            updatedSearchHistories.removeFirstOrNull()
        }

        /**
         * The stored order can be anything, because readers sort through getSearchHistoriesDesc.
         */
        updatedSearchHistories.saveSearchHistoriesAtPref()
    }

    fun getSearchHistoriesDesc(): MutableList<SearchHistoryModel> {
        return getSearchHistories().sortedByDescending { it.updatedAt }.toMutableList()
    }

    /**
     * Null or blank storage gives an empty list; otherwise the TypeToken supplies the generic
     * element type Gson needs to build SearchHistoryModel objects, and malformed JSON makes
     * fromJson throw.
     */
    private fun getSearchHistories(): ArrayList<SearchHistoryModel> {
        val storedHistory = getStringPrefValue(context, keySearchHistory)
        return if (storedHistory.isNullOrBlank()) {
            arrayListOf()
        } else {
            val type = object : TypeToken<ArrayList<SearchHistoryModel>>() {}.type
            gson.fromJson(storedHistory, type)
        }
    }

    /**
     * Looks up the SearchView's inner AutoCompleteTextView by the appcompat id search_src_text;
     * any exception is caught and printed, so the SearchView still works without suggestions.
     */
    fun setSimpleSearchAdapter(searchView: SearchView) {
        try {
            val autoCompleteTextView: SearchView.SearchAutoComplete =
                searchView.findViewById(R.id.search_src_text)
            setSimpleSearchAdapter(autoCompleteTextView, 0)
            // Picking a suggestion writes its text into the field.
            autoCompleteTextView.setOnItemClickListener { parent, _, position, _ ->
                val selectedValue = parent.getItemAtPosition(position).toString()
                autoCompleteTextView.setText(selectedValue)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

     @JvmOverloads
     fun setSimpleSearchAdapter(tv: AutoCompleteTextView, threshold: Int = 1) {
        // On delete, history is reloaded, every entry equal to the row text (ignoring case) is
        // removed, the result is saved, and the list is refiltered against the current text.
        val adapter = searchHistoryAdapter { item ->
            val updatedList = getSearchHistoriesDesc()
            updatedList.removeAll { it.searchQuery.equals(item, ignoreCase = true) }
            updatedList.saveSearchHistoriesAtPref()
            updateSearchHistoryAdapter(tv, updatedList)
        }
         historyAdapter = adapter
        tv.threshold = threshold
        tv.setAdapter(adapter)

        // Add TextWatcher to update adapter based on searchContent
        tv.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                val updatedList = getSearchHistoriesDesc()
                updateSearchHistoryAdapter(tv, updatedList)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
    }

     fun List<SearchHistoryModel>.saveSearchHistoriesAtPref() {
        val updatedValue = gson.toJson(this)
        setPrefValue(context, keySearchHistory, updatedValue)
    }

     /**
      * Keeps queries that contain the current text, ignoring case; e.g. text "ko" with "Kotlin"
      * and "java" stored leaves only "Kotlin", and empty text keeps everything.
      */
     private fun updateSearchHistoryAdapter(tv: AutoCompleteTextView, newList: List<SearchHistoryModel>) {
        val searchContent = tv.text
        val filteredList = newList.map { it.searchQuery }.filter {
            it.contains(searchContent, ignoreCase = true)
        }
        // The null-safe calls make this do nothing when no adapter has been set.
        historyAdapter.run{
            this?.clear()
            this?.addAll(filteredList)
        }

    }

    private fun searchHistoryAdapter(
        onDelete: (String) -> Unit
    ): SearchHistoryAdapter {
        // The first list holds every stored query, newest first, with no filtering.
        return SearchHistoryAdapter(
            context,
            getSearchHistoriesDesc().map { it.searchQuery }.toMutableList(),
            colorModel,
            drawableUtils,
            onDelete
        )
    }

    /**
     * Keeps its own items list and overrides count, lookup, clear, addAll and remove to work on it
     * directly, notifying after each change so the dropdown redraws.
     */
    class SearchHistoryAdapter(
        context: Context,
        private val items: MutableList<String>,
        private val colorModel: ColorModel?,
        private val drawableUtils: DrawableUtils?,
        private val onDelete: (String) -> Unit
    ) : ArrayAdapter<String>(context, 0, items) {

        override fun getCount(): Int = items.size

        override fun getItem(position: Int): String = items[position]

         override fun clear() {
             items.clear()
             notifyDataSetChanged()
         }

         override fun addAll(collection: Collection<String>) {
             this.items.addAll(collection)
             notifyDataSetChanged()
         }

         override fun remove(item: String?) {
             item?.run { items.remove(this) }
             notifyDataSetChanged()
         }

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            val binding: ItemSearchHistoryBinding
            val view: View

            // A new row stores its binding in the view tag, so recycled rows skip inflation.
            if (convertView == null) {
                binding = ItemSearchHistoryBinding.inflate(LayoutInflater.from(context), parent, false)
                view = binding.root
                view.tag = binding
            } else {
                binding = convertView.tag as ItemSearchHistoryBinding
                view = convertView
            }

            val item = items[position]
            binding.tvSearchText.setText(item)

            // The listener is set again on each bind, so it deletes the text the row shows now,
            // not a recycled row's old text.
            binding.ivDelete.setOnClickListener {
                onDelete(item)
            }

            // Theme colors apply only when both drawableUtils and colorModel are non-null;
            // otherwise the row keeps the layout's own styling.
            drawableUtils.run {
                this?.let {utils->
                    colorModel.run {
                        this?.let { theme ->
                            binding.root.run {
                                background = utils.getAdaptiveRippleDrawable(theme.backgroundColorInt, theme.backgroundColorSelectedInt)
                            }
                            binding.tvSearchText.run {
                                setTextColor(theme.backgroundTitleColorLightInt)
                            }

                            binding.ivDelete.run {
                                background = DrawableUtils().getAdaptiveRippleDrawableCircular(backgroundColorInt = theme.backgroundColorInt.withAlpha(.004F), rippleColor = theme.backgroundColorSelectedInt)
                                setImageTintColor(theme.errorColorInt)
                            }

                        }
                    }
                }
            }
            return view
        }
    }
}
