/*
 * Closes the given drawer, suspending until its close animation finishes, so it must be called
 * from a coroutine.
 */
package com.melvolio.dua.presentation.screen.main

import androidx.compose.material3.DrawerState

suspend fun closeDrawer(drawerState: DrawerState) {
    drawerState.close()
}
