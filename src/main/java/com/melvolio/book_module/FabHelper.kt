/*
 * Drives the expandable book-request button on BookListActivity: init shows it, styles it from
 * ColorModel and a localized asset font, routes clicks to activity.onBookRequest and adds a scroll
 * listener to the list. Scrolling with positive dy collapses the button to a tinted add icon,
 * while any other scroll expands it with an image from assets. fabVisibilityGone hides it again.
 */
package com.melvolio.book_module

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.melvolio.book_module.utility.Constants
import com.melvolio.core_module.getDrawableFromAsset
import com.melvolio.core_module.recyclerview.ptrrv.PullToRefreshRecyclerView
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.core_module.theme.DrawableUtils
import com.tuann.floatingactionbuttonexpandable.FloatingActionButtonExpandable

class FabHelper(
    private val activity: BookListActivity,
    private val rv: PullToRefreshRecyclerView,
    private val colorModel: ColorModel
) {
    /**
     * Resolved at construction, so the activity must have set a content view containing
     * fabBookRequest before creating this helper.
     */
    val  fab = activity.findViewById<FloatingActionButtonExpandable>(R.id.fabBookRequest)

    fun init() {

        fab.visibility = View.VISIBLE

        rv.addOnScrollListener(object : PullToRefreshRecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Any dy of zero or less, including a zero-distance callback, falls to the expand
                // branch.
                if (dy > 0) {
                    fab.collapse()
                    fab.setIconActionButton(
                        DrawableUtils().drawable(
                            activity,
                            R.drawable.fab_add,
                            colorModel.toolbarTitleColorInt
                        )!!
                    )
                } else {
                    fab.expand()
                    fab.setIconActionButton(getFabExpandedDrawable())
                }
            }

            override fun onScroll(
                recyclerView: RecyclerView,
                firstVisibleItem: Int,
                visibleItemCount: Int,
                totalItemCount: Int
            ) {

            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {}
        })

        fab.setOnClickListener {
            activity.onBookRequest()
        }
        // Starts expanded with the asset icon, matching the state that a non-positive scroll
        // restores.
        fab.isExpanded = true
        fab.duration = 100
        fab.content = "  কিতাব রিকোয়েষ্ট"
        fab.setIconActionButton(getFabExpandedDrawable())
        fab.textColor = colorModel.toolbarTitleColorInt
        fab.backgroundButtonColor = colorModel.toolbarColorInt

        val customFont: Typeface = Typeface.createFromAsset(
            activity.getAssets(),
            Constants.FONT_LOCALIZED
        )
        fab.typeface = (customFont)
    }

    /**
     * The !! makes a missing asset image throw NullPointerException during init or on an expanding
     * scroll.
     */
    private fun getFabExpandedDrawable(): Drawable = activity.getDrawableFromAsset("images/home/article.png")!!

    fun fabVisibilityGone() {
        fab.visibility = (View.GONE)
    }
}
