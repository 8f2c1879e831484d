/*
 * Shows a themed toolbar over a JavaScript-enabled WebView that loads a map search URL built from
 * two saved floats. The WebView's client shows the progress bar when a page starts and hides it
 * when the page finishes. Back first steps through the WebView's history and leaves the screen
 * only when there is none.
 */
package com.melvolio.nearest_mosque

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import com.melvolio.core_module.localization.Constants.localizedString
import com.melvolio.core_module.theme.ColorUtils
import com.melvolio.core_module.theme.DrawableUtils
import com.melvolio.databinding.ActivityMosqueWebviewBinding
import com.utils.Utils

/**
 * Mosques near the user: the map search for "mosque" around the last saved coordinates ("lat",
 * "lng"), shown in the screen's web view. MosqueHelper opens it where Google Maps may be shown.
 */
class MosqueFinderActivity : AppCompatActivity() {

    /**
     * Set in onCreate before anything reads it; the WebView callbacks and onBackPressed use it
     * afterwards.
     */
    private lateinit var binding: ActivityMosqueWebviewBinding
    /**
     * Built on first use in onCreate; the !! throws if no colour model comes back.
     */
    private val colorModel by lazy { ColorUtils().initColorModel(this)!! }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMosqueWebviewBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(binding.appBar.appBar)
        supportActionBar?.apply {
            // The built-in title is hidden, so tvTitle shows the title instead.
            setDisplayShowTitleEnabled(false)
            setDisplayHomeAsUpEnabled(true)
            // Without an arrow drawable the default up indicator stays.
            DrawableUtils().getToolbarLeftArrow(this@MosqueFinderActivity, colorModel)?.let { setHomeAsUpIndicator(it) }
        }
        binding.appBar.appBar.setBackgroundColor(colorModel.toolbarColorInt)
        binding.appBar.tvTitle.setTextColor(colorModel.toolbarTitleColorInt)
        binding.appBar.tvTitle.text = localizedString.mMosque
        // The sync icon of the shared app bar has no use here.
        binding.appBar.ivSync.visibility = View.GONE
        binding.appBar.appBar.setNavigationOnClickListener { onBackPressedDispatcher.onBackPressed() }

        // WebView starts with JavaScript off, so it must be switched on before loadUrl.
        binding.webView.settings.javaScriptEnabled = true
        // Setting any WebViewClient keeps link navigation inside this WebView instead of handing
        // it to another app.
        binding.webView.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                binding.progressBar.visibility = View.VISIBLE
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                binding.progressBar.visibility = View.GONE
            }
        }
        binding.webView.loadUrl(mosqueSearchUrl())
    }

    fun mosqueSearchUrl(): String {
        // With lat 23.81 and lng 90.41 saved, the URL ends "@23.81,90.41,15z", centred there at
        // zoom 15.
        val lat = Utils.getFloat(this, "lat")
        val lng = Utils.getFloat(this, "lng")
        return "https://www.google.com/maps/search/mosque/@$lat,$lng,15z"
    }

    override fun onBackPressed() {
        if (binding.webView.canGoBack()) binding.webView.goBack() else super.onBackPressed()
    }
}
