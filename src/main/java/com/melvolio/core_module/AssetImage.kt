/*
 * Builds asset paths as root, then name, then extension, and loads drawables from them. The
 * adjusted root is written back into assetRoot, so later calls reuse it.
 */
package com.melvolio.core_module

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageView

class AssetImage(private val activity: Context, private var assetRoot: String, private val extension: String) {

    fun ImageView.setImageFromAsset(imgName: String) {
        // Root "icons" becomes "icons/", so name "star" with extension ".png" gives
        // "icons/star.png"; the extension must carry its own dot.
        assetRoot = if (assetRoot.endsWith("/")) assetRoot else "$assetRoot/"
        assetRoot = assetRoot.replaceWith("//", "/", true)

        this.setImageDrawable(activity.getDrawableFromAsset("$assetRoot$imgName$extension"))
    }

    fun drawableFromAsset(imgName: String): Drawable? {
        assetRoot = if (assetRoot.endsWith("/")) assetRoot else "$assetRoot/"
        assetRoot = assetRoot.replaceWith("//", "/", true)

        return activity.getDrawableFromAsset("$assetRoot$imgName$extension")
    }

    /**
     * Ignores assetRoot and extension and uses the name as given.
     */
    fun drawableFromDrawable(imageName: String): Drawable? {
        return activity.getDrawableFromDrawable(imageName)
    }

}
