/*
 * Supplies images for HTML text in a TextView by returning an empty drawable at once and filling
 * it in when Glide finishes loading the URL as a bitmap. The drawable starts at 1x1. Once the load
 * finishes it gets the bitmap and a new size, and the TextView's text is reassigned so the layout
 * picks up the new bounds.
 */
package com.utils

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import android.text.Html
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

class URLImageGetter(val textView: TextView) : Html.ImageGetter {
    override fun getDrawable(url: String): Drawable {
        val drawable = PlaceholderDrawable()
        drawable.setBounds(0, 0, 1, 1)
        Glide.with(textView.context)
            .asBitmap()
            .load(url)
            .into(
                object : CustomTarget<Bitmap>() {
                    override fun onLoadCleared(placeholder: Drawable?) {}
                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        // Images narrower than 300 px are scaled up to a width of 300 with the
                        // aspect ratio kept, so 150x100 becomes 300x200; wider images keep their
                        // size.
                        val imageWidth = if (resource.width < 300) 300 else resource.width
                        val imageHeight = (imageWidth * (resource.height.toFloat() / resource.width)).toInt()

                        drawable.bitmap = resource
                        drawable.setBounds(0, 0, imageWidth, imageHeight)
                        // Re-set the text so the image span is redrawn with the loaded bitmap
                        textView.text = textView.text
                    }
                }
            )
        return drawable
    }

    class PlaceholderDrawable : Drawable() {
        private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        var bitmap: Bitmap? = null
        /**
         * Nothing is drawn until a bitmap is set; after that, the bitmap is stretched to fill the
         * bounds.
         */
        override fun draw(canvas: Canvas) {
            bitmap?.let {
                val bitmap = it
                canvas.drawBitmap(bitmap, null, bounds, paint)
            }
        }

        override fun setAlpha(alpha: Int) {
            paint.alpha = alpha
        }

        override fun setColorFilter(colorFilter: ColorFilter?) {
            paint.colorFilter = colorFilter
        }

        override fun getOpacity(): Int {
            return PixelFormat.TRANSLUCENT
        }
    }
}
