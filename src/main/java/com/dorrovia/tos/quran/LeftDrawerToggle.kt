/*
 * Closes the left drawer whenever the drawer reports state 2 (DrawerLayout.STATE_SETTLING) while
 * the left drawer is open. All other toggle behaviour is inherited from ActionBarDrawerToggle.
 */
package com.dorrovia.tos.quran

import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.drawerlayout.widget.DrawerLayout

import com.melvolio.quranproject.databinding.QuranVerseslist2Binding

class LeftDrawerToggle(
    private val binding: QuranVerseslist2Binding,
    activity: AppCompatActivity?,
    layout: DrawerLayout?,
    toolbar: Toolbar?,
    openRes: Int,
    closeRes: Int
) : ActionBarDrawerToggle(activity, layout, toolbar, openRes, closeRes) {
    override fun onDrawerStateChanged(newState: Int) {
        // The closeDrawer call can itself start a settle; by then the drawer is no longer reported
        // open, so this branch does not repeat without limit.
        if (newState == 2) {
            if (binding. drawerLayout.isDrawerOpen(binding.leftDrawer)) {
                binding.drawerLayout.closeDrawer(binding.leftDrawer)
            }
        }

    }
}
