/*
 * Shows bookmarks as rows with a sura and ayah line and a para and page line, colored from the
 * given ColorModel. submitList replaces the whole list and redraws every row, and tapping a row
 * passes its Bookmark to onItemClick.
 */
package com.dorrovia.tos.hafizi_quran.sz.ui.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.dorrovia.utils.BanglaTextView
import com.dorrovia.utils.Utils
import com.melvolio.core_module.localization.Constants
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.quranproject.databinding.ItemBookmarkBinding

class BookmarkAdapter(private val colorModel: ColorModel,
private val onItemClick: (bookmark: Bookmark) -> Unit) : RecyclerView.Adapter<BookmarkAdapter.BookmarkHolder>() {

    data class Bookmark(
        val para: Int,
        val pageInPara: Int,
        val pageInQuran: Int,
        val sura: Int,
        val ayah: Int,
        val suraName: String,
        val isFullPageHighlighted: Boolean
    )

    /**
     * Empty until submitList is called, so the list starts with zero rows.
     */
    private var bookmarks: List<Bookmark> = emptyList()

    inner class BookmarkHolder(binding: ItemBookmarkBinding) :
        RecyclerView.ViewHolder(binding.root) {

        val rootLayout: LinearLayout = binding.rootLayout

        val suraTextView: BanglaTextView = binding.suraTextView

        val paraTextView: BanglaTextView = binding.paraTextView

        val divider: View = binding.divider

        /**
         * Sura 2 with ayah 5 gives "2. <suraName>, <verse> 5", and the digits are then converted
         * by getLocalizedNumber.
         */
        fun bind(bookmark: Bookmark) {
            val suraText =
                "${bookmark.sura}. ${bookmark.suraName}, ${Constants.localizedString.verse} ${bookmark.ayah}"
            suraTextView.text = Utils.getLocalizedNumber(suraText)

            val paraText =
                "${Constants.localizedString.chapter} ${bookmark.para}, ${Constants.localizedString.pageNumber} ${bookmark.pageInPara}"
            paraTextView.text = Utils.getLocalizedNumber(paraText)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun submitList(list: List<Bookmark>) {
        bookmarks = list
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BookmarkHolder {
        val binding =
            ItemBookmarkBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BookmarkHolder(binding)
    }

    override fun onBindViewHolder(holder: BookmarkHolder, position: Int) {
        val bookmark = bookmarks[position]
        holder.bind(bookmark)

        // Colors are set on every bind, so recycled rows always carry the adapter's color model.
        holder.suraTextView.setTextColor(colorModel.backgroundTitleColorInt)
        holder.paraTextView.setTextColor(colorModel.backgroundTitleColorInt)
        holder.divider.setBackgroundColor(colorModel.backgroundTitleColorLightInt)

        // With three bookmarks, rows 0 and 1 show a divider and row 2 hides it.
        holder.divider.visibility = if (position == bookmarks.lastIndex) View.GONE else View.VISIBLE
        holder.rootLayout.setOnClickListener { onItemClick(bookmark) }
    }

    override fun getItemCount() = bookmarks.size
}
