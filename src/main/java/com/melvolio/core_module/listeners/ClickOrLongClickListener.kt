/*
 * Callbacks for an image tap, a long press, and setting up a row's views.
 */
package com.melvolio.core_module.listeners

import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

interface ClickOrLongClickListener {
    fun onClick(imgIV: ImageView)
    fun onLongClick()
    fun onInit(parentLL: LinearLayout, childIV: ImageView, childTv: TextView)
}
