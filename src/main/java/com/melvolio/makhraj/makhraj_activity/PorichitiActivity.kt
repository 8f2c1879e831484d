/*
 * Shows a local HTML page from the app's assets in a full-screen WebView, with the root background
 * and system bars themed from the shared color model. onCreate sets the lazily inflated binding as
 * the content view, then loadTheme configures and loads the WebView. Back presses go to
 * afterBackPressed, which steps back through the WebView's page history before finishing the
 * activity.
 */
package com.melvolio.makhraj.makhraj_activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.webkit.WebViewClient

import com.melvolio.core_module.activity_lib.AppCompatActivityLib
import com.melvolio.core_module.fixContentOverlappingIssue
import com.melvolio.core_module.theme.ColorUtils
import com.melvolio.core_module.theme.StatusNavigation
import com.melvolio.core_module.whenBackPressed
import com.melvolio.databinding.MActivityPorichitiBinding

class PorichitiActivity : AppCompatActivityLib() {

    private val colorUtils by lazy { ColorUtils() }
    private val colorModel by lazy { colorUtils.initColorModel(this)!! }
    private val binding by lazy { MActivityPorichitiBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root) // Set the content view to the root of the binding
        loadTheme()
        whenBackPressed { afterBackPressed() }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun loadTheme() {
        val activity = this
        StatusNavigation(activity).setStatusNavigationColor(null, null)
        activity.fixContentOverlappingIssue(colorModel, colorUtils)

        binding.root.setBackgroundColor(colorModel.backgroundColorInt)

        // Setup the WebView using binding
        with(binding.webView.settings) {
            javaScriptEnabled = true
            domStorageEnabled = true
            // Together with useWideViewPort, lets pages use their viewport meta tag and start
            // zoomed out to fit the screen width.
            loadWithOverviewMode = true
            useWideViewPort = true
            builtInZoomControls = false
            displayZoomControls = false
        }

        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // an external browser.
        binding.webView.webViewClient = WebViewClient()
        // Load local HTML file from assets
        binding.webView.loadUrl("file:///android_asset/html_files/maulana_training_center.html")
    }

    private fun afterBackPressed() {
        if (binding.webView.canGoBack()) {
            binding.webView.goBack()
        } else {
            finish()
        }
    }
}
