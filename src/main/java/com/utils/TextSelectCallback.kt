/*
 * Handles the action mode shown for selected text. It clears the mode's title and accepts the menu
 * as given. Choosing the biniyog item opens BiniyogActivity from the stored activity.
 */
package com.utils

import android.app.Activity
import android.content.Intent
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import android.widget.TextView

import com.melvolio.R
import com.melvolio.biniyog.BiniyogActivity

class TextSelectCallback(
    private val activity: Activity,
    private val mTextView: TextView
) :
    ActionMode.Callback {
    override fun onCreateActionMode(mode: ActionMode, menu: Menu?): Boolean {
        mode.setTitle("")
        return true
    }

    override fun onPrepareActionMode(modee: ActionMode?, menu: Menu): Boolean {
        return true
    }

    override fun onActionItemClicked(modee: ActionMode?, item: MenuItem): Boolean {
        when (item.itemId) {

            R.id.biniyog -> {
                activity.startActivity(Intent(activity,BiniyogActivity::class.java))
            }
        }
        // False reports every click, biniyog included, as not handled by this callback.
        return false
    }

    override fun onDestroyActionMode(mode: ActionMode?) {}


}
