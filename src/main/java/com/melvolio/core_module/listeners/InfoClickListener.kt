/*
 * Callbacks that pass a row's layout, image and text on both click and setup, so either one can
 * change all three views.
 */
package com.melvolio.core_module.listeners

import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView

interface InfoClickListener{
    fun onClick(parentLL: LinearLayout, imgIV: AppCompatImageView, childTv: TextView)
    fun onInit(parentLL: LinearLayout, childIV: AppCompatImageView, childTv: TextView)
}
