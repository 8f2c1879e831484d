package com.melvolio.core_module

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.text.Spanned
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.text.HtmlCompat

/** HTML text as styled text; null reads as empty. */
fun String?.fromHtml(): Spanned = HtmlCompat.fromHtml(this ?: "", HtmlCompat.FROM_HTML_MODE_LEGACY)

/** The Gregorian month names in Bangla, January first (index = Calendar.MONTH). */
fun getBanglaMonths(): Array<String> = arrayOf(
    "জানুয়ারি", "ফেব্রুয়ারি", "মার্চ", "এপ্রিল", "মে", "জুন",
    "জুলাই", "আগস্ট", "সেপ্টেম্বর", "অক্টোবর", "নভেম্বর", "ডিসেম্বর"
)

/** Draws the drawable resource resId into a width x height bitmap; null when it cannot be loaded. */
fun getBitmapFromDrawableRes(context: Context, resId: Int, width: Int, height: Int): Bitmap? {
    val drawable = AppCompatResources.getDrawable(context, resId) ?: return null
    val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)
    drawable.setBounds(0, 0, width, height)
    drawable.draw(canvas)
    return bitmap
}

/** A copy of this bitmap with every opaque pixel painted in color. */
fun Bitmap.tintBitmap(color: Int): Bitmap {
    val result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
    val paint = Paint().apply { colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN) }
    Canvas(result).drawBitmap(this, 0f, 0f, paint)
    return result
}
