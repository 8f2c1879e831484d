/*
 * Reads the query once in onCreate, runs the search on an IO thread, then fills a list whose rows
 * use an Arabic or a translation layout depending on the result. ArabicSearch.isWithoutHarqat
 * picks the branch: one maps plain-text rows to sura and verse numbers, the other scans every
 * verse's translations. Each result carries the ids the tap handler needs, so the adapter never
 * queries again.
 */
package com.dorrovia.tos.quran

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorrovia.tos.common.Constants
import com.dorrovia.tos.quran.databases.quran.QuranDbAccessor
import com.dorrovia.tos.quran.necessary.multiple_translations.MultipleTranslations
import com.dorrovia.tos.quran.necessary.search.ArabicSearch
import com.dorrovia.utils.helpers.openVersesListOrSuraDetailsActivity
import com.melvolio.core_module.activity_lib.AppCompatActivityLib
import com.melvolio.core_module.search.SearchUtils
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.core_module.theme.ColorUtils
import com.melvolio.quranproject.databinding.QuranLayoutSearchDetailsNewBinding
import com.melvolio.quranproject.databinding.QuranSearchListContainerArBinding
import com.melvolio.quranproject.databinding.QuranSearchListContainerBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Search results over the Quran: the query comes through the shared Constants.KEY_SEARCH field, set
 * by the caller before it starts this screen. Arabic without harakat is looked up in the plain
 * verse text, anything else in the chosen translations. A tap opens the verse.
 */
class SearchDetailsActivity : AppCompatActivityLib() {

    /**
     * Inflated on first access, which is the setContentView call in onCreate; later reads reuse
     * the same views.
     */
    private val binding: QuranLayoutSearchDetailsNewBinding by lazy {
        QuranLayoutSearchDetailsNewBinding.inflate(layoutInflater)
    }

    /**
     * Built on first use in onCreate and shared by every bound row, so row colors follow the theme
     * read at that moment.
     */
    private val colorModel: ColorModel by lazy { ColorUtils().initColorModel(this)!! }

    class SearchResult(
        val suraId: Int,
        val verseId: Int,
        val title: String,
        val text: String,
        val isArabic: Boolean
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.parentLayout.setBackgroundColor(colorModel.backgroundColorInt)
        binding.fabPlay.visibility = View.GONE
        binding.recyclerView.layoutManager = LinearLayoutManager(this)

        /**
         * Trimmed so that surrounding spaces don't block a match; a blank query becomes empty and
         * yields an empty list.
         */
        val searchText = Constants.KEY_SEARCH.trim()
        binding.progressBar.visibility = View.VISIBLE
        /**
         * lifecycleScope ties the search to this activity: if the activity is destroyed first, the
         * coroutine is cancelled and the views are never touched.
         */
        lifecycleScope.launch {
            val results = withContext(Dispatchers.IO) { search(searchText) }
            binding.progressBar.visibility = View.GONE
            binding.recyclerView.adapter = SearchResultAdapter(results, searchText)
        }
    }

    private fun search(searchText: String): List<SearchResult> {
        if (searchText.isEmpty()) return emptyList()
        val quranDbAccessor = QuranDbAccessor(this)
        if (ArabicSearch.isWithoutHarqat(searchText)) {
            // Each row: id, plain text, special chars, "", bookmark, sura id, "", sura name,
            // sura's first verse id, sura id.
            return quranDbAccessor.getArabicSearchedList(searchText).map {
                // The row id minus the sura's first verse id, plus one, is the verse number within
                // the sura: row 15 in a sura that starts at row 10 gives verse 6.
                val verseId = it[0].toInt() - it[8].toInt() + 1
                SearchResult(it[5].toInt(), verseId, "${it[7]} $verseId", it[1], true)
            }
        }
        // Only the verse list of the pair is used. Each verse yields at most one result, taken
        // from its first translation that contains the query ignoring case; verses with no such
        // translation are dropped.
        val verses = MultipleTranslations(this).loadListViewComponents(quranDbAccessor).second
        return verses.mapNotNull { verse ->
            val hit = verse.translationList?.firstOrNull {
                it.content?.contains(searchText, ignoreCase = true) == true
            } ?: return@mapNotNull null
            // content is non-null here because the match above required it; the title pairs the
            // verse's sura name with the translation's verse number.
            SearchResult(hit.suraId, hit.verseId, "${verse.sura_name} ${hit.verseId}", hit.content!!, false)
        }
    }

    private inner class SearchResultAdapter(
        private val results: List<SearchResult>,
        private val searchText: String
    ) : RecyclerView.Adapter<SearchResultAdapter.Holder>() {

        inner class Holder(val root: View, val textView: android.widget.TextView) :
            RecyclerView.ViewHolder(root)

        /**
         * Type 1 picks the Arabic row layout in onCreateViewHolder and 0 picks the translation
         * layout; both layouts expose suggestionView, so one Holder fits both.
         */
        override fun getItemViewType(position: Int): Int = if (results[position].isArabic) 1 else 0

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
            val inflater = LayoutInflater.from(parent.context)
            return if (viewType == 1) {
                val item = QuranSearchListContainerArBinding.inflate(inflater, parent, false)
                Holder(item.root, item.suggestionView)
            } else {
                val item = QuranSearchListContainerBinding.inflate(inflater, parent, false)
                Holder(item.root, item.suggestionView)
            }
        }

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val result = results[position]
            // Title and text go on separate lines and are highlighted together against the trimmed
            // query.
            val text = SpannableStringBuilder(result.title).append("\n").append(result.text)
            holder.textView.setTextColor(colorModel.backgroundTitleColorInt)
            holder.textView.text = SearchUtils.getHighlightedText2(text, searchText)
            holder.root.setOnClickListener {
                openVersesListOrSuraDetailsActivity(result.suraId.toString(), result.verseId.toString())
            }
        }

        override fun getItemCount(): Int = results.size
    }
}
