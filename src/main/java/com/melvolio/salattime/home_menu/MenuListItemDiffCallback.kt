/*
 * Lets DiffUtil match header and grid rows across list updates, so only rows that changed are
 * rebound.
 */
package com.melvolio.salattime.home_menu

import androidx.recyclerview.widget.DiffUtil

class MenuListItemDiffCallback : DiffUtil.ItemCallback<MenuListItem>() {

    override fun areItemsTheSame(
        oldItem: MenuListItem,
        newItem: MenuListItem
    ): Boolean {
        // A header never matches a grid, and grids match by their first item's id; two empty grids
        // both give null and count as the same row.
        return when {
            // Compare Headers by category id
            oldItem is MenuListItem.Header && newItem is MenuListItem.Header ->
                oldItem.category.id == newItem.category.id

            // Compare Grid items by first menu item's id
            oldItem is MenuListItem.Grid && newItem is MenuListItem.Grid ->
                oldItem.menuItems.firstOrNull()?.id == newItem.menuItems.firstOrNull()?.id

            else -> false
        }
    }

    override fun areContentsTheSame(
        oldItem: MenuListItem,
        newItem: MenuListItem
    ): Boolean {
        // Data-class equality compares every field, including nested lists and colors, so any
        // change causes a rebind.
        return oldItem == newItem
    }
}
