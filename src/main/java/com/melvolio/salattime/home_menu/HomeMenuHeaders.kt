package com.melvolio.salattime.home_menu

import android.graphics.Rect
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.melvolio.R

/** The home menu list's category header row whose title reads title, if it is laid out. */
fun getRecyclerViewHeaderView(recyclerView: RecyclerView, title: String): View? =
    (0 until recyclerView.childCount).map { recyclerView.getChildAt(it) }.firstOrNull {
        it.findViewById<TextView>(R.id.tvHomeCategoryTitle)?.text?.toString() == title
    }

/** The title of the first category header of the home menu list that is wholly on screen. */
fun getHomeCompletelyVisibleHeaderTitle(recyclerView: RecyclerView): String? {
    val rect = Rect()
    for (i in 0 until recyclerView.childCount) {
        val titleView = recyclerView.getChildAt(i).findViewById<TextView>(R.id.tvHomeCategoryTitle) ?: continue
        if (titleView.getGlobalVisibleRect(rect) && rect.height() == titleView.height) {
            return titleView.text?.toString()
        }
    }
    return null
}
