/*
 * Shows one ayah in a bottom sheet: its Arabic text, its translation and a header line, plus copy,
 * share, bookmark and tafsir buttons. onCreateView inflates the binding and sets the Arabic font.
 * onViewCreated then applies the theme, gets the activity-scoped QuranPageViewModel and loads the
 * ayah text in a coroutine. The host handles bookmark state and navigation through
 * FragmentCallback, so the sheet keeps none of that state itself. The binding must exist before
 * onViewCreated runs, and viewModel must be assigned before any launched coroutine reads it.
 */
package com.dorrovia.tos.hafizi_quran.ui.fragment

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dorrovia.tos.hafizi_quran.library.pageView.model.AyahInfo
import com.dorrovia.tos.hafizi_quran.ui.viewModel.QuranPageViewModel
import com.dorrovia.tos.quran.necessary.Utils
import com.melvolio.core_module.theme.ColorUtils
import com.melvolio.quranproject.R
import com.melvolio.quranproject.databinding.FragmentTranslationBottomSheetBinding

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FragmentTranslation(
    val ayahInfo: AyahInfo,
    private val callback: FragmentCallback,
) : BottomSheetDialogFragment() {
    /**
     * Built on first use, which is the loadTheme call in onViewCreated.
     */
    private val colorUtils by lazy { ColorUtils() }
    /**
     * Assigned in onViewCreated, so it is uninitialized before that and any earlier access throws.
     */
    lateinit var viewModel: QuranPageViewModel
    lateinit var binding: FragmentTranslationBottomSheetBinding
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToParent is false because the dialog attaches the returned root itself.
        binding = FragmentTranslationBottomSheetBinding.inflate(inflater, container, false)
        binding.arabicText.setTypeface(
            Typeface.createFromAsset(requireContext().assets, "fonts/arabic/noorehuda.ttf")
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadTheme()
        // Scoped to the activity, so this sheet shares the instance that the activity and its
        // other fragments use.
        viewModel = ViewModelProvider(requireActivity())[QuranPageViewModel::class.java]
        // The icon shows the bookmark state only as it was when the sheet opened.
        binding.bookmarkButton.setImageResource(
            if(callback.isAyahBookmarked(ayahInfo) )
                R.drawable.quran_bookmarked
            else R.drawable.quran_bookmark
        )
        // Tied to the fragment lifecycle, so the lookups are cancelled if the sheet is destroyed
        // first.
        lifecycleScope.launch {
            val chapter = viewModel.getSurahInfo(ayahInfo.surah)
            val ayah = viewModel.getAyahDetails(ayahInfo.surah, ayahInfo.ayah)
            // A missing surah or ayah shows as empty text rather than failing.
            val chapterName = chapter?.suraName ?: ""
            val ayahNumber = Utils.getLocalizedNumber(ayahInfo.surah)
            val verseNumber = Utils.getLocalizedNumber(ayahInfo.ayah)
            val translatedText = ayah?.other_content ?: ""
            // ayahNumber holds the surah number, so surah 2, ayah 255 gives "2.<surah name>, 255",
            // with both numbers formatted by Utils.getLocalizedNumber.
            val infoForTextView = "$ayahNumber.$chapterName, $verseNumber"
            // Keeps the view writes on the main thread, even if the suspend calls above switched
            // dispatchers.
            withContext(Dispatchers.Main){
                binding.ayahInfoTextView.text = infoForTextView
                binding.translationTextView.text = translatedText
                binding.arabicText.text = ayah?.arabic_content ?: ""
            }
        }
        binding.copyButton.setOnClickListener {
            lifecycleScope.launch {
                val fullText =  viewModel.getFullText(ayahInfo)
                val clipboard = requireActivity().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                // The clip gets an empty label; only the text is used.
                val clip = ClipData.newPlainText(
                    "",fullText )
                clipboard.setPrimaryClip(clip)
                Toast.makeText(requireContext(), "Ayah copied.", Toast.LENGTH_SHORT).show()
            }
        }
        binding.shareButton.setOnClickListener {
            lifecycleScope.launch{
                val fullText =  viewModel.getFullText(ayahInfo)
                val shareIntent = Intent().apply {
                    action = Intent.ACTION_SEND
                    type = "text/plain"
                    putExtra(Intent.EXTRA_TEXT, fullText)
                }
                // This is a plain ACTION_SEND with no chooser, so the system resolves which app
                // handles the text.
                startActivity(shareIntent)
            }
        }
        binding.bookmarkButton.setOnClickListener {
            // Adds a bookmark whatever the current state, then closes the sheet, so the icon never
            // needs refreshing.
            callback.addBookmark(ayahInfo)
            dismiss()
        }
        binding.tafsirButton.setOnClickListener {
            // The sheet stays open after the tafsir screen is requested.
            callback.openOfflineQuranActivity(ayahInfo)
        }
    }

    private fun loadTheme() {
        val model =  colorUtils.initColorModel(requireContext())
        // If no color model is returned, the layout's default colors remain.
        if(model != null){
            binding.root.setBackgroundColor(model.toolbarColorInt)
            binding.ayahInfoTextView.setTextColor(model.toolbarTitleColorInt)
            binding.translationTextView.setTextColor(model.toolbarTitleColorInt)
            binding.arabicText.setTextColor(model.toolbarTitleColorInt)
            binding.shareButton.setColorFilter(model.toolbarTitleColorInt)
            binding.copyButton.setColorFilter(model.toolbarTitleColorInt)
            binding.bookmarkButton.setColorFilter(model.toolbarTitleColorInt)
            binding.tafsirButton.setColorFilter(model.toolbarTitleColorInt)
        }
    }


    /**
     * Implemented by the host, which owns bookmark storage and the tafsir screen.
     */
    interface FragmentCallback {
        fun isAyahBookmarked(ayahInfo: AyahInfo): Boolean
        fun openOfflineQuranActivity(ayahInfo: AyahInfo)
        fun addBookmark(ayahInfo: AyahInfo)
    }
}
