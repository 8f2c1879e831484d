package com.melvolio.core_module

import android.view.View
import android.view.ViewGroup
import com.melvolio.core_module.important_classes.PaddingMargin

/** Sets all four paddings, in px. */
fun View.setViewPadding(paddingMargin: PaddingMargin) {
    setPadding(paddingMargin.left, paddingMargin.top, paddingMargin.right, paddingMargin.bottom)
}

/** Sets the given paddings, in px; a side not named keeps its padding. */
fun View.setViewPadding(
    left: Int = paddingLeft,
    top: Int = paddingTop,
    right: Int = paddingRight,
    bottom: Int = paddingBottom
) {
    setPadding(left, top, right, bottom)
}

/** Sets all four margins, in px; does nothing for a view whose layout params have no margins. */
fun View.setViewMargins(paddingMargin: PaddingMargin) {
    val lp = layoutParams as? ViewGroup.MarginLayoutParams ?: return
    lp.setMargins(paddingMargin.left, paddingMargin.top, paddingMargin.right, paddingMargin.bottom)
    layoutParams = lp
}

/** The same margin, in px, on every side. */
fun View.setViewMargins(margin: Int) = setViewMargins(PaddingMargin.all(margin))

/** Sets the view's width and height, in px. */
fun View.setWidthHeight(width: Int, height: Int) {
    val lp = layoutParams ?: ViewGroup.LayoutParams(width, height)
    lp.width = width
    lp.height = height
    layoutParams = lp
}
