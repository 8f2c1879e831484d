/*
 * Shows details for one Quran word in a bottom sheet, with its Arabic text, transliteration and
 * meanings colored from the caller's color model. VersesWordDialog is the entry point: each call
 * to initSingleWordDetailsDialog inflates a fresh ItemWordDetailsBinding and hands it, with the
 * shared SingleWordParams, to a new WordDialogFragment. The fragment sets its theme and window
 * background when the dialog is created and fills the binding in onCreateView. In onStart it adds
 * a dim and opens the sheet fully expanded. bottomSheetView links onCreateView to onStart and is
 * cleared on cancel or dismiss.
 */
package com.dorrovia.utils.helpers

import android.app.Dialog
import android.content.Intent
import android.content.DialogInterface
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.os.Build
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.widget.ImageViewCompat

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dorrovia.tos.quran.SearchDetailsActivity
import com.dorrovia.utils.BanglaTextView
import com.dorrovia.utils.KotlinUtils
import com.dorrovia.utils.tajweed.TajweedUtils
import com.melvolio.core_module.localization.Constants
import com.melvolio.quranproject.R
import com.melvolio.quranproject.databinding.ItemWordDetailsBinding

class VersesWordDialog(params: SingleWordParams) {
    private val singleWordParams = params
    private var wordDialogFragment: WordDialogFragment? = null
    private lateinit var binding: ItemWordDetailsBinding

    /**
     * Dismisses a sheet that is still visible before building a new one, so repeated taps replace
     * the sheet rather than stack them; a fresh binding is inflated each time because one root
     * view can belong to only one fragment's layout.
     */
    fun initSingleWordDetailsDialog() {
        if (wordDialogFragment != null && isShowing) {
            wordDialogFragment!!.dismiss()
        }
        binding = ItemWordDetailsBinding.inflate(singleWordParams.activity.layoutInflater)
        wordDialogFragment = WordDialogFragment(singleWordParams, binding)
        wordDialogFragment!!.isCancelable = true
        wordDialogFragment!!.show(
            wordDialogFragment!!.singleWordParams.activity.supportFragmentManager,
            wordDialogFragment!!.tag
        )
    }

    /**
     * True only when a fragment exists, its dialog has been created and is showing, and the
     * fragment is not already being removed.
     */
    private val isShowing: Boolean
        get() = wordDialogFragment != null && wordDialogFragment!!.dialog != null
                && wordDialogFragment!!.dialog!!.isShowing && !wordDialogFragment!!.isRemoving

    /**
     * Receives its parameters and a ready binding through the constructor instead of arguments, so
     * it only works when built by VersesWordDialog.
     */
    class WordDialogFragment 
        constructor(
            var singleWordParams: SingleWordParams,
            private val binding: ItemWordDetailsBinding) : BottomSheetDialogFragment() {
        var bottomSheetView: View? = null

        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
            val dialog: Dialog = super.onCreateDialog(savedInstanceState)
            // The navigation bar coloring is applied only from API 27 (O_MR1) upward.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
                setWhiteNavigationBar(dialog)
            }

            return dialog
        }

        override fun getTheme(): Int {
            // When colorUtils.willBeLight accepts the background color, the default bottom sheet
            // theme is kept; otherwise R.style.Theme_NoWiredStrapInNavigationBar is used.
            return if(singleWordParams.colorUtils.willBeLight(
                    singleWordParams.colorModel.backgroundColorInt
                ) ) super.getTheme() else R.style.Theme_NoWiredStrapInNavigationBar
        }

        // Paints the navigation bar area below the sheet with the sheet's background color
        private fun setWhiteNavigationBar(dialog: Dialog) {
            val window = dialog.window
            if (window != null) {
                val metrics = DisplayMetrics()
                window.windowManager.defaultDisplay.getMetrics(metrics)

                val dimDrawable = GradientDrawable()

                val navigationBarDrawable = GradientDrawable()
                navigationBarDrawable.shape = GradientDrawable.RECTANGLE
                navigationBarDrawable.setColor(singleWordParams.colorModel.backgroundColorInt)
                // The first, empty layer leaves the window's dim area transparent; the second
                // layer is pushed down by the full display height, so it only paints whatever the
                // window covers below that height.
                val layers = arrayOf<Drawable>(dimDrawable, navigationBarDrawable)
                val windowBackground = LayerDrawable(layers)
                windowBackground.setLayerInsetTop(1, metrics.heightPixels)

                window.setBackgroundDrawable(windowBackground)
            }
        }

        override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
        ): View? {
            bottomSheetView = binding.root
            val colorModel = singleWordParams.colorModel
            // Picks the Bangla labels when the app language code is exactly "bn" and the English
            // labels for every other code.
            val LANGUAGE_BN: Boolean = (Constants.LANGUAGE_CODE == "bn")

            val isWordByWordAvailable: Boolean =
                !singleWordParams.verseWord.wordLocalized.isNullOrBlank()
            binding.layoutMain.setBackgroundColor(colorModel.backgroundColorInt)
            val tvTitle = binding.tvTitle
            tvTitle.setTextColor(colorModel.backgroundColorfulTitleColorBoldInt)
            tvTitle.text = singleWordParams.suraTitle

            val tvAr = binding.tvAr
            tvAr.setTypeface(singleWordParams.arabicFont)
            tvAr.setTextColor(colorModel.backgroundTitleColorInt)
            // The converted word is written back into the shared params, so the tajweed text and
            // the search key below both use this converted form.
            singleWordParams.arabicWord = KotlinUtils.replaceIndopakTextReverse(
                singleWordParams.arabicWord
            )
            val singleWordSpannableString: SpannableStringBuilder =
                singleWordParams.mTrans.replaceSijdahWithImage(singleWordParams.arabicWord)
            TajweedUtils.setTajweedText(
                singleWordParams.activity,
                tvAr,
                singleWordSpannableString
            )
            // Stores the word in the global KEY_SEARCH before starting SearchDetailsActivity,
            // which gets no extras in its Intent.
            tvAr.setOnClickListener {
                    com.dorrovia.tos.common.Constants.KEY_SEARCH =
                        singleWordParams.arabicWord
                    singleWordParams.activity.startActivity(
                        Intent(
                            singleWordParams.activity,
                            SearchDetailsActivity::class.java
                        )
                    )
            }

            val transliteration: String =
                (if (LANGUAGE_BN) "উচ্চারণ" else "Transliteration") + ": " + singleWordParams.verseWord.transEn
            val tvTransliteration: BanglaTextView = binding.tvTransliteration
            tvTransliteration.setTextColor(colorModel.backgroundTitleColorInt)
            tvTransliteration.text = transliteration

            // A null or blank localized meaning hides this row, and the English row below then
            // takes the "Meaning: " label.
            if (isWordByWordAvailable) {
                binding.tvMeaningLocalized.visibility = View.VISIBLE
                val meaningLocalized: String =
                    (if (LANGUAGE_BN) "শব্দার্থ:" else "Meaning:") + " " + singleWordParams.verseWord.wordLocalized
                val tvMeaningLocalized = binding.tvMeaningLocalized
                tvMeaningLocalized.setTextColor(colorModel.backgroundTitleColorInt)
                tvMeaningLocalized.text = meaningLocalized
            } else {
                binding.tvMeaningLocalized.visibility = View.GONE
            }

            // The prefix is the reverse of the localized row: with a localized meaning present,
            // "Meaning: " + wordLocalized sits above and this row holds the bare wordEn; without
            // one, this row reads "Meaning: " + wordEn.
            val meaningEng: String =
                (if (isWordByWordAvailable) "" else "Meaning: ") + singleWordParams.verseWord.wordEn
            val tvMeaningEng = binding.tvMeaningEng
            tvMeaningEng.setTextColor(colorModel.backgroundTitleColorInt)
            tvMeaningEng.text = meaningEng

            val ivClose: AppCompatImageView = binding.ivClose
            ImageViewCompat.setImageTintList(
                ivClose,
                ColorStateList.valueOf(colorModel.backgroundColorfulTitleColorInt)
            )
            ivClose.setOnClickListener { dismiss() }

            return bottomSheetView
        }

        // Both cancel and dismiss clear the stored view, so a later onStart does not expand a
        // sheet from a stale root.
        override fun onCancel(dialog: DialogInterface) {
            super.onCancel(dialog)
            bottomSheetView = null
        }

        override fun onDismiss(dialog: DialogInterface) {
            super.onDismiss(dialog)
            bottomSheetView = null
        }

        override fun onStart() {
            super.onStart()

            val dialog = getDialog()
            val window: Window? = dialog?.window
            if (window != null) {
                val params = window.attributes
                // Dims the content behind the sheet to 30 percent; FLAG_DIM_BEHIND is OR-ed in so
                // the window's other flags are kept.
                params.dimAmount = 0.3f
                params.flags = params.flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND
                window.attributes = params
            }

            if (bottomSheetView != null) {
                // The binding root's parent is the bottom sheet container, and BottomSheetBehavior
                // must be taken from it to force the EXPANDED state instead of a peeking height.
                val parentView = bottomSheetView!!.parent as View
                val behavior = BottomSheetBehavior.from(parentView)
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
    }
}
