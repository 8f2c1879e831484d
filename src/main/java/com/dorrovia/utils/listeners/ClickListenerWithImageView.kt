/*
 * Click callback that hands the implementer the AppCompatImageView that was clicked.
 */
package com.dorrovia.utils.listeners

import androidx.appcompat.widget.AppCompatImageView

interface ClickListenerWithImageView {

    fun click(imageView: AppCompatImageView)
}
