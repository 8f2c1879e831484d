/*
 * Supplies ViewPager pages, each showing a Quran page image with touch-driven ayah highlighting.
 * Images, ayah bounds and click handling come from a callback the caller provides. instantiateItem
 * inflates a page, wires its listeners and stores its PageView in pageViews by pager position, and
 * destroyItem removes that entry. For this reason highlightVerse, clearHighlights and setBookmarks
 * only affect pages that are currently attached and do nothing for any other position. The touch
 * lock is read live by every page's listener, while dark mode is handed to a page only when that
 * page is instantiated.
 */
package com.dorrovia.tos.hafizi_quran.sz.ui.adapter

import android.content.Context
import android.graphics.Bitmap
import android.graphics.PointF
import android.graphics.RectF
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.viewpager.widget.PagerAdapter

import com.dorrovia.tos.hafizi_quran.sz.library.pageView.model.AyahBounds
import com.dorrovia.tos.hafizi_quran.sz.library.pageView.model.AyahInfo
import com.dorrovia.tos.hafizi_quran.sz.library.pageView.model.OnHighlightedListener
import com.dorrovia.tos.hafizi_quran.sz.library.pageView.view.ClickHighlightPageView
import com.dorrovia.tos.hafizi_quran.sz.library.pageView.view.PageView
import com.melvolio.quranproject.R

class QuranPageViewAdapter(context: Context, private val callback: QuranPageViewCallback) :
    PagerAdapter() {
    private var isDarkMode = false
    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
        // Keeps pageViews matched to the attached pages, so later calls cannot reach a removed
        // view.
        pageViews.remove(position)
    }

    private val pageViews = HashMap<Int, PageView>()
    private val layoutInflater: LayoutInflater
    override fun getCount(): Int {
        return callback.totalPageCount
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val itemView = layoutInflater.inflate(R.layout.q_item_pager_image, container, false)
        val pageView = itemView.findViewById<ClickHighlightPageView>(R.id.image)
        pageView.setOnClickListener { callback.onPageClickedListener(it) }
        // The image is requested by pager position, but bounds are requested by count minus
        // position.
        pageView.setImageBitmap(callback.getImage(position))
        pageView.setNightMode(isDarkMode)
        // With a count of 604, position 0 asks for bounds of page 604 and position 603 asks for
        // page 1.
        pageView.setAyahBounds(callback.getAyahBounds(Math.abs(count - position)))
        pageView.setOnHighlightedListener(object : OnHighlightedListener {
            override fun onHighlight(ayahInfo: AyahInfo, touchedAt: PointF, topBounds: RectF) {
                callback.onHighlighted(ayahInfo, touchedAt, topBounds)
            }

            override fun onHighlightClear() {
                callback.onHighlightClear()
            }

            override fun isHighlightLocked(): Boolean {
                // This is read on every call, so setLockHighlighting also affects pages that are
                // already shown.
                return isTouchLocked
            }
        })
        // Stored by position so highlightVerse, clearHighlights and setBookmarks can reach this
        // page later.
        pageViews[position] = pageView
        container.addView(itemView, 0)
        return itemView
    }

    private var isTouchLocked = false
    fun highlightVerse(position: Int, ayahInfo: AyahInfo, ayahBounds: List<AyahBounds>) {
        // The bounds are replaced first so the highlight is drawn with the new geometry.
        pageViews[position]?.setAyahBounds(ayahBounds)
        pageViews[position]?.highlight(ayahInfo)
    }

    fun clearHighlights(position: Int) {
        pageViews[position]?.unhighlightAll()
    }

    fun setDarkMode(isDark: Boolean) {
        isDarkMode = isDark
        // getItemPosition is not overridden, so pages that already exist keep the mode they were
        // created with until they are instantiated again.
        notifyDataSetChanged()
    }

    fun setLockHighlighting(lock: Boolean) {
        isTouchLocked = lock
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        // instantiateItem returns the item view itself, so a plain equality check matches a view
        // to its object.
        return view == obj
    }

    interface QuranPageViewCallback {
        val totalPageCount: Int
        fun getImage(position: Int): Bitmap?
        fun getAyahBounds(pageNo: Int): List<AyahBounds>?
        fun onPageClickedListener(view: View?)
        fun onHighlighted(ayahInfo: AyahInfo, position: PointF, topBounds: RectF)
        fun onHighlightClear()
    }

    fun setBookmarks(position: Int, bookmarks: List<AyahInfo>) {
        pageViews[position]?.setBookmarks(bookmarks)
    }

    init {
        // Every page inflation in instantiateItem uses this inflater.
        layoutInflater = LayoutInflater.from(context)
    }
}
