/*
 * Builds a settings screen with three on/off rows, each tied to a preference key, and paints the
 * toolbar, background, labels and switches with colors from a ColorModel. onCreate stores the host
 * activity and builds the color helpers. onCreateView inflates the binding, then copies colors
 * into fields, sets up the toolbar, applies the theme and wires the rows, in that order. Tapping a
 * row's card passes its key to the imported settings helper, then re-reads the stored value into
 * that row's switch.
 */
package com.melvolio.hadith_api.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment

import com.melvolio.R
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.core_module.theme.ColorUtils
import com.melvolio.core_module.theme.DrawableUtils
import com.melvolio.core_module.theme.StatusNavigation
import com.melvolio.databinding.FragmentHadithSettingsBinding
import com.utils.settings.isChecked
import com.utils.settings.switchCheck as settingsSwitchCheck

class HadithSettingsFragment : Fragment() {
    /**
     * These helpers stay null until their getter below first creates them; code should go through
     * the getters, not the fields.
     */
    private var colorUtils: ColorUtils? = null
    private var colorModel: ColorModel? = null
    private var drawableUtils: DrawableUtils? = null
    /**
     * Assigned in onCreate; lateinit, so any use before that throws.
     */
    private lateinit var appCompatActivity: AppCompatActivity

    // colors
    private var tbColor: Int? = null
    /**
     * These color fields stay null until initColors runs; loadTheme and setUpItem read them with
     * !!, so they throw if called first.
     */
    private var tbTitleColor: Int? = null
    private var bgColor: Int? = null
    private var titleColor: Int? = null

    // views
    private lateinit var binding: FragmentHadithSettingsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        setHasOptionsMenu(true)
        super.onCreate(savedInstanceState)
        // Must come before getColorModel, which passes this activity to initColorModel.
        appCompatActivity = requireActivity() as AppCompatActivity

        getColorUtils()
        getColorModel()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false, so the fragment framework adds the returned root to the container
        // itself.
        binding = FragmentHadithSettingsBinding.inflate(
            requireActivity().layoutInflater, container,
            false
        )

        // Order matters: initColors fills the fields that loadTheme and setupUI force-unwrap.
        initColors()
        initActionBar()
        loadTheme()
        setupUI()

        return binding.root
    }

    private fun initActionBar() {
        // toolbar setup started
        val toolbar: Toolbar = binding.appBar.appBar
        appCompatActivity.setSupportActionBar(toolbar)
        appCompatActivity.supportActionBar?.apply {
            setDisplayShowTitleEnabled(false)
            setDisplayShowHomeEnabled(true)
            setDisplayHomeAsUpEnabled(true)
            // The plain chevron is a fallback, replaced below only if getToolbarLeftArrow returns
            // a drawable.
            setHomeAsUpIndicator(R.drawable.ic_chevron_left)
            val upArrow = getDrawableUtils().getToolbarLeftArrow(
                appCompatActivity, getColorModel()
            )
            if (upArrow != null) {
                setHomeAsUpIndicator(upArrow)
            }
        }
        // toolbar setup completed

        binding.appBar.tvTitle.text = "হাদীস সেটিংস"
        // The sync icon in the shared app bar layout has no use on this screen.
        binding.appBar.ivSync.visibility = View.GONE

        // toolbar back button click event added
        binding.appBar.appBar.setNavigationOnClickListener {
            appCompatActivity.onBackPressed()
        }
    }

    private fun initColors() {
        // colors
        with((getColorModel())) {
            tbColor = toolbarColorInt
            tbTitleColor = toolbarTitleColorInt
            bgColor = backgroundColorInt
            titleColor = backgroundTitleColorInt
        }
    }

    private fun loadTheme() {
        StatusNavigation(appCompatActivity).setStatusNavigationColor(null, null)

        with(binding) {
            // Toolbar, its title and the root layout take the values copied in initColors.
            appBar.appBar.setBackgroundColor(tbColor!!)
            appBar.tvTitle.setTextColor(tbTitleColor!!)
            rootLayout.setBackgroundColor(bgColor!!)
        }
    }

    private fun setupUI() {
        with(binding) {

            // Each row pairs a card, label and switch with the preference key its state is read
            // from and written to.
            setUpItem(
                cardView = layoutHadithTitleShowHide,
                tv = tvHadithTitleShowHide,
                compat = switchHadithTitleShowHide,
                key = "KEY_HADITH_TITLE_SCREEN_SHOW_HIDE"
            )

            setUpItem(
                cardView = layoutHadithArabicTitle,
                tv = tvHadithArabicTitle,
                compat = switchHadithArabicTitle,
                key = "KEY_HADITH_ARABIC_TITLE_SHOW_HIDE"
            )

            setUpItem(
                cardView = layoutChapterArabicTitle,
                tv = tvChapterArabicTitle,
                compat = switchChapterArabicTitle,
                key = "KEY_CHAPTER_ARABIC_TITLE_SHOW_HIDE"
            )

        }
    }


    private fun setUpItem(
        cardView: CardView, tv: TextView, compat: SwitchCompat, key: String
    ) {
        tv.setTextColor(titleColor!!)
        switchButtonBg(compat)
        // Sets the switch's starting state from the stored value, not from the layout.
        switchCheck(compat, key)
        cardView.setCardBackgroundColor(bgColor!!)
        // The listener is on the card, not on the switch, so this path runs on a card tap.
        cardView.setOnClickListener {
            switchChange(compat, key)
        }
    }

    private fun switchButtonBg(compat: SwitchCompat) {
        getDrawableUtils().setSwitchColor(
            compat,
            getColorModel().backgroundColorfulTitleColorInt,
            getColorModel().backgroundColorfulTitleColorBoldInt,
            getColorModel().backgroundTitleColorLightInt,
            getColorModel().backgroundColorSelectedInt
        )
    }

    private fun switchChange(compat: SwitchCompat, key: String) {
        // Hands the key to the imported helper first, so the re-read on the next line sees its
        // result.
        settingsSwitchCheck(appCompatActivity, key)
        switchCheck(compat, key)
    }

    private fun switchCheck(compat: SwitchCompat, key: String) {
        // isChecked reads the stored value for the key through the activity.
        compat.isChecked = isChecked(appCompatActivity, key)
    }

    private fun getColorUtils(): ColorUtils {
        if (colorUtils == null) {
            colorUtils = ColorUtils()
        }
        return colorUtils!!
    }

    /**
     * Built once and cached; every color read in this fragment after onCreate comes from this same
     * instance.
     */
    private fun getColorModel(): ColorModel {
        if (colorModel == null) {
            colorModel = getColorUtils().initColorModel(appCompatActivity)
        }
        return colorModel!!
    }

    private fun getDrawableUtils(): DrawableUtils {
        if (drawableUtils == null) {
            drawableUtils = DrawableUtils()
        }
        return drawableUtils!!
    }
}
