/*
 * Callback whose init and click hooks both receive the same three views: a LinearLayout, an
 * AppCompatImageView and a TextView.
 */
package com.utils.listeners

import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView

interface InfoClickListener {
    fun onInit(relativeLayout: LinearLayout, imageView: AppCompatImageView, textView: TextView)
    fun onClick(relativeLayout: LinearLayout, imageView: AppCompatImageView, textView: TextView)
}
