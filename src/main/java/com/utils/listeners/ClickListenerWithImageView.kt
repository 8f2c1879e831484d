/*
 * Lambda-friendly callback that receives an AppCompatImageView on click.
 */
package com.utils.listeners

import androidx.appcompat.widget.AppCompatImageView

fun interface ClickListenerWithImageView {
    fun click(imgView:AppCompatImageView)
}
