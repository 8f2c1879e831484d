/*
 * Describes one home-menu entry; willShowAppTour is false unless set.
 */
package com.melvolio.salattime.home_menu

data class MenuItem(
    val id: Int,
    val title: String,
    val key: String,
    val order: Int,
    val willShowAppTour: Boolean=false
)
