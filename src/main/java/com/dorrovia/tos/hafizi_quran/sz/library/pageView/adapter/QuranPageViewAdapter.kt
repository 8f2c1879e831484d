/*
 * Supplies Quran page images to a ViewPager: each position is inflated into a
 * ClickHighlightPageView filled with the bitmap, night mode and ayah bounds taken from the
 * callback. Page clicks, ayah highlights and highlight clears go back out through the callback,
 * and the lock flag is read from the adapter each time it is queried. Views for attached positions
 * are kept in a map, so highlight, bookmark and dark-mode calls reach only pages that currently
 * exist.
 */
package com.dorrovia.tos.hafizi_quran.sz.library.pageView.adapter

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

private const val TAG = "QuranPageViewAdapter"
internal class QuranPageViewAdapter(context: Context,
        private val callback: QuranPageViewCallback) : PagerAdapter() {

    /**
     * Provides page count, images and ayah bounds, and receives page events; the adapter holds no
     * page data of its own.
     */
    interface QuranPageViewCallback {
        /**
         * How many pages
         */
        fun getTotalPageCount(): Int

        /**
         * A page to show
         */
        fun getImage(position: Int): Bitmap

        /**
         * The coordinates of ayahs
         */
        fun getAyahBounds(pageNo: Int): List<AyahBounds>?

        /**
         * When clicked on ayah
         */
        fun onHighlighted(ayahInfo: AyahInfo, position: PointF, topBounds: RectF)
        fun onHighlightClear()

        /**
         * When clicked on page (not on ayahs)
         */
        fun onPageClickedListener(view: View?)
    }

    private val layoutInflater: LayoutInflater = LayoutInflater.from(context)
    /**
     * Attached page views by pager position, added in instantiateItem and removed in destroyItem;
     * calls for any other position do nothing.
     */
    private val pageViews = HashMap<Int, PageView>()
    private var isDarkMode = false
    private var isTouchLocked = false

    override fun getCount(): Int {
        return callback.getTotalPageCount()
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        // instantiateItem returns the inflated root view as the page key, so an equality check is
        // enough.
        return view == `object`
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
        pageViews.remove(position)
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {

        val view: View = layoutInflater.inflate(R.layout.q_item_pager_image, container, false)
        val pageView: ClickHighlightPageView = view.findViewById(R.id.image)

        pageView.setOnClickListener {
            callback.onPageClickedListener(it)
        }
        pageView.setImageBitmap(callback.getImage(position))
        pageView.setNightMode(isDarkMode)
        // Bounds are looked up by total minus position: with 604 pages, position 0 asks for page
        // 604 and position 603 for page 1.
        pageView.setAyahBounds(callback.getAyahBounds(Math.abs(callback.getTotalPageCount() - position)))
        pageView.setOnHighlightedListener(object: OnHighlightedListener{
            override fun onHighlight(ayahInfo: AyahInfo, touchedAt: PointF, topBounds: RectF) {
                callback.onHighlighted(ayahInfo, touchedAt, topBounds)
            }

            override fun onHighlightClear() {
                callback.onHighlightClear()
            }

            override fun isHighlightLocked(): Boolean {
                return isTouchLocked
            }
        })
        pageViews[position] = pageView
        container.addView(view, 0)
        return view
    }

    /**
     * Bounds are replaced before highlight is called, and both calls skip pages that are not
     * currently attached.
     */
    fun highlightVerse(position: Int, ayahInfo: AyahInfo, ayahBounds: List<AyahBounds>) {
        //update ayahs bounds, if the page is shown
        pageViews[position]?.setAyahBounds(ayahBounds)
        pageViews[position]?.highlight(ayahInfo)
    }

    fun setBookmarks(position: Int, bookmarks: List<AyahInfo>) {
        pageViews[position]?.setBookmarks(bookmarks)
    }

    fun clearHighlights(position: Int) {
        pageViews[position]?.unhighlightAll()
    }

    fun setDarkMode(isDark: Boolean) {
        this.isDarkMode = isDark
        // Pages already shown get the new night mode here; pages made from now on read isDarkMode
        // in instantiateItem.
        pageViews.values.forEach { it.setNightMode(isDark) }
        notifyDataSetChanged()
    }

    /**
     * Locks touch-ayah and normal-click
     */
    fun setLockHighlighting(lock: Boolean) {
        // Read through isHighlightLocked on every query, so pages already created see the change
        // without being updated.
        this.isTouchLocked = lock
    }

    fun setHighlighterColor(color: Int) {
        // Set on PageView itself rather than on each stored page.
        PageView.setHighlighterColor(color)
    }

}
