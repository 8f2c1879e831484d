/*
 * Sets an ImageView's image by trying local sources in order: the PNG under images/home, then
 * under images/zakat in the assets, then a drawable and then a mipmap resource of the same name.
 * Only when all four return null is the PNG loaded through Glide from the colorful-images base
 * URL.
 */
package com.melvolio.alarm.core.util.helper

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.melvolio.core_module.getColorfulImagesBaseUrl
import com.melvolio.core_module.getDrawableFromAsset
import com.melvolio.core_module.getDrawableFromDrawable
import com.melvolio.core_module.getDrawableFromMipmap

fun ImageView.setImageFromAnywhere(imgName: String) {
    val context = this.context

    val imageFileName = "$imgName.png"

    val drawableFromAsset = context.getDrawableFromAsset("images/home/$imageFileName")
        ?: context.getDrawableFromAsset("images/zakat/$imageFileName")
        ?: context.getDrawableFromDrawable(imgName)
        ?: context.getDrawableFromMipmap(imgName)

    if (drawableFromAsset != null) {
        setImageDrawable(drawableFromAsset)
    } else {
        // Glide loads asynchronously into this view, and the URL is the base followed directly by
        // the file name, with no separator added here.
        Glide.with(context)
            .load(getColorfulImagesBaseUrl()+imageFileName)
            .into(this)

    }
}
