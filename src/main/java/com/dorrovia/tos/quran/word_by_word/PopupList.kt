/*
 * Shows a two-choice popup just above an anchor view, colored from a ColorModel, and reports the
 * tapped row's index before closing. The layout is measured before placement so its height can
 * offset the popup upward. Two private helpers walk a ListAdapter, one summing item heights and
 * one keeping the widest item, and both reuse one convert view while the view type stays the same.
 */
package com.dorrovia.tos.quran.word_by_word

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ListAdapter
import android.widget.PopupWindow
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.melvolio.core_module.setGradiantBackground
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.core_module.theme.ColorUtils
import com.melvolio.core_module.theme.DrawableUtils
import com.melvolio.quranproject.R

private const val TAG = "PopupList"

fun showPopup(
    context: Context,
    rootView: ViewGroup,
    anchor: View,
    colorUtils: ColorUtils?,
    colorModel: ColorModel?,
    drawableUtils: DrawableUtils?,
    items: List<String> = ArrayList(),
    onClick: (itemIndex: Int) -> Unit
) {
    // Without a color model nothing is shown and onClick is never called.
    if (colorModel == null) return

    val popup = PopupWindow(context)

    val view = LayoutInflater.from(context)
        .inflate(R.layout.view_word_by_word_popup, rootView, false)

    // Unspecified specs give the content's natural size, and the y offset below reads
    // measuredHeight, which would be 0 if the view were never measured.
    view.measure(
        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
    )

    val cardView: CardView = view.findViewById(R.id.cardView)
    val text1: TextView = view.findViewById(R.id.text1)
    val text2: TextView = view.findViewById(R.id.text2)

    // Indices 0 and 1 are read directly, so items needs at least two entries.
    text1.text = items[0]
    text2.text = items[1]

    text1.setTextColor(colorModel.backgroundTitleColorInt)
    text2.setTextColor(colorModel.backgroundTitleColorInt)


    // Each row reports its fixed index, 0 or 1, and then dismisses the popup.
    text1.setOnClickListener {
        onClick(0)
        popup.dismiss()
    }
    text1.setGradiantBackground(drawableUtils, colorModel)

    text2.setOnClickListener {
        onClick(1)
        popup.dismiss()
    }
    text2.setGradiantBackground(drawableUtils, colorModel)


    view.setBackgroundColor(Color.TRANSPARENT)
    cardView.setCardBackgroundColor(colorModel.backgroundColorInt)

    val location = IntArray(2)
    anchor.getLocationOnScreen(location)


    // Set content view of the popup
    popup.contentView = view
    popup.width = ViewGroup.LayoutParams.WRAP_CONTENT
    popup.height = ViewGroup.LayoutParams.WRAP_CONTENT
    popup.isFocusable = true
    popup.animationStyle = R.style.PauseDialogAnimation

    // Show the popup above the anchor view
    popup.showAtLocation(
        anchor,
        Gravity.START or Gravity.TOP,
        location[0] - anchor.width / 2,
        location[1] - popup.contentView.measuredHeight
    )


}

/**
 * Sums the measured heights of all items, giving 0 for an empty adapter; the convert view is
 * dropped when the view type changes, so getView never gets a view of another type.
 */
private fun measureContentHeight(context: Context, adapter: ListAdapter): Int {
    var height = 0
    val frameLayout = FrameLayout(context)
    val widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
    val heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
    var view: View? = null
    var viewType = 0

    for (i in 0 until adapter.count) {
        if (viewType != adapter.getItemViewType(i)) {
            viewType = adapter.getItemViewType(i)
            view = null
        }
        view = adapter.getView(i, view, frameLayout)
        view.measure(widthMeasureSpec, heightMeasureSpec)
        height += view.measuredHeight
    }

    return height
}


/**
 * Follows the same walk as measureContentHeight but keeps the largest width instead of a sum, so
 * items 80, 120 and 95 wide give 120.
 */
private fun measureContentWidth(context: Context, adapter: ListAdapter): Int {
    var width = 0
    val frameLayout = FrameLayout(context)
    val widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
    val heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
    var view: View? = null
    var viewType = 0

    for (i in 0 until adapter.count) {
        if (viewType != adapter.getItemViewType(i)) {
            viewType = adapter.getItemViewType(i)
            view = null
        }
        view = adapter.getView(i, view, frameLayout)
        view.measure(widthMeasureSpec, heightMeasureSpec)
        val itemWidth = view.measuredWidth

        if (itemWidth > width) {
            width = itemWidth
        }
    }

    return width
}
