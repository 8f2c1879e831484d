/*
 * Shows a bottom-sheet menu of reading options for one sura, styled from a supplied color model. A
 * caller runs FullSuraDialogMore.initSettingsDialog, which builds a SettingsDialogFragment and
 * shows it. The fragment picks its theme from the background color and colors the window behind
 * the sheet. It then inflates the layout and, only when hosted by VersesListActivity, fills in
 * labels, colors, icons and click handlers. Most rows dismiss the sheet first and then call a
 * method on the host activity. The shared bottomSheetView field is set on inflation, used in
 * onStart to expand the sheet and cleared on cancel or dismiss.
 */
package com.dorrovia.tos.quran

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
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
import android.widget.ImageView
import android.widget.Toast

import androidx.annotation.RequiresApi
import androidx.appcompat.app.AppCompatActivity

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dorrovia.tos.common.quran_params.willShowColorfulImage
import com.dorrovia.tos.hafizi_quran.utils.Utils
import com.dorrovia.tos.quran.file_folder.FolderActivity
import com.dorrovia.utils.KotlinUtils
import com.dorrovia.utils.NetworkUtilsKotlin
import com.dorrovia.utils.helpers.WordWordQuranDownload
import com.dorrovia.utils.removeImageTintColor
import com.dorrovia.utils.setImageTintColor
import com.melvolio.core_module.AssetImage
import com.melvolio.core_module.localization.Constants
import com.melvolio.core_module.setImageFromAsset
import com.melvolio.core_module.setPrefValue
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.core_module.theme.ColorUtils
import com.melvolio.core_module.theme.DrawableUtils
import com.melvolio.quranproject.R
import com.melvolio.quranproject.databinding.QuranLayoutSuraMoreBinding

/**
 * Stateless entry point; every call creates and shows a new fragment instance.
 */
class FullSuraDialogMore {
    /**
     * Builds the sheet from the given activity, color helpers and sura id, and shows it on the
     * activity's support fragment manager; isCancelable is true, so back press and outside taps
     * close it.
     */
    fun initSettingsDialog(activity: AppCompatActivity, colorUtils: ColorUtils, colorModel: ColorModel, drawableUtils: DrawableUtils, suraId: Int) {
        val settingsDialogFragment =
            SettingsDialogFragment(activity, colorUtils, colorModel, drawableUtils, suraId)
        settingsDialogFragment.isCancelable = true
        settingsDialogFragment.show(activity.supportFragmentManager, settingsDialogFragment.tag)
    }

    /**
     * Bottom sheet holding all sura options; hostActivity decides which rows are populated, and
     * colorModel supplies every background, text and tint color used below.
     */
    class SettingsDialogFragment(
        var hostActivity: Activity,
        private val colorUtils: ColorUtils,
        private val colorModel: ColorModel,
        private val drawableUtils: DrawableUtils,
        private val suraId: Int
    ) : BottomSheetDialogFragment() {
        /**
         * Assigned in onCreateView; the extension helpers below write through it, so they must run
         * only after inflation.
         */
        private lateinit var binding: QuranLayoutSuraMoreBinding
        /**
         * Root of the inflated layout, kept so onStart can reach the bottom sheet container that
         * wraps it; null before inflation and after cancel or dismiss.
         */
        var bottomSheetView: View? = null

        /**
         * Lets the superclass build the bottom sheet dialog, then on API 27 and higher replaces
         * its window background before the dialog is returned.
         */
        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
            val dialog = super.onCreateDialog(savedInstanceState)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
                setWhiteNavigationBar(dialog)
            }
            return dialog
        }

        /**
         * Chooses the dialog theme from the current background color: a light background keeps the
         * superclass theme, any other gets Theme_NoWiredStrapInNavigationBar, so switching the
         * color model to a dark background also switches theme.
         */
        override fun getTheme(): Int {
            val backgroundColor = colorModel.backgroundColorInt
            return if (colorUtils.willBeLight(backgroundColor)) {
                super.getTheme()
            } else {
                R.style.Theme_NoWiredStrapInNavigationBar
            }
        }

        /**
         * Needs API 27 because of the onCreateDialog guard; returns without any change when the
         * dialog has no window.
         */
        @RequiresApi(Build.VERSION_CODES.O_MR1)
        private fun setWhiteNavigationBar(dialog: Dialog) {
            val window = dialog.window
            if (window != null) {
                val metrics = DisplayMetrics()
                // Reads the display height so the colored layer can be pushed down by exactly that
                // many pixels.
                window.windowManager.defaultDisplay.getMetrics(metrics)
                val dimDrawable = GradientDrawable()
                // ...customize your dim effect here
                val navigationBarDrawable = GradientDrawable()
                // Second layer: a plain rectangle filled with the sheet's background color.
                navigationBarDrawable.shape = GradientDrawable.RECTANGLE
                navigationBarDrawable.setColor(colorModel.backgroundColorInt)
                // Layer 0 is the empty dim drawable and layer 1 the colored rectangle; index 1
                // below refers to the rectangle.
                val layers = arrayOf<Drawable>(dimDrawable, navigationBarDrawable)
                val windowBackground = LayerDrawable(layers)
                // Insets the colored layer from the top by the full display height, so it starts
                // only below that height; for example with heightPixels 2000 the rectangle is
                // drawn from y 2000 down and the area above shows layer 0.
                windowBackground.setLayerInsetTop(1, metrics.heightPixels)
                window.setBackgroundDrawable(windowBackground)
            }
        }

        /**
         * Inflates the layout without attaching it and stores the root; every row is filled in
         * only for a VersesListActivity host, any other host gets the bare layout.
         */
        override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
        ): View? {
            binding = QuranLayoutSuraMoreBinding.inflate(inflater, container, false)
            bottomSheetView = binding.root

            when (hostActivity) {
                is VersesListActivity -> {
                    // Explicit cast of the host so its sura name, adapter and menu callbacks can
                    // be reached from the click handlers.
                    val activity = hostActivity as VersesListActivity
                    binding.tvSura.text = activity.getSurahName()
                    val localizedString = Constants.localizedString
                    // The three section headers share one style: colorful title color on the
                    // selected background color.
                    binding.tvFeature.text = localizedString.getFeature()
                    binding.tvFeature.setTextColor(colorModel.backgroundColorfulTitleColorInt)
                    binding.tvFeature.setBackgroundColor(colorModel.backgroundColorSelectedInt)
                    binding.tvView.text = localizedString.getView()
                    binding.tvView.setTextColor(colorModel.backgroundColorfulTitleColorInt)
                    binding.tvView.setBackgroundColor(colorModel.backgroundColorSelectedInt)
                    binding.tvSettings.text = localizedString.getSettings()
                    binding.tvSettings.setTextColor(colorModel.backgroundColorfulTitleColorInt)
                    binding.tvSettings.setBackgroundColor(colorModel.backgroundColorSelectedInt)
                    // Localized labels read once here; screenExpandCollapseMessage is also
                    // captured by the expand/collapse handler for its toast.
                    val playWithTranslation = Constants.localizedString.getPlayWithTranslation()
                    val tilawatMode = Constants.localizedString.getTilawatMode()
                    val changeReciter = Constants.localizedString.getChangeReciter()
                    val changeTranslator = Constants.localizedString.getChangeTranslator()
                    val increaseDecreaseFont = Constants.localizedString.getIncreaseDecreaseFont()
                    val screenExpandCollapse = Constants.localizedString.getScreen_expand_collapse()
                    val screenExpandCollapseMessage = Constants.localizedString.getScreen_expand_collapse_message()
                    // Hides the play-with-translation row when the translated audio base URL is
                    // null, blank or exactly "404"; any other value shows it.
                    binding.layoutPlayVerses.visibility = if (Constants.localizedString.getTranslatedAudioBaseUrl().isNullOrBlank() || Constants.localizedString.getTranslatedAudioBaseUrl() == "404") View.GONE else View.VISIBLE
                    binding.ivPlayVerses.setImageResource(R.drawable.quran_ic_play_white)
                    binding.tvPlayVerses.text = playWithTranslation
                    // Each action row follows the same order: dismiss the sheet, then call the
                    // matching method on the host activity.
                    binding.layoutPlayVerses.setOnClickListener {
                        dismiss()
                        activity.playAudioWithTranslation()
                    }
                    binding.tvSearch.text = Constants.localizedString.getSearch()
                    binding.layoutSearch.setOnClickListener {
                        dismiss()
                        activity.onSearchClicked()
                    }
                    binding.tvAutoScroll.text = Constants.localizedString.getAuto_scroll()
                    binding.ivAutoScroll.setImageResource(R.drawable.ic_auto_scroll)
                    binding.layoutAutoScroll.setOnClickListener {
                        dismiss()
                        activity.addAutoScroll()
                    }
                    binding.tvReadingMode.text = tilawatMode
                    binding.layoutReadingMode.setOnClickListener {
                        dismiss()
                        activity.readingMode()
                    }
                    // Tajweed row only appears when KotlinUtils.isTajweedSupported is true; its
                    // label and icon are set now through setTajweedImage.
                    if (KotlinUtils.isTajweedSupported()) {
                        binding.layoutTajweed.visibility = View.VISIBLE
                        activity.setTajweedImage()
                        binding.layoutTajweed.setOnClickListener {
                            dismiss()
                            // Stores the negation of the current willShowTajweed result under
                            // key_will_show_tajweed, refreshes the row, then makes the adapter
                            // rebind so the verse list redraws with the new setting.
                            setPrefValue(activity, "key_will_show_tajweed", !KotlinUtils.willShowTajweed(hostActivity))
                            activity.setTajweedImage()
                            activity.adapter!!.notifyDataSetChanged()
                        }
                    } else {
                        binding.layoutTajweed.visibility = View.GONE
                    }
                    // Transliteration row is shown only when the language code is "bn"; its toggle
                    // works like the tajweed one, using will_show_transliteration.
                    if (Constants.LANGUAGE_CODE == "bn") {
                        binding.layoutTransliteration.visibility = View.VISIBLE
                        activity.setTransliterationImage()
                        binding.layoutTransliteration.setOnClickListener {
                            dismiss()
                            setPrefValue(activity, "will_show_transliteration", !KotlinUtils.willShowTransliteration(hostActivity))
                            activity.setTransliterationImage()
                            activity.adapter!!.notifyDataSetChanged()
                        }
                    } else {
                        binding.layoutTransliteration.visibility = View.GONE
                    }
                    // Details row has the same "bn" condition and toggle pattern, storing under
                    // will_show_details.
                    if (Constants.LANGUAGE_CODE == "bn") {
                        binding.layoutDetails.visibility = View.VISIBLE
                        activity.setDetailsImage()
                        binding.layoutDetails.setOnClickListener {
                            dismiss()
                            setPrefValue(activity, "will_show_details", !KotlinUtils.willShowDetails(hostActivity))
                            activity.setDetailsImage()
                            activity.adapter!!.notifyDataSetChanged()
                        }
                    } else {
                        binding.layoutDetails.visibility = View.GONE
                    }
                    binding.tvChangeQari.text = changeReciter
                    binding.layoutChangeQari.setOnClickListener {
                        dismiss()
                        activity.changeQariClicked()
                    }
                    binding.tvDownloaded.text = Constants.localizedString.getDownloaded()
                    binding.layoutDownloaded.setOnClickListener {
                        dismiss()
                        // Opens FolderActivity with the sura id passed as a String extra under
                        // SURA_ID, e.g. 36 becomes "36".
                        activity.startActivity(Intent(hostActivity, FolderActivity::class.java).putExtra("SURA_ID", "" + suraId))
                    }
                    binding.tvFontSize.text = increaseDecreaseFont
                    binding.layoutFontSize.setOnClickListener {
                        dismiss()
                        activity.setFontSize()
                    }
                    binding.tvTranslator.text = changeTranslator
                    binding.layoutTranslator.setOnClickListener {
                        dismiss()
                        activity.translatorChangeDialog()
                    }
                    // Local flag seeded from the host and captured by the click handler below, so
                    // each toggle within one open sheet flips the previous value.
                    var canExpandCollapse = activity.canExpandCollapse()
                    binding.ivExpandCollapse.setExpandCollapseImage(canExpandCollapse)
                    binding.tvExpandCollapse.text = screenExpandCollapse
                    // Flips the flag, hands it to the host, updates the icon, dismisses, applies
                    // the host behaviour, and shows the toast only when the new value is true.
                    binding.layoutExpandCollapse.setOnClickListener {
                        canExpandCollapse = !canExpandCollapse
                        activity.setExpandCollapse(canExpandCollapse)
                        binding.ivExpandCollapse.setExpandCollapseImage(canExpandCollapse)
                        dismiss()
                        activity.setBehaviour(canExpandCollapse)
                        if (canExpandCollapse) Utils().showToast(
                            hostActivity, screenExpandCollapseMessage
                        )
                    }
                    // Colors applied after all rows are set up: background to the root layout,
                    // title color to the sura name, bold title color to every row label.
                    val backgroundColor = colorModel.backgroundColorInt
                    val titleColor = colorModel.backgroundTitleColorInt
                    val subTitleColor = colorModel.backgroundTitleColorBoldInt
                    val colorfulTitleColor = colorModel.backgroundColorfulTitleColorInt
                    binding.parentLayout.setBackgroundColor(backgroundColor)
                    binding.tvSura.setTextColor(titleColor)
                    binding.tvPlayVerses.setTextColor(subTitleColor)
                    binding.tvReadingMode.setTextColor(subTitleColor)
                    binding.tvTajweed.setTextColor(subTitleColor)
                    binding.tvTransliteration.setTextColor(subTitleColor)
                    binding.tvDetails.setTextColor(subTitleColor)
                    binding.tvChangeQari.setTextColor(subTitleColor)
                    binding.tvDownloaded.setTextColor(subTitleColor)
                    binding.tvTranslator.setTextColor(subTitleColor)
                    binding.tvExpandCollapse.setTextColor(subTitleColor)
                    binding.tvFontSize.setTextColor(subTitleColor)
                    binding.tvWordByWord.setTextColor(subTitleColor)
                    binding.tvSearch.setTextColor(subTitleColor)
                    binding.tvAutoScroll.setTextColor(subTitleColor)
                    // Colorful mode strips the tint from the listed icons and then loads PNG
                    // assets; otherwise every icon is tinted with the colorful title color.
                    if (activity.willShowColorfulImage) {
                        binding.ivSearch.removeImageTintColor()
                        binding.ivPlayVerses.removeImageTintColor()
                        binding.ivExpandCollapse.removeImageTintColor()
                        binding.ivFontSize.removeImageTintColor()
                        binding.ivTajweed.removeImageTintColor()
                        binding.ivDetails.removeImageTintColor()
                        binding.ivTransliteration.removeImageTintColor()
                        binding.ivTranslator.removeImageTintColor()
                        binding.ivDownloaded.removeImageTintColor()
                        binding.ivChangeQari.removeImageTintColor()
                        binding.ivReadingMode.removeImageTintColor()
                        // AssetImage is given a folder prefix and ".png" suffix, so each short
                        // name below resolves to a file such as
                        // images/quran_colorful/ic_q_colorful_search.png.
                        val assetImage = AssetImage(hostActivity, "images/quran_colorful/", ".png")
                        with(assetImage) { binding.ivSearch.setImageFromAsset("ic_q_colorful_search") }
                        with(assetImage) { binding.ivPlayVerses.setImageFromAsset("ic_q_colorful_play") }
                        with(assetImage) { binding.ivFontSize.setImageFromAsset("ic_q_colorful_font_size") }
                        with(assetImage) { binding.ivTranslator.setImageFromAsset("ic_q_colorful_change_translator") }
                        with(assetImage) { binding.ivDownloaded.setImageFromAsset("ic_q_colorful_downloaded_folder") }
                        with(assetImage) { binding.ivChangeQari.setImageFromAsset("ic_q_colorful_change_qari") }
                        with(assetImage) { binding.ivReadingMode.setImageFromAsset("ic_q_colorful_tafsir") }
                    } else {
                        binding.ivPlayVerses.setImageTintColor(colorfulTitleColor)
                        binding.ivReadingMode.setImageTintColor(colorfulTitleColor)
                        binding.ivTajweed.setImageTintColor(colorfulTitleColor)
                        binding.ivTransliteration.setImageTintColor(colorfulTitleColor)
                        binding.ivDetails.setImageTintColor(colorfulTitleColor)
                        binding.ivChangeQari.setImageTintColor(colorfulTitleColor)
                        binding.ivDownloaded.setImageTintColor(colorfulTitleColor)
                        binding.ivTranslator.setImageTintColor(colorfulTitleColor)
                        binding.ivFontSize.setImageTintColor(colorfulTitleColor)
                        binding.ivWordByWord.setImageTintColor(colorfulTitleColor)
                        binding.ivSearch.setImageTintColor(colorfulTitleColor)
                        binding.ivAutoScroll.setImageTintColor(colorfulTitleColor)
                        binding.ivExpandCollapse.setImageTintColor(colorfulTitleColor)
                    }
                }
                else -> {}
            }
            return bottomSheetView
        }

        /**
         * Picks the expand or collapse icon for the given flag, from assets in colorful mode or
         * from drawable resources otherwise; true selects the expand image.
         */
        private fun ImageView.setExpandCollapseImage(canExpandCollapse: Boolean) {
            if (hostActivity.willShowColorfulImage) {
                val path = if (canExpandCollapse) "images/quran_colorful/ic_q_colorful_expand.png" else "images/quran_colorful/ic_q_colorful_collapse.png"
                setImageFromAsset(hostActivity, path)
            } else {
                setImageResource(if (canExpandCollapse) R.drawable.ic_screen_expand else R.drawable.ic_screen_collapse)
            }
        }

        /**
         * Label and icon describe the action a tap will perform: while tajweed is shown the row
         * offers "without tajweed" and the hide icon, and the reverse otherwise. Reads the setting
         * from hostActivity but the colorful flag from the receiver.
         */
        private fun Activity.setTajweedImage() {
            if (KotlinUtils.willShowTajweed(hostActivity)) {
                binding.tvTajweed.setText(Constants.localizedString.getWithoutTajweed())
                if (this.willShowColorfulImage) {
                    binding.ivTajweed.setImageFromAsset(hostActivity, "images/quran_colorful/ic_q_colorful_tajweed_hide.png")
                } else {
                    binding.ivTajweed.setImageResource(R.drawable.quran_ic_tajweed_hide)
                }
            } else {
                binding.tvTajweed.setText(Constants.localizedString.getWithTajweed())
                if (this.willShowColorfulImage) {
                    binding.ivTajweed.setImageFromAsset(hostActivity, "images/quran_colorful/ic_q_colorful_tajweed.png")
                } else {
                    binding.ivTajweed.setImageResource(R.drawable.quran_ic_tajweed)
                }
            }
        }

        /**
         * Same pattern as the tajweed row for the details setting: shown details give the "without
         * details" label and the off icon.
         */
        private fun Activity.setDetailsImage() {
            if (KotlinUtils.willShowDetails(hostActivity)) {
                binding.tvDetails.text = Constants.localizedString.getWithoutDetails()
                if (this.willShowColorfulImage) {
                    binding.ivDetails.setImageFromAsset(hostActivity, "images/quran_colorful/ic_q_colorful_details_off.png")
                } else {
                    binding.ivDetails.setImageResource(R.drawable.quran_ic_details_off)
                }
            } else {
                binding.tvDetails.text = Constants.localizedString.getWithDetails()
                if (this.willShowColorfulImage) {
                    binding.ivDetails.setImageFromAsset(hostActivity, "images/quran_colorful/ic_q_colorful_details.png")
                } else {
                    binding.ivDetails.setImageResource(R.drawable.quran_ic_details)
                }
            }
        }

        /**
         * Same pattern for transliteration, but labels come from string resources rather than the
         * localized string object, and the non-colorful icons are the word-by-word drawables.
         */
        private fun Activity.setTransliterationImage() {
            if (KotlinUtils.willShowTransliteration(hostActivity)) {
                binding.tvTransliteration.text = resources.getString(R.string.show_without_transliteration)
                if (this.willShowColorfulImage) {
                    binding.ivTransliteration.setImageFromAsset(
                        hostActivity,
                        "images/quran_colorful/ic_q_colorful_transliteration_off.png"
                    )
                } else {
                    binding.ivTransliteration.setImageResource(R.drawable.ic_word_by_word_off)
                }
            } else {
                binding.tvTransliteration.text = resources.getString(R.string.show_with_transliteration)
                if (this.willShowColorfulImage) {
                    binding.ivTransliteration.setImageFromAsset(
                        hostActivity,
                        "images/quran_colorful/ic_q_colorful_transliteration.png"
                    )
                } else {
                    binding.ivTransliteration.setImageResource(R.drawable.ic_word_by_word)
                }
            }
        }

        /**
         * Runs after the view is created, so it can adjust the live window and the sheet
         * behaviour.
         */
        override fun onStart() {
            super.onStart()
            val dialog = dialog
            val window = dialog?.window
            if (window != null) {
                // Turns on dimming behind the sheet at a fixed amount of 0.3 and writes the
                // attributes back, which the window needs before the change takes effect.
                val wlp = window.attributes
                var dimAmount = wlp.dimAmount
                dimAmount = 0.3f
                wlp.flags =
                    wlp.flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND
                wlp.dimAmount = dimAmount
                window.attributes = wlp
            }
            // Skipped when the view was cleared; otherwise the parent of the root view is treated
            // as the bottom sheet container, and its behaviour is set to expanded so the whole
            // menu shows at once instead of peeking.
            if (bottomSheetView != null) {
                val view = bottomSheetView!!.parent as View
                val params = BottomSheetBehavior.from(view)
                params.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }

        /**
         * Both cancel and dismiss clear the stored view, so a later onStart on this instance does
         * not reach a detached layout.
         */
        override fun onCancel(dialog: DialogInterface) {
            super.onCancel(dialog)
            bottomSheetView = null
        }

        override fun onDismiss(dialog: DialogInterface) {
            super.onDismiss(dialog)
            bottomSheetView = null
        }

        /**
         * Starts the word-by-word download only when a network is available, with afterUnzip as
         * its completion callback; otherwise shows a long toast asking the user to check the
         * internet connection.
         */
        private fun downloadWordWordQuranDataBase() {
            if (NetworkUtilsKotlin.isNetworkAvailable(hostActivity)) {
                WordWordQuranDownload(hostActivity) { afterUnzip() }.downloadWordWordQuranWithDialog()
            } else com.dorrovia.utils.Utils.showToast(
                hostActivity, Constants.localizedString.getCheckInternet(), Toast.LENGTH_LONG
            )
        }

        /**
         * Marks the word-by-word row as active, using the asset icon in colorful mode and the
         * drawable resource otherwise, then forwards to the host; the host must be a
         * VersesListActivity or the cast throws.
         */
        private fun afterUnzip() {
            binding.tvWordByWord.setText(Constants.localizedString.getWithWordByWordQuran())
            val willShowColorfulImage = hostActivity.willShowColorfulImage
            if (willShowColorfulImage) binding.ivWordByWord.setImageFromAsset(
                hostActivity,
                "images/quran_colorful/ic_q_colorful_word_word.png"
            ) else binding.ivWordByWord.setImageResource(R.drawable.ic_word_by_word)

            (hostActivity as VersesListActivity).afterUnzip()
        }
    }
}
