/*
 * Bundles the card, container, image and text views of one logo layout so they can be passed
 * around as a single value.
 */
package com.melvolio.biniyog.utils

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView

data class LogoLayoutComponents(
    val cardView: CardView,
    val layout: ViewGroup,
    val imageView: ImageView,
    val textView: TextView,
)
