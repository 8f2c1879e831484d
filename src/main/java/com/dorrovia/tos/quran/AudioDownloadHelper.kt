/*
 * Drives the download indicator in the Quran bottom bar through extension functions on its view
 * binding, so callers need an AudioDownloadHelper in scope. initDownloadHelper swaps the play
 * controls for a tinted indeterminate spinner. updatingProgress moves to the determinate ring.
 * Errors, completion and a tap on the indicator all end in progressEnd, which brings the play
 * controls back.
 */
package com.dorrovia.tos.quran

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.LayerDrawable
import android.view.View
import com.dorrovia.utils.Utils
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.quranproject.databinding.QuranLayoutBottomBarBinding

class AudioDownloadHelper(private val colorModel: ColorModel) {

    fun QuranLayoutBottomBarBinding.initDownloadHelper(cancelDownloadCallback: () -> Unit) {
        colorModel.apply {
            progressLayout.visibility = View.VISIBLE
            layoutPlay.visibility = View.GONE
            // A tap cancels the download: the UI is reset first, then the caller's callback runs.
            progressLayout.setOnClickListener {
                progressEnd()
                cancelDownloadCallback()
            }
            tvProgress.text = Utils.getLocalizedNumber(0)
            tvProgress.setTextColor(backgroundColorfulTitleColorInt)


            circularProgressBar1.indeterminateDrawable.setColorFilter(
                PorterDuffColorFilter(
                    backgroundColorfulTitleColorInt,
                    PorterDuff.Mode.MULTIPLY
                )
            )


            // Layer 0 is tinted as the track and layer 1 as the filled arc; the cast and the index
            // 1 lookup need a LayerDrawable with at least two layers.
            val progressDrawable =
                circularProgressBar2.progressDrawable as LayerDrawable
            val backgroundDrawable = progressDrawable.getDrawable(0)
            val progressDrawableLayer = progressDrawable.getDrawable(1)
            backgroundDrawable.colorFilter =
                PorterDuffColorFilter(
                    backgroundColorSelectedInt,
                    PorterDuff.Mode.SRC_IN
                )
            progressDrawableLayer.colorFilter =
                PorterDuffColorFilter(
                    backgroundColorfulTitleColorInt,
                    PorterDuff.Mode.SRC_IN
                )
            circularProgressBar1.visibility = View.VISIBLE
            circularProgressBar2.visibility = View.GONE
            circularProgressBar2.progress = 0
        }
    }


    /**
     * The first update swaps the spinner for the ring; the same value sets the ring fill and the
     * localized number text.
     */
    fun QuranLayoutBottomBarBinding.updatingProgress(progress: Int) {
        circularProgressBar1.visibility = View.GONE
        circularProgressBar2.visibility = View.VISIBLE
        circularProgressBar2.progress = progress
        tvProgress.text = (Utils.getLocalizedNumber(progress))
    }

    fun QuranLayoutBottomBarBinding.onDownloadError() {
        progressEnd()
    }

    fun QuranLayoutBottomBarBinding.afterCompleteDownload() {
        progressEnd()
    }

    /**
     * Resets the ring to 0 so the next download starts empty; initDownloadHelper resets the text.
     */
    fun QuranLayoutBottomBarBinding.progressEnd() {
        circularProgressBar2.progress = 0
        progressLayout.visibility = View.GONE
        layoutPlay.visibility = View.VISIBLE
    }
}
