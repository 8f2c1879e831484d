/*
 * Builds a themed bottom-sheet menu of actions for one sura and routes each tap to the host.
 * getTheme and onCreateDialog choose the sheet theme and colour the navigation-bar strip from the
 * shared lazily built ColorModel. onCreateView inflates the binding and fills the rows, but only
 * when the host activity is an ActivitySura. Every row listener first calls dismiss() and then
 * either forwards to DialogCallback, opens FolderActivity, or flips a stored boolean preference.
 * The set…Image helpers read those preferences to choose each toggle's label and icon, so they
 * rely on the binding created in onCreateView.
 */
package com.melvolio.tafsirmodule.ui.view

import android.annotation.SuppressLint
import android.app.Dialog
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
import android.widget.ImageView

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dorrovia.tos.common.quran_params.willShowColorfulImage
import com.dorrovia.tos.hafizi_quran.utils.Utils
import com.dorrovia.tos.quran.file_folder.FolderActivity
import com.dorrovia.utils.removeImageTintColor
import com.dorrovia.utils.setImageTintColor
import com.dorrovia.utils.KotlinUtils
import com.melvolio.core_module.AssetImage
import com.melvolio.core_module.setImageFromAsset
import com.melvolio.core_module.setPrefValue
import com.melvolio.core_module.localization.Constants
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.core_module.theme.ColorUtils
import com.melvolio.quranproject.R
import com.melvolio.quranproject.databinding.QuranLayoutSuraMoreBinding

@SuppressLint("SetTextI18n", "UnspecifiedImmutableFlag")
class FragmentSuraBottomDialog(private val suraNo: Int, private val callback: DialogCallback) : BottomSheetDialogFragment() {

    /**
     * Assigned in onCreateView; the set…Image helpers and setExpandCollapseImage read it, so
     * calling them before inflation throws an uninitialised-property error.
     */
    private lateinit var binding: QuranLayoutSuraMoreBinding
    private var bottomSheetView: View? = null
    private val colorUtils = ColorUtils()
    /**
     * Built on first access through requireContext(), so it needs an attached fragment. The !!
     * turns a null result from initColorModel into an exception.
     */
    private val colorModel: ColorModel by lazy { colorUtils.initColorModel(requireContext())!! }

    @SuppressLint("ResourceType", "UseCompatLoadingForDrawables")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // O_MR1 is API 27; on older versions the dialog keeps the window background it was created
        // with.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1)
            setWhiteNavigationBar(dialog)
        return dialog
    }

    /**
     * A light background keeps the default bottom-sheet theme, and a dark one switches to the
     * named style. getTheme reads colorModel, so it also needs a context.
     */
    override fun getTheme(): Int {
        return colorModel.run {
            val bgColor = colorModel.backgroundColorInt
            if (colorUtils.willBeLight(bgColor))
                super.getTheme()
            else
                R.style.Theme_NoWiredStrapInNavigationBar
        }
    }

    /**
     * Replaces the dialog window background with two layers: an uncoloured GradientDrawable and a
     * rectangle filled with the theme background colour.
     */
    private fun setWhiteNavigationBar(dialog: Dialog) {
        val window = dialog.window
        window?.let {
            val dm = DisplayMetrics()
            // heightPixels from these metrics becomes the top inset of the coloured layer.
            it.windowManager.defaultDisplay.getMetrics(dm)

            val dimDrawable = GradientDrawable()
            val navigationBarDrawable = GradientDrawable()
            navigationBarDrawable.shape = GradientDrawable.RECTANGLE
            navigationBarDrawable.setColor(colorModel.backgroundColorInt)

            // The colored layer starts below the screen height, so it only covers the navigation bar area
            val layers = arrayOf<Drawable>(dimDrawable, navigationBarDrawable)
            val windowBackground = LayerDrawable(layers)
            // Layer 1 is pushed down by the full measured height. With heightPixels 2000 it starts
            // at y = 2000, so only the strip below the content area shows the background colour.
            windowBackground.setLayerInsetTop(1, dm.heightPixels)
            it.setBackgroundDrawable(windowBackground)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The root is always returned, but labels, colours and listeners are set only for an
        // ActivitySura host. Any other host gets the bare inflated layout.
        binding = QuranLayoutSuraMoreBinding.inflate(inflater, container, false)
        bottomSheetView = binding.root
        val activity = activity
        if (activity is ActivitySura) {
            // Inside this block the receiver is the ActivitySura, so willShowColorfulImage and
            // drawableUtils resolve against the activity. Click lambdas use the activity as the
            // preference context.
            activity.run {
                binding.tvSura.text = callback.suraName
                val context = requireActivity()
                val color = colorModel
                val drawable = drawableUtils
                val string = com.melvolio.core_module.localization.Constants.localizedString
                binding.run {
                    // The three section headers share the colourful-title text colour on the
                    // selected-background colour.
                    tvFeature.apply {
                        text = string.feature
                        setTextColor(color.backgroundColorfulTitleColorInt)
                        setBackgroundColor(color.backgroundColorSelectedInt)
                    }
                    tvView.apply {
                        text = string.view
                        setTextColor(color.backgroundColorfulTitleColorInt)
                        setBackgroundColor(color.backgroundColorSelectedInt)
                    }
                    tvSettings.apply {
                        text = string.settings
                        setTextColor(color.backgroundColorfulTitleColorInt)
                        setBackgroundColor(color.backgroundColorSelectedInt)
                    }
                }
                val playWithTranslation = com.melvolio.core_module.localization.Constants.localizedString.playWithTranslation
                val tilawatMode = com.melvolio.core_module.localization.Constants.localizedString.tilawatMode
                val changeReciter = com.melvolio.core_module.localization.Constants.localizedString.changeReciter
                val changeTranslator = com.melvolio.core_module.localization.Constants.localizedString.changeTranslator
                val increaseDecreaseFont = com.melvolio.core_module.localization.Constants.localizedString.increaseDecreaseFont
                val screen_expand_collapse = com.melvolio.core_module.localization.Constants.localizedString.screen_expand_collapse
                val screen_expand_collapse_message = com.melvolio.core_module.localization.Constants.localizedString.screen_expand_collapse_message

                binding.run {
                    // The play-with-translation row appears only when the translated-audio base
                    // URL is non-null, not blank and not the literal "404".
                    layoutPlayVerses.visibility =
                        if (com.melvolio.core_module.localization.Constants.localizedString.translatedAudioBaseUrl == null ||
                            com.melvolio.core_module.localization.Constants.localizedString.translatedAudioBaseUrl?.isBlank() == true ||
                            com.melvolio.core_module.localization.Constants.localizedString.translatedAudioBaseUrl == "404"
                        ) View.GONE else View.VISIBLE
                    ivPlayVerses.setImageResource(R.drawable.quran_ic_play_white)
                    tvPlayVerses.text = playWithTranslation
                    layoutPlayVerses.setOnClickListener {
                        dismiss()
                        callback.onClickPlayWithTranslationButton()
                    }
                }

                binding.tvSearch.text = com.melvolio.core_module.localization.Constants.localizedString.search
                binding.layoutSearch.setOnClickListener {
                    dismiss()
                    callback.onClickSearchButton()
                }
                binding.run {
                    tvAutoScroll.text = com.melvolio.core_module.localization.Constants.localizedString.auto_scroll
                    ivAutoScroll.setImageResource(R.drawable.ic_auto_scroll)
                    layoutAutoScroll.setOnClickListener {
                        dismiss()
                        callback.onClickAutoScrollButton()
                    }
                }

                binding.run {
                    tvReadingMode.text = tilawatMode
                    layoutReadingMode.setOnClickListener {
                        dismiss()
                        callback.onClickReadingModeButton()
                    }
                }

                // The click negates the current "key_will_show_tajweed" value, redraws this row
                // for the new value, then calls onUpdateData so the host can re-render. If tajweed
                // is unsupported, the row is hidden and has no listener.
                if (KotlinUtils.isTajweedSupported()) {
                    binding.layoutTajweed.visibility = View.VISIBLE
                    setTajweedImage()
                    binding.layoutTajweed.setOnClickListener {
                        dismiss()
                        setPrefValue(activity, "key_will_show_tajweed", !KotlinUtils.willShowTajweed(context))
                        setTajweedImage()
                        callback.onUpdateData()
                    }
                } else
                    binding.layoutTajweed.visibility = View.GONE

                // Transliteration and details rows appear only when the language code is exactly
                // "bn". Each flips its own preference key the same way the tajweed row does.
                if (com.melvolio.core_module.localization.Constants.LANGUAGE_CODE == "bn") {
                    binding.layoutTransliteration.visibility = View.VISIBLE
                    setTransliterationImage()
                    binding.layoutTransliteration.setOnClickListener {
                        dismiss()
                        setPrefValue(activity, "will_show_transliteration", !KotlinUtils.willShowTransliteration(context))
                        setTransliterationImage()
                        callback.onUpdateData()
                    }
                } else
                    binding.layoutTransliteration.visibility = View.GONE

                if (com.melvolio.core_module.localization.Constants.LANGUAGE_CODE == "bn") {
                    binding.layoutDetails.visibility = View.VISIBLE
                    setDetailsImage()
                    binding.layoutDetails.setOnClickListener {
                        dismiss()
                        setPrefValue(activity, "will_show_details", !KotlinUtils.willShowDetails(context))
                        setDetailsImage()
                        callback.onUpdateData()
                    }
                } else
                    binding.layoutDetails.visibility = View.GONE

                binding.run {
                    tvChangeQari.text = changeReciter
                    layoutChangeQari.setOnClickListener {
                        dismiss()
                        callback.onClickChangeQariButton()
                    }
                }
                binding.run {
                    tvDownloaded.text = com.melvolio.core_module.localization.Constants.localizedString.downloaded
                    layoutDownloaded.setOnClickListener {
                        dismiss()
                        // The sura number goes in as a string extra: suraNo 18 sends "SURA_ID" =
                        // "18".
                        startActivity(Intent(context, FolderActivity::class.java).putExtra("SURA_ID", "" + suraNo))
                    }
                }
                binding.run {
                    tvFontSize.text = increaseDecreaseFont
                    layoutFontSize.setOnClickListener {
                        dismiss()
                        callback.onClickFontChangeButton()
                    }
                }

                binding.run {
                    tvTranslator.text = changeTranslator
                    layoutTranslator.setOnClickListener {
                        dismiss()
                        callback.onClickTranslatorButton()
                    }
                }

                // Local copy of the stored flag, captured by the click lambda below. Each tap
                // inverts it, persists it, swaps the icon and passes the new value on.
                var canExpandCollapse = canExpandCollapse()
                setExpandCollapseImage(binding.ivExpandCollapse, canExpandCollapse)
                binding.tvExpandCollapse.text = screen_expand_collapse

                // Example: stored false, tap, true is saved, the expand icon is shown,
                // onToggleFullScreen(true) is called, then the toast appears. Going from true to
                // false shows no toast.
                binding.layoutExpandCollapse.setOnClickListener {
                    canExpandCollapse = !canExpandCollapse
                    setExpandCollapse(canExpandCollapse)
                    setExpandCollapseImage(binding.ivExpandCollapse, canExpandCollapse)
                    dismiss()
                    callback.onToggleFullScreen(canExpandCollapse)
                    if (canExpandCollapse)
                        Utils().showToast(context, screen_expand_collapse_message)
                }

                // Colours are read once here and applied to the sheet background, the title and
                // every row label.
                val backgroundColor = colorModel.backgroundColorInt
                val titleColor = colorModel.backgroundTitleColorInt
                val boldTitleColor = colorModel.backgroundTitleColorBoldInt
                val iconTintColor = colorModel.backgroundColorfulTitleColorInt

                binding.apply {
                    parentLayout.setBackgroundColor(backgroundColor)
                    tvSura.setTextColor(titleColor)
                    tvPlayVerses.setTextColor(boldTitleColor)
                    tvReadingMode.setTextColor(boldTitleColor)
                    tvTajweed.setTextColor(boldTitleColor)
                    tvTransliteration.setTextColor(boldTitleColor)
                    tvDetails.setTextColor(boldTitleColor)
                    tvChangeQari.setTextColor(boldTitleColor)
                    tvDownloaded.setTextColor(boldTitleColor)
                    tvTranslator.setTextColor(boldTitleColor)
                    tvExpandCollapse.setTextColor(boldTitleColor)
                    tvFontSize.setTextColor(boldTitleColor)
                    tvWordByWord.setTextColor(boldTitleColor)
                    tvSearch.setTextColor(boldTitleColor)
                    tvAutoScroll.setTextColor(boldTitleColor)
                }

                // Colourful mode clears tints so the PNG assets keep their own colours. In this
                // branch ivAutoScroll and ivWordByWord keep their layout drawables, and the
                // tajweed, details, transliteration and expand icons come from their own helpers.
                if (activity.willShowColorfulImage) {
                    binding.run {
                        ivSearch.removeImageTintColor()
                        ivPlayVerses.removeImageTintColor()
                        ivExpandCollapse.removeImageTintColor()
                        ivFontSize.removeImageTintColor()
                        ivTajweed.removeImageTintColor()
                        ivDetails.removeImageTintColor()
                        ivTransliteration.removeImageTintColor()
                        ivTranslator.removeImageTintColor()
                        ivDownloaded.removeImageTintColor()
                        ivChangeQari.removeImageTintColor()
                        ivReadingMode.removeImageTintColor()
                    }

                    // The names passed below are bare file names, without folder or extension;
                    // this AssetImage is constructed with the folder prefix and the .png suffix.
                    val assetImage = AssetImage(context, "images/quran_colorful/", ".png")
                    binding.run {
                        assetImage.run { ivSearch.setImageFromAsset("ic_q_colorful_search") }
                        assetImage.run { ivPlayVerses.setImageFromAsset("ic_q_colorful_play") }
                        assetImage.run { ivFontSize.setImageFromAsset("ic_q_colorful_font_size") }
                        assetImage.run { ivTranslator.setImageFromAsset("ic_q_colorful_change_translator") }
                        assetImage.run { ivDownloaded.setImageFromAsset("ic_q_colorful_downloaded_folder") }
                        assetImage.run { ivChangeQari.setImageFromAsset("ic_q_colorful_change_qari") }
                        assetImage.run { ivReadingMode.setImageFromAsset("ic_q_colorful_tafsir") }
                    }
                } else {
                    // Without colourful images, every icon, including the toggles drawn by the
                    // helpers, is tinted with the colourful-title colour.
                    binding.run {
                        ivPlayVerses.setImageTintColor(iconTintColor)
                        ivReadingMode.setImageTintColor(iconTintColor)
                        ivTajweed.setImageTintColor(iconTintColor)
                        ivTransliteration.setImageTintColor(iconTintColor)
                        ivDetails.setImageTintColor(iconTintColor)
                        ivChangeQari.setImageTintColor(iconTintColor)
                        ivDownloaded.setImageTintColor(iconTintColor)
                        ivTranslator.setImageTintColor(iconTintColor)
                        ivFontSize.setImageTintColor(iconTintColor)
                        ivWordByWord.setImageTintColor(iconTintColor)
                        ivSearch.setImageTintColor(iconTintColor)
                        ivAutoScroll.setImageTintColor(iconTintColor)
                        ivExpandCollapse.setImageTintColor(iconTintColor)
                    }
                }
            }
        }
        return bottomSheetView
    }

    /**
     * The label names the action a tap will perform: while tajweed is shown it reads
     * withoutTajweed with the hide icon, otherwise withTajweed with the plain icon. Each branch
     * picks a colourful asset or a drawable resource.
     */
    private fun setTajweedImage() {
        if (KotlinUtils.willShowTajweed(requireContext())) {
            binding.tvTajweed.text = Constants.localizedString.withoutTajweed
            if (requireContext().willShowColorfulImage)
                binding.ivTajweed.setImageFromAsset(requireContext(), "images/quran_colorful/ic_q_colorful_tajweed_hide.png")
            else
                binding.ivTajweed.setImageResource(R.drawable.quran_ic_tajweed_hide)

        } else {
            binding.tvTajweed.text = Constants.localizedString.withTajweed
            if (requireContext().willShowColorfulImage)
                binding.ivTajweed.setImageFromAsset(requireContext(), "images/quran_colorful/ic_q_colorful_tajweed.png")
            else
                binding.ivTajweed.setImageResource(R.drawable.quran_ic_tajweed)
        }
    }

    /**
     * Same pattern as setTajweedImage, but the labels come from Android string resources instead
     * of Constants.localizedString. The non-colourful icons reuse the word-by-word drawables.
     */
    private fun setTransliterationImage() {
        if (KotlinUtils.willShowTransliteration(requireContext())) {
            binding.tvTransliteration.text = resources.getString(R.string.show_without_transliteration)
            if (requireContext().willShowColorfulImage)
                binding.ivTransliteration.setImageFromAsset(requireContext(), "images/quran_colorful/ic_q_colorful_transliteration_off.png")
            else
                binding.ivTransliteration.setImageResource(R.drawable.ic_word_by_word_off)
        } else {
            binding.tvTransliteration.text = resources.getString(R.string.show_with_transliteration)
            if (requireContext().willShowColorfulImage)
                binding.ivTransliteration.setImageFromAsset(requireContext(), "images/quran_colorful/ic_q_colorful_transliteration.png")
            else
                binding.ivTransliteration.setImageResource(R.drawable.ic_word_by_word)
        }
    }

    /**
     * Same pattern keyed on willShowDetails: shown details produce the withoutDetails label and
     * the details_off icon.
     */
    private fun setDetailsImage() {
        if (KotlinUtils.willShowDetails(requireContext())) {
            binding.tvDetails.text = Constants.localizedString.withoutDetails
            if (requireContext().willShowColorfulImage)
                binding.ivDetails.setImageFromAsset(requireContext(), "images/quran_colorful/ic_q_colorful_details_off.png")
            else
                binding.ivDetails.setImageResource(R.drawable.quran_ic_details_off)
        } else {
            binding.tvDetails.text = Constants.localizedString.withDetails
            if (requireContext().willShowColorfulImage)
                binding.ivDetails.setImageFromAsset(requireContext(), "images/quran_colorful/ic_q_colorful_details.png")
            else
                binding.ivDetails.setImageResource(R.drawable.quran_ic_details)
        }
    }

    /**
     * Reads "can_expand_collapse" with a default of false, so a fresh install starts collapsed.
     */
    private fun canExpandCollapse(): Boolean {
        return com.dorrovia.tos.quran.necessary.Utils.getBoolean(requireContext(), "can_expand_collapse", false)
    }

    /**
     * Writes under the same key that canExpandCollapse() reads, through a different Utils class.
     */
    private fun setExpandCollapse(canExpandCollapse: Boolean) {
        com.dorrovia.utils.Utils.putBoolean(requireContext(), "can_expand_collapse", canExpandCollapse)
    }

    /**
     * true selects the expand icon and false the collapse icon, taken from assets or drawables
     * depending on the colourful setting.
     */
    private fun setExpandCollapseImage(ivExpandCollapse: ImageView, canExpandCollapse: Boolean) {
        if (requireContext().willShowColorfulImage) {
            ivExpandCollapse.setImageFromAsset(requireContext(), if (canExpandCollapse) "images/quran_colorful/ic_q_colorful_expand.png" else "images/quran_colorful/ic_q_colorful_collapse.png")
        } else
            if (canExpandCollapse) ivExpandCollapse.setImageResource(R.drawable.ic_screen_expand) else ivExpandCollapse.setImageResource(R.drawable.ic_screen_collapse)
    }

    /**
     * Implemented by the host. Each method is called only after the sheet has been dismissed, and
     * suraName supplies the sheet title.
     */
    interface DialogCallback {

        fun onClickFontChangeButton()

        fun onClickSearchButton()

        fun onClickAutoScrollButton()

        fun onClickReadingModeButton()

        fun onClickChangeQariButton()

        fun onClickTranslatorButton()

        /**
         * Called after the tajweed, transliteration or details preference has been written, so the
         * host reads the new value.
         */
        fun onUpdateData()

        /**
         * expand carries the value just stored under "can_expand_collapse".
         */
        fun onToggleFullScreen(expand: Boolean)

        fun onClickPlayWithTranslationButton()

        val suraName: String
    }
}
