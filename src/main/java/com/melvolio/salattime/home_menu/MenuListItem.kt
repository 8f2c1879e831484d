package com.melvolio.salattime.home_menu

// A sealed class to represent either a header or a grid of items
sealed class MenuListItem {
    /**
     * Equality covers the whole category, including its menus list.
     */
    data class Header(val category: MenuCategory) : MenuListItem()
    /**
     * Identity rests on the first item, so order matters.
     */
    data class Grid(val menuItems: List<MenuItem>) : MenuListItem()
}
