package com.melvolio.core_module.module

import android.graphics.Color
import android.os.Build
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.core.graphics.toColorInt
import com.melvolio.core_module.AppConfig
import com.melvolio.core_module.databinding.ActivityResourceSplashBinding
import com.melvolio.core_module.getMiddleColor
import com.melvolio.core_module.isFromAPI
import com.melvolio.core_module.setStyle
import com.melvolio.core_module.setStyleWithCurveProgress
import com.melvolio.core_module.theme.DrawableUtils

class ResourceSplash(
    private val activity: AppCompatActivity
) {
    /**
     * Inflation is deferred until the splash is actually needed, so builds that skip it never
     * inflate the layout.
     */
    private val binding by lazy { ActivityResourceSplashBinding.inflate(activity.layoutInflater) }
    private val drawableUtils: DrawableUtils by lazy { DrawableUtils() }

    /**
     * Sets up and manages the resource module for the application.
     *
     * This function checks if the app's configuration supports resource module downloads and,
     * if so, initiates the download and installation process. It provides callbacks to update
     * the progress bar and status text, and calls a final callback when the module is ready.
     *
     * @param resourceModuleName The name of the resource module to be downloaded.
     * @param onResourceReady A lambda to be executed when the module is successfully installed and ready for use.
     */
    fun setupResourceModule(
        resourceModuleName: String,
        onResourceReady: () -> Unit,
    ) {
        // These builds return without showing the splash or requesting an install, so the module
        // is assumed present.
        if (with(AppConfig) { activity.isSemiPlayStoreBuild || activity.isOtherStoreBuild }) {
            onResourceReady() // No splash needed
        } else {
            // The splash replaces the activity content; the caller must set its own layout again
            // in onResourceReady.
            activity.setContentView(binding.root)
            showHideProgress(binding, true)
            // The bar stays hidden until the first progress value, so only the status text shows
            // while pending or offline.
            binding.seekBar.setVisibility(View.GONE)
            stylingSeekbar(binding.seekBar)
            // With the default UI off, this screen's status text is the only place messages
            // appear, and no toast or Snackbar is shown.
            val willShowDefaultProgress = false

            activity.moduleSetup(
                resourceModuleName,
                willShowDefaultDownloadProgress = willShowDefaultProgress,
                onMessageChanged = { binding.statusText.text = it },
                onProgressUpdated = { progress ->
                    val willEnableCurveView = progress >= 5
                    val seekBar = binding.seekBar!!
                    seekBar.setVisibility(View.VISIBLE)
                    updateSeekbarDesign(seekBar, willEnableCurveView)
                    if (isFromAPI(Build.VERSION_CODES.N)) seekBar.setProgress(progress, true)
                    else seekBar.setProgress(progress)
                },
                onModuleInstalled = {
                    showHideProgress(binding, false)
                    onResourceReady()
                }
            )
        }
    }

    /**
     * Hides the whole splash root, not just the bar, once the module is ready.
     */
    private fun showHideProgress(binding: ActivityResourceSplashBinding, isProgressing: Boolean) {
        binding.root.setVisibility(if (isProgressing) View.VISIBLE else View.GONE)
    }

    private fun stylingSeekbar(seekbar: AppCompatSeekBar) {
        // setMin needs API 26; older versions already start at 0, so the range is 0 to 100 and
        // matches the percentage reported.
        if (isFromAPI(Build.VERSION_CODES.O)) seekbar.setMin(0)
        seekbar.setMax(100)
        updateSeekbarDesign(seekbar, false)
        // Removing the thumb and disabling input turns the seek bar into a display-only progress
        // bar; alpha 1 overrides the dimmed disabled look.
        seekbar.setThumb(null)
        seekbar.setBackgroundColor(Color.TRANSPARENT)
        seekbar.isEnabled = false
        seekbar.setAlpha(1.0f)
    }

    /**
     * Both styles use the same colours and 20 dp corners and differ only in the curved progress
     * shape.
     */
    private fun updateSeekbarDesign(seekBar: AppCompatSeekBar, willShowCurveProgress: Boolean = false) {
        if (willShowCurveProgress) {
            setStyleWithCurveProgress(
                seekBar = seekBar,
                progressBackgroundColor = "#E3E5E6".toColorInt(),
                progressColors = intArrayOf(
                    "#07C600".toColorInt(),
                    getMiddleColor("#2C473C".toColorInt(), "#07C600".toColorInt()),
                    "#07C600".toColorInt()
                ),
                cornerRadius = drawableUtils.dpToPx(20f),
                strokeColor = "#395d4f".toColorInt()
            )
        } else {
            setStyle(
                seekBar = seekBar,
                progressBackgroundColor = "#E3E5E6".toColorInt(),
                progressColors = intArrayOf(
                    "#07C600".toColorInt(),
                    getMiddleColor("#2C473C".toColorInt(), "#07C600".toColorInt()),
                    "#07C600".toColorInt()
                ),
                cornerRadius = drawableUtils.dpToPx(20f),
                strokeColor = "#395d4f".toColorInt()
            )
        }
    }
}
