/*
 * Hosts a themed WebView that loads a topic-wise verse page whose URL carries the current theme
 * name. onViewCreated runs theming first and then the load. Theming reads colorModel, built lazily
 * from the host activity, to color the layout, the bars and the WebView, and forces dark rendering
 * on dark backgrounds. The load shows both bars, sets the WebView settings and starts the URL,
 * then installs SubjectiveWebViewClient and SubjectiveWebChromeClient, which drive the seek bar
 * and call back onFinished to hide the bars.
 */
package com.dorrovia.tos.quran.new_design

import android.app.Activity
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import androidx.fragment.app.Fragment
import androidx.webkit.WebSettingsCompat
import androidx.webkit.WebViewFeature
import com.melvolio.core_module.getThemeName
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.core_module.theme.ColorUtils
import com.melvolio.quranproject.databinding.FragmentSubjectiveWebviewBinding

class SubjectiveWebViewFragment: Fragment() {

    private val hostActivity: Activity by lazy { this.requireActivity() }
    /**
     * The theme name is read once, on first use, so a theme change after the load does not alter
     * this instance's URL.
     */
    private val webUrl: String by lazy { "https://others.quranportal.example/topic-wise-ayat?theme=" + hostActivity.getThemeName() }

    private val colorUtils: ColorUtils by lazy { ColorUtils() }
    /**
     * The !! makes the first access throw a NullPointerException if initColorModel returns null;
     * requireActivity also throws if the fragment is detached.
     */
    private val colorModel: ColorModel by lazy { colorUtils.initColorModel(hostActivity)!! }

    private lateinit var binding: FragmentSubjectiveWebviewBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentSubjectiveWebviewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        onCreate()
    }

    private fun onCreate() {
        /** Theme **/
        loadTheme(binding)

        /** WebView **/
        loadWebview()

    }

    /** Theme **/
    private fun loadTheme(binding: FragmentSubjectiveWebviewBinding) {
        /** Default Theme **/
        colorModel // Calling for default color

        /** Themed Layouts **/
        binding.layoutMain.setBackgroundColor(colorModel.backgroundColorInt)

        /** Themed Progress Bar **/
        binding.progressBar.indeterminateDrawable.colorFilter = PorterDuffColorFilter(colorModel.backgroundColorfulTitleColorInt, PorterDuff.Mode.MULTIPLY)
        // SRC_ATOP paints the title color over the drawable's visible pixels and keeps its shape;
        // the same filter goes on the seek bar's indeterminate, progress and thumb drawables.
        binding.seekBar.indeterminateDrawable.colorFilter = PorterDuffColorFilter(colorModel.backgroundColorfulTitleColorInt, PorterDuff.Mode.SRC_ATOP)
        binding.seekBar.progressDrawable.colorFilter = PorterDuffColorFilter(colorModel.backgroundColorfulTitleColorInt, PorterDuff.Mode.SRC_ATOP)
        binding.seekBar.thumb.colorFilter = PorterDuffColorFilter(colorModel.backgroundColorfulTitleColorInt, PorterDuff.Mode.SRC_ATOP)

        /** Web View Background **/
        binding.webView.setBackgroundColor(colorModel.backgroundColorInt)

        /** Dark Mode for WebView **/
        if (isDarkTheme()) {
            // setForceDark is called only when the WebView implementation reports the feature,
            // since the androidx call throws otherwise.
            if (WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK)) {
                WebSettingsCompat.setForceDark(binding.webView.settings, WebSettingsCompat.FORCE_DARK_ON)
            }
        }
    }

    /** WebView **/
    private fun loadWebview() {
        binding.webView.visibility = View.VISIBLE
        
        val webView = binding.webView
        binding.progressBar.visibility = View.VISIBLE
        binding.seekBar.visibility = View.VISIBLE

        /** Chrome Client **/
        webView.webChromeClient = WebChromeClient()
        
        /** Settings **/
        val settings = webView.settings
        settings.domStorageEnabled = true
        settings.saveFormData = true
        settings.allowContentAccess = true

        // File access and both file-URL cross-access flags are turned off, while content provider
        // access stays enabled.
        settings.allowFileAccess = false
        settings.allowFileAccessFromFileURLs = false
        settings.allowUniversalAccessFromFileURLs = false

        settings.setSupportZoom(true)
        settings.javaScriptEnabled = true

        /** Cache **/
        webView.clearCache(true)

        /** Web URL **/
        webView.loadUrl(webUrl)
        
        // These lines replace the plain WebChromeClient set earlier. From here on,
        // SubjectiveWebViewClient resets and shows the bars on each page start, and
        // SubjectiveWebChromeClient updates the seek bar.
        webView.webViewClient = webViewClient(binding)
        webView.webChromeClient = webChromeClient(binding)
    }

    private fun webViewClient(binding: FragmentSubjectiveWebviewBinding): SubjectiveWebViewClient {
        return SubjectiveWebViewClient(binding, this)
    }

    /**
     * Called from SubjectiveWebViewClient.onPageFinished. It hides the bars just as the chrome
     * client does at progress 100, so either path is enough.
     */
    internal fun onFinished() {
        binding.progressBar.visibility = View.GONE
        binding.seekBar.visibility = View.GONE
        binding.webView.visibility = View.VISIBLE
    }

    private fun webChromeClient(binding: FragmentSubjectiveWebviewBinding): WebChromeClient {
        return SubjectiveWebChromeClient(binding)
    }

    /** Theme Checker **/
    private fun isLightTheme(): Boolean {
        return colorUtils.willBeLight(colorModel.backgroundColorInt)
    }

    /**
     * Dark means willBeLight rejects the background color; loadTheme uses this to decide on forced
     * dark rendering.
     */
    private fun isDarkTheme(): Boolean {
        return !isLightTheme()
    }
}
