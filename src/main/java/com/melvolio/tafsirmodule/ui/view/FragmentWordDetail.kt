/*
 * Shows one Quran word in a bottom sheet: the surah title, the Arabic word with tajweed colouring,
 * a transliteration, a localized meaning and an English meaning, all coloured from the shared
 * colour model. The theme and dialog window are set up from that model before the view exists.
 * onViewCreated then fills the bound views, and onStart dims the window behind the sheet. Tapping
 * the Arabic word passes its text to the search screen through a global key and opens that screen,
 * and the close icon dismisses the sheet.
 */
package com.melvolio.tafsirmodule.ui.view

import android.app.Dialog
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.core.widget.ImageViewCompat

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dorrovia.tos.quran.SearchDetailsActivity
import com.dorrovia.tos.quran.necessary.multiple_translations.MultipleTranslations
import com.dorrovia.utils.KotlinUtils
import com.dorrovia.utils.tajweed.TajweedUtils
import com.melvolio.core_module.localization.Constants
import com.melvolio.core_module.theme.ColorUtils
import com.melvolio.core_module.theme.DrawableUtils
import com.melvolio.quranproject.R
import com.melvolio.quranproject.databinding.ItemWordDetailsBinding
import com.melvolio.quranproject.model.VerseWord
import com.melvolio.tafsirmodule.util.FontsUtils

class FragmentWordDetail(private val verseWord: VerseWord, val suraTitle: String) :
    BottomSheetDialogFragment() {

    private val colorUtils = ColorUtils()
    /**
     * Built on first use, so it needs an attached context, and the non-null assertion throws if no
     * colour model is returned. getTheme, the dialog setup and onViewCreated all read it.
     */
    private val colorModel by lazy { colorUtils.initColorModel(requireContext())!! }
    private val mTrans by lazy { MultipleTranslations(requireContext(), DrawableUtils(), colorModel) }
    private var bottomSheetView: View? = null

    private lateinit var binding: ItemWordDetailsBinding

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The coloured strip under the sheet is only applied on API 27 and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) setWhiteNavigationBar(dialog)
        return dialog
    }

    /**
     * A light background keeps the default bottom-sheet theme, and a dark one switches to the
     * dedicated style.
     */
    override fun getTheme(): Int =
        if (colorUtils.willBeLight(colorModel.backgroundColorInt))
            super.getTheme()
        else
            R.style.Theme_NoWiredStrapInNavigationBar

    private fun setWhiteNavigationBar(dialog: Dialog) {
        (dialog.window)?.let { window ->
            val metrics = DisplayMetrics()
            @Suppress("DEPRECATION")
            window.windowManager.defaultDisplay.getMetrics(metrics)
            // This layer has no colour, so it draws nothing and the dialog's dim still shows
            // through over the screen area.
            val dimDrawable = GradientDrawable()
            val navigationBarDrawable = GradientDrawable().apply {
                shape = GradientDrawable.RECTANGLE
                setColor(colorModel.backgroundColorInt)
            }
            val layers = arrayOf<Drawable>(dimDrawable, navigationBarDrawable)
            val windowBackground = LayerDrawable(layers)
            // The coloured layer's top is pushed down by the full display height, so it only
            // covers what lies below that height. For example, with heightPixels 2000 the
            // rectangle starts at y=2000.
            windowBackground.setLayerInsetTop(1, metrics.heightPixels)
            window.setBackgroundDrawable(windowBackground)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ItemWordDetailsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val nuktaTypeface = context?.let { FontsUtils.run { it.arabicFont } }
        val colorMode = colorModel
        // The language code is read once here: "bn" switches the labels to Bengali, and any other
        // code gets English labels.
        val isLanguageBengali = Constants.LANGUAGE_CODE == "bn"
        // True whenever the localized meaning is blank, in any language. It decides which meaning
        // line carries the label.
        val isContentEmptyBn = verseWord.meaning.isBlank()

        with(binding) {
            layoutMain.setBackgroundColor(colorMode.backgroundColorInt)
            tvTitle.apply {
                setTextColor(colorMode.backgroundColorfulTitleColorBoldInt)
                text = suraTitle
            }
            tvAr.apply {
                typeface = nuktaTypeface
                setTextColor(colorMode.backgroundTitleColorInt)
                // The click handler searches with this converted text, not with the
                // sijdah-formatted text handed to TajweedUtils.
                val wordArText = KotlinUtils.replaceIndopakTextReverse(verseWord.wordAr.toString())
                val formattedArabic = mTrans.replaceSijdahWithImage(wordArText)
                TajweedUtils.setTajweedText(requireActivity(), this, formattedArabic)
                setOnClickListener {
                    // The intent carries no extras, and the word travels only through this global
                    // key, so the key is set before the activity starts.
                    com.dorrovia.tos.common.Constants.KEY_SEARCH = wordArText
                    requireActivity().startActivity(Intent(activity, SearchDetailsActivity::class.java))
                }
            }
            val transliterationText = "${if (isLanguageBengali) "উচ্চারণ" else "Transliteration"}: ${verseWord.pronunciation}"
            tvTransliteration.apply {
                setTextColor(colorMode.backgroundTitleColorInt)
                text = transliterationText
            }
            // When there is no localized text, the localized line is hidden entirely instead of
            // showing a bare label.
            if (isContentEmptyBn.not()) {
                tvMeaningLocalized.visibility = View.VISIBLE
                tvMeaningLocalized.apply {
                    setTextColor(colorMode.backgroundTitleColorInt)
                    text = "${if (isLanguageBengali) "শব্দার্থ:" else "Meaning:"} ${verseWord.meaning}"
                }
            } else {
                tvMeaningLocalized.visibility = View.GONE
            }

            // The English line gets its own "Meaning: " label only when the localized line is
            // hidden, so the label appears once. With meaning blank and meaningEn "praise" it
            // reads "Meaning: praise", and with a non-blank meaning it reads just "praise".
            val meaningValue = "${if (isContentEmptyBn.not()) "" else "Meaning: "}${verseWord.meaningEn}"
            tvMeaningEng.apply {
                setTextColor(colorMode.backgroundTitleColorInt)
                text = meaningValue
            }
            ivClose.apply {
                ImageViewCompat.setImageTintList(
                    this, ColorStateList.valueOf(
                        colorMode.backgroundColorfulTitleColorInt
                    )
                )
                setOnClickListener {
                    dismiss()
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.let { window ->
            val params = window.attributes
            // Darkens what lies behind the sheet by 30 percent. FLAG_DIM_BEHIND must be set for
            // dimAmount to have any effect.
            params.dimAmount = 0.3f
            params.flags = params.flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND
            window.attributes = params
        }
        bottomSheetView?.let {
            val parent = it.parent as View
            val bottomSheetBehavior = BottomSheetBehavior.from(parent)
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }
}
