/*
 * Shows a dialog where the user types a query that is searched across every section through a web
 * page. showSearchDialog inflates and themes the layout, links the query field to saved search
 * history, and links the button to afterSearch. afterSearch rejects blank input with a toast.
 * Inside whenNetworkConnected, searchAll dismisses the dialog, records the query and opens the
 * combined search URL in a web view. A voice-language spinner is also built and themed by
 * setSpinner, but it is hidden.
 */
package com.melvolio.salattime.search

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.Window
import com.dorrovia.utils.showKeyboard
import com.skydoves.powerspinner.PowerSpinnerView
import com.melvolio.R
import com.melvolio.core_module.SearchHistory
import com.melvolio.core_module.Utils
import com.melvolio.core_module.getDeviceWidth
import com.melvolio.core_module.getIncreaseDecrease
import com.melvolio.core_module.getMbCombinedSearchUrl
import com.melvolio.core_module.getMiddleColor
import com.melvolio.core_module.getWillShowBanglaHadithKitab
import com.melvolio.core_module.important_classes.CornerRadius
import com.melvolio.core_module.isBanglaLanguage
import com.melvolio.core_module.localization.Constants
import com.melvolio.core_module.setCursorColor
import com.melvolio.core_module.setWidthHeight
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.core_module.theme.DrawableUtils
import com.melvolio.core_module.toast.CustomToast
import com.melvolio.core_module.whenNetworkConnected
import com.melvolio.core_module.withAlpha
import com.melvolio.databinding.LayoutDialogElasticSearchBinding
import com.utils.KotlinUtils
import kotlin.math.roundToInt

/**
 * The dialog may be passed in. showSearchDialog replaces it with a new one unless it is currently
 * showing.
 */
class AllSearch(
    private val activity: Activity,
    private var dialog: Dialog? = null,
    private val colorModel: ColorModel,
    private val drawableUtils: DrawableUtils
) {
    /**
     * Set only by the spinner's selection listener, and stays null until the user picks an item.
     */
    private var hadithVoice: HadithVoice? = null
    /**
     * Lazy, so the setting is read once, the first time setSpinner styles the spinner.
     */
    private val showBanglaHadith: Boolean by lazy {
        getWillShowBanglaHadithKitab(activity)
    }

    /**
     * Holds the text captured by afterSearch. searchAll reads it, so afterSearch must run first.
     */
    private var searchQuery: String = ""
    /**
     * History is stored under this key. The same object feeds the query field's suggestions and
     * saves each submitted query.
     */
    private val searchHistory = SearchHistory(
        activity,
        "key_hadith_search_history",
        colorModel,
        drawableUtils
    )

    fun showSearchDialog(): Dialog? {
        // Returns the open dialog instead of stacking a second one when called twice.
        if (dialog?.isShowing == true) return dialog
        dialog = Dialog(activity, R.style.dialog_soft_input)
        val binding = LayoutDialogElasticSearchBinding.inflate(activity.layoutInflater)
        dialog?.apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setCancelable(true)
            setContentView(binding.root)
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        val color = colorModel.backgroundColorInt
        val banTextColor = colorModel.backgroundColorfulTitleColorBoldInt
        val hintColor = colorModel.backgroundTitleColorLightInt

        binding.root.setBackgroundColor(Color.TRANSPARENT)
        // Width is three quarters of the device width, so 1080 px gives 810. The height keeps its
        // layout value.
        binding.layoutSearch.setWidthHeight((activity.getDeviceWidth() * .75F).roundToInt(), binding.layoutSearch.layoutParams.height)
        binding.layoutSearch.background =
            drawableUtils.getDrawable(color, CornerRadius.all(drawableUtils.dpToPx(15f).toFloat()))

        binding.tvTitle.text = if (isBanglaLanguage())
            "কি খুঁজছেন? বাক্যটি আরবী বা বাংলায় লিখুন।"
        else
            "What are you looking for? Search sentence in Arabic or Bangla."
        binding.tvTitle.setTextColor(colorModel.backgroundColorfulTitleColorBoldInt)
        binding.tvSearchHint2.setTextColor(hintColor)
        binding.tvSearchHint2.text = if (isBanglaLanguage())
            "মুসলিম বাংলার সকল সেকশনে সার্চ করুন"
        else
            "Search in all sections of Muslim Bangla"

        // Only the bottom corners are rounded, 10 dp each, while the query field rounds only its
        // top corners.
        binding.tvSearchHint2.background = drawableUtils.getDrawable(
            backgroundColor = withAlpha(colorModel.backgroundColorSelected2Int, .8f),
            cornerRadius = CornerRadius(
                bottomRight = drawableUtils.dpToPx(10f).toFloat(),
                bottomLeft = drawableUtils.dpToPx(10f).toFloat()
            )
        )

        with(binding.etSearchQuery) {
            searchHistory.setSimpleSearchAdapter(this)

            hint = Constants.localizedString.search
            setHintTextColor(hintColor)
            setTextColor(banTextColor)
            // Deferred with post so the cursor colour is set on a later pass of the UI thread,
            // after this setup returns.
            post { this.setCursorColor(activity, colorModel.backgroundColorfulTitleColorInt) }

            background = drawableUtils.getDrawable(
                backgroundColor = getMiddleColor(colorModel.backgroundColorSelected2Int, colorModel.backgroundColorSelectedInt),
                cornerRadius = CornerRadius(
                    topLeft = drawableUtils.dpToPx(10f).toFloat(),
                    topRight = drawableUtils.dpToPx(10f).toFloat()
                )
            )
            isFocusable = true
            showKeyboard(this) {}
        }

        binding.spVoiceLanguages.apply {
            // The spinner is hidden but is still filled and listened to, so a selection only
            // updates hadithVoice.
            visibility = View.GONE
            val hadithVoiceList = getHadithVoiceList()
            val hadithVoiceNames = hadithVoiceList.map { it.title }
            // getHadithVoiceList always returns four entries, so index 0, the Bangla entry, is
            // present.
            text = hadithVoiceNames[0]
            setTextSize(
                TypedValue.COMPLEX_UNIT_SP,
                17f * getIncreaseDecrease()
            )
            setSpinner(this)
            setItems(hadithVoiceNames)
            // newIndex indexes hadithVoiceList directly because the names were mapped from it in
            // the same order.
            setOnSpinnerItemSelectedListener<String> { oldIndex, oldItem, newIndex, newItem ->
                hadithVoice = hadithVoiceList[newIndex]
            }
        }

        binding.btnSearch.apply {
            text = Constants.localizedString.search
            background = drawableUtils.getAdaptiveRippleDrawable(
                normalColor = colorModel.toolbarColorInt,
                pressedColor = colorModel.statusBarColorInt,
                cornerRadii = CornerRadius.all(drawableUtils.dpToPx(2f).toFloat())
            )
            setTextColor(colorModel.toolbarTitleColorInt)
            setOnClickListener { afterSearch(binding) }
        }

        dialog?.show()

        return dialog
    }

    data class HadithVoice(val langCode: String, val title: String)

    /**
     * Language codes are fixed, and only the titles follow the app language, for example "Urdu" or
     * "উর্দু".
     */
    private fun getHadithVoiceList(): List<HadithVoice> =
        mutableListOf<HadithVoice>().apply {
            add(HadithVoice("bn", if (isBanglaLanguage()) "বাংলা" else "Bangla"))
            add(HadithVoice("en", if (isBanglaLanguage()) "ইংরেজি" else "English"))
            add(HadithVoice("ar", if (isBanglaLanguage()) "আরবি" else "Arabic"))
            add(HadithVoice("ur", if (isBanglaLanguage()) "উর্দু" else "Urdu"))
        }

    private fun afterSearch(binding: LayoutDialogElasticSearchBinding) {
        searchQuery = binding.etSearchQuery.text.toString()
        // Whitespace-only input counts as blank. It shows the alert toast 100 dp above the bottom
        // instead of searching.
        if (!searchQuery.isBlank()) searchAll(binding) else CustomToast.showCustomToast(activity, Constants.localizedString.searchAlertMessage, Gravity.BOTTOM, 0, Utils.dpToPx(100))
    }

    /**
     * Called only from afterSearch, after the blank check.
     */
    private fun searchAll(binding: LayoutDialogElasticSearchBinding) {
        // All steps sit inside the whenNetworkConnected callback, so history is saved only when
        // the web view is also opened.
        binding.root.whenNetworkConnected {
            dialog?.dismiss()
            com.dorrovia.utils.Utils.hideKeyboard(activity)

            searchHistory.saveSearchHistory(searchQuery)
            KotlinUtils.goToWebView(
                activity = activity,
                title = Constants.localizedString.search,
                url = searchQuery.getMbCombinedSearchUrl(),
            )
        }
    }

    private fun setSpinner(spinner: PowerSpinnerView) {
        spinner.apply {
            // A null typeface keeps the spinner's default font. The localized asset font is loaded
            // only when showBanglaHadith is true.
            setTypeface(
                if (showBanglaHadith) Typeface.createFromAsset(
                    activity.assets,
                    com.melvolio.core_module.localization.Constants.FONT_LOCALIZED
                )
                else null,
                Typeface.NORMAL
            )

            // custom divider color
            dividerColor = colorModel.backgroundTitleColorLightInt

            // custom popup background color
            spinnerPopupBackground = ColorDrawable(colorModel.backgroundColorInt)

            // custom background
            background = drawableUtils.getAdaptiveRippleDrawable(
                normalColor = colorModel.backgroundColorInt,
                pressedColor = colorModel.backgroundColorSelectedInt,
                radii = drawableUtils.dpToPx(3),
                strokeColor = colorModel.backgroundColorfulTitleColorInt,
                strokeWidth = drawableUtils.dpToPx(1)
            )

            setTextColor(colorModel.backgroundTitleColorBoldInt)
            setHintTextColor(colorModel.backgroundTitleColorLightInt)

            // Touching outside the open popup closes it.
            setOnSpinnerOutsideTouchListener { _, _ -> dismiss() }

            // The existing arrow drawable is recoloured with the title colour.
            arrowDrawable = drawableUtils.getImageDrawable(arrowDrawable, colorModel.backgroundTitleColorInt)
        }
    }
}
