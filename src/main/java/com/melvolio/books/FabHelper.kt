/*
 * Drives the expandable floating button on the book list screen. init shows and themes it, sends
 * clicks to activity.onBookRequest, and attaches a scroll listener to the list. That listener
 * collapses the button with an add icon while scrolling down and expands it with the request icon
 * otherwise. The button is looked up at construction, so the activity's layout must already be
 * set. fabVisibilityGone hides it, and each later init call shows it again and attaches one more
 * scroll listener.
 */
package com.melvolio.books

import android.graphics.Typeface
import android.view.View.GONE
import android.view.View.VISIBLE
import androidx.recyclerview.widget.RecyclerView
import com.melvolio.R
import com.melvolio.books.utility.Constants
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.core_module.theme.DrawableUtils
import com.tuann.floatingactionbuttonexpandable.FloatingActionButtonExpandable
import com.utils.recyclerview.ptrrv.PullToRefreshRecyclerView

class FabHelper(
    private val activity: BookListActivity,
    private val rv: PullToRefreshRecyclerView,
    private val colorModel: ColorModel
) {
    /**
     * Resolved once, when FabHelper is constructed, and reused by every method.
     */
    val fab = activity.findViewById<FloatingActionButtonExpandable>(R.id.fabBookRequest)

    fun init() {
        fab.visibility = VISIBLE

        rv.addOnScrollListener(object : PullToRefreshRecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Positive dy means the content moved up. A dy of zero or below takes the expand
                // branch. Each callback builds a fresh tinted drawable, and the !! throws if
                // DrawableUtils returns none.
                if (dy > 0) {
                    fab.collapse()
                    val fabIcon =
                        DrawableUtils().drawable(
                            activity,
                            R.drawable.fab_add,
                            colorModel.toolbarTitleColorInt
                        )!!
                    fab.setIconActionButton(fabIcon)
                } else {
                    fab.expand()
                    val fabIcon =
                        DrawableUtils().drawable(
                            activity,
                            R.drawable.ic_book_request,
                            colorModel.toolbarTitleColorInt
                        )!!
                    fab.setIconActionButton(fabIcon)
                }
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            }

            override fun onScroll(
                recyclerView: RecyclerView,
                firstVisibleItem: Int,
                visibleItemCount: Int,
                totalItemCount: Int
            ) {
            }

        })

        fab.setOnClickListener {
            activity.onBookRequest()
        }

        // Starts expanded with the request icon, the same state the non-positive scroll branch
        // sets.
        fab.isExpanded = true
        fab.duration = 100
        fab.setContent("  কিতাব রিকোয়েস্ট")
        val icon =
            DrawableUtils().drawable(
                activity,
                R.drawable.ic_book_request,
                colorModel.toolbarTitleColorInt
            )!!
        fab.setIconActionButton(icon)
        fab.setTextColor(colorModel.toolbarTitleColorInt)
        fab.setBackgroundButtonColor(colorModel.toolbarColorInt)

        fab.typeface =
            Typeface.createFromAsset(activity.assets, Constants.FONT_LOCALIZED)
    }

    fun fabVisibilityGone() {
        fab.visibility = GONE
    }
}
