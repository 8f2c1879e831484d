/*
 * Shows a themed home screen with three cards. The audio-class card opens LearnQuranActivity and
 * the proshikkhok porichiti card opens PorichitiActivity. The video-class card opens a playlist in
 * a web view only when a network is available, and otherwise shows a toast. onCreate sets the
 * content view before initActionBar and loadTheme, since both read views from the lazily inflated
 * binding and colors from the lazily built color model. The system back gesture and the toolbar
 * navigation icon both go through afterBackPressed, which finishes the activity.
 */
package com.melvolio.makhraj.makhraj_activity

import android.content.Intent
import android.os.Bundle
import android.widget.Toast

import androidx.activity.addCallback

import com.lorsano.AppCompatActivityOrientation
import com.dorrovia.tos.hafizi_quran.utils.Utils
import com.melvolio.R
import com.melvolio.core_module.fixContentOverlappingIssue
import com.melvolio.core_module.localization.Constants
import com.melvolio.core_module.theme.ColorUtils
import com.melvolio.core_module.theme.DrawableUtils
import com.melvolio.core_module.theme.StatusNavigation
import com.melvolio.databinding.MActivityLearnQuranHomeBinding
import com.melvolio.databinding.MAppBarNewBinding
import com.utils.KotlinUtils
import com.dorrovia.utils.NetworkUtilsKotlin

class LearnQuranHomeActivity : AppCompatActivityOrientation() {

    /**
     * Inflated on first access, which is the setContentView call in onCreate; every later access
     * returns the same views.
     */
    private val binding by lazy { MActivityLearnQuranHomeBinding.inflate(layoutInflater) }
    private val activity get() = this@LearnQuranHomeActivity
    private val colorUtils by lazy { ColorUtils() }
    /**
     * The !! makes the first read, in initActionBar, throw a NullPointerException if
     * initColorModel returns null.
     */
    private val colorModel by lazy { colorUtils.initColorModel(activity)!! }
    private val drawableUtils by lazy { DrawableUtils() }
    private val hafiziUtils by lazy { Utils() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        initActionBar(binding.appBar)
        loadTheme(binding)

        // Registered with this activity as lifecycle owner, so it replaces the default back
        // behaviour only while the activity is started.
        onBackPressedDispatcher.addCallback(this) {
            afterBackPressed()
        }
    }

    private fun initActionBar(appBar: MAppBarNewBinding) {
        setSupportActionBar(appBar.appBar)
        supportActionBar?.apply {
            setDisplayShowTitleEnabled(false)
            setDisplayShowHomeEnabled(true)
            setDisplayHomeAsUpEnabled(true)
            // Default arrow, which stays only if the themed arrow below comes back null.
            setHomeAsUpIndicator(R.drawable.ic_chevron_left)

            drawableUtils.getToolbarLeftArrow(activity, colorModel)?.let {
                setHomeAsUpIndicator(it)
            }
        }

        appBar.appBar.setNavigationOnClickListener {
            afterBackPressed()
        }

        appBar.tvTitle.setText(R.string.quran_shikkha)

    }

    private fun loadTheme(binding: MActivityLearnQuranHomeBinding) {
        val appBar = binding.appBar
        // Local copy reads the lazy property once for all the color bindings below.
        val colorModel = colorModel
        StatusNavigation(activity).setStatusNavigationColor(null, null)
        activity.fixContentOverlappingIssue(colorModel, colorUtils)

        //bind color
        appBar.appBar.setBackgroundColor(colorModel.toolbarColorInt)
        appBar.tvTitle.setTextColor(colorModel.toolbarTitleColorInt)
        binding.rootLayout.setBackgroundColor(colorModel.backgroundColorInt)

        binding.tvAudioClass.setTextColor(colorModel.backgroundTitleColorBoldInt)
        binding.cvAudioClass.apply {
            setCardBackgroundColor(colorModel.backgroundColorInt)
            setOnClickListener {
                startActivity(Intent(this@LearnQuranHomeActivity, LearnQuranActivity::class.java))
            }
        }

        binding.tvVideoClass.setTextColor(colorModel.backgroundTitleColorBoldInt)
        binding.cvVideoClass.apply {
            setCardBackgroundColor(colorModel.backgroundColorInt)
            setOnClickListener {
              startYoutubeClassActivity()
            }
        }

        binding.tvProshikkhokPorichiti.setTextColor(colorModel.backgroundTitleColorBoldInt)
        binding.cvProshikkhokPorichiti.apply {
            setCardBackgroundColor(colorModel.backgroundColorInt)
            setOnClickListener {
                startActivity(Intent(this@LearnQuranHomeActivity, PorichitiActivity::class.java))
            }
        }

    }

    private fun startYoutubeClassActivity(){
        // Checked at tap time; with no network the web view is not opened and a long toast with
        // the localized check-internet text is shown instead.
        if (NetworkUtilsKotlin.isNetworkAvailable(activity)) {
            with(KotlinUtils) { activity.goToWebView(
                "",
                "https://www.youtube.com/watch?v=RdLZ1vuMsX0&list=PL5aJ5qebhJmZXVcWd4koiH5FXIrEdnHC8",
                false, false, false, false,
                false, false, false, null, false, false
            ) }
        }else{
            com.utils.Utils.showToast(activity, Constants.localizedString.checkInternet, Toast.LENGTH_LONG)
        }
    }


    private fun afterBackPressed(){
        finish()
    }

}
