/*
 * Shows a bottom sheet of actions for one verse: bookmark, play audio, tafsir, copy, share as
 * text, share as image and report. The host assigns the callback properties, and each tap passes
 * the verse to its callback and then dismisses the sheet. A lazily built ColorModel supplies every
 * color: getTheme, the navigation bar background and the view tinting all read it, so it is first
 * built when the dialog is created. The header text is filled asynchronously: a coroutine looks up
 * the sura name and posts the formatted text into textLive, which the view observes.
 */
package com.melvolio.tafsirmodule.ui.view

import android.app.Dialog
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
import androidx.core.widget.ImageViewCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dorrovia.utils.Utils
import com.melvolio.core_module.localization.Constants.localizedString
import com.melvolio.core_module.sign_in_helper.isLoggedInUser
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.core_module.theme.ColorUtils
import com.melvolio.quranproject.R
import com.melvolio.quranproject.databinding.QuranLayoutAyatMoreBinding
import com.melvolio.quranproject.model.Verse
import com.melvolio.tafsirmodule.data.db.TafsirDatabaseImpl
import kotlinx.coroutines.launch

/**
 * The verse is passed to every callback and drives both the header text and the initial bookmark
 * icon.
 */
class FragmentVerseOptions(private val verse: Verse) : BottomSheetDialogFragment() {

    /**
     * Being a fun interface, a callback can be assigned as a lambda, e.g. onPlayButtonClicked =
     * OnButtonClick { v -> play(v) }.
     */
    fun interface OnButtonClick {
        fun onClick(v: Verse)
    }

    /**
     * All callbacks are optional; when one is null, tapping its row only dismisses the sheet.
     */
    var onTafsirButtonClicked: OnButtonClick? = null
    var onPlayButtonClicked: OnButtonClick? = null
    var onBookmarkButtonClicked: OnButtonClick? = null
    var onCopyButtonClicked: OnButtonClick? = null
    var onShareTextButtonClicked: OnButtonClick? = null
    var onShareImageButtonClicked: OnButtonClick? = null
    var onReportButtonClicked: OnButtonClick? = null

    private lateinit var binding: QuranLayoutAyatMoreBinding
    /**
     * Built on first access, which needs an attached context; the !! throws if initColorModel
     * returns null.
     */
    private val colorModel: ColorModel by lazy { ColorUtils().initColorModel(requireContext())!! }

    /**
     * Starts empty, so the header stays blank until the sura name lookup posts a value.
     */
    private val textLive: MutableLiveData<String> = MutableLiveData("")

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The custom navigation bar background is applied only on API 27 and above; lower levels
        // keep the dialog's default window background.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            setWhiteNavigationBar(dialog)
        }
        return dialog
    }

    /**
     * The dialog is created with this theme, which is why colorModel is read this early. A
     * background judged light keeps the default theme; a dark one switches to the style named
     * here.
     */
    override fun getTheme(): Int {
        val getColor = colorModel.backgroundColorInt
        return if (ColorUtils().willBeLight(getColor)){
            super.getTheme()
        } else {
            R.style.Theme_NoWiredStrapInNavigationBar
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = QuranLayoutAyatMoreBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setTheme()

        setLocalizedText()

        setSuraAndVerseText()

        setButtonClickListeners()

        // When context is null the comparison with true fails, so the report row is hidden.
        binding.layoutReport.visibility = if (context?.isLoggedInUser() == true) View.VISIBLE else View.GONE

        // The icon reflects the bookmark state at opening time only; it never changes afterwards,
        // because tapping the row also closes the sheet.
        if (verse.bookmarked){
            binding.ivBookmark.setImageResource(R.drawable.quran_bookmarked)
        } else {
            binding.ivBookmark.setImageResource(R.drawable.quran_bookmark)
        }
    }

    /**
     * Sets the sura and verse text in the fragment's view.
     * This function observes changes in the `textLive` variable and updates the `tvVerse` TextView
     * with the new text. It also launches a coroutine to retrieve the sura name from the database
     * and format it with the verse number.
     */
    private fun setSuraAndVerseText() {
        // Bound to the view lifecycle, so posts that arrive after the view is destroyed never
        // reach the binding.
        textLive.observe(viewLifecycleOwner){ binding.tvVerse.text = it }

        lifecycleScope.launch {
            val suraName = TafsirDatabaseImpl.getInstance(requireContext()).getSuraName(verse.suraNo)
            // For sura name "S", a localized verse word "Verse" and verseNo 7, the format yields
            // "S, Verse 7", which then passes through Utils.getLocalizedNumber. postValue is used
            // because it may be called from any thread.
            textLive.postValue(Utils.getLocalizedNumber(String.format("%s, %s %s", suraName, localizedString.verse, verse.verseNo)))
        }
    }

    /**
     * Every handler calls its callback before dismiss, so the callback runs while the fragment is
     * still attached.
     */
    private fun setButtonClickListeners(){
        binding.layoutBookmark.setOnClickListener {
            onBookmarkButtonClicked?.onClick(verse)
            this@FragmentVerseOptions.dismiss()
        }

        binding.layoutPlay.setOnClickListener {
            onPlayButtonClicked?.onClick(verse)
            this@FragmentVerseOptions.dismiss()
        }

        binding.layoutDetails.setOnClickListener {
            onTafsirButtonClicked?.onClick(verse)
            this@FragmentVerseOptions.dismiss()
        }

        binding.layoutCopy.setOnClickListener {
            onCopyButtonClicked?.onClick(verse)
            this@FragmentVerseOptions.dismiss()
        }

        binding.layoutShare.setOnClickListener {
            onShareTextButtonClicked?.onClick(verse)
            this@FragmentVerseOptions.dismiss()
        }

        binding.layoutSharePhoto.setOnClickListener {
            onShareImageButtonClicked?.onClick(verse)
            this@FragmentVerseOptions.dismiss()
        }

        binding.layoutReport.setOnClickListener {
            onReportButtonClicked?.onClick(verse)
            this@FragmentVerseOptions.dismiss()
        }
    }

    private fun setLocalizedText() {
        binding.tvCopy.text = localizedString.copy
        binding.tvShare.text = localizedString.textShare
        binding.tvSharePhoto.text = localizedString.imageShare
        binding.tvReport.text = localizedString.report
        binding.tvPlay.text = localizedString.playAudio
        binding.tvBookmark.text = localizedString.bookmark
        binding.tvDetails.text = localizedString.tafsir
    }

    /**
     * Applies three color roles: the background color for the sheet, the title color for the verse
     * header and bold or light title variants for the row labels and icon tints.
     */
    private fun setTheme() {
        val getColor = colorModel.backgroundColorInt
        val textColor = colorModel.backgroundTitleColorInt
        val backgroundTitleColorBold = colorModel.backgroundTitleColorBoldInt
        val backgroundTitleColorLight = colorModel.backgroundTitleColorLightInt

        binding.parentLayout.setBackgroundColor(getColor)

        binding.tvVerse.setTextColor(textColor)
        binding.tvCopy.setTextColor(backgroundTitleColorBold)
        binding.tvShare.setTextColor(backgroundTitleColorBold)
        binding.tvSharePhoto.setTextColor(backgroundTitleColorBold)
        binding.tvReport.setTextColor(backgroundTitleColorBold)
        binding.tvPlay.setTextColor(backgroundTitleColorBold)
        binding.tvBookmark.setTextColor(backgroundTitleColorBold)
        binding.tvDetails.setTextColor(backgroundTitleColorBold)

        ImageViewCompat.setImageTintList(binding.ivCopy, ColorStateList.valueOf(backgroundTitleColorLight))
        ImageViewCompat.setImageTintList(binding.ivShare, ColorStateList.valueOf(backgroundTitleColorLight))
        ImageViewCompat.setImageTintList(binding.ivSharePhoto, ColorStateList.valueOf(backgroundTitleColorLight))
        ImageViewCompat.setImageTintList(binding.ivReport, ColorStateList.valueOf(backgroundTitleColorLight))
        ImageViewCompat.setImageTintList(binding.ivPlay, ColorStateList.valueOf(backgroundTitleColorLight))
        ImageViewCompat.setImageTintList(binding.ivBookmark, ColorStateList.valueOf(backgroundTitleColorLight))
        ImageViewCompat.setImageTintList(binding.ivDetails, ColorStateList.valueOf(backgroundTitleColorLight))
    }

    /**
     * Builds a two-layer window background. The first layer has no color set. The second is filled
     * with the sheet's background color and drawn only below the screen height, which colors the
     * strip behind the navigation bar.
     */
    private fun setWhiteNavigationBar(dialog: Dialog) {
        val window = dialog.window
        if (window != null) {
            val metrics = DisplayMetrics()
            window.windowManager.defaultDisplay.getMetrics(metrics)
            val dimDrawable = GradientDrawable()
            val navigationBarDrawable = GradientDrawable()
            navigationBarDrawable.shape = GradientDrawable.RECTANGLE
            navigationBarDrawable.setColor(colorModel.backgroundColorInt)

            val layers = arrayOf<Drawable>(dimDrawable, navigationBarDrawable)

            // Push the navigation bar layer below the visible screen height
            val windowBackground = LayerDrawable(layers)
            // For a display reporting heightPixels of 2000, layer 1 starts at y = 2000, so only
            // window area below that line is painted.
            windowBackground.setLayerInsetTop(1, metrics.heightPixels)

            window.setBackgroundDrawable(windowBackground)
        }
    }
}
