/*
 * Lets the user delete the locally stored data for four content sections: hadith, quiz, sunnah and
 * islamic-name. onCreate runs a fixed sequence. initColors copies colors from the cached
 * ColorModel into nullable fields, and loadTheme and setUpItem then read those fields with a
 * forced unwrap. ColorUtils, DrawableUtils and ColorModel are each created on first access through
 * a private getter and reused afterwards. Tapping an item's icon asks DistHelper whether that
 * section's data exists, shows a confirmation dialog if it does, deletes it on confirmation and
 * reports the outcome in a toast.
 */
package com.melvolio.settings_screen

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import com.dorrovia.utils.setImageTintColor
import com.melvolio.R
import com.melvolio.core_module.YesNoDialogHorizontalBottom
import com.melvolio.core_module.activity_lib.AppCompatActivityLib
import com.melvolio.core_module.fixContentOverlappingIssue
import com.melvolio.core_module.isBanglaLanguage
import com.melvolio.core_module.localization.Constants
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.core_module.theme.ColorUtils
import com.melvolio.core_module.theme.DrawableUtils
import com.melvolio.core_module.theme.StatusNavigation
import com.melvolio.core_module.yesNoDialog
import com.melvolio.databinding.ActivityClearDataBinding
import com.melvolio.webview.dist.DistHelper
import com.utils.Utils

class ClearAppDataActivity : AppCompatActivityLib() {
    private val activity: AppCompatActivity get() = this
    private val binding by lazy { ActivityClearDataBinding.inflate(layoutInflater) }
    private var colorUtilsValue: ColorUtils? = null
    private var drawableUtilsValue: DrawableUtils? = null
    private var colorModelValue: ColorModel? = null
    /**
     * Evaluated once when the activity is constructed, so every dialog and toast message picks its
     * language from this snapshot.
     */
    private val isBangla = isBanglaLanguage()

    private var tbColor: Int? = null
    private var tbTitleColor: Int? = null
    private var bgColor: Int? = null
    private var titleColor: Int? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Must run before loadTheme and setupUI, because both unwrap tbColor, tbTitleColor,
        // bgColor and titleColor with !!; reordering would throw a NullPointerException.
        initColors()
        initActionBar()
        loadTheme()
        setupUI()
        // Reading these getters only makes sure the cached instances exist; initColors has already
        // created both by this point.
        _COLOR_UTILS
        _COLOR_MODEL
    }

    private fun initActionBar() {
        val appBar = binding.appBar
        activity.setSupportActionBar(appBar.appBar)

        activity.supportActionBar?.apply {
            setDisplayShowTitleEnabled(false)
            setDisplayShowHomeEnabled(true)
            setDisplayHomeAsUpEnabled(true)
            // The plain chevron is the default; it is replaced by the themed arrow below whenever
            // DrawableUtils returns one.
            setHomeAsUpIndicator(R.drawable.ic_chevron_left)

            val leftArrow = _DRAWABLE_UTILS.getToolbarLeftArrow(activity, _COLOR_MODEL)
            if (leftArrow != null) setHomeAsUpIndicator(leftArrow)
        }

        appBar.tvTitle.text = Constants.localizedString.clear_data_title

        appBar.ivSync.visibility = View.GONE
        // Toolbar navigation is routed to the normal back handling, so the up arrow simply closes
        // this screen.
        appBar.appBar.setNavigationOnClickListener { onBackPressed() }
    }

    private fun initColors() {
        tbColor = _COLOR_MODEL.toolbarColorInt
        tbTitleColor = _COLOR_MODEL.toolbarTitleColorInt
        bgColor = _COLOR_MODEL.backgroundColorInt
        titleColor = _COLOR_MODEL.backgroundTitleColorInt
    }

    private fun loadTheme() {
        StatusNavigation(activity).setStatusNavigationColor(null, null)
        fixContentOverlappingIssue(
            activity, _COLOR_MODEL, _COLOR_UTILS
        )

        binding.appBar.apply {
            appBar.setBackgroundColor(tbColor!!)
            tvTitle.setTextColor(tbTitleColor!!)
        }

        binding.rootLayout.setBackgroundColor(bgColor!!)
    }

    private fun setupUI() {
        binding.apply {
            setUpItem(
                layoutOfflineHadith,
                tvOfflineHadith,
                ivOfflineHadith,
                "hadith",
                Constants.localizedString.mHadith
            )
            setUpItem(
                layoutQuiz,
                tvQuiz,
                ivQuiz,
                "quiz",
                Constants.localizedString.m_quiz
            )
            setUpItem(
                layoutSunnah,
                tvSunnah,
                ivSunnah,
                "sunnah",
                Constants.localizedString.mSunnah
            )
            setUpItem(
                layoutIslamicName,
                tvIslamicName,
                ivIslamicName,
                "islamic-name",
                Constants.localizedString.getmIslamicName()
            )
        }
    }

    /**
     * distName is the key DistHelper uses to locate a section's data, while title is the display
     * text reused in the dialog and toast messages.
     */
    private fun setUpItem(cardView: CardView, tv: TextView, iv: ImageView, distName: String, title: String) {
        cardView.setCardBackgroundColor(bgColor!!)
        tv.text = title
        tv.setTextColor(titleColor!!)
        setImageTintColor(iv, _COLOR_MODEL.backgroundTitleColorInt)
        iv.background = _DRAWABLE_UTILS.getAdaptiveRippleDrawableCircular(
            _COLOR_MODEL.backgroundColorInt, _COLOR_MODEL.backgroundColorSelectedInt
        )
        // Only the icon is clickable, not the whole card, and whether data exists is checked at
        // the moment of each tap rather than when the screen opens.
        iv.setOnClickListener {
            val distHelper = DistHelper(this@ClearAppDataActivity)
            val isDistAvailable = distHelper.isDistAvailable(distName)
            if (isDistAvailable) {
                val localizedString = Constants.localizedString
                // The confirm button uses the localized delete label, and only that callback
                // removes data; cancel does nothing.
                YesNoDialogHorizontalBottom(
                    this,
                    title,
                    if (isBangla) "আপনি কি $title-র ডাটা মুছে ফেলতে চান?" else "Do you want to clear $title data?",
                    localizedString.cancel,
                    localizedString.delete
                ).yesNoDialog {
                    deleteDist(distHelper, distName)
                    Utils.showToast(
                        activity,
                        if (isBangla) "$title-র ডাটা মুছে ফেলা হয়েছে।" else "$title Data Cleared.",
                        Toast.LENGTH_LONG
                    )
                }
            } else {
                Utils.showToast(
                    activity,
                    if (isBangla) "$title-র ডাটা খুঁজে পাওয়া যায়নি।" else "$title data not found.",
                    Toast.LENGTH_LONG
                )
            }
        }
    }

    private fun deleteDist(distHelper: DistHelper, distName: String) {
        // Removes the location returned for distName together with everything under it.
        distHelper.getDist(distName).deleteRecursively()
    }

    /**
     * Created on first access and reused afterwards; _COLOR_MODEL depends on this instance.
     */
    private val _COLOR_UTILS: ColorUtils
        get() {
            if (colorUtilsValue == null) colorUtilsValue = ColorUtils()
            return colorUtilsValue!!
        }

    private val _DRAWABLE_UTILS: DrawableUtils
        get() {
            if (drawableUtilsValue == null) drawableUtilsValue = DrawableUtils()
            return drawableUtilsValue!!
        }

    private val _COLOR_MODEL: ColorModel
        get() {
            // The !! makes the activity throw if initColorModel returns null, so every color read
            // in this class assumes a model exists.
            if (colorModelValue == null) colorModelValue = _COLOR_UTILS.initColorModel(activity)!!
            return colorModelValue!!
        }
}
