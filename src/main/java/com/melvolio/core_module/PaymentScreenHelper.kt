package com.melvolio.core_module

import android.app.Activity
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ScaleXSpan
import android.widget.ImageView
import androidx.annotation.StringRes
import androidx.cardview.widget.CardView
import androidx.core.widget.ImageViewCompat
import com.bumptech.glide.Glide
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.core_module.theme.ColorUtils
import com.melvolio.core_module.toast.CustomToast

/*
 * Small view and context helpers of the masayel, donation, sadaqah and zakat screens.
 */

/** Runs block on the main thread after delayMillis. */
fun runDelayed(block: () -> Unit, delayMillis: Long) {
    Handler(Looper.getMainLooper()).postDelayed(block, delayMillis)
}

/** A theme is dark when its background wants light text on it. */
fun ColorUtils.isDarkTheme(colorModel: ColorModel): Boolean = !willBeLight(colorModel.backgroundColorInt)

/** Tints the image with the inverse of color (each RGB channel flipped), keeping its alpha. */
fun ImageView.setInvertedTint(color: Int) {
    val inverted = Color.argb(Color.alpha(color), 255 - Color.red(color), 255 - Color.green(color), 255 - Color.blue(color))
    ImageViewCompat.setImageTintList(this, ColorStateList.valueOf(inverted))
}

/** A flat card in the given colour. */
fun CardView.styleCardView(backgroundColor: Int) {
    setCardBackgroundColor(backgroundColor)
    cardElevation = 0f
}

/** The text with its letters spread by spacing (a fraction of the normal width, 0.15 = 15% wider). */
fun String.withLetterSpacing(spacing: Float): CharSequence =
    SpannableString(this).apply {
        setSpan(ScaleXSpan(1f + spacing), 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

/**
 * Counts one more opening of the info dialog kept under counterKey and tells whether it has been
 * opened often enough (more than three times) to offer "don't show again".
 */
fun Context.willShowInfoDialog(counterKey: String): Boolean {
    val count = getIntPrefValue(this, counterKey) + 1
    setPrefValue(this, counterKey, count)
    return count > 3
}

/** The text of an asset file, or "" when it cannot be read. */
fun getAssetJson(context: Context, fileName: String): String =
    try {
        context.assets.open(fileName).bufferedReader().use { it.readText() }
    } catch (e: Exception) {
        ""
    }

fun Context.getResString(@StringRes id: Int): String = getString(id)

fun ImageView.setImageFromUrl(url: String) {
    Glide.with(context).load(url).into(this)
}

fun showCustomToast(context: Activity, message: String) {
    CustomToast.showCustomToast(context, message)
}
