/*
 * Shows a splash that, on Play Store builds, downloads the named Play asset pack and reports its
 * progress before flagging readiness. Other builds flag readiness at once and never set the
 * layout. onCreate registers a state listener filtered by pack name, then requests the fetch. Each
 * status update becomes a status text, and DOWNLOADING goes through updateProgress, which computes
 * a percentage, formats megabytes and restyles the seek bar. COMPLETED hides the view, unregisters
 * the listener and sets assetsReady to true for its observers.
 */
package com.melvolio.core_module.module

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.core.graphics.toColorInt
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.android.play.core.assetpacks.AssetPackManager
import com.google.android.play.core.assetpacks.AssetPackManagerFactory
import com.google.android.play.core.assetpacks.AssetPackState
import com.google.android.play.core.assetpacks.AssetPackStateUpdateListener
import com.google.android.play.core.assetpacks.model.AssetPackStatus
import com.melvolio.core_module.AppConfig
import com.melvolio.core_module.databinding.ActivityResourceSplashBinding
import com.melvolio.core_module.theme.DrawableUtils
import com.melvolio.core_module.isFromAPI
import com.melvolio.core_module.getMiddleColor
import com.melvolio.core_module.setStyle
import com.melvolio.core_module.setStyleWithCurveProgress
import java.text.DecimalFormat

/**
 * The pack name both filters listener updates and is the only pack requested in the fetch, so
 * subclasses choose the pack by passing it here.
 */
open class AssetSplash(private val assetPackName: String) : AppCompatActivity() {

	private val binding: ActivityResourceSplashBinding by lazy { ActivityResourceSplashBinding.inflate(layoutInflater) }
	/**
	 * Only onAssetsReady writes this, and it only writes true, so observers get no value until the
	 * pack is ready or the download is skipped.
	 */
	private val _assetsReady = MutableLiveData<Boolean>()

	val assetsReady: LiveData<Boolean>
		get() = _assetsReady

	private var assetPackManager: AssetPackManager? = null
	private var listener: AssetPackStateUpdateListener? = null

	private val drawableUtils: DrawableUtils by lazy { DrawableUtils() }

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		// When isPlayStoreBuild is false, readiness is signalled without inflating the layout or
		// creating an asset pack manager.
		if (!with(AppConfig) { isPlayStoreBuild }) {
			// Skip asset download
			onAssetsReady()
		} else {
			setContentView(binding.root)
			binding.seekBar.visibility = View.GONE
			showHideProgress(binding, true)
			binding.seekBar.let { stylingSeekbar(it) }
			assetPackManager = AssetPackManagerFactory.getInstance(applicationContext)
			// Updates for any other pack are ignored, so one listener can share the manager with
			// other downloads.
			listener = AssetPackStateUpdateListener { state ->
				if (state.name() != assetPackName) return@AssetPackStateUpdateListener

				when (state.status()) {
					AssetPackStatus.PENDING -> {
						binding.seekBar.visibility = View.GONE
						binding.statusText.text = "Preparing download…"

					}

					AssetPackStatus.DOWNLOADING -> {
						updateProgress(binding, state)
					}

					AssetPackStatus.TRANSFERRING -> {
						binding.seekBar.visibility = View.GONE
						binding.statusText.text = "Finalizing installation…"
					}

					// The listener is unregistered before signalling readiness so no later update
					// can change the hidden view.
					AssetPackStatus.COMPLETED -> {
						binding.seekBar.visibility = View.GONE
						showHideProgress(binding, false)
						assetPackManager?.unregisterListener(listener!!)
						onAssetsReady()
					}

					AssetPackStatus.FAILED -> {
						binding.seekBar.visibility = View.GONE
						binding.statusText.text = "Download failed: ${state.errorCode()}"
						Log.e("AssetSplash", "Asset download failed: ${state.errorCode()}")
					}

					AssetPackStatus.CANCELED -> {
						binding.seekBar.visibility = View.GONE
						binding.statusText.text = "Download canceled."
					}

					else -> {
						binding.seekBar.visibility = View.GONE
						binding.statusText.text = "Unknown Error"
					}
				}
			}

			// The listener is registered before the fetch so updates caused by this fetch reach
			// it.
			assetPackManager?.registerListener(listener!!)
			assetPackManager?.fetch(listOf(assetPackName))
				?.addOnSuccessListener {

					Log.d("AssetSplash", "Fetch started for $assetPackName")
				}?.addOnFailureListener { e ->
					Log.e("AssetSplash", "Fetch failed: $e")
				}
		}
	}

	/**
	 * This toggles the whole root layout, so false hides every view on the splash, not only the
	 * bar.
	 */
	private fun showHideProgress(binding: ActivityResourceSplashBinding, isProgressing: Boolean) {
		binding.root.visibility = if (isProgressing) View.VISIBLE else View.GONE
	}

	/**
	 * The range is 0 to 100 to match the percentage from updateProgress. setMin exists only from
	 * API 26, so older devices keep the default minimum of 0.
	 */
	private fun stylingSeekbar(seekBar: AppCompatSeekBar) {
		if (isFromAPI(Build.VERSION_CODES.O)) {
			seekBar.min = 0
		}
		seekBar.max = 100
		updateSeekbarDesign(seekBar)

		// no thumb and a transparent background
		seekBar.thumb = null
		seekBar.setBackgroundColor(Color.TRANSPARENT)

		// disable user drag control
		seekBar.isEnabled = false
		seekBar.alpha = 1f
	}

	private fun updateSeekbarDesign(seekBar: AppCompatSeekBar, willShowCurveProgress: Boolean = false) {
		val progressBackgroundColor = "#E3E5E6".toColorInt()
		val progressColor = "#07C600".toColorInt()
		val backgroundColor = "#395d4f".toColorInt()
		val progressColors = intArrayOf(
			progressColor,
			getMiddleColor("#2C473C".toColorInt(), progressColor),
			progressColor
		)
		// The curved style is chosen only when updateProgress reaches 5 percent. Otherwise the
		// flat style applies with the same colours.
		if (willShowCurveProgress) {
			setStyleWithCurveProgress(
				seekBar = seekBar,
				progressBackgroundColor = progressBackgroundColor,
				progressColors = progressColors,
				cornerRadius = drawableUtils.dpToPx(20f),
				strokeColor = backgroundColor
			)
			return
		}
		setStyle(
			seekBar = seekBar,
			progressBackgroundColor = progressBackgroundColor,
			progressColors = progressColors,
			cornerRadius = drawableUtils.dpToPx(20f),
			strokeColor = backgroundColor
		)
	}

	private fun updateProgress(binding: ActivityResourceSplashBinding, state: AssetPackState) {
		binding.statusText.text = "Downloading…"
		val total = state.totalBytesToDownload()
		val downloaded = state.bytesDownloaded()
		// avoid division by zero
		val percent = ((downloaded.toFloat() * 100f) / (total.coerceAtLeast(1L))).toInt()
		if (total > 0L) {
			try {
				val totalMB = total.toFloat() / (1024f * 1024f)
				val downloadedMB = downloaded.toFloat() / (1024f * 1024f)

				// The pattern shows at most two decimals, so 5.5 MB stays "5.5" and 20 MB becomes
				// "20".
				val df = DecimalFormat("0.##")
				val downloadedStr = df.format(downloadedMB)
				val totalStr = df.format(totalMB)

				binding.statusText.text = "$downloadedStr MB out of $totalStr MB - $percent%"

				binding.seekBar.visibility = View.VISIBLE
				// This restyles the bar on every DOWNLOADING update.
				updateSeekbarDesign(binding.seekBar, percent >= 5)
				// Animated setProgress exists only from API 24.
				if (isFromAPI(Build.VERSION_CODES.N)) {
					binding.seekBar.setProgress(percent, true)
				} else {
					binding.seekBar.progress = percent
				}
			} catch (e: Exception) {
			}
		}
	}


	private fun onAssetsReady() {
		_assetsReady.value = true
	}

	/**
	 * This stops update callbacks once the activity is destroyed.
	 */
	override fun onDestroy() {
		super.onDestroy()
		assetPackManager?.unregisterListener(listener!!)
	}
}
