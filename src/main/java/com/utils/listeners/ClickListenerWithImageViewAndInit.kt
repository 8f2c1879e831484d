/*
 * Callback pairing an onInit hook, which receives a LinearLayout, with an onClick hook that
 * receives image and text views.
 */
package com.utils.listeners

import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView

interface ClickListenerWithImageViewAndInit {
    fun onInit(relativeLayout: LinearLayout)
    fun onClick(imgView: AppCompatImageView, textView: TextView)
}
