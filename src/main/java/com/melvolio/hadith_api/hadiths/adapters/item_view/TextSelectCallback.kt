/*
 * An ActionMode callback for text selection that replaces the title with an empty string and adds
 * the donate menu to the selection toolbar. Choosing the donate item starts DonationActivity from
 * the given activity.
 */
package com.melvolio.hadith_api.hadiths.adapters.item_view

import android.app.Activity
import android.content.Intent
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import android.widget.TextView
import com.melvolio.R
import com.melvolio.others.DonationActivity

class TextSelectCallback(private val activity: Activity, private val mTextView: TextView) :
    ActionMode.Callback {

    override fun onActionItemClicked(mode: ActionMode?, item: MenuItem): Boolean {
        if (item.itemId == R.id.donate) {
            activity.startActivity(
                Intent(
                    activity,
                    DonationActivity::class.java
                )
            )
        }
        // Returning false for every item, donate included, reports the click as not handled by
        // this callback.
        return false
    }

    override fun onCreateActionMode(mode: ActionMode, menu: Menu?): Boolean {
        mode.title = ""
        val inflater = mode.menuInflater
        // The donate items are inflated into the menu the system supplies, so they sit next to any
        // default selection actions.
        inflater.inflate(R.menu.menu_donate, menu)
        return true
    }

    /**
     * Always returns true, so the menu is treated as updated on every prepare.
     */
    override fun onPrepareActionMode(mode: ActionMode?, menu: Menu): Boolean =
        true

    override fun onDestroyActionMode(mode: ActionMode?) {

    }
}
