/*
 * Callback whose init hook receives a layout, an image and a text view; onClick gets only an
 * ImageView, and onLongClick gets nothing.
 */
package com.utils.listeners

import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

interface ClickOrLongClickListener {
    fun onInit(relativeLayout: LinearLayout, imageView: ImageView, textView: TextView)
    fun onClick(noteWalaView:ImageView)
    fun onLongClick()
}
