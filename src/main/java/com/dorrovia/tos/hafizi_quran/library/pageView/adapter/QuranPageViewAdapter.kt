/*
 * Supplies Quran page views to a ViewPager. Each page is inflated on demand and filled through the
 * callback with its bitmap, ayah bounds and the current night mode. Clicks and highlight events
 * are forwarded back to the callback. Views that exist right now are kept by pager position, so
 * highlight, bookmark and clear calls only reach built pages and do nothing for any other
 * position. Dark mode and the touch lock live in the adapter and are read when a page is built or
 * when the listener is asked.
 */
package com.dorrovia.tos.hafizi_quran.library.pageView.adapter

import android.content.Context
import android.graphics.Bitmap
import android.graphics.PointF
import android.graphics.RectF
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.dorrovia.tos.hafizi_quran.library.pageView.model.AyahBounds
import com.dorrovia.tos.hafizi_quran.library.pageView.model.AyahInfo
import com.dorrovia.tos.hafizi_quran.library.pageView.model.OnHighlightedListener
import com.dorrovia.tos.hafizi_quran.library.pageView.view.ClickHighlightPageView
import com.dorrovia.tos.hafizi_quran.library.pageView.view.PageView
import com.melvolio.quranproject.R
import kotlin.math.absoluteValue

private const val TAG = "QuranPageViewAdapter"

internal class QuranPageViewAdapter(
        context: Context,
        private val callback: QuranPageViewCallback
) : PagerAdapter() {

    interface QuranPageViewCallback {
        fun onPageClickedListener(view: View)
        fun getImage(position: Int): Bitmap?
        fun getTotalPageCount(): Int
        fun getAyahBounds(pageNo: Int): List<AyahBounds>
        fun onHighlighted(ayahInfo: AyahInfo, position: PointF, topBounds: RectF)
        fun onHighlightClear()
    }

    private val layoutInflater: LayoutInflater = LayoutInflater.from(context)
    /**
     * Keyed by pager position; entries are added in instantiateItem and removed in destroyItem.
     */
    private val pageViews = HashMap<Int, PageView>()
    private var isDarkMode = false
    private var isTouchLocked = false

    /**
     * instantiateItem returns the inflated root view itself, so the view serves as its own key
     * object.
     */
    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view == obj
    }

    override fun getCount(): Int {
        return callback.getTotalPageCount()
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
        // Dropping the entry stops later highlight or bookmark calls from touching a view that the
        // pager has discarded.
        pageViews.remove(position);
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view = layoutInflater.inflate(R.layout.q_item_pager_image, container, false)
        val pageView = view.findViewById<ClickHighlightPageView>(R.id.image)
        pageView.setOnClickListener {
            callback.onPageClickedListener(it)
        }
        pageView.setImageBitmap(callback.getImage(position))
        pageView.setNightMode(isDarkMode)
        // Bounds are looked up by |total - position|, so with 604 pages position 0 asks for page
        // 604 and position 603 asks for page 1, while the image uses the position unchanged.
        pageView.setAyahBounds(callback.getAyahBounds((callback.getTotalPageCount() - position).absoluteValue))
        pageView.onHighlightedListener = (object : OnHighlightedListener {
            override fun onHighlight(ayahInfo: AyahInfo, touchedAt: PointF, topBounds: RectF) {
                callback.onHighlighted(ayahInfo, touchedAt, topBounds);
            }

            override fun onHighlightClear() {
                callback.onHighlightClear()
            }

            override fun isHighlightLocked(): Boolean {
                // This is read at query time, so setLockHighlighting also affects pages that were
                // built earlier.
                return isTouchLocked
            }
        })
        pageViews[position] = pageView
        container.addView(view, 0)
        return view
    }

    fun highlightVerse(position: Int , ayahInfo: AyahInfo, ayahBounds: List<AyahBounds>) {
        // The page's ayah bounds are replaced with the given list before the ayah is highlighted.
        pageViews[position]?.setAyahBounds(ayahBounds)
        pageViews[position]?.highlight(ayahInfo)
    }

    fun setBookmarks(position: Int, bookmarks : List<AyahInfo>) {
        pageViews[position]?.setBookmarks(bookmarks)
    }

    fun clearHighlights(position: Int) {
        pageViews[position]?.unhighlightAll()
    }

    fun setDarkMode(isDark: Boolean) {
        isDarkMode = isDark
        // Pages already built are updated here; pages built later read isDarkMode when instantiated.
        pageViews.values.forEach { (it as? ClickHighlightPageView)?.setNightMode(isDark) }
        notifyDataSetChanged()
    }

    fun setLockHighlighting(lock: Boolean) {
            isTouchLocked = lock
    }

    fun setHighlighterColor(color: Int) {
        // This assigns a property on PageView itself rather than on one page, so the colour is
        // shared by every page view.
        PageView.highlighterColor = color
    }
}
