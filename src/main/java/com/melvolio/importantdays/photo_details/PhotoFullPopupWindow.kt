/*
 * Shows one image full screen inside the host activity's existing views. The constructor looks up
 * the close button, photo view and loading spinner, styles them, and immediately starts a Glide
 * bitmap load from either a file or a URI. When the bitmap arrives, it may be inverted for dark
 * themes and is placed in the photo view. A blurred 50x50 copy then becomes the container
 * background, and its average colour drives the close button and indicator tints. Zoom stays off
 * and the spinner stays visible until that step finishes, and a failed full-resolution load is
 * retried once with default sizing.
 */
package com.melvolio.importantdays.photo_details

import android.graphics.Bitmap
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.melvolio.R
import com.melvolio.core_module.core.util.color.getAverageColor
import com.melvolio.core_module.core.util.color.getContrastColor
import com.melvolio.core_module.core.util.palette_bitmap.PaletteBitmapUtils
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.core_module.theme.DrawableUtils

import com.melvolio.core_module.withAlpha
import com.melvolio.core_module.ImageUtils
import com.utils.setImageTintColor
import java.io.File

class PhotoFullPopupWindow(
    private val activity: AppCompatActivity,
    private val ibProgressBar: CircularProgressIndicator,
    private val imgPath: String,
    private val isFromFile: Boolean,
    private val willShowActualImage: Boolean,
    private val themeName: String?,
    private val colorModel: ColorModel,
    private val drawableUtils: DrawableUtils,
    private val imageUtils: ImageUtils,
    private val isLightTheme: Boolean
    ) {

    /**
     * These lookups run during construction, so the activity's content view must already be set,
     * otherwise the non-null properties throw.
     */
    private val ivClose: AppCompatImageView = activity.findViewById(R.id.ivClose)
    private val photoView: HackyPhotoView = activity.findViewById(R.id.image)
    private val progressBar: ProgressBar = activity.findViewById(R.id.loadingProgressBar)
    /**
     * The blurred background is applied to the photo view's parent, not to the photo view itself.
     */
    private val parent = photoView.parent as ViewGroup

    init {

        // Only a PhotoViewActivity host is closed; with any other activity the button does
        // nothing.
        ivClose.setOnClickListener {
            if (activity is PhotoViewActivity)
                activity.finishActivityWithoutCrash()
        }

        progressBar.indeterminateDrawable.colorFilter = PorterDuffColorFilter(
            colorModel.backgroundHighlightedTitleColorInt,
            PorterDuff.Mode.MULTIPLY
        )
        photoView.setZoomTransitionDuration(500)
        photoView.minimumScale = 1f
        photoView.maximumScale = 15f
        photoView.mediumScale = 3f
        // Zoom is switched back on in setImage, so the user cannot zoom the view before a bitmap
        // is shown.
        photoView.setZoomable(false)

        progressBar.visibility = View.VISIBLE
        glideImageLoad()
    }

    /**
     * Called first with true; the only call with false comes from onLoadFailed, so at most two
     * loads are attempted.
     */
    private fun glideImageLoad(willShowOriginalImage: Boolean = true) {


        var options = RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)
        // The full-resolution path uses no size cap, no downsampling and 32-bit colour; the
        // fallback skips all three and keeps only disk caching.
        if (willShowOriginalImage) {

            options = options
                .override(Target.SIZE_ORIGINAL)
                .downsample(DownsampleStrategy.NONE)
                .format(DecodeFormat.PREFER_ARGB_8888)
        }

        Glide.with(activity)
            .asBitmap()
            .load(if (isFromFile) File(imgPath) else Uri.parse(imgPath))
            .apply(options)
            .into(object : CustomTarget<Bitmap>() {

                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {

                    var bitmap = resource

                    // Inversion happens when themeName equals "dark" in any letter case or the
                    // background colour is not light; a null themeName leaves the decision to
                    // isLightTheme alone.
                    if (
                        themeName?.equals("dark", ignoreCase = true) == true ||
                        !isLightTheme
                    ) {
                        bitmap = imageUtils.changeBitmap(
                            bitmap,
                            ImageUtils.INVERT
                        )
                    }

                    // With willShowActualImage the untouched bitmap is displayed, but setImage
                    // still receives the possibly inverted one, so in a dark theme the background
                    // colours come from the inverted copy.
                    photoView.setImageBitmap(
                        if (willShowActualImage) resource else bitmap
                    )
                    setImage(bitmap)
                }

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    // A failure of the fallback load triggers nothing further.
                    if (willShowOriginalImage) {
                        glideImageLoad(false)
                    }
                }

                override fun onLoadCleared(placeholder: Drawable?) {
                    progressBar.visibility = View.GONE
                }
            })
    }

    private fun setImage(bitmap: Bitmap) {


        // Scaling to 50x50 first means the blur and colour average work on 2500 pixels whatever
        // the source size; the !! throws if fastBlur returns null.
        val background = PaletteBitmapUtils.fastBlur(
            activity,
            Bitmap.createScaledBitmap(bitmap, 50, 50, true)
        )!!
        parent.background = BitmapDrawable(activity.resources, background)

        val averageColor = getAverageColor(background)

        // The close icon and the swipe indicator both get this same contrast colour against the
        // blurred background.
        val oppositeColor = getContrastColor(averageColor)
        Log.d("PhotoView", "oppositeColor: $oppositeColor")

        ivClose.setImageResource(R.drawable.ic_close)
        ivClose.setImageTintColor(oppositeColor)
        ibProgressBar.setIndicatorColor(oppositeColor)
        // An alpha of 0.004 leaves the button's resting background nearly transparent, while the
        // ripple uses the highlight colour at 40% alpha.
        ivClose.background = drawableUtils.getAdaptiveRippleDrawableCircular(
            backgroundColorInt = averageColor.withAlpha(0.004f),
            rippleColor = colorModel.backgroundHighlightedTitleColorInt.withAlpha(0.40f)
        )
        photoView.setZoomable(true)
        progressBar.visibility = View.GONE
    }
}
