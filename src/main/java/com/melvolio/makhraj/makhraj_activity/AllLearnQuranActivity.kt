/*
 * Sets up the Learn Quran hub screen. The theme's colour model colours the toolbar, the page and
 * the five cards. Each card opens its own screen, and the network check applies only to the online
 * video course. A notice view is set up for this screen, and activity results are passed on to the
 * notice helper. The toolbar arrow and the back key both just finish the activity.
 */
package com.melvolio.makhraj.makhraj_activity

import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.activity.addCallback
import com.melvolio.R
import com.dorrovia.utils.NetworkUtilsKotlin
import com.melvolio.core_module.activity_lib.AppCompatActivityLib
import com.melvolio.core_module.localization.Constants
import com.melvolio.core_module.notice.noticeActivityOrPermissionResult
import com.melvolio.core_module.notice.noticeViewSetup
import com.melvolio.core_module.theme.ColorUtils
import com.melvolio.core_module.theme.DrawableUtils
import com.melvolio.core_module.theme.StatusNavigation
import com.melvolio.databinding.MActivityLearnQuranAllBinding
import com.melvolio.makhraj.makhraj_activity.bibidhPart.BibidhActivity
import com.melvolio.makhraj.pure_learn.PureLearnQuranActivity
import com.utils.KotlinUtils

/**
 * Learn Quran hub (home's learn_quran entry): the makhraj lessons, the pure-recitation course, the
 * qaida, and the two video courses, each on its own card.
 */
class AllLearnQuranActivity : AppCompatActivityLib() {

    private val binding by lazy { MActivityLearnQuranAllBinding.inflate(layoutInflater) }
    private val colorUtils by lazy { ColorUtils() }
    /**
     * The first use, in onCreate, builds the model. The !! makes that use throw if initColorModel
     * returns null, so everything below needs a colour model.
     */
    private val colorModel by lazy { colorUtils.initColorModel(this)!! }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // The status and navigation bar colours are set before the toolbar is set up.
        StatusNavigation(this).setStatusNavigationColor(null, null)

        setSupportActionBar(binding.appBar.appBar)
        // The title is hidden here because the layout's own tvTitle shows it, in the toolbar title
        // colour.
        supportActionBar?.apply {
            setDisplayShowTitleEnabled(false)
            setDisplayHomeAsUpEnabled(true)
            // The arrow drawable comes from the colour model. If it is null, the default up
            // indicator stays.
            DrawableUtils().getToolbarLeftArrow(this@AllLearnQuranActivity, colorModel)?.let { setHomeAsUpIndicator(it) }
        }
        // The arrow finishes this screen instead of going to a parent activity.
        binding.appBar.appBar.setNavigationOnClickListener { finish() }
        binding.appBar.tvTitle.setText(R.string.quran_shikkha)
        binding.appBar.appBar.setBackgroundColor(colorModel.toolbarColorInt)
        binding.appBar.tvTitle.setTextColor(colorModel.toolbarTitleColorInt)
        binding.rootLayout.setBackgroundColor(colorModel.backgroundColorInt)

        binding.tvLearnQuranTitle.setText(R.string.quran_shikkha)
        binding.tvLearnQuranSubTitle.setText(R.string.m_learn_quran_sub_title)
        binding.tvPureLearnQuranTitle.setText(R.string.m_pure_learn_quran_title)
        binding.tvPureLearnQuranSubTitle.setText(R.string.m_pure_learn_quran_sub_title)
        binding.tvQaida.setText(R.string.m_qaida_title)
        binding.tvQuranVideoTitle.setText(R.string.m_quran_video_title)
        binding.tvQuranVideoSubTitle.setText(R.string.m_quran_video_sub_title)
        binding.tvEasyQuranVideoTitle.setText(R.string.m_easy_quran_video_title)
        binding.tvEasyQuranVideoSubTitle.setText(R.string.m_easy_quran_video_sub_title)
        // All five cards take the page background colour, so they blend into the root layout.
        listOf(
            binding.cvLearnQuran, binding.cvPureLearnQuran, binding.cvQaida, binding.cvQuranVideo, binding.cvEasyQuranVideo
        ).forEach { it.setCardBackgroundColor(colorModel.backgroundColorInt) }

        binding.cvLearnQuran.setOnClickListener { startActivity(Intent(this, LearnQuranActivity::class.java)) }
        binding.cvPureLearnQuran.setOnClickListener { startActivity(Intent(this, PureLearnQuranActivity::class.java)) }
        binding.cvQaida.setOnClickListener { startActivity(Intent(this, BibidhActivity::class.java)) }
        binding.cvQuranVideo.setOnClickListener { openVideoClass() }
        // This video card opens an in-app screen with no network check, while the card above needs
        // a connection.
        binding.cvEasyQuranVideo.setOnClickListener { startActivity(Intent(this, LearnQuranHomeActivity::class.java)) }

        // Sets up the included notice layout for this screen under the key LEARN_QURAN.
        noticeViewSetup(binding.layoutHomeInfo.layoutHomeInfo, 10, "LEARN_QURAN")
        // The back key also just finishes, the same as the toolbar arrow.
        onBackPressedDispatcher.addCallback(this) { finish() }
    }

    /**
     * The deprecated results callback is still overridden so the notice helper receives the
     * request and result codes.
     */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        noticeActivityOrPermissionResult(requestCode, resultCode)
    }

    /** The video lessons are online only. */
    private fun openVideoClass() {
        // The video lessons need a connection. When offline, a long toast shows the localized
        // check-internet text instead.
        if (NetworkUtilsKotlin.isNetworkAvailable(this)) {
            // goToWebView is an extension declared inside KotlinUtils, so with(...) puts it in
            // scope and the activity is its receiver.
            with(KotlinUtils) {
                this@AllLearnQuranActivity.goToWebView(
                    "",
                    "https://www.youtube.com/watch?v=RdLZ1vuMsX0&list=PL5aJ5qebhJmZXVcWd4koiH5FXIrEdnHC8"
                )
            }
        } else {
            com.utils.Utils.showToast(this, Constants.localizedString.checkInternet, Toast.LENGTH_LONG)
        }
    }
}
