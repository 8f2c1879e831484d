/*
 * Shows bookmarks as rows with a sura-and-verse line and a chapter-and-page line, colored from a
 * ColorModel fixed at construction. submitList swaps in the whole list and redraws every row. Taps
 * and long presses pass the row's Bookmark to the caller's callbacks.
 */
package com.dorrovia.tos.hafizi_quran.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.dorrovia.utils.BanglaTextView
import com.dorrovia.utils.Utils
import com.melvolio.core_module.localization.Constants
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.quranproject.databinding.ItemBookmarkBinding

class BookmarkAdapter(
    private val colorModel: ColorModel,
    private val onItemClick: (Bookmark) -> Unit,
    private val onLongPress: (Bookmark) -> Unit
) : RecyclerView.Adapter<BookmarkAdapter.BookmarkHolder>() {

    /**
     * Only para, pageInPara, sura, ayah and suraName appear in the row; the other fields travel
     * with the bookmark to the callbacks.
     */
    data class Bookmark(
        val para: Int,
        val pageInPara: Int,
        val pageInQuran: Int,
        val sura: Int,
        val ayah: Int,
        val suraName: String,
        val isFullPageHighlighted: Boolean
    )

    private var bookmarks: List<Bookmark> = emptyList()

    inner class BookmarkHolder(binding: ItemBookmarkBinding) : RecyclerView.ViewHolder(binding.root) {
        val paraTextView: BanglaTextView = binding.paraTextView
        val suraTextView: BanglaTextView = binding.suraTextView
        val rootLayout: LinearLayout = binding.rootLayout
        val divider: View = binding.divider

        fun bind(bookmark: Bookmark) {
            // The whole assembled string goes through getLocalizedNumber, so every number in it is
            // converted in one pass.
            suraTextView.text = Utils.getLocalizedNumber("${bookmark.sura}. ${bookmark.suraName}, ${Constants.localizedString.verse} ${bookmark.ayah}")
            paraTextView.text = Utils.getLocalizedNumber(
                "${Constants.localizedString.chapter} ${bookmark.para}, ${Constants.localizedString.pageNumber} ${bookmark.pageInPara}"
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BookmarkHolder {
        val binding = ItemBookmarkBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BookmarkHolder(binding)
    }

    override fun onBindViewHolder(holder: BookmarkHolder, position: Int) {
        val bookmark = bookmarks[position]
        holder.bind(bookmark)

        holder.suraTextView.setTextColor(colorModel.backgroundTitleColorInt)
        holder.paraTextView.setTextColor(colorModel.backgroundTitleColorInt)
        holder.divider.setBackgroundColor(colorModel.backgroundTitleColorLightInt)
        // Hidden only on the last row. Because rows are recycled, visibility is set both ways on
        // every bind.
        holder.divider.visibility = if (position == bookmarks.lastIndex) View.GONE else View.VISIBLE

        holder.rootLayout.setOnClickListener { onItemClick(bookmark) }
        holder.rootLayout.setOnLongClickListener {
            // Returning true consumes the long press so no click follows it.
            onLongPress(bookmark)
            true
        }
    }

    override fun getItemCount(): Int = bookmarks.size

    /**
     * Keeps the given list by reference and redraws every row, with no diffing.
     */
    fun submitList(list: List<Bookmark>) {
        bookmarks = list
        notifyDataSetChanged()
    }
}
