/*
 * Shows the page at Constants.WEBURL in a JavaScript-enabled WebView under a themed toolbar, with
 * a back arrow and a banner ad. onCreate shows a progress layout and hides the WebView until the
 * page finishes loading, then swaps the two. Colours come from a lazily built colour model that
 * reads the activity reference, so that reference must be set before anything touches the theme.
 */
package com.melvirex

import android.app.Activity
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Build
import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout
import android.widget.ProgressBar

import androidx.appcompat.widget.Toolbar

import com.melvolio.R
import com.melvolio.core_module.theme.ColorUtils
import com.melvolio.core_module.theme.DrawableUtils
import com.melvolio.core_module.theme.StatusNavigation
import com.utils.BanglaTextView
import com.utils.Constants
import com.utils.Utils
import com.dorrovia.utils.swipe.SwipeBackActivity

class PushNotificationActivity : SwipeBackActivity() {
    private lateinit var activity : Activity
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_push_notification)

        activity = this@PushNotificationActivity

        setSupportActionBar(findViewById(R.id.app_bar))
        supportActionBar?.let {
            it.setDisplayShowTitleEnabled(false)
            it.setDisplayHomeAsUpEnabled(true)
            it.setDisplayShowHomeEnabled(true)
            // The arrow helper may return null; the default up indicator is then kept.
            drawableUtils.getToolbarLeftArrow(activity,colorModel)?.let {
                resId -> it.setHomeAsUpIndicator(resId)
            }
        }

        findViewById<Toolbar>(R.id.app_bar).setNavigationOnClickListener {
            onBackPressed()
        }

        // The progress layout stays visible until onPageFinished hides it.
        findViewById<LinearLayout>(R.id.progressLayout).visibility = View.VISIBLE//show

        supportActionBar?.let {
            it.setDisplayShowTitleEnabled(false)
            it.setDisplayShowHomeEnabled(true)
        }
        Utils.setMyBanglaText(activity, findViewById(R.id.tvTitle), resources.getString(R.string.app_name_localized))
        // The page is hidden while it loads so the progress layout shows instead of a blank or
        // half-drawn page.
        findViewById<WebView>(R.id.webView).visibility = View.GONE
        findViewById<WebView>(R.id.webView).webChromeClient = WebChromeClient()
        findViewById<WebView>(R.id.webView).settings.javaScriptEnabled = true
        findViewById<WebView>(R.id.webView).loadUrl(Constants.WEBURL)
        findViewById<WebView>(R.id.webView).webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                // Runs when the page finishes loading and swaps which view is visible.
                findViewById<WebView>(R.id.webView).visibility = View.VISIBLE//show
                findViewById<LinearLayout>(R.id.progressLayout).visibility = View.GONE//hide
            }

            // On API 23 and later, the request's error code, description and URL are passed to the
            // four-argument overload; on older versions nothing else happens here.
            override fun onReceivedError(view: WebView, req: WebResourceRequest, rerr: WebResourceError) {
                // Redirect to deprecated method, so you can use it in all SDK versions
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    onReceivedError(view, rerr.errorCode, rerr.description.toString(), req.url.toString());
                }
            }
        }
        loadTheme()
        Utils.showBannerAd(activity)
    }

    private val colorUtils by lazy {
        ColorUtils()
    }

    private val colorModel by lazy {
        // Throws if initColorModel returns null, which would stop onCreate at its first theme
        // access.
        colorUtils.initColorModel(activity)!!
    }

    private val drawableUtils by lazy {
        DrawableUtils()
    }

    private fun loadTheme() {
        val statusNavigation = StatusNavigation(activity)
        statusNavigation.setStatusNavigationColor(null, null)
        val backgroundColor = colorModel.backgroundColorInt
        val toolbarColor = colorModel.toolbarColorInt
        val toolbarTitleColor = colorModel.toolbarTitleColorInt
        colorModel.backgroundTitleColorInt
        val backgroundColorfulTitleColor = colorModel.backgroundColorfulTitleColorInt
        findViewById<LinearLayout>(R.id.layoutMain).setBackgroundColor(backgroundColor)
        findViewById<Toolbar>(R.id.app_bar).setBackgroundColor(toolbarColor)
        findViewById<BanglaTextView>(R.id.tvTitle).setTextColor(toolbarTitleColor)
        // The MULTIPLY filter tints the indeterminate spinner with the colourful-title colour.
        findViewById<ProgressBar>(R.id.progressBar).indeterminateDrawable.setColorFilter(PorterDuffColorFilter(backgroundColorfulTitleColor, PorterDuff.Mode.MULTIPLY));
    }
}
