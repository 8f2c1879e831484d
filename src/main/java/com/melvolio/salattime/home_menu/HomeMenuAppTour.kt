package com.melvolio.salattime.home_menu

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.melvolio.R
import com.melvolio.core_module.Utils
import com.melvolio.core_module.app_tour.AppTourModelMini
import com.melvolio.core_module.app_tour.RVParams

/**
 * The home menu's app-tour steps, in menu order: one for each menu item marked willShowAppTour
 * whose tile is laid out in the home menu list. The step's text is the item's title and its
 * localized "<key>_tour" description; the list is scrolled to the item's row before the step.
 */
fun getHomeRecyclerViewAppTourList(activity: Activity): ArrayList<AppTourModelMini> {
    val list = ArrayList<AppTourModelMini>()
    val menuList = findHomeMenuList(activity.window.decorView) ?: return list
    val adapter = menuList.adapter as HomeMenuAdapter
    adapter.currentList.forEachIndexed { row, listItem ->
        if (listItem !is MenuListItem.Grid) return@forEachIndexed
        val grid = menuList.findViewHolderForAdapterPosition(row)?.itemView
            ?.findViewById<RecyclerView>(R.id.rvMenuItems) ?: return@forEachIndexed
        listItem.menuItems.forEachIndexed { index, menuItem ->
            if (!menuItem.willShowAppTour) return@forEachIndexed
            val tile = grid.findViewHolderForAdapterPosition(index)?.itemView ?: return@forEachIndexed
            list.add(
                AppTourModelMini(
                    anchorView = tile,
                    title = menuItem.title,
                    description = Utils.getLocalizationOf(menuItem.key + "_tour"),
                    rvParams = RVParams(menuList, row)
                )
            )
        }
    }
    return list
}

private fun findHomeMenuList(view: View): RecyclerView? {
    if (view is RecyclerView && view.adapter is HomeMenuAdapter) return view
    if (view is ViewGroup) {
        for (i in 0 until view.childCount) findHomeMenuList(view.getChildAt(i))?.let { return it }
    }
    return null
}
