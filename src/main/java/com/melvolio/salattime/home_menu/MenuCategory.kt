/*
 * Holds one home-menu category: its titles, sort order, item list, and light and dark color
 * strings.
 */
package com.melvolio.salattime.home_menu

data class MenuCategory(
    val id: Int,
    val title: String,
    val titleEn: String,
    val key: String,
    val order: Int,
    val menus: List<MenuItem>,
    val colorLight: String,
    val colorDark: String
)
