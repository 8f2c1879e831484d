/*
 * Styles a notice card inside a given layout and shows the layout only when notices have been
 * loaded and the notice view picks at least one. loadNoticeAfterLoaded sets the card's color,
 * margins and radius by screen type, then builds a NoticeView and initializes it only when the
 * shared noticesLoadedFromServer flag is true. It finishes by setting visibility from that flag
 * and the view's selectedInfos. applyTopCornersRoundedCard is separate: it rounds only the top two
 * corners through the card's shape model, then applies margins converted from dp.
 */
package com.melvolio.notice.notice_presentation

import android.graphics.Color
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.google.android.material.card.MaterialCardView
import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.ShapeAppearanceModel
import com.melvolio.R
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.core_module.theme.ColorUtils
import com.melvolio.core_module.theme.DrawableUtils
import com.melvolio.notice.NoticeView
import com.melvolio.notice.noticesLoadedFromServer
import com.utils.KotlinUtils.Companion.setMargin
import com.utils.KotlinUtils.Companion.setMargins

fun FragmentActivity.loadNoticeAfterLoaded(
    layoutNoticeView: View,
    screenTypeId: Int,
    logTag: String,
    colorUtils: ColorUtils,
    colorModel: ColorModel,
    drawableUtils: DrawableUtils
) {
    val TAG = "NOTICE_$logTag"
    // The outer layout is cleared so only the card's own background color shows.
    layoutNoticeView.setBackgroundColor(Color.TRANSPARENT)
    val noticeCardView = layoutNoticeView.findViewById<MaterialCardView>(R.id.cvNotice)
    noticeCardView.setCardBackgroundColor(colorModel.backgroundColorInt)
    //Card radius
    val strokeWidthRaw = drawableUtils.dpToPx(15f)
    // Only screenTypeId 6 gets inset margins and rounded corners; the same 15dp value sets the
    // radius and is the fallback horizontal margin.
    if (screenTypeId == 6) {
        // Horizontal margin, falls back to the card radius in px
        val cardPadding = runCatching {resources.getDimensionPixelSize(R.dimen.home_item_card_margin)}
            .getOrElse {strokeWidthRaw.toInt()}
        val verticalMargin = drawableUtils.dpToPx(10)
        val bottomMargin = drawableUtils.dpToPx(8)
        noticeCardView.setMargins(cardPadding, verticalMargin, cardPadding, bottomMargin)
        noticeCardView.radius = strokeWidthRaw.toFloat()
    }
    else {
        // Every other screen type gets a flush, square-cornered card.
        noticeCardView.setMargin(0)
        noticeCardView.radius = 0f
    }
    // The view is built even when the flag is false, but it is only initialized inside the branch
    // below.
    val noticeView = NoticeView(this, screenTypeId)
    Log.d(TAG, "noticesLoadedFromServer: $noticesLoadedFromServer")
    if (noticesLoadedFromServer) {
        noticeView.initNoticeView(
            isFromServer = false, layoutNoticeView = layoutNoticeView,
            colorUtils = colorUtils, colorModel = colorModel,
            drawableUtils = drawableUtils
        )
        Log.d(TAG, "selectedInfos: ${noticeView.selectedInfos.size}")
    }
    // Because && short-circuits, selectedInfos is read only when the flag is true, which is when
    // initNoticeView has already run. The layout is VISIBLE only if that call left at least one
    // selected notice.
    layoutNoticeView.visibility = if (noticesLoadedFromServer && noticeView.selectedInfos.isNotEmpty()) View.VISIBLE
        else View.GONE
}

/**
 * The card must already have MarginLayoutParams, because the cast below throws otherwise.
 */
fun applyTopCornersRoundedCard(
    cardView: MaterialCardView,
    cornerDp: Float,
    bgColor: Int,
    marginHorizontalDp: Float = 0f,
    marginTopDp: Float = 0f,
    marginBottomDp: Float = 0f
) {
    val displayMetrics = cardView.resources.displayMetrics

    // This converts with the card's own display metrics, so 8dp at density 2.0 gives 16f px.
    fun dpToPx(dp: Float): Float {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, displayMetrics)
    }

    val radiusPx = dpToPx(cornerDp)
    // toInt truncates the fraction, so 2.5px becomes a 2px margin.
    val horizontalMarginPx = dpToPx(marginHorizontalDp).toInt()
    val margin_top_px = dpToPx(marginTopDp).toInt()
    val margin_bottom_px = dpToPx(marginBottomDp).toInt()

    // Disable CardView's default radius rendering
    cardView.radius = 0f

    // Apply top-left & top-right corners to ShapeAppearance
    val shapeModel = ShapeAppearanceModel.builder()
        .setTopLeftCorner(CornerFamily.ROUNDED, radiusPx)
        .setTopRightCorner(CornerFamily.ROUNDED, radiusPx)
        .setBottomLeftCorner(CornerFamily.ROUNDED, 0f)
        .setBottomRightCorner(CornerFamily.ROUNDED, 0f)
        .build()

    // The shape model, not the radius property, now draws the corners, leaving the bottom edge
    // square.
    cardView.shapeAppearanceModel = shapeModel
    cardView.setCardBackgroundColor(bgColor)

    // Apply margins (same on left and right)
    val lp = cardView.layoutParams as ViewGroup.MarginLayoutParams
    lp.setMargins(horizontalMarginPx, margin_top_px, horizontalMarginPx, margin_bottom_px)
    // Assigning layoutParams back requests a new layout, so the margins take effect.
    cardView.layoutParams = lp
}
